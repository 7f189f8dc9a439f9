/*
 * Keeps the district wheel and the stored address in step with the city wheel. When the city wheel
 * stops, the listener loads that city's districts into the district wheel, moves it to the first
 * entry and writes the province, city and district names into outer.address.
 */
package com.melverio.android.UI.Common;

import com.view.wheelcity.CityData;
import com.view.wheelcity.WheelScrollListener;
import com.view.wheelcity.WheelView;
import com.view.wheelcity.adapters.StringWheelAdapter;
import com.view.wheelcity.adapters.WheelAdapter;

/**
 * Attached to the city wheel. cityId indexes the cities of the province currently selected.
 */
final class CityScrollListener implements WheelScrollListener 
{

	final AddressSelectView outer;
	final WheelView districtWl;
	final String districts[][][];
	final WheelView provinceWl;
	final WheelView cityWl;
	
	CityScrollListener(AddressSelectView outerView , WheelView districtWl , String districts[][][] 
					, WheelView provinceWl , WheelView cityWl)
	{
		
		this.outer = outerView;
		
		this.districtWl = districtWl;
		
		this.districts = districts;
		
		this.provinceWl = provinceWl;
		
		this.cityWl = cityWl;
		
	}

		@Override
		public final void onScrollingFinished(int cityId) 
		{

			// The province comes from the wheel and the city from the callback argument.
			WheelAdapter adapter = new StringWheelAdapter(this.outer.context, this.districts[this.provinceWl.getCurrentItem()][cityId]);
			
			// Same text size that the province listener gives the city adapter.
			adapter.textSize = 16;
			
			this.districtWl.setViewAdapter(adapter);
            
			// The district index is reset to 0 before being read below, so it points into the new
			// city's list.
			this.districtWl.setCurrentItem(0);
            
			// The names come from the static CityData tables, while the wheel adapter was built
			// from the districts array passed in, so the two must have the same layout for the
			// indices to agree.
			this.outer.address.setAddress(CityData.provinces[this.provinceWl.getCurrentItem()], 
					CityData.cities[provinceWl.getCurrentItem()][cityWl.getCurrentItem()], 
					CityData.districts[this.provinceWl.getCurrentItem()][this.cityWl.getCurrentItem()][this.districtWl.getCurrentItem()]);

		}

	}
