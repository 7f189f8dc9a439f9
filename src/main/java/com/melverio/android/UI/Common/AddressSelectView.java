/*
 * Builds the three-wheel province, city and district picker shown by DialogHelper's address
 * dialog. The constructor inflates the layout and fills the province wheel from CityData. It hands
 * the city and district tables, plus the wheels, to one scroll listener per wheel, then sets every
 * wheel's current item to 1. A click on the select button passes the single Address instance held
 * here to the registered callback.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melverio.android.R;
import com.view.wheelcity.CityData;
import com.view.wheelcity.WheelView;
import com.view.wheelcity.adapters.StringWheelAdapter;
import com.view.wheelcity.adapters.WheelAdapter;

/**
 *地址选择view
 */
public final class AddressSelectView extends LinearLayout implements View.OnClickListener
{

    Context context;
    Address address;
    private AddressSelectCallback callback;
    public View view;


	public AddressSelectView(Context context) 
	{
		super(context);
		
		this.context = context;
		
		this.address = new Address();
		
		LayoutInflater inflater = LayoutInflater.from(this.context);
		
		// Inflated with no parent and never added to this LinearLayout, so callers must show it
		// through getView, as DialogHelper does.
		View view = inflater.inflate(R.layout.common_address_select, null);
		
		WheelView wlProvince = (WheelView)view.findViewById(R.id.wlProvince);
		wlProvince.setVisibleItems(3);
		
		WheelAdapter adapterProvince = new StringWheelAdapter(this.context, CityData.provinces);
		wlProvince.setViewAdapter(adapterProvince);
		adapterProvince.textSize = 16;
		
		String cities[][] = CityData.cities;
		String districts[][][] = CityData.districts;
		
		WheelView wlCity = (WheelView)view.findViewById(R.id.wlCity);
		wlCity.setVisibleItems(0);
		
		WheelView wlDistrict = (WheelView)view.findViewById(R.id.wlDistrict);
		wlDistrict.setVisibleItems(0);
		
		
		//滚动监听器
		wlProvince.addScrollListener(new ProvinceScrollListener(this, wlCity, cities, wlProvince, wlDistrict));
		
		// Each listener gets this view and the wheels it works with. The province listener also
		// receives the two-dimensional city table, and the city listener the three-dimensional
		// district table.
		wlCity.addScrollListener(new CityScrollListener(this, wlDistrict, districts, wlProvince, wlCity));
		
		wlDistrict.addScrollListener(new DistrictScrollListener(this, wlProvince, wlCity, wlDistrict));
				
		
        wlProvince.setCurrentItem(1);
        wlCity.setCurrentItem(1);
        wlDistrict.setCurrentItem(1);
        
        view.findViewById(R.id.select).setOnClickListener(this);

        this.view = view;
        
	}
	
	public final View getView()
	{
		
		return this.view;
	}
	
	
	@Override
	public final void onClick(View view) 
	{

		// Clicks are ignored until setCallBack supplies a callback, and every click passes the
		// same Address object.
		if(view.getId() == R.id.select && this.callback != null)
		{
			
			this.callback.onAddressSelected(this.address);
		}	
		
	}

	
	public final void setCallBack(AddressSelectCallback callback)
	{
		
		this.callback = callback;
	}
}
