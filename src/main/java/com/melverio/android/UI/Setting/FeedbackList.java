/*
 * An ArrayList that is created already holding one Link entry, and that keeps its owning
 * FeedbackFragment and that entry as fields.
 */
package com.melverio.android.UI.Setting;

import java.util.ArrayList;

import com.melverio.android.Model.entity.Link;

final class FeedbackList extends ArrayList {
    final FeedbackFragment owner;
    final Link entry;

    FeedbackList(FeedbackFragment feedbackFragment, Link entry) {
        this.owner = feedbackFragment;
        this.entry = entry;
        this.add(this.entry);
    }
}
