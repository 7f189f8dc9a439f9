/*
 * Stand-in for the wheel picker library's region data (package com.view.wheelcity): a small set
 * of provinces with their cities and districts. The three tables run in parallel:
 * cities[p] belongs to provinces[p], districts[p][c] to cities[p][c].
 */
package com.view.wheelcity;

public final class CityData {

	private CityData() {
	}

	public static final String[] provinces = { "北京市", "上海市", "广东省", "浙江省", "四川省" };

	public static final String[][] cities = {
			{ "北京市", "北京郊县" },
			{ "上海市", "上海郊县" },
			{ "广州市", "深圳市", "珠海市" },
			{ "杭州市", "宁波市", "温州市" },
			{ "成都市", "绵阳市" } };

	public static final String[][][] districts = {
			{ { "东城区", "西城区", "朝阳区", "海淀区" }, { "密云县", "延庆县" } },
			{ { "黄浦区", "徐汇区", "浦东新区" }, { "崇明县" } },
			{ { "越秀区", "天河区", "海珠区" }, { "福田区", "南山区", "罗湖区" }, { "香洲区", "斗门区" } },
			{ { "西湖区", "上城区", "滨江区" }, { "海曙区", "江北区" }, { "鹿城区", "瓯海区" } },
			{ { "锦江区", "武侯区", "青羊区" }, { "涪城区", "游仙区" } } };
}
