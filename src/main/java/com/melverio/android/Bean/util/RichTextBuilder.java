/*
 * Accumulates plain text and a list of Segment ranges, then turns them into a
 * SpannableStringBuilder with size, background and foreground spans. Each append extends the text
 * and records the new chunk's start and end offsets, so spans line up with the finished text;
 * clear resets both.
 */
package com.melverio.android.Bean.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RichTextBuilder {
	
	private List spans;
	private String text;
	private int length;

	public RichTextBuilder() {
		spans = null;
		text = null;
		length = 0;
		spans = new ArrayList();
		text = "";
		length = 0;
	}
	
	public final void clear() {
		spans.clear();
		text = "";
		length = 0;
	}
	
	/**
	 * Null or empty text is ignored, so no zero-length segment is recorded; appending ab then c
	 * gives ranges 0-2 and 2-3.
	 */
	public final void append(String text, String foregroundColor) {
		if(TextUtils.isEmpty(text)) {
			return;
		}
		this.text += text;
		Segment segment = new Segment(this);
		segment.foregroundColor = foregroundColor;
		segment.backgroundColor = null;
		segment.textSize = null;
		segment.start = length;
		length += text.length();
		segment.end = length;
		spans.add(segment);
	}
	
	public final SpannableStringBuilder build() {
		SpannableStringBuilder stringBuilder;
		// Returns null, not an empty builder, when nothing was appended.
		if(TextUtils.isEmpty(text)) {
			stringBuilder = null;
		} else {
			stringBuilder = new SpannableStringBuilder(text);
			for(Iterator iterator = spans.iterator(); iterator.hasNext();) {
				Segment segment = (Segment)iterator.next();
				if (segment.textSize != null) {
					// textSize is parsed as an integer and applied in dip units.
					stringBuilder.setSpan(new AbsoluteSizeSpan(Integer.parseInt(segment.textSize), true), segment.start, segment.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (segment.backgroundColor != null) {
					stringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor(segment.backgroundColor)), segment.start, segment.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				if (segment.foregroundColor != null) {
					// Color.parseColor throws on an unrecognised color string; the inclusive end
					// lets text inserted right after a segment take its color.
					stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(segment.foregroundColor)), segment.start, segment.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
		}
		return stringBuilder;
	}
}
