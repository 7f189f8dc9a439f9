/*
 * Gets the latest draws from the last-winner model, with this fragment as the callback. It passes
 * true for page one (on resume and on pull-to-refresh) and false for load-more. onResult stops the
 * list indicators, sets load-more from hasMore, rebuilds noticeText, and shows either the empty
 * view or the items. The notice reaches WinnerFragment's shared view only in setUserVisibleHint,
 * so text built by a result appears the next time this tab is made visible.
 */
package com.melverio.android.UI.Winner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.RichTextBuilder;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;

import java.util.List;

/**
 * Latest-draws tab; reloads page one on every resume and builds its notice from the returned
 * total.
 */
public class WinnerLastFragment extends Fragment implements ResultCallback, RefreshListener {
    private View loadingView;
    private View emptyView;
    private ExListView listView;
    private WinnerItemAdapter adapter;
    private List items = null;
    /**
     * Empty until the first ok result, so a tab shown before then writes an empty notice.
     */
    private String noticeText = "";
    
	@Override
    public final void onResult(final ApiResult result) {
		
		listView.stopRefreshing();
		listView.stopLoadMore();
		// A failure hides loading and shows a toast but keeps the earlier noticeText, items and
		// list contents.
		if (!result.isOk()) {
		    loadingView.setVisibility(View.GONE);
		    ToastUtil.show(getActivity(), "数据加载失败");
		    return;
		}
        
        CountInfo countInfo = ModelProvider.getLastWinnerModel().winnerList.info;
        listView.setPullLoadEnable(
            ModelProvider.getLastWinnerModel().winnerList.hasMore()
        );
        
        // A total of 120 puts 120 into the first sentence; a missing count gives the same text
        // with 0.
        if (countInfo != null) {
            noticeText = "截止至今已开奖" + countInfo.total + "个商品\n\n" +
                "郑重说明: 所有开奖商品均采用第三方彩票数据依赖开奖，保证绝对的公平公正 , 欢迎大家监督。";
        } else {
            noticeText = "截止至今已开奖0个商品\n\n" +
                "郑重说明: 所有开奖商品均采用第三方彩票数据依赖开奖，保证绝对的公平公正 , 欢迎大家监督。";
        }
        
		// If the call throws, the exception is logged and items keeps its previous value.
		try { items = ModelProvider.getLastWinnerModel().getWinnerList(); } catch (Exception ex) { ex.printStackTrace(); }
		if (items == null || items.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter.setItems(items);
		}
		
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onRefresh() {
	    ModelProvider.getLastWinnerModel().loadLastWinner(this, true);
	}

	@Override
	public final void onLoadMore() {
	    ModelProvider.getLastWinnerModel().loadLastWinner(this, false);
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_winner_list, container, false);
		
		loadingView = contentView.findViewById(R.id.loading_view);
		emptyView = contentView.findViewById(R.id.empty_view);
		emptyView.setBackgroundResource(R.drawable.bg_circular_white);
		
		// The loading label is built as rich text in the colour string read from R.color.white.
		TextView loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
		String startColor = getResources().getString(R.color.white);
		RichTextBuilder builder = new RichTextBuilder();
		builder.clear();
		builder.append("加载中...", startColor);
		loadingText.setText(builder.build());
		
		listView = (ExListView) contentView.findViewById(R.id.list_view);
		adapter = new WinnerItemAdapter(getActivity());
		
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// Load-more starts off and is turned on only by a result whose list reports more pages.
		listView.setPullLoadEnable(false);
		
		return contentView;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // onCreateView makes no request, so this call on every resume, the first included, is what
	    // loads page one.
	    ModelProvider.getLastWinnerModel().loadLastWinner(this, true);
	}
	
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The notice is whatever the last ok result built, written each time this tab becomes the
        // visible page.
        if (getUserVisibleHint()) {
            WinnerFragment.noticeView.setText(noticeText);
        }
    }
}
