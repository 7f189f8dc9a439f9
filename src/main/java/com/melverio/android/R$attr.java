package com.melverio.android;

/**
 * These are attribute IDs for this package, all in the 0x7F01xxxx range. They are compile-time
 * constants, so Java copies the number into every class that reads them. A changed value takes
 * effect only in classes recompiled against it.
 */
public final class R$attr {

		/**
		 * This is the lowest entry: 2130771968 is 0x7F010000, with type byte 0x01 and entry
		 * 0x0000. Fields are listed by name, not by ID, so code must never assume that
		 * neighbouring fields hold neighbouring numbers.
		 */
		public static final int absListViewStyle = 2130771968;

		/**
		 * Every ID here is positive because the top byte 0x7F stays below 0x80. Zero is never a
		 * valid resource ID, so it cannot stand in for any of these attributes.
		 */
		public static final int accessibilityFocusable = 2130772040;

		public static final int addStatesFromChildren = 2130772048;

		public static final int alpha = 2130772024;

		public static final int alwaysDrawnWithCache = 2130772047;

		public static final int animateLayoutChanges = 2130772041;

		public static final int animationCache = 2130772045;

		public static final int aspectRatio = 2130772104;

		public static final int behindOffset = 2130772092;

		public static final int behindScrollScale = 2130772094;

		public static final int behindWidth = 2130772093;

		public static final int border_color = 2130772069;

		public static final int border_width = 2130772068;

		public static final int cacheColorHint = 2130772057;

		public static final int choiceMode = 2130772060;

		public static final int clickable = 2130772010;

		public static final int clipChildren = 2130772042;

		public static final int clipToPadding = 2130772043;

		public static final int contentDescription = 2130772021;

		public static final int descendantFocusability = 2130772049;

		public static final int dividerHeight = 2130772062;

		public static final int dividerWidth = 2130772067;

		public static final int drawSelectorOnTop = 2130772052;

		public static final int drawingCacheQuality = 2130772014;

		public static final int duplicateParentState = 2130772016;

		public static final int fadeDegree = 2130772100;

		public static final int fadeEnabled = 2130772099;

		public static final int fadeScrollbars = 2130771992;

		public static final int fadingEdge = 2130772002;

		public static final int fadingEdgeLength = 2130772004;

		public static final int fastScrollAlwaysVisible = 2130772061;

		public static final int fastScrollEnabled = 2130772058;

		public static final int filterTouchesWhenObscured = 2130772013;

		public static final int fitsSystemWindows = 2130771988;

		public static final int focusable = 2130771985;

		public static final int focusableInTouchMode = 2130771986;

		public static final int footerDividersEnabled = 2130772064;

		public static final int hapticFeedbackEnabled = 2130772020;

		public static final int headerDividersEnabled = 2130772063;

		/**
		 * This shares only its name with android.R.attr.id. The platform attribute lives in
		 * package 0x01 and this one in 0x7F, so a value set in XML for one is never returned when
		 * the other is read.
		 */
		public static final int id = 2130771974;

		public static final int importantForAccessibility = 2130772039;

		public static final int internalLayout = 2130772118;

		public static final int internalMaxHeight = 2130772115;

		public static final int internalMaxWidth = 2130772117;

		public static final int internalMinHeight = 2130772114;

		public static final int internalMinWidth = 2130772116;

		public static final int isDynamicColor = 2130772103;

		public static final int isScrollContainer = 2130771991;

		public static final int keepScreenOn = 2130772015;

		public static final int layerType = 2130772035;

		public static final int layoutAnimation = 2130772044;

		public static final int layoutDirection = 2130772036;

		public static final int lineWidth = 2130772107;

		public static final int lineWidthSel = 2130772108;

		public static final int listSelector = 2130772051;

		public static final int listViewStyle = 2130771969;

		public static final int lockDimensions = 2130772105;

		public static final int longClickable = 2130772011;

		public static final int minHeight = 2130772017;

		public static final int minWidth = 2130772018;

		public static final int mode = 2130772089;

		public static final int nextFocusDown = 2130772008;

		public static final int nextFocusForward = 2130772009;

		public static final int nextFocusLeft = 2130772005;

		public static final int nextFocusRight = 2130772006;

		public static final int nextFocusUp = 2130772007;

		public static final int numberPickerStyle = 2130772109;

		public static final int onClick = 2130772022;

		public static final int overScrollFooter = 2130772066;

		public static final int overScrollHeader = 2130772065;

		public static final int overScrollMode = 2130772023;

		/**
		 * The same rule covers padding and every other platform-named attribute here. The 0x7F ID
		 * is a separate attribute, so reading it never picks up values written in the android
		 * namespace.
		 */
		public static final int padding = 2130771978;

		public static final int paddingBottom = 2130771982;

