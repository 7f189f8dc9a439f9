/*
 * Cascades a province change. When the province wheel stops, the city wheel gets that province's
 * cities from the array passed in and moves to index 0. Then outer.address gets the names read
 * from CityData at all three wheels' current indices.
 */
package com.melverio.android.UI.Common;

import com.view.wheelcity.CityData;
import com.view.wheelcity.WheelScrollListener;
import com.view.wheelcity.WheelView;
import com.view.wheelcity.adapters.StringWheelAdapter;
import com.view.wheelcity.adapters.WheelAdapter;

/**
 * Attached to the province wheel. When scrolling stops, it refills the city wheel for that
 * province and records the address.
 */
final class ProvinceScrollListener implements WheelScrollListener 
{

	final AddressSelectView outer;
	final WheelView cityWl;
	 final String cities[][];
	 final WheelView provinceWl;
	 final WheelView districtWl;

	 ProvinceScrollListener(AddressSelectView outerView , WheelView cityWl , String cities[][] 
			 			, WheelView provinceWl , WheelView districtWl)
	 {
		 
		 this.outer = outerView;
		 
		 this.cityWl = cityWl;
		 
		 this.cities = cities;
		 
		 this.provinceWl = provinceWl;
		 
		 this.districtWl = districtWl;
	 }

		 @Override
	 	public final void onScrollingFinished(int provinceId) 
		 {
			
			// provinceId must be a valid index into cities.
			WheelAdapter citiesAdapter = new StringWheelAdapter(this.outer.context, this.cities[provinceId]);
             
			// Matches the text size that the city listener gives the district adapter.
			citiesAdapter.textSize = 16;
            
			// Replacing the adapter swaps the wheel over to the new province's city list.
			this.cityWl.setViewAdapter(citiesAdapter);
             
			// The city index is reset to 0 before being read below, so it points into the new
			// province's list. The district wheel keeps its adapter and index here.
			this.cityWl.setCurrentItem(0);
			
			// The district index here is whatever the district wheel last held; only the city
			// listener reloads districts.
			this.outer.address.setAddress(CityData.provinces[this.provinceWl.getCurrentItem()], 
					CityData.cities[this.provinceWl.getCurrentItem()][this.cityWl.getCurrentItem()], 
						CityData.districts[this.provinceWl.getCurrentItem()][this.cityWl.getCurrentItem()][this.districtWl.getCurrentItem()]);
		 }
}
