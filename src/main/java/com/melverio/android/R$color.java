package com.melverio.android;

/**
 * These are color resource IDs in the 0x7F07xxxx range, not colors. Resolve them with
 * Resources.getColor before painting.
 */
public final class R$color {

		/**
		 * Entries follow neither the field order nor the name order. For example, D7D7D7 is entry
		 * 0x0008.
		 */
		public static final int D7D7D7 = 2131165192;

		public static final int F2F2F2 = 2131165197;

		public static final int actionsheet_blue = 2131165218;

		public static final int actionsheet_gray = 2131165220;

		public static final int actionsheet_red = 2131165219;

		public static final int activity_bg_color = 2131165206;

		public static final int alertdialog_line = 2131165217;

		public static final int bg_enable_gray = 2131165204;

		public static final int bg_white_alpha_30 = 2131165202;

		public static final int bg_white_alpha_60 = 2131165203;

		public static final int black = 2131165185;

		public static final int border_color_gray = 2131165195;

		public static final int category_tab_highlight_bg = 2131165213;

		public static final int category_tab_highlight_dark_bg = 2131165214;

		public static final int category_tab_highlight_text = 2131165211;

		public static final int category_tab_highlight_text_dark = 2131165212;

		public static final int category_tab_text = 2131165209;

		public static final int category_tab_text_dark = 2131165210;

		public static final int default_blue = 2131165199;

		public static final int default_green = 2131165198;

		public static final int default_orange = 2131165200;

		public static final int default_pink = 2131165201;

		public static final int divider = 2131165208;

		public static final int gray = 2131165191;

		public static final int gray60 = 2131165193;

		public static final int grid_bg_color = 2131165215;

		public static final int list_selector_color = 2131165205;

		public static final int red = 2131165187;

		public static final int text_color_gray = 2131165194;

		public static final int text_field_bg = 2131165196;

		public static final int top_category_bar_background = 2131165207;

		public static final int trans = 2131165216;

		public static final int transparent = 2131165186;

		/**
		 * white is 2131165184, which is 0x7F070000. Passed directly to a method that takes an ARGB
		 * int, it would be read as alpha 0x7F with near-black RGB instead of white.
		 */
		public static final int white = 2131165184;

		public static final int white40 = 2131165188;

		public static final int white60 = 2131165189;

		public static final int white80 = 2131165190;
	}
