/*
 * Drives a chain of requests, all answered in onResult and told apart by result.key. loadAddress
 * fills the saved-address page. A new address is first saved through address, and the id it
 * returns is submitted. setOrderAddress attaches that id to the round, and then the goods detail
 * is reloaded and returned to the caller. Free rewards are identified by rankDate, paid goods by
 * orderNo, goodsId and auctionNum.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AddressListBean;
import com.melverio.android.Bean.auction.ContactInfo;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.DateParams;
import com.melverio.android.Model.api2.GoodsAuctionParams;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.EmptyModel;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 设置中奖商品的收货地址 (the goods is UserApi.cache "winGoodsDetail"). Page 0 enters a new
 * address, page 1 picks a saved one. Submitting stores the address on the round, reloads the
 * goods and returns it as JSON under "changeGoodsInfo" with RESULT_OK.
 */
public class SetOrderAddressActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
	View loadingView;
	ViewPager viewPager;
	TextView titleText;
	AddressListFragment addressListFragment;
	private InputAddressFragment inputAddressFragment;
	/**
	 * Read once from the cache in onCreate. isFree, submit and reloadGoods all dereference it, so
	 * the cache entry must be set before this screen starts.
	 */
	private EmptyModel goods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_order_address);
		setBackView(findViewById(R.id.set_order_address_back));

		goods = (EmptyModel) UserApi.getInstance().cache.get("winGoodsDetail");
		loadingView = findViewById(R.id.set_order_address_loading);
		viewPager = (ViewPager) findViewById(R.id.set_order_address_pager);
		titleText = (TextView) findViewById(R.id.set_order_address_title);
		findViewById(R.id.set_order_address_submit).setOnClickListener(this);

		// Page order matters: onClick treats page 1 as the saved-address list and any other page
		// as the form.
		inputAddressFragment = new InputAddressFragment();
		addressListFragment = new AddressListFragment();
		final List<Fragment> pages = new ArrayList<Fragment>();
		pages.add(inputAddressFragment);
		pages.add(addressListFragment);
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));

		// The loading view stays up and the pager hidden while the saved addresses are requested.
		loadingView.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.GONE);
		UserApi.getInstance().loadAddress(this);
	}

	private boolean isFree() {
		// Only the exact string "1" marks a free reward; anything else, including null, is treated
		// as paid.
		return "1".equals(goods.isFree);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.set_order_address_submit) {
			return;
		}
		// Page 1 submits a saved address by its id straight away. The form page has to save the
		// address first, and submit runs when that save reply arrives.
		if (viewPager.getCurrentItem() == 1) {
			ContactInfo selected = addressListFragment.getSelectedAddress();
			if (selected == null) {
				ToastUtil.show(this, "请选择收货地址");
				return;
			}
			DialogHelper.createLoadingDialog(this, "正在提交");
			submit("" + selected.getId());
		} else {
			List<NameValuePair> params = inputAddressFragment.getParams();
			if (params == null) {
				ToastUtil.show(this, "请填写完整的收货人、手机号、地区和地址");
				return;
			}
			DialogHelper.createLoadingDialog(this, "正在提交");
			UserApi.getInstance().saveAddress(params, this);
		}
	}

	private void submit(String addressId) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Every key is always present. Free rewards send the rank date and is_free "1" with an
		// empty order_no; paid goods send order_no with an empty date and an empty is_free.
		params.put("order_no", isFree() ? "" : goods.orderNo);
		params.put("id", addressId);
		params.put("date", isFree() ? goods.rankDate : "");
		params.put("is_free", isFree() ? "1" : "");
		UserApi.getInstance().refresh(Endpoint.setOrderAddress, params, this);
	}

	private void reloadGoods() {
		UserApi api = UserApi.getInstance();
		// The reloaded detail comes back through the last branch of onResult, which returns it to
		// the caller.
		if (isFree()) {
			api.refresh(Endpoint.getFreeRewardDetail, new DateParams(api, goods.rankDate), this);
		} else {
			api.refresh(Endpoint.getMyBidGoodsDetail, new GoodsAuctionParams(api, goods.detail.goodsId,
					goods.detail.auctionNum), this);
		}
	}

	@Override
	public void onResult(ApiResult result) {
		String key = result.key;
		if (key.equals(Endpoint.getAddress.getName())) {
			if (result.isOk() && result.bean instanceof AddressListBean) {
				List list = ((AddressListBean) result.bean).getAddresses();
				// A missing list becomes an empty one, so the page task always receives a list;
				// the 300 ms delay applies in both branches.
				DelayUtil.runDelayed(new OrderAddressPageTask(this, list == null ? new ArrayList() : list), 300);
			} else {
				DelayUtil.runDelayed(new OrderAddressPageTask(this, new ArrayList()), 300);
			}
		} else if (key.equals(Endpoint.address.getName())) {
			ApiResponse reply = EditAddressActivity.reply(result);
			if (reply.isSuccess()) {
				// optInt returns 0 when the reply has no id, and that 0 is then submitted.
				submit("" + reply.json.optInt("id"));
			} else {
				fail(result, reply, "保存地址失败");
			}
		} else if (key.equals(Endpoint.setOrderAddress.getName())) {
			ApiResponse reply = EditAddressActivity.reply(result);
			if (reply.isSuccess()) {
				reloadGoods();
			} else {
				fail(result, reply, "提交失败");
			}
		} else if (key.equals(Endpoint.getMyBidGoodsDetail.getName())
				|| key.equals(Endpoint.getFreeRewardDetail.getName())) {
			// RESULT_OK with changeGoodsInfo is set only when the detail body came back;
			// SubmitSuccessTask runs after 300 ms either way.
			if (result.isOk() && result.extra != null) {
				Intent data = new Intent();
				data.putExtra("changeGoodsInfo", result.extra);
				setResult(RESULT_OK, data);
			}
			DelayUtil.runDelayed(new SubmitSuccessTask(this), 300);
		}
	}

	private void fail(ApiResult result, ApiResponse reply, String text) {
		DialogHelper.dismissLoadingDialog();
		// Same message order as EditAddressActivity: the reply's message, then the request's
		// message, then the given text.
		ToastUtil.show(this, reply.hasMessage() ? reply.getMessage() : result.hasMessage() ? result.message : text);
	}
}
