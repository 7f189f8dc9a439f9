/*
 * Whenever the district wheel stops, writes into outer.address the names read from the static
 * CityData tables at all three wheels' current indices.
 */
package com.melverio.android.UI.Common;

import com.view.wheelcity.CityData;
import com.view.wheelcity.WheelScrollListener;
import com.view.wheelcity.WheelView;

/**
 * Attached to the district wheel. It changes no adapters; it only re-records the address from all
 * three current wheel indices, and districtIndex is ignored.
 */
final class DistrictScrollListener implements WheelScrollListener
{

	final WheelView provinceWl;
	final WheelView cityWl;
	final WheelView districtWl;
	final AddressSelectView outer;
	
	DistrictScrollListener(AddressSelectView outerView , WheelView provinceWl , WheelView cityWl , WheelView districtWl)
	{
		
		this.outer = outerView;
		
		this.provinceWl = provinceWl;
		
		this.cityWl = cityWl;
		
		this.districtWl = districtWl;
	}
	
	@Override
	public final void onScrollingFinished(int districtIndex) 
	{
		
        // Because only current indices are read, the result relies on the province and city
        // listeners having already reset their child wheels when a parent changed.
        this.outer.address.setAddress(CityData.provinces[this.provinceWl.getCurrentItem()], 
				CityData.cities[this.provinceWl.getCurrentItem()][this.cityWl.getCurrentItem()], 
				CityData.districts[this.provinceWl.getCurrentItem()][cityWl.getCurrentItem()][districtWl.getCurrentItem()]);
	}

}
