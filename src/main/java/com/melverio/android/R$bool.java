package com.melverio.android;

/**
 * api11 is a resource ID, 0x7F060000, not a boolean. Read its value through Resources.getBoolean.
 */
public final class R$bool {

		public static final int api11 = 2131099648;
	}
