/*
 * Shows the ranking page: the user's coins, rank and attempt count, plus three day panels that the
 * radio tabs switch between. onCreateView binds the three panels and sends an Endpoint.getRank
 * request through ReportApi with todayCallback. The static show methods are package-visible and
 * take the fragment as an argument. They fill its views from its package-visible data and count
 * fields, and from RankBean.myRank.
 */
package com.melverio.android.UI.Free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.RankBean;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.ReportApi;
import com.melverio.android.Model.api2.ReportCallback;
import com.melverio.android.Model.api2.ReportParams;
import com.melverio.android.Model.request.ResultCallback;

import java.util.ArrayList;

public class FreeRankingFragment extends Fragment implements View.OnClickListener , RadioGroup.OnCheckedChangeListener {

    private RadioGroup tabGroup;
    TextView timesText;
	private View myBidButton;
	View todayPanel;
	View yesterdayPanel; 
	View beforeYesterdayPanel;
	TextView todayCountText;
	TextView yesterdayCountText;
	TextView beforeYesterdayCountText;
	View loadingView;
    TextView copperText;
    TextView rankText;
	TextView bidHintText;
	ListView todayList;
    ListView yesterdayList;
    ListView beforeYesterdayList;
	FreeRewardAdapter todayAdapter;
	FreeRewardAdapter yesterdayAdapter;
	FreeRewardAdapter beforeYesterdayAdapter;
	/**
	 * These stay null until filled. The show methods treat null the same as an empty list.
	 */
	ArrayList todayData;
	ArrayList yesterdayData;
	ArrayList beforeYesterdayData;
	/**
	 * Participant counts inserted into the panel headers. An empty string renders as a header with
	 * no number.
	 */
	String todayCount = "";
	String yesterdayCount = "";
	String beforeYesterdayCount = "";
	/**
	 * Built together with the fragment, and each one holds this instance.
	 */
	ResultCallback todayCallback = new TodayRankingCallback(this);
	ResultCallback yesterdayCallback = new YesterdayRankingCallback(this);
	ResultCallback beforeYesterdayCallback = new BeforeYesterdayRankingCallback(this);

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_free_ranking, container, false);
        loadingView = contentView.findViewById(R.id.common_loading_straight);
        copperText = (TextView) contentView.findViewById(R.id.copper_num);
        rankText = (TextView) contentView.findViewById(R.id.rank_tip);
        myBidButton = contentView.findViewById(R.id.my_bid);
        bidHintText = (TextView) contentView.findViewById(R.id.bid_hint);
        timesText = (TextView) contentView.findViewById(R.id.ranking_times);
        //引导至我的抢榜次数
		myBidButton.setOnClickListener(this);
        tabGroup = (RadioGroup) contentView.findViewById(R.id.tabgroup);
        tabGroup.setOnCheckedChangeListener(this);
        
        todayPanel = contentView.findViewById(R.id.today_panel);
        // Each panel reuses the same child ids, so every lookup is scoped to its panel view to
        // reach three separate views.
        todayCountText = (TextView) todayPanel.findViewById(R.id.reward_title);
        todayList = (ListView) todayPanel.findViewById(R.id.today_list);
        todayList.setFocusable(false);
        todayAdapter = new FreeRewardAdapter(getActivity());
        todayList.setAdapter(todayAdapter);
        
        yesterdayPanel = contentView.findViewById(R.id.yesterday_panel);
        yesterdayCountText = (TextView) yesterdayPanel.findViewById(R.id.reward_title);
        yesterdayList = (ListView) yesterdayPanel.findViewById(R.id.today_list);
        yesterdayList.setFocusable(false);
        yesterdayAdapter = new FreeRewardAdapter(getActivity());
        yesterdayList.setAdapter(yesterdayAdapter);
        
        beforeYesterdayPanel = contentView.findViewById(R.id.bfyesterday_panel);
        beforeYesterdayCountText = (TextView) beforeYesterdayPanel.findViewById(R.id.reward_title);
        beforeYesterdayList = (ListView) beforeYesterdayPanel.findViewById(R.id.today_list);
        beforeYesterdayList.setFocusable(false);
        beforeYesterdayAdapter = new FreeRewardAdapter(getActivity());
        beforeYesterdayList.setAdapter(beforeYesterdayAdapter);
        
        ReportApi reportApi = ReportApi.getInstance();
        ResultCallback callback = this.todayCallback;
        // Only the today callback is passed to this request.
        reportApi.request(Endpoint.getRank, new ReportParams(reportApi), callback, new ReportCallback(reportApi)); 
        return contentView;
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case shows exactly one panel. An unmatched id leaves visibility unchanged.
		switch(checkedId){
		case R.id.rb_today:
			todayPanel.setVisibility(View.VISIBLE);
			yesterdayPanel.setVisibility(View.GONE);
			beforeYesterdayPanel.setVisibility(View.GONE);
            break;
		case R.id.rb_yesterday:
			todayPanel.setVisibility(View.GONE);
			yesterdayPanel.setVisibility(View.VISIBLE);
			beforeYesterdayPanel.setVisibility(View.GONE);
            break;
		case R.id.rb_bfyesterday:
			todayPanel.setVisibility(View.GONE);
			yesterdayPanel.setVisibility(View.GONE);
			beforeYesterdayPanel.setVisibility(View.VISIBLE);
            break;
		}
        
	}
    
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.my_bid:
			// Tapping hides the hint. Only showMyRank makes it visible again, when the attempt
			// count is 0.
			bidHintText.setVisibility(View.GONE);
			Context context = getActivity();
			context.startActivity(new Intent(context, FreeMybidActivity.class));
			break;
		}
	}

	/**
	 * 显示我的铜板、排名和抢榜次数
	 */
	static void showMyRank(FreeRankingFragment fragment) {
		// money is compared as a string, so only the exact text "0" shows the no-coins message.
		if("0".equals(RankBean.myRank.money)){
			fragment.copperText.setText("没有铜板了");
		}else{
			fragment.copperText.setText(RankBean.myRank.money + "铜板");
		}
		// A freeRank of 0 means there is no ranking.
		if(RankBean.myRank.freeRank == 0){
			fragment.rankText.setText("暂无排名");
		}else{
			fragment.rankText.setText(RankBean.myRank.freeRank + "名");
		}
		// This only ever shows the hint. A nonzero count does not hide it.
		if(RankBean.myRank.gainMoneyNum == 0){
			fragment.bidHintText.setVisibility(View.VISIBLE);
		}
		fragment.timesText.setText(RankBean.myRank.gainMoneyNum + "次");
	}

	/**
	 * 显示今日榜单，无数据时显示空提示
	 */
	static void showTodayRanking(FreeRankingFragment fragment) {
		View emptyView = fragment.todayPanel.findViewById(R.id.emptylayer);
		TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_message);
		// The header is set from todayCount first and replaced with 0 when there is no data, so an
		// empty list always reads 0.
		fragment.todayCountText.setText("今日总参与人数：" + fragment.todayCount + "人");
		if(fragment.todayData != null && !fragment.todayData.isEmpty()){
			emptyView.setVisibility(View.GONE);
			fragment.todayList.setVisibility(View.VISIBLE);
			fragment.todayAdapter.setItems(fragment.todayData);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			fragment.todayList.setVisibility(View.GONE);
			fragment.todayCountText.setText("今日总参与人数：0人");
			emptyText.setText("今日暂无人参与抢榜，快去参与吧~");
		}
	}

	/**
	 * 显示昨日榜单，无数据时显示空提示
	 */
	static void showYesterdayRanking(FreeRankingFragment fragment) {
		View emptyView = fragment.yesterdayPanel.findViewById(R.id.emptylayer);
		TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_message);
		// Works the same way as the today panel: when there is no data, the count shown is
		// replaced with 0.
		fragment.yesterdayCountText.setText("昨日总参与人数：" + fragment.yesterdayCount + "人");
		if(fragment.yesterdayData != null && !fragment.yesterdayData.isEmpty()){
			emptyView.setVisibility(View.GONE);
			fragment.yesterdayList.setVisibility(View.VISIBLE);
			fragment.yesterdayAdapter.setItems(fragment.yesterdayData);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			fragment.yesterdayList.setVisibility(View.GONE);
			fragment.yesterdayCountText.setText("昨日总参与人数：0人");
			emptyText.setText("昨日无人参与抢榜");
		}
	}

	/**
	 * 显示前日榜单，无数据时显示空提示
	 */
	static void showBeforeYesterdayRanking(FreeRankingFragment fragment) {
		View emptyView = fragment.beforeYesterdayPanel.findViewById(R.id.emptylayer);
		TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_message);
		// Works the same way as the other panels, using the day-before-yesterday fields and empty
		// text.
		fragment.beforeYesterdayCountText.setText("前日总参与人数：" + fragment.beforeYesterdayCount + "人");
		if(fragment.beforeYesterdayData != null && !fragment.beforeYesterdayData.isEmpty()){
			emptyView.setVisibility(View.GONE);
			fragment.beforeYesterdayList.setVisibility(View.VISIBLE);
			fragment.beforeYesterdayAdapter.setItems(fragment.beforeYesterdayData);
		}else{
			emptyView.setVisibility(View.VISIBLE);
			fragment.beforeYesterdayList.setVisibility(View.GONE);
			fragment.beforeYesterdayCountText.setText("前日总参与人数：0人");
			emptyText.setText("前日无人参与抢榜");
		}
	}
	
}
