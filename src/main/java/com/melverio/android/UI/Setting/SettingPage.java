/*
 * Lists the setting screens in display order, each with a title and the class of the page that
 * shows it. The static lookups walk EnumSet.allOf, which yields constants in declaration order. So
 * the list from getTitles, the position used by forPosition and the number returned by indexOf all
 * refer to that same order.
 */
package com.melverio.android.UI.Setting;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;

public enum SettingPage {
	UserInfoFragment("个人资料",UserInfoFragment.class),
	CommonProblemFragment("常见问题",CommonProblemFragment.class),
    BuyFragment("购买",BuyFragment.class),
	WinningRecordFragment("中奖记录",WinningRecordFragment.class),
	AccountRecordFragment("账户明细", AccountRecordFragment.class), 
	AddressFragment("收货地址", AddressFragment.class),	
	UpgradeFragment("应用升级",UpgradeFragment.class),
	SettingFragment("设置",SettingFragment.class),
	CustomerServiceFragment("客服热线",CustomerServiceFragment.class),
	FeedbackFragment("意见反馈", FeedbackFragment.class),	
	AboutFragment("关于",AboutFragment.class);
	
    private String title;
    private Class pageClass;

    private SettingPage(String title, Class pageClass) {
        this.title = title;
        this.pageClass = pageClass;
    }

    /**
     * Counts through the constants and returns the one at position. For example, 2 gives
     * BuyFragment, while a negative position or one of 11 or more returns null.
     */
    public static SettingPage forPosition(int position) {
        int i = 0;

        Iterator iterator = EnumSet.allOf(SettingPage.class).iterator();
        while (true) {
            if (!iterator.hasNext())
                return null;
            SettingPage page = (SettingPage)iterator.next();
            if (i == position)
                return page;
            ++i;
        }
    }

    /**
     * Titles come back in declaration order, so the title at list index i belongs to
     * forPosition(i).
     */
    public static ArrayList getTitles() {
        ArrayList titles = new ArrayList();
        Iterator iterator = EnumSet.allOf(SettingPage.class).iterator();
        while (true) {
            if (!iterator.hasNext())
                return titles;
            SettingPage page = (SettingPage)iterator.next();
            titles.add(page.title);
        }
    }

    public final Class getPageClass() {
        return this.pageClass;
    }

    /**
     * The first loop only confirms that this constant is in the set. The second counts up to it,
     * so AddressFragment gives 5, which matches its ordinal.
     */
    public final int indexOf() {
        Iterator iterator = EnumSet.allOf(SettingPage.class).iterator();
        SettingPage found;
        do
        {
            if (!iterator.hasNext())
                return -1;
            found = (SettingPage)iterator.next();
        }
        while (found != this);
        int i = 0;
        Iterator countingIterator = EnumSet.allOf(SettingPage.class).iterator();
        do
        {
            if (!countingIterator.hasNext())
                return -1;
            SettingPage page = (SettingPage)countingIterator.next();
            if (page == this)
                return i;
            ++i;
        }
        while (true);
    }
}
