package com.melverio.android.Model.entity;

public class Period extends BaseModel {

	public String name = null;
	public String period = null;
	public String date = null;
	public String category = null;
	String extra = null;
	String note = null;

	public static String join(String name, String period) {
		// Null parts appear as "null", so join("A", null) gives "A-null".
		return name + "-" + period;
	}

	public final String getKey() {
		return join(name, period);
	}

	public final String getTitle() {
		String title = "第" + period + "期" + "：" + date;
		return title;
	}

	public String getSubtitle(){
		return extra;
	}

}
