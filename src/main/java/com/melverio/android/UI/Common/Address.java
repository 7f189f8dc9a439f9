/*
 * Holds a province, city and district as public strings. Each getter turns the fixed placeholder
 * literal or an empty string into "", and formatAddress joins the three cleaned parts.
 */
package com.melverio.android.UI.Common;

/**
 * 地址
 * 
 */
public final class Address 
{

	public String province;
	public String city;
	public String district;

	public final String getDistrict() 
	{

		// Throws NullPointerException if district was never assigned, because equals is called on
		// the field, so setAddress must run before any getter.
		return (this.district.equals("未设定") || this.district.equals("") ? ""
				: this.district);
	}

	public final void setAddress(String province, String city, String district) 
	{

		this.province = province;
		this.city = city;
		this.district = district;
	}

	public final String getCity() {

		return (this.city.equals("未设定") || this.city.equals("") ? "" : this.city);
	}

	public final String getProvince() {

		return (this.province.equals("未设定") || this.province.equals("") ? ""
				: this.province);
	}
	
	/**
	 * Each part is followed by one space, so an all-unset address gives three spaces and "A", "B",
	 * "C" gives "A B C ".
	 */
	public final StringBuffer formatAddress()
	{

		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(getProvince() + " ");
		
		stringBuffer.append(getCity() + " ");
		
		stringBuffer.append(getDistrict() + " ");
		
		return stringBuffer;
	}

}
