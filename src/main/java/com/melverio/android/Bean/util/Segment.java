/*
 * Style record written by RichTextBuilder: optional colors and size over start (inclusive) to end
 * (exclusive).
 */
package com.melverio.android.Bean.util;

public final class Segment {

    final RichTextBuilder owner;
    String foregroundColor;
    String backgroundColor;
    String textSize;
    int start;
    int end;

    public Segment(RichTextBuilder richTextBuilder) {
        owner = richTextBuilder;
    }
}
