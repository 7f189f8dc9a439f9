/*
 * Lets the user spend beans on a purchase package and, when the balance falls short, pay money to
 * cover the gap. loadData reads the package list and the bean balance, and refreshView turns the
 * selected price and that balance into a shortfall and a pay amount. onClick submits a beans-only
 * purchase task when nothing is owed, and otherwise opens a payment-method dialog. onResult
 * handles both the "freeBuyBean" and "freeBuyPay" results. A "freeBuyPay" state of "0" schedules
 * run() every 3 seconds, and run() asks for the pay status again, so polling repeats until the
 * state changes or onDestroy removes the pending callback.
 */
package com.melverio.android.UI.Free;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Bean.auction.GuideItem;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Bean.util.RichTextBuilder;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.DetailStatusResult;
import com.melverio.android.Model.entity.ReasonResult;
import com.melverio.android.Model.freebuy.FreeBuyTaskCallback;
import com.melverio.android.Model.freebuy.FreeBuyBeanTask;
import com.melverio.android.Model.freebuy.FreeBuyIdParams;
import com.melverio.android.Model.freebuy.FreeBuyManager;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.ButtonDialog;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.Pay.PayCallbackHolder;

import java.util.List;

public class FreeBuyActivity  extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,RadioGroup.OnCheckedChangeListener, ResultCallback, Runnable, EventListener{
	public static String orderNo = null;
	/**
	 * GuideItem entries read from ActivityConfig in loadData, which runs again after every event
	 * and every result.
	 */
	private List packages = null; 
	/**
	 * Placeholder price and pay amount, used when no package is loaded; onCreate takes the first
	 * package's. refreshView recomputes payAmount from selectedPrice in onCreate.
	 */
	private int selectedPrice = 500; 
    /**
     * Money to pay, shown in yuan. A value of 0 means the balance covers the price, and onClick
     * branches on exactly that.
     */
    int payAmount = 5;
	/**
	 * Parsed from the profile's credit string. It keeps its previous value when the profile is
	 * null or the string does not parse.
	 */
	private double beanBalance = 0;
	/**
	 * After refreshView this holds either the surplus (zero or more) or the absolute number of
	 * missing beans, because the negative case is replaced by its absolute value.
	 */
	private double shortfall = 0;
    /**
     * Sent with the purchase. onCreate and onItemClick overwrite it with the chosen package's id.
     */
    String packageId = "901";
	DetailStatusResult freeBuyResult = null;
	private ReasonResult freeBuyPayResult = null;
    /**
     * Created lazily on the first pay state of "0". It only ever carries this activity as a
     * Runnable, which lets onDestroy cancel it with a single removeCallbacks.
     */
    private Handler pollHandler = null;
	ButtonDialog paymentDialog;
	private RichTextBuilder paymentInfo = new RichTextBuilder();
    /**
     * Set to 17 or 18 by the payment radio buttons, and reset to 17 each time the payment dialog
     * opens.
     */
    int payType = 17;
	View resultView;
	TextView resultText;
	/**
	 * Placed into the static PayCallbackHolder on every resume, so payment results reach the
	 * instance that is currently visible.
	 */
	Handler resultHandler = new FreeBuyResultHandler(this);
	private TextView beanBalanceText;
	private TextView needBuyText;
	private TextView payAmountText;
	private CustomButton buyButton;
	private ListView packageList;
	private RewardRadioAdapter packageAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freebuy);
		setActivityAnimation(R.anim.activity_enter, R.anim.activity_exit);
		setBackView(findViewById(R.id.titlebar_backBtn));
		// This must run before the adapter is built below, so the list is created with the loaded
		// packages rather than null.
		loadData();
		resultView = View.inflate(this, R.layout.dialog_alert, null);
		resultText = (TextView)resultView.findViewById(R.id.dialog_alert_content);
		beanBalanceText = (TextView)findViewById(R.id.freebuy_balance);
		needBuyText = (TextView)findViewById(R.id.freebuy_more);
		payAmountText = (TextView)findViewById(R.id.freebuy_pays);
		buyButton =  (CustomButton) findViewById(R.id.freebuy_pay);
		packageList = (ListView)findViewById(R.id.freebuy_list);
		packageAdapter = new RewardRadioAdapter(this, packages);
		packageList.setOnItemClickListener(this);
		packageList.setAdapter(packageAdapter);
		buyButton.setOnClickListener(this);
		// The first package is shown checked, so its price and id apply until another is tapped.
		if(packages != null && !packages.isEmpty()){
			selectedPrice = ((GuideItem)packages.get(0)).getContent();
			packageId = ((GuideItem)packages.get(0)).getId();
		}
		// The balance is shown again when loadMyInfo's profile arrives.
		addEventListener(EventType.showUserInfo, this);
		// This is safe only after all text views are found above, because refreshView writes to
		// them.
		refreshView();
	}

	@Override
	public void onEvent(EventType eventType, Event event) {
		// Runs for showUserInfo, the only event registered here. It picks up the refreshed balance
		// and redraws the amounts.
		loadData();
		refreshView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// If this assignment were missing, the payment flow would report to whatever handler was
		// stored last.
		PayCallbackHolder.handler = resultHandler; 
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// This removes any pending poll so run() cannot start a pay request after the activity is
		// gone.
		if(pollHandler != null){
			pollHandler.removeCallbacks(this);
		}
	}

	private void loadData(){
		packages = ActivityConfig.getInstance().getBuyGainRules();
		UserProfile profile = UserApi.getInstance().state.userInfo;
		if(profile != null){
			try{
				beanBalance = Double.parseDouble(profile.getCredit());
			}catch(NumberFormatException exp){
				exp.printStackTrace();
			}
		}
	}
	
	private void refreshView(){
		beanBalanceText.setText("您当前拥有" + beanBalance + "个猜豆");
		// For example, balance 600 and price 500 give 100, so nothing is paid and 500 beans are
		// deducted.
		shortfall = beanBalance - selectedPrice;
		if( shortfall >= 0){
			payAmount = 0;
			needBuyText.setText("需要扣除猜豆数：" + selectedPrice);
			payAmountText.setText("");
		}else{
			// For example, balance 350 and price 500 give a shortfall of 150. payAmount is then
			// ceil(1.5) = 2, and the text asks the user to buy 200 beans.
			shortfall = Math.abs(beanBalance - selectedPrice);
			payAmount = (int) Math.ceil(shortfall / 100.0);
			needBuyText.setText("还需购买" + (payAmount * 100) + "猜豆");
			String payHint = getResources().getString(R.string.buy_runnable);
			// The builder is reused between calls, so clearing it keeps earlier pay text from
			// piling up.
			paymentInfo.clear();
			paymentInfo.append("支付金额" + payAmount + "元", payHint);
			payAmountText.setText(paymentInfo.build());
		}
	}


	/**
	 * 实现OnItemClickListener接口
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is used directly as an index into packages, so the rows must be in the same
		// order as that list.
		selectedPrice = ((GuideItem)packages.get(position)).getContent();
		packageId = ((GuideItem)packages.get(position)).getId();
		packageAdapter.setSelectedIndex(position);
		refreshView();
	}
	

	/**
	 * 实现onCheckedChangeListener接口
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id leaves payType unchanged.
		switch(checkedId){
		case R.id.rb_alipay:
            payType = 17;
			break;
		case R.id.rb_wx:
            payType = 18;
			break;
		default:
			break;
		}
	}

	/**
	 * 实现ResultCallback接口
	 */
	@Override
	public final void onResult(ApiResult result) {
		// On success, the detail result is read from the manager's map and a BuyStatusRunnable is
		// posted after 1.5 seconds. On failure, only the loading dialog is closed.
		if (result.matchesKey("freeBuyBean")){
			if(result.isOk()){
				freeBuyResult = (DetailStatusResult) ModelProvider.getFreeBuyManager().freeBuyBeanResults.get("freeBuyBeanResult");
				new Handler().postDelayed(new BuyStatusRunnable(this), 1500);
			}else{
				DialogHelper.dismissLoadingDialog();
				ToastUtil.show(this, "数据加载失败");
			}
			//更新余额
			UserApi.getInstance().loadMyInfo();
			EventBus.getInstance().postEvent(EventType.buyFreeNum, null);
		}else if(result.matchesKey("freeBuyPay")){
			if(result.isOk()){
				freeBuyPayResult = (ReasonResult) ModelProvider.getFreeBuyManager().freeBuyPayResults.get("freeBuyPayResult");
				// "0" keeps polling, "1" shows the success dialog, and any other value, including
				// null, shows the failure dialog.
				String status = freeBuyPayResult.buyState;
				Log.d("FreeBuyPay", "--------->buy_state返回值:" + status); 
				if("0".equals(status)){
					//轮询购买状态
					if(pollHandler == null){
						pollHandler = new Handler();
					}
					// Removing first keeps at most one poll pending, even if several "0" results
					// arrive close together.
					pollHandler.removeCallbacks(this);
					pollHandler.postDelayed(this, 3000);
				}else if("1".equals(status)){
                    DialogHelper.dismissLoadingDialog();
					resultText.setText("购买抢榜次数成功\n\n您可在购买记录中查看购买详情");
					ResultTipDialogBuilder
					.createWithView(this, resultView)
					.setTitle("购买成功")
					.setNegativeButton("确定", new FreeBuyCancelListener(this));
				}else{
                    DialogHelper.dismissLoadingDialog();
					resultText.setText("购买抢榜次数失败\n\n如有疑问请联系客服");
					ResultTipDialogBuilder
					.createWithView(this, resultView)
					.setTitle("购买失败")
					.setNegativeButton("确定", new FreeBuyCancelListener(this));
				}
			}else{
				DialogHelper.dismissLoadingDialog();
				ToastUtil.show(this, "数据加载失败");
			}
			//更新余额
			UserApi.getInstance().loadMyInfo();
			EventBus.getInstance().postEvent(EventType.buyFreeNum, null);
		}
		// This runs for every result, matched or not. It may still show the old balance until
		// loadMyInfo's event arrives.
		loadData();
		refreshView();
	}
	
	@Override
	public void run() {
		// The reply comes back to onResult under "freeBuyPay", which closes the polling loop.
		ModelProvider.getFreeBuyManager().payFreeBuy(this, new BuyOrderParams(this));
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.freebuy_pay:
			Log.e("freeBuy", "------>账户余额：" + beanBalance 
					+ "，还需购买：" + shortfall 
					+ "，支付金额：" + payAmount 
					+ "，套餐ID：" + packageId); 
			// When nothing is owed, the purchase is paid from beans only through a FreeBuyBeanTask
			// instead of the payment dialog.
			if(payAmount == 0){
				FreeBuyManager model = ModelProvider.getFreeBuyManager();
				BuyIdParams idParams = new BuyIdParams(this);
				Endpoint endpoint = Endpoint.freeBuyBean;
				String url = endpoint.buildUrl(new FreeBuyIdParams(model, idParams));
				//同一接口的请求仍在执行时不重复提交
				if(model.runningTasks.get(endpoint.getName()) == null
						|| ((SessionRequestTask) model.runningTasks.get(endpoint.getName())).getStatus() != AsyncTask.Status.RUNNING){
					ApiResult errorResult = new ApiResult(endpoint.getName(), "error");
					SessionRequestTask task = new FreeBuyBeanTask(model, url);
					task.setListener(new FreeBuyTaskCallback(model, this, errorResult));
					// The task is registered under the endpoint name on the shared manager, so a
					// second tap during the request is caught by the check above.
					model.runningTasks.put(endpoint.getName(), task);
					task.execute(new Void[0]);
				}
                // The loading dialog is shown even when no new task started, because one is
                // already running.
                DialogHelper.createLoadingDialog(this,"正在提交");
			}else{
                // This reset makes the dialog start from the default type, since the radio group
                // inside it is freshly inflated.
                payType = 17;
				paymentDialog = new ButtonDialog(this);
				paymentDialog.setTitle("选择支付方式");
				View content = View.inflate(this, R.layout.payment_vertical, null);
				RadioGroup radioGroup = (RadioGroup) content.findViewById(R.id.payment_group);
    		    radioGroup.setOnCheckedChangeListener(this);
				paymentDialog.addContentView(content);
				paymentDialog.setConfirmButton("确定", new FreeBuyPayClickListener(this));
				paymentDialog.setSize(0.85, 0.5);
				paymentDialog.setAnimation(R.style.dialog_animation);
				paymentDialog.showDialog();
			}
			break;
		default:
				break;
		}
	}

}
