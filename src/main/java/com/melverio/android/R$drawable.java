package com.melverio.android;

/**
 * These are drawable resource IDs in the 0x7F02xxxx range. Fields are in name order, and entries
 * run from 0x0000 to 0x00A4 with no gaps, so the field order here matches the ID order.
 */
public final class R$drawable {

		/**
		 * This is the first entry: 2130837504 is 0x7F020000. Resources.getDrawable with an ID
		 * builds a Drawable that shares its constant state with others loaded from the same ID.
		 * Call mutate() before changing its alpha or color filter if other views must keep the
		 * original look.
		 */
		public static final int actionsheet_bottom_selector = 2130837504;

		public static final int actionsheet_middle_selector = 2130837505;

		public static final int actionsheet_single_selector = 2130837506;

		public static final int actionsheet_top_selector = 2130837507;

		public static final int address_checked = 2130837508;

		public static final int address_normal = 2130837509;

		public static final int alertdialog_left_selector = 2130837510;

		public static final int alertdialog_right_selector = 2130837511;

		public static final int alertdialog_single_selector = 2130837512;

		public static final int alipay_ico = 2130837513;

		public static final int baigouwuche = 2130837514;

		public static final int baigouwuchezuomian = 2130837515;

		public static final int baipaihangbang = 2130837516;

		public static final int baipaihangbang3 = 2130837517;

		public static final int baishezhi = 2130837518;

		public static final int baisuozhuomian = 2130837519;

		public static final int baiyoujiantou = 2130837520;

		public static final int baizuohuadong = 2130837521;

		public static final int bg_border_gray = 2130837522;

		public static final int bg_bottom_circular_white = 2130837523;

		public static final int bg_btn_enable = 2130837524;

		public static final int bg_category_indicator = 2130837525;

		public static final int bg_circle_gray = 2130837526;

		public static final int bg_circle_pink = 2130837527;

		public static final int bg_circle_white = 2130837528;

		public static final int bg_circular_blue = 2130837529;

		public static final int bg_circular_gray = 2130837530;

		public static final int bg_circular_green = 2130837531;

		public static final int bg_circular_lightblack = 2130837532;

		public static final int bg_circular_white = 2130837533;

		public static final int bg_circular_white_1_border = 2130837534;

		public static final int bg_circular_white_30 = 2130837535;

		public static final int bg_circular_white_60 = 2130837536;

		public static final int bg_have_msg = 2130837537;

		public static final int bg_home_onekey_bid = 2130837538;

		public static final int bg_round_blue = 2130837539;

		public static final int bg_round_gray_60 = 2130837540;

		public static final int bg_round_green = 2130837541;

		public static final int bg_round_orange = 2130837542;

		public static final int bg_round_pink = 2130837543;

		public static final int bg_round_white = 2130837544;

		public static final int bg_top_circular_gray = 2130837545;

		public static final int bg_white_30 = 2130837546;

		public static final int biaoqian = 2130837547;

		public static final int border_circular_4_gray = 2130837548;

		public static final int border_circular_gray = 2130837549;

		public static final int btn_crop_operator = 2130837550;

		public static final int btn_crop_pressed = 2130837551;

		public static final int btn_selector = 2130837552;

		public static final int buy_item_white_bg = 2130837553;

		public static final int cache_image = 2130837554;

		public static final int cache_img = 2130837555;

		/**
		 * camera_crop_height and camera_crop_width are drawables despite their names. Passing
		 * either ID to Resources.getDimension throws Resources.NotFoundException, because a size
		 * needs a dimen ID.
		 */
		public static final int camera_crop_height = 2130837556;

		public static final int camera_crop_width = 2130837557;

		public static final int chinabank_ico = 2130837558;

		public static final int clock_gif = 2130837559;

		public static final int common_button_bg = 2130837560;

		public static final int common_button_bg_white = 2130837561;

		public static final int data = 2130837562;

		public static final int default_head = 2130837563;

		public static final int default_ptr_flip = 2130837564;

		public static final int default_ptr_rotate = 2130837565;

		public static final int duihuan = 2130837566;

		public static final int enter_content_4 = 2130837567;

		public static final int enter_title_4 = 2130837568;

		public static final int entry_welcome = 2130837569;

		public static final int gengduo = 2130837570;

		public static final int goods_guess_bottom_but = 2130837571;

		public static final int goodspic = 2130837572;

		public static final int gouwuche2 = 2130837573;

		public static final int grid_bg = 2130837574;

		public static final int grid_item_border = 2130837575;

		public static final int hui_clock = 2130837576;

		public static final int huiduigou = 2130837577;

		public static final int huifangzi = 2130837578;

		public static final int huigengduo = 2130837579;

		public static final int huigouwuche = 2130837580;

		public static final int huisousuo = 2130837581;

		public static final int huixiajiantou = 2130837582;

		public static final int huiyoujiantou = 2130837583;

