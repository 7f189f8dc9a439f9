/*
 * Shows the feedback list from UserApi state in the owner's list view, scrolled to its last item,
 * or shows an empty message.
 */
package com.melverio.android.UI.Setting;

import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.UserApi;

import java.util.List;

final class FeedbackListCallback implements Action {
   final FeedbackFragment owner;

   FeedbackListCallback(FeedbackFragment feedbackFragment) {
      this.owner = feedbackFragment;
   }

   public final void execute() {
      List list = UserApi.getInstance().state.feedbacks.getItems();
      // The owner's feedback is inserted at the front of the shared list itself when that list
      // holds fewer than 20 items. For example, 5 items become 6, and at 20 or more the list is
      // left as it is.
      if (list.size() < 20) {
         list.add(0, this.owner.feedback);
      }

      if (list.size() > 0) {
         this.owner.loadingListView.showView(R.id.content_container);
         // Pull-to-load is switched off, and the selection goes to the last index, which is size
         // minus one.
         this.owner.feedbackListView.setPullLoadEnable(false);
         this.owner.adapter.setItems(list);
         this.owner.feedbackListView.setSelection(list.size() - 1);
      } else {
         this.owner.loadingListView.showView(R.id.message_container);
         View messageContainer = this.owner.loadingListView.findViewById(R.id.message_container);
         TextView messageView = (TextView)messageContainer.findViewById(R.id.message_tv);
         messageView.setTextColor(this.owner.getResources().getColor(R.color.gray_cc));
         messageView.setText("您还没有猜过价");
      }

   }
}
