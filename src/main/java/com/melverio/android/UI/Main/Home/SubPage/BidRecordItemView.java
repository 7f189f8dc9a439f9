/*
 * Shows one bid record as an icon and a result text, and opens the record's goods detail page when
 * tapped. bindData fills both from an AuctionStatus, wording the result by record type and
 * cjStatus, and then sets the click handler.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.Bean.auction.AuctionStatus;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseView;

public final class BidRecordItemView extends BaseView {
    private ImageView iconView;
    private TextView resultView;

    /**
     * layoutId lets the caller choose the item layout, which must contain user_record_img and
     * user_record_count.
     */
    public BidRecordItemView(Context context, int layoutId) {
        super(context);
        inflateLayout(layoutId);
        iconView = (ImageView) findViewById(R.id.user_record_img);
        resultView = (TextView) findViewById(R.id.user_record_count);
    }
    public final void bindData(AuctionStatus status, GoodsType recordType){
        // The value from getAuctionTitle is what is passed to loadImage as the image source.
        String imageSource = status.getAuctionTitle();

        ModelProvider.getImageLoader().loadImage(iconView, imageSource, 64);
        if(recordType == GoodsType.free){
            //抢榜状态
            int cjStatus = status.getCjStatus();
            // For free records, code 10 shows the number with a plus sign: a max num of 300 gives
            // "+300". Any code other than 1, 10 or 11 leaves the text as it was.
            switch (cjStatus){
                //待开奖
                case 1:
                    resultView.setText("等待开奖");
                    break;
                case 10:
                    resultView.setText("+"+status.getAuctionMaxNum());
                    break;

                //未中
                case 11:
                    resultView.setText("+0");
                    break;
            }
        }else if(recordType == GoodsType.pay){

            //实物竞猜状态
            int cjStatus = status.getCjStatus();
            switch (cjStatus){
                //竞猜待开奖
                case 1:
                    resultView.setText("等待开奖");
                    break;
                //竞猜中榜
                case 10:
                    resultView.setText("中奖了");
                    break;
                //竞猜未中
                case 11:
                    resultView.setText("未中");
                    break;
            }
        }

        //绑定详情页点击事件
        view.setOnClickListener(new BidItemClickListener(this, status));
    }

}