		public static final int huizuojiantou = 2130837584;

		public static final int ic_category_left_edge = 2130837585;

		public static final int ic_category_right_edge = 2130837586;

		public static final int ic_launcher = 2130837587;

		public static final int ic_rotate_left = 2130837588;

		public static final int ic_rotate_right = 2130837589;

		public static final int indicator_arrow = 2130837590;

		public static final int indicator_autocrop = 2130837591;

		public static final int indicator_bg_bottom = 2130837592;

		public static final int indicator_bg_top = 2130837593;

		public static final int item_background_holo_dark = 2130837594;

		public static final int item_background_holo_light = 2130837595;

		public static final int item_border = 2130837596;

		public static final int jieshi = 2130837597;

		public static final int kankanshuizhongjiangl = 2130837598;

		public static final int kefu = 2130837599;

		public static final int list_focused_holo = 2130837600;

		public static final int list_longpressed_holo = 2130837601;

		public static final int list_pressed_holo_dark = 2130837602;

		public static final int list_pressed_holo_light = 2130837603;

		public static final int list_selector_background_transition_holo_dark = 2130837604;

		public static final int list_selector_background_transition_holo_light = 2130837605;

		public static final int list_selector_disabled_holo_dark = 2130837606;

		public static final int list_selector_disabled_holo_light = 2130837607;

		/**
		 * The eleven loading_ entries run from 0x0068 to 0x0072 in name order. Adding or removing
		 * any drawable whose name sorts earlier shifts every later entry, so store resource names
		 * rather than these numbers in anything saved or sent elsewhere.
		 */
		public static final int loading_clock = 2130837608;

		public static final int loading_default = 2130837609;

		public static final int loading_facebook = 2130837610;

		public static final int loading_gear = 2130837611;

		public static final int loading_hourglass = 2130837612;

		public static final int loading_magnify = 2130837613;

		public static final int loading_pie = 2130837614;

		public static final int loading_ring = 2130837615;

		public static final int loading_spin = 2130837616;

		public static final int loading_squares = 2130837617;

		public static final int loading_wave = 2130837618;

		public static final int lockscreen_circle_white = 2130837619;

		public static final int lockscreen_circle_white1 = 2130837620;

		public static final int lockscreen_ring_white = 2130837621;

		public static final int lockscreenbg = 2130837622;

		public static final int menu_button_white = 2130837623;

		public static final int menu_button_white_30 = 2130837624;

		public static final int menu_button_white_30_4 = 2130837625;

		public static final int menu_button_white_30_home = 2130837626;

		public static final int menu_button_white_60 = 2130837627;

		public static final int mianfeiqiangbang = 2130837628;

		public static final int news_item_bg = 2130837629;

		public static final int np_numberpicker_selection_divider = 2130837630;

		public static final int panda_icon = 2130837631;

		public static final int pandaicon = 2130837632;

		public static final int pay = 2130837633;

		public static final int point_orange = 2130837634;

		public static final int progressbar_style = 2130837635;

		public static final int qq_ico = 2130837636;

		public static final int radio_selector_bg = 2130837637;

		public static final int refresh = 2130837638;

		public static final int selector_crop_button = 2130837639;

		public static final int setting_switch = 2130837640;

		public static final int shadow = 2130837641;

		public static final int so_30 = 2130837642;

		public static final int sousuo = 2130837643;

		public static final int switcher_off = 2130837644;

		public static final int switcher_on = 2130837645;

		public static final int tab_selector = 2130837646;

		public static final int text_selector = 2130837647;

		public static final int text_selector_ranks_tab = 2130837648;

		public static final int toast_actionsheet_bottom_normal = 2130837649;

		public static final int toast_actionsheet_bottom_pressed = 2130837650;

		public static final int toast_actionsheet_middle_normal = 2130837651;

		public static final int toast_actionsheet_middle_pressed = 2130837652;

		public static final int toast_actionsheet_single_normal = 2130837653;

		public static final int toast_actionsheet_single_pressed = 2130837654;

		public static final int toast_actionsheet_top_normal = 2130837655;

		public static final int toast_actionsheet_top_pressed = 2130837656;

		public static final int toast_alert_bg = 2130837657;

		public static final int toast_alert_btn_left_pressed = 2130837658;

		public static final int toast_alert_btn_right_pressed = 2130837659;

		public static final int toast_alert_btn_single_pressed = 2130837660;

		public static final int toast_trans_bg = 2130837661;

		public static final int wheel_bg = 2130837662;

		public static final int wheel_val = 2130837663;

		public static final int white_line_40 = 2130837664;

		public static final int xiong = 2130837665;

		public static final int xlistview_arrow = 2130837666;

		public static final int youjiantou = 2130837667;

		/**
		 * This is the last entry: 2130837668 is 0x7F0200A4, entry 164, so the class holds 165 IDs.
		 */
		public static final int zuojiantou = 2130837668;
	}
