/*
 * Lets the user ask someone else to pay for an order by sharing a payment link over WeChat.
 * initMember unpacks the order, its product list and its fee detail from one serialized map, then
 * shows the cash cost and lists the goods. Tapping the replace button asks Bussniess for the
 * order's details, and the reply comes back to mHandler. On success the refreshed order's link is
 * shared through ShareUtils, with a title and image taken from the first item. Share results are
 * reported only as toasts.
 */
package com.caltatro.tuanle.shopping;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.OrderDetailsVO;
import com.caltatro.tuanle.entity.PayAmountVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.entity.TOrdersInfo;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.order.OrderGoodsAdapter;
import com.caltatro.tuanle.util.ShareUtils;
import com.caltatro.tuanle.util.ShareVO;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplacePayActivity extends BaseActivity {
    @BindView(R.id.replace_pay_tv_price)
    TextView replacePayTvPrice;
    @BindView(R.id.replace_pay_tv_replace)
    TextView replacePayTvReplace;
    /* 商品列表 */
    @BindView(R.id.replace_pay_rcv_goods)
    RecyclerView replacePayRcvGoods;

    /**
     * Receives Bussniess replies: what 4020 carries an OrderDetailsVO and 4021 a failure message.
     * It must be created in setHandler before any fetch starts.
     */
    private Handler mHandler;

    PayAmountVO.FeeDetailBean feeDetail; // 计费明细
    TOrders mOrder; // 订单
    List<TProduct> productList; // 商品列表

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_replace_pay);
        mTvTitle.setText(R.string.confirm_replace_pay);
        mTvTitle.setTextColor(Color.parseColor("#464B55"));
        mVgTitleBar.setBackgroundResource(R.drawable.shape_list_frame);
        mIbLeft.setImageResource(R.mipmap.icon_common_back);
    }

    @Override
    public void setListener() {
        replacePayTvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the order again rather than using mOrder as passed in, because the share
                // link is read from the returned detail. mOrder must be non-null at this point.
                getOrderDetails(mOrder.getId());
            }
        });
    }

    @Override
    public void initMember() {
        // Without "param" all three fields stay null, and feeDetail is dereferenced right below,
        // so callers must supply this extra.
        if (getIntent().hasExtra("param")) {
            Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("param");
            mOrder = (TOrders) map.get("order");
            productList = (List<TProduct>) map.get("productList");
            feeDetail = (PayAmountVO.FeeDetailBean) map.get("feeDetail");
        }

        replacePayTvPrice.setText(Utils.double2String(feeDetail.getCostCash()));
        // Vertical scrolling is turned off for the goods list itself, so the list never scrolls
        // its own rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        replacePayRcvGoods.setLayoutManager(linearLayoutManager);

        // 设置适配器
        if (productList != null && productList.size() > 0) {
            ConfirmOrderGoodsAdapter orderGoodsAdapter = new ConfirmOrderGoodsAdapter(productList);
            replacePayRcvGoods.setAdapter(orderGoodsAdapter);
        } else if (mOrder.getOrdersInfoList() != null && mOrder.getOrdersInfoList().size() > 0) {
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mOrder.getOrdersInfoList());
            replacePayRcvGoods.setAdapter(orderGoodsAdapter);
        }
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 4020:
                        OrderDetailsVO vo = (OrderDetailsVO) msg.obj;
                        doGetOrderDetailsSuccess(vo);
                        break;
                    case 4021:
                        // Prefixing with an empty string turns any message object, even null, into
                        // text.
                        Toast("" + msg.obj);
                        break;
                }
            }
        };
    }


    /**
     * 获取订单详情成功回调
     * @param vo
     */
    private void doGetOrderDetailsSuccess(OrderDetailsVO vo) {
        // Code 0 means success. mOrder is replaced by the fetched detail, so the fallback branch
        // in shareInfo reads the refreshed item list.
        if (vo.getCode() == 0) {
            mOrder = vo.getOrderDetail();
            // Formatting with %s yields the text "null" when the order carries no link.
            String url = String.format("%s", mOrder.getDaifuRUL());
            shareInfo(url);
        } else {
            Toast(vo.getMsg());
        }
    }

    public void getOrderDetails(String mOrderId) {
        Bussniess.getOrderDetails(this, mHandler, mOrderId);
    }

    private void shareInfo(String url) {
        String title = "";
        String image = "";
        // Title and image follow the same precedence as the adapter; when neither list has items,
        // both stay empty strings.
        if (productList != null && productList.size() > 0) {
            title = productList.get(0).getGoods().getTitle();
            image = productList.get(0).getGoods().getImage();
        } else if (mOrder.getOrdersInfoList() != null && mOrder.getOrdersInfoList().size() > 0) {
            title = ((TOrdersInfo) mOrder.getOrdersInfoList().get(0)).getTitle();
            image = ((TOrdersInfo) mOrder.getOrdersInfoList().get(0)).getImage();
        }

        Platform platform = ShareSDK.getPlatform("Wechat");

        ShareVO shareVO = new ShareVO(1,
                url,
                "我在好物商城挑了样好东西，请帮我付个款吧",
                title,
                image, null);
        // Each listener callback only shows a toast, so nothing else changes on success, error or
        // cancel.
        ShareUtils.onekeySharePlatform(this,
                shareVO,
                platform,
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Toast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Toast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast("分享取消");
                    }
                });
    }
}
