/*
 * Draws the state card of one goods period: a price and name header, bidder avatars, and then an
 * ongoing panel or a drawing panel. The period comes from the BaseInfo passed to the four-argument
 * constructor and the Dashboard cached under its key; onDashboard swaps in a newer Dashboard for
 * the same period and redraws. refreshView picks the panel from currentGoods: the ongoing panel,
 * counting down to drawingOnTime when there is one, a pending countdown to sscMaxAnnouncedTime, or
 * the drawn result with winner avatars. Each refresh cancels the previous countdown before
 * starting another, and the fragment listens on the goods observer key only between onResume and
 * onPause.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.dispatch.ObserverManager;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.request.CountdownHelper;
import com.melverio.android.Model.entity.BaseInfo;
import com.melverio.android.Model.entity.BidGoods;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.Period;
import com.melverio.android.Model.entity.ProductInfo;
import com.melverio.android.Model.entity.User;
import com.melverio.android.Model.util.StringUtils;

import java.util.List;

public class GoodsStateFragment extends Fragment implements View.OnClickListener, BidListener {
    /**
     * Both flags are restored in onCreateView from the argument keys "isFinished" and "isLucky".
     */
    private boolean isFree = false;
    private boolean isPreview = false;
    /**
     * Set only by the four-argument constructor; while it is null, refreshView and onDashboard do
     * nothing.
     */
    private BaseInfo stateItem = null;
    private String titleText = null;
    private ProductInfo currentGoods = null;
    /**
     * Cached Dashboard for the period; non-null once the four-argument constructor has run.
     */
    private Dashboard lotteryPeriod = null;
    private View priceContainer;
    private TextView priceText;
    private TextView nameText;
    View winnerPanel;
    View pendingPanel;
    /**
     * Five bidder slots, matching the five ids bound in onCreateView and the "more than 5" arrow
     * rule in showUserAvatars.
     */
    ImageView[] userAvatars;
    ImageView moreUsersArrow;
    View resultPanel;
    View drawingPanel;
    private ImageView thumbnail;
    TextView remainText;
    private TextView stateText;
    private ImageView bigThumbnail;
    TextView resultText;
    private TextView previousPeriodLink;
    private View pendingView;
    private View resultView;
    private TextView winnerCountText;
    private View winnersRow;
    /**
     * Three winner slots; showWinners loops over exactly three.
     */
    private ImageView[] winnerAvatars;
    private TextView titleView;
    /**
     * The timer started by the last refresh, if any; refreshView cancels it before drawing again,
     * so an older countdown does not keep running next to a new one.
     */
    private CountdownHelper countdownTask;

    public GoodsStateFragment() {
        // The sizes must match the ids assigned by index in onCreateView, five and three.
        userAvatars = new ImageView[5];
        winnerAvatars = new ImageView[3];
    }

    /**
     * item is cast to BaseInfo. After this constructor lotteryPeriod is never null, because a
     * blank Dashboard replaces a missing one. currentGoods can still be null if detail is null.
     * The flags and the title are kept in the arguments, so a fragment the system re-creates has
     * them too; the item, a BaseInfo, can't go in a Bundle, and the hosting GuessPagerFragment
     * puts a new state fragment in place whenever its view is made.
     */
    public GoodsStateFragment(boolean isFree, boolean isPreview, Object item, String title) {
        this();
        Bundle args = new Bundle();
        args.putBoolean("isFinished", isFree);
        args.putBoolean("isLucky", isPreview);
        args.putString("title", title);
        setArguments(args);

        this.stateItem = (BaseInfo) item;
        if (item != null) {
            // The page model may return null for the key, which is handled just below.
            this.lotteryPeriod = ModelProvider.getPageModel().getGoodsById(this.stateItem.getKey());
        }

        if (this.lotteryPeriod == null) {
            this.lotteryPeriod = new Dashboard();
        }

        this.currentGoods = this.lotteryPeriod.detail;
    }

    private void refreshView() {
        if (this.stateItem != null) {
            if (this.countdownTask != null) {
                CountdownHelper countdown = this.countdownTask;
                if (countdown.timer != null) {
                    // running is cleared before cancel; a countdown whose timer is still null is
                    // left alone.
                    countdown.running = false;
                    countdown.timer.cancel();
                }
            }

            // The price row is shown only when the order model reports the item as selected.
            this.priceContainer.setVisibility(ModelProvider.getOrderModel().isSelected(this.stateItem) ? View.VISIBLE : View.GONE);
            this.priceText.setText("￥" + this.stateItem.marketPrice);
            this.nameText.setText(this.stateItem.getTitle());
            this.showUserAvatars();
            // Without a drawing time, or with a non-empty drawingOnTime, the ongoing panel is
            // shown. The drawing panel is used only when hasDrawingTime() is true but drawingOnTime
            // is empty.
            if (this.currentGoods != null) {
                if (!this.currentGoods.hasDrawingTime()) {
                    this.showOngoing();
                } else {
                    BaseInfo goods = this.currentGoods;
                    boolean hasDrawingTime;
                    if (goods.drawingOnTime != null && StringUtils.isNotEmpty(goods.drawingOnTime)) {
                        hasDrawingTime = true;
                    } else {
                        hasDrawingTime = false;
                    }

                    if (hasDrawingTime) {
                        this.showOngoing();
                    } else {
                        this.drawingPanel.setVisibility(View.VISIBLE);
                        this.resultPanel.setVisibility(View.GONE);
                        com.melverio.android.Model.api.ModelProvider.getImageLoader().loadImage(this.bigThumbnail, this.stateItem.getPic(), 64);
                        if (this.lotteryPeriod != null) {
                            TextView linkView = this.previousPeriodLink;
                            // For newestAuctionNum 12 the link reads "前往最新一期：第12期".
                            String periodLabel = "第" + this.lotteryPeriod.newestAuctionNum + "期";
                            linkView.setText("前往最新一期：" + periodLabel);
                        }

                        // A non-empty sscMaxAnnouncedTime means the draw is still pending: "1" is
                        // saved and a countdown starts. Otherwise "2" is saved and the result and
                        // winners are shown.
                        if (StringUtils.isNotEmpty(this.currentGoods.sscMaxAnnouncedTime)) {
                            ModelProvider.getSearchHistoryModel().notifyGuess(this.lotteryPeriod, "1");
                            // The countdown gets this fragment and the announce time string and is
                            // kept in countdownTask so the next refresh can cancel it.
                            this.countdownTask = new ThirdPartyCountdownTimer(this, this.currentGoods.sscMaxAnnouncedTime);
                            this.countdownTask.start();
                            this.pendingView.setVisibility(View.VISIBLE);
                            this.resultView.setVisibility(View.GONE);
                        } else {
                            ModelProvider.getSearchHistoryModel().notifyGuess(this.lotteryPeriod, "2");
                            this.resultView.setVisibility(View.VISIBLE);
                            this.pendingView.setVisibility(View.GONE);

                            // If computingInfo is missing, the result text keeps its previous value.
                            try {
                                this.resultText.setText("开奖结果\n" + this.lotteryPeriod.computingInfo.winnersPrice);
                            } catch (Exception e) {
                            }

                            this.showWinners();
                        }
                    }
                }
            }

        }
    }

    /**
     * Fills up to five avatars in list order and hides the slots past the end of the list; e.g. 3
     * bidders load slots 0-2 and hide 3-4, while 7 bidders fill all five and show the arrow. An
     * empty or null list shows the pending panel instead.
     */
    private void showUserAvatars() {
        List users = this.lotteryPeriod.bidUsers;
        int userIndex;
        ImageView[] avatars;
        if (users != null && !users.isEmpty()) {
            this.winnerPanel.setVisibility(View.VISIBLE);
            this.pendingPanel.setVisibility(View.GONE);
            userIndex = 0;
            avatars = this.userAvatars;
            int count = avatars.length;

            for (int index = 0; index < count; ++index) {
                ImageView avatar = avatars[index];
                if (userIndex >= users.size()) {
                    avatar.setVisibility(View.GONE);
                } else {
                    com.melverio.android.Model.api.ModelProvider.getImageLoader().loadImage(avatar, ((User) users.get(userIndex)).picUrl, 256);
                    ++userIndex;
                }
            }

            this.moreUsersArrow.setVisibility(users.size() > 5 ? View.VISIBLE : View.GONE);
        } else {
            this.winnerPanel.setVisibility(View.GONE);
            this.pendingPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only when currentGoods is non-null, which its hasDrawingTime call needs.
     */
    private void showOngoing() {
        this.resultPanel.setVisibility(View.VISIBLE);
        this.drawingPanel.setVisibility(View.GONE);
        com.melverio.android.Model.api.ModelProvider.getImageLoader().loadImage(this.thumbnail, this.stateItem.getPic(), 64);
        if (this.currentGoods.hasDrawingTime()) {
            this.countdownTask = new OpenCountdownTimer(this, this.currentGoods.drawingOnTime);
            this.countdownTask.start();
        } else {
            this.remainText.setText("");
        }

        TextView rangeView = this.stateText;
        // For auctionMaxNum "100" this reads "1-100".
        String range = "1-" + this.stateItem.auctionMaxNum;
        rangeView.setText("本商品的猜数字范围 " + range);
    }

    /**
     * Shows the full winner count but at most three avatars: 5 winners read "5位用户猜中" with three
     * avatars, and 2 winners hide the third slot. With no winners the row is hidden and the
     * no-winner text is shown.
     */
    private void showWinners() {
        List winners = this.lotteryPeriod.winnerUsers;
        if (winners != null && !winners.isEmpty()) {
            TextView countView = this.winnerCountText;
            // index first holds the winner count for the text, then is reused as the loop counter.
            int index = winners.size();
            countView.setText(index + "位用户猜中");
            this.winnersRow.setVisibility(View.VISIBLE);

            for (index = 0; index < 3; ++index) {
                if (index >= winners.size()) {
                    this.winnerAvatars[index].setVisibility(View.GONE);
                } else {
                    this.winnerAvatars[index].setVisibility(View.VISIBLE);
                    com.melverio.android.Model.api.ModelProvider.getImageLoader().loadImage(this.winnerAvatars[index], ((BidGoods) winners.get(index)).picUrl, 256);
                }
            }
        } else {
            this.winnersRow.setVisibility(View.GONE);
            this.winnerCountText.setText("很遗憾，没人猜中");
        }

    }

    @Override
    public final void onResult(CallResult result, GoodsItem goods, String message) {
    }

    @Override
    public final void onShopChanged(GoodsItem goods) {
    }

    /**
     * Updates are applied only to the same period. goodsId values must be equal and non-empty, and
     * auctionNum values must be equal; two null auctionNums count as equal.
     */
    @Override
    public final void onDashboard(Dashboard dashboard) {
        // Notifications with no state item or a null dashboard are dropped.
        if (this.stateItem != null && dashboard != null) {
            Period current = this.stateItem;
            Period incoming = dashboard.detail;
            boolean samePeriod;
            // An empty or null goodsId on the current item never matches, so such an item is never
            // updated here.
            if (incoming != null && !TextUtils.isEmpty(current.goodsId) && current.goodsId.equals(incoming.goodsId)) {
                if (current.auctionNum == null) {
                    if (incoming.auctionNum != null) {
                        samePeriod = false;
                    } else {
                        samePeriod = true;
                    }
                } else {
                    // A non-null current auctionNum is compared with equals, so a null incoming
                    // one fails the match.
                    samePeriod = current.auctionNum.equals(incoming.auctionNum);
                }
            } else {
                samePeriod = false;
            }

            if (samePeriod) {
                // dashboard is non-null here, so its detail becomes currentGoods before the
                // redraw.
                this.lotteryPeriod = dashboard;
                if (this.lotteryPeriod == null) {
                    this.lotteryPeriod = new Dashboard();
                } else {
                    this.currentGoods = this.lotteryPeriod.detail;
                }

                // Registration happens in onResume, after onCreateView has bound the views
                // refreshView draws into.
                this.refreshView();
            }
        }

    }

    @Override
    public final void onGoodsList(List list) {
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must have been set by the four-argument constructor, as getArguments() is
        // dereferenced directly.
        this.isFree = getArguments().getBoolean("isFinished");
        this.isPreview = getArguments().getBoolean("isLucky");
        this.titleText = getArguments().getString("title");
        View root = inflater.inflate(R.layout.goods_state, container, false);
        this.priceContainer = root.findViewById(R.id.priceContainer);
        this.priceText = (TextView) root.findViewById(R.id.priceText);
        this.nameText = (TextView) root.findViewById(R.id.nameText);
        this.winnerPanel = root.findViewById(R.id.winnerPanel);
        this.pendingPanel = root.findViewById(R.id.pendingPanel);
        this.userAvatars[0] = (ImageView) root.findViewById(R.id.userAvatar0);
        this.userAvatars[1] = (ImageView) root.findViewById(R.id.userAvatar1);
        this.userAvatars[2] = (ImageView) root.findViewById(R.id.userAvatar2);
        this.userAvatars[3] = (ImageView) root.findViewById(R.id.userAvatar3);
        this.userAvatars[4] = (ImageView) root.findViewById(R.id.userAvatar4);
        this.moreUsersArrow = (ImageView) root.findViewById(R.id.moreUsersArrow);
        this.resultPanel = root.findViewById(R.id.resultPanel);
        this.drawingPanel = root.findViewById(R.id.drawingPanel);
        this.thumbnail = (ImageView) root.findViewById(R.id.thumbnail);
        this.remainText = (TextView) root.findViewById(R.id.remain_text);
        this.stateText = (TextView) root.findViewById(R.id.stateText);
        this.bigThumbnail = (ImageView) root.findViewById(R.id.bigThumbnail);
        this.previousPeriodLink = (TextView) root.findViewById(R.id.previousPeriodLink);
        this.pendingView = root.findViewById(R.id.pendingView);
        this.resultView = root.findViewById(R.id.resultView);
        this.resultText = (TextView) root.findViewById(R.id.resultText);
        this.winnerCountText = (TextView) root.findViewById(R.id.winnerCount);
        this.winnersRow = root.findViewById(R.id.winnersRow);
        this.winnerAvatars[0] = (ImageView) root.findViewById(R.id.winnerAvatar0);
        this.winnerAvatars[1] = (ImageView) root.findViewById(R.id.winnerAvatar1);
        this.winnerAvatars[2] = (ImageView) root.findViewById(R.id.winnerAvatar2);
        this.titleView = (TextView) root.findViewById(R.id.titleText);

        this.winnerPanel.setOnClickListener(this);
        this.thumbnail.setOnClickListener(this);
        this.winnersRow.setOnClickListener(this);
        this.previousPeriodLink.setOnClickListener(this);
        this.titleView.setText(this.titleText);
        // The first draw uses the data captured in the constructor, before any onDashboard
        // arrives.
        this.refreshView();
        return root;
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops goods notifications as soon as the page leaves
        // the foreground.
        ObserverManager.prepare();
        ObserverManager.unregister(ObserverKey.OBSERVER_GOODS, this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ObserverManager.prepare();
        ObserverManager.register(ObserverKey.OBSERVER_GOODS, this);
    }
}
