package com.melverio.android;

/**
 * These are dimension resource IDs in the 0x7F08xxxx range. Each number is a key, not a size.
 * Resources.getDimension or getDimensionPixelSize converts it into pixels for the current display,
 * so never use it directly as a length.
 */
public final class R$dimen {

		/**
		 * Unlike the other types here, entries run in field order without gaps.
		 * indicator_right_padding is 0x7F080000, and each later field is one higher.
		 */
		public static final int indicator_right_padding = 2131230720;

		public static final int indicator_corner_radius = 2131230721;

		public static final int indicator_internal_padding = 2131230722;

		public static final int header_footer_left_right_padding = 2131230723;

		public static final int header_footer_top_bottom_padding = 2131230724;

		public static final int main_title_height = 2131230725;

		public static final int main_title_height_other = 2131230726;

		public static final int slidingmenu_offset = 2131230727;

		public static final int shadow_width = 2131230728;

		public static final int text_super_small = 2131230729;

		public static final int text_small = 2131230730;

		public static final int text_middle = 2131230731;

		public static final int text_middle_big = 2131230732;

		public static final int text_big = 2131230733;

		public static final int text_super_big = 2131230734;

		public static final int home_logo = 2131230735;

		public static final int user_header = 2131230736;

		public static final int rewards_item_height = 2131230737;

		public static final int home_onekey_bid = 2131230738;

		public static final int home_tab_width = 2131230739;

		public static final int home_grid_width = 2131230740;

		public static final int home_grid_height = 2131230741;

		public static final int home_record_item_haw = 2131230742;

		public static final int home_record_img_haw = 2131230743;

		public static final int home_ranking_fram_width = 2131230744;

		public static final int home_ranking_fram_height = 2131230745;

		public static final int footer_height = 2131230746;

		public static final int text_bid_circle = 2131230747;

		public static final int tab_height = 2131230748;

		public static final int dialog_width = 2131230749;

		public static final int dialog_height = 2131230750;

		public static final int dialog_item_height = 2131230751;

		public static final int activity_horizontal_margin = 2131230752;

		public static final int activity_vertical_margin = 2131230753;

		public static final int title_bar_height = 2131230754;

		public static final int head_size = 2131230755;

		public static final int top_category_height = 2131230756;

		/**
		 * The name category_tab_text also belongs to a color. R$dimen.category_tab_text is
		 * 2131230757 and R$color.category_tab_text is 2131165209, so the class prefix decides
		 * which resource is loaded.
		 */
		public static final int category_tab_text = 2131230757;

		public static final int lockscreen_text_size_time = 2131230758;

		public static final int lockscreen_img_height = 2131230759;

		public static final int lockscreen_img_offset = 2131230760;

		public static final int lockscreen_img_margin = 2131230761;

		public static final int lockscreen_unlock_text_width = 2131230762;

		public static final int lockscreen_unlock_radius = 2131230763;

		public static final int lockscreen_unlock_linewidth = 2131230764;

		public static final int lockscreen_unlock_linewidthSel = 2131230765;

		public static final int lockscreen_unlock_height = 2131230766;

		public static final int img_choose_haw = 2131230767;

		public static final int img_picker_grid_item = 2131230768;

		public static final int margin_leftright_common = 2131230769;

		public static final int spacing_top_common = 2131230770;

		public static final int spacing_bottom_common = 2131230771;

		public static final int btn_height_common = 2131230772;

		public static final int btn_text_size_common = 2131230773;

		public static final int margin_leftright_common_list = 2131230774;

		/**
		 * This is the last entry: 2131230775 is 0x7F080037, entry 55, so this class holds 56 IDs.
		 */
		public static final int text_size_row_title = 2131230775;

	}