		public static final int paddingEnd = 2130771984;

		public static final int paddingLeft = 2130771979;

		public static final int paddingRight = 2130771981;

		public static final int paddingStart = 2130771983;

		public static final int paddingTop = 2130771980;

		public static final int persistentDrawingCache = 2130772046;

		public static final int plaColumnNumber = 2130771970;

		public static final int plaColumnPaddingLeft = 2130771972;

		public static final int plaColumnPaddingRight = 2130771973;

		public static final int plaLandscapeColumnNumber = 2130771971;

		public static final int ptrAdapterViewBackground = 2130772086;

		public static final int ptrAnimationStyle = 2130772082;

		public static final int ptrDrawable = 2130772076;

		public static final int ptrDrawableBottom = 2130772088;

		public static final int ptrDrawableEnd = 2130772078;

		public static final int ptrDrawableStart = 2130772077;

		public static final int ptrDrawableTop = 2130772087;

		public static final int ptrHeaderBackground = 2130772071;

		public static final int ptrHeaderSubTextColor = 2130772073;

		public static final int ptrHeaderTextAppearance = 2130772080;

		public static final int ptrHeaderTextColor = 2130772072;

		public static final int ptrListViewExtrasEnabled = 2130772084;

		public static final int ptrMode = 2130772074;

		public static final int ptrOverScroll = 2130772079;

		/**
		 * The ptr attributes fill entries 0x0066 to 0x0078 without gaps.
		 * ptrRefreshableViewBackground comes first at 2130772070, and ptrDrawableBottom comes last
		 * at 2130772088, even though their names sort differently.
		 */
		public static final int ptrRefreshableViewBackground = 2130772070;

		public static final int ptrRotateDrawableWhilePulling = 2130772085;

		public static final int ptrScrollingWhileRefreshingEnabled = 2130772083;

		public static final int ptrShowIndicator = 2130772075;

		public static final int ptrSubHeaderTextAppearance = 2130772081;

		public static final int radius = 2130772106;

		public static final int requiresFadingEdge = 2130772003;

		public static final int rotation = 2130772029;

		public static final int rotationX = 2130772030;

		public static final int rotationY = 2130772031;

		public static final int saveEnabled = 2130772012;

		public static final int scaleX = 2130772032;

		public static final int scaleY = 2130772033;

		public static final int scrollX = 2130771976;

		public static final int scrollY = 2130771977;

		public static final int scrollbarAlwaysDrawHorizontalTrack = 2130772000;

		public static final int scrollbarAlwaysDrawVerticalTrack = 2130772001;

		public static final int scrollbarDefaultDelayBeforeFade = 2130771994;

		public static final int scrollbarFadeDuration = 2130771993;

		public static final int scrollbarSize = 2130771995;

		public static final int scrollbarStyle = 2130771990;

		public static final int scrollbarThumbHorizontal = 2130771996;

		public static final int scrollbarThumbVertical = 2130771997;

		public static final int scrollbarTrackHorizontal = 2130771998;

		public static final int scrollbarTrackVertical = 2130771999;

		public static final int scrollbars = 2130771989;

		public static final int scrollingCache = 2130772054;

		public static final int selectionDivider = 2130772111;

		public static final int selectionDividerHeight = 2130772112;

		public static final int selectionDividersDistance = 2130772113;

		public static final int selectorDrawable = 2130772102;

		public static final int selectorEnabled = 2130772101;

		public static final int shadowDrawable = 2130772097;

		public static final int shadowWidth = 2130772098;

		public static final int smoothScrollbar = 2130772059;

		public static final int solidColor = 2130772110;

		public static final int soundEffectsEnabled = 2130772019;

		public static final int splitMotionEvents = 2130772050;

		public static final int stackFromBottom = 2130772053;

		public static final int tag = 2130771975;

		public static final int textAlignment = 2130772038;

		public static final int textDirection = 2130772037;

		public static final int textFilterEnabled = 2130772055;

		public static final int touchModeAbove = 2130772095;

		public static final int touchModeBehind = 2130772096;

		public static final int transcriptMode = 2130772056;

		public static final int transformPivotX = 2130772027;

		public static final int transformPivotY = 2130772028;

		public static final int translationX = 2130772025;

		public static final int translationY = 2130772026;

		public static final int verticalScrollbarPosition = 2130772034;

		public static final int viewAbove = 2130772090;

		public static final int viewBehind = 2130772091;

		/**
		 * This is the highest entry: 2130772119 is 0x7F010097, so these IDs span 0x7F010000 to
		 * 0x7F010097. A new attribute must take a number that is unused by every value already in
		 * this class.
		 */
		public static final int virtualButtonPressedDrawable = 2130772119;

		public static final int visibility = 2130771987;
	}
