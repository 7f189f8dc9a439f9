package com.melverio.android;

/**
 * Each value is an animation resource ID in the 0x7F04xxxx range. For example, fade is 2130968580,
 * which is 0x7F040004. Pass it only where an animation resource is expected.
 */
public final class R$anim {

		public static final int actionsheet_dialog_in = 2130968576;

		public static final int actionsheet_dialog_out = 2130968577;

		public static final int down_in = 2130968578;

		public static final int down_out = 2130968579;

		public static final int fade = 2130968580;

		public static final int left_in = 2130968581;

		public static final int left_out = 2130968582;

		public static final int my_accelerate_decelerate_interpolator = 2130968583;

		public static final int no = 2130968584;

		public static final int no2 = 2130968585;

		public static final int refresh_rotate = 2130968586;

		public static final int right_in = 2130968587;

		public static final int right_out = 2130968588;

		public static final int slide_in_from_bottom = 2130968589;

		public static final int slide_in_from_top = 2130968590;

		public static final int slide_out_to_bottom = 2130968591;

		public static final int slide_out_to_top = 2130968592;

		public static final int up_in = 2130968593;

		public static final int up_out = 2130968594;

		public static final int zoom_enter = 2130968595;

		public static final int zoom_exit = 2130968596;
	}
