/*
 * Lets the user confirm a purchase request prepared on an earlier screen and submits it as a new
 * order or as an update to an existing one. initMember reads a Map under the "info" extra, fills
 * the preview views, sets up the recommendation grid and requests recommendations. Network replies
 * arrive at the Handler built in setHandler, which routes each message code to a success method or
 * a toast; the requests are given mHandler, so it has to exist before them. A successful submit
 * also closes IPurchaseActivity.
 */
package com.caltatro.tuanle.orienteering;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.entity.PurchaseAddOrderVO;
import com.caltatro.tuanle.entity.RecommendVO;
import com.caltatro.tuanle.home.IndexGoodsAdapter;
import com.caltatro.tuanle.home.SpaceDecoration;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.TemplateBussniess;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认代购
 */
public class ConfirmPurchaseActivity extends BaseActivity {

    @BindView(R.id.activity_confirmpurchase_iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.activity_confirmpurchase_tv_good_title)
    TextView mTvGoodTitle;
    @BindView(R.id.activity_confirmpurchase_tv_good_link)
    TextView mTvGoodLink;
    @BindView(R.id.activity_confirmpurchase_rcv_goods)
    RecyclerView mRcvGoods;
    @BindView(R.id.fragment_index_iv_you_like)
    ImageView fragmentIvYouLike;
    @BindView(R.id.rl_recycler_parent)
    RelativeLayout recyclerParent;

    /**
     * Holds the "info" extra; confirmPurchase reads the title and link from it again when
     * submitting.
     */
    private Map<String, Object> map;
    private List<String> img;//存放商品路径
    /**
     * Null for a new request; when set, confirmPurchase updates that order instead of adding one.
     */
    private String purchaseOrderId;

    /**
     * Created empty in initGoodsYouLike and filled by doGetFavoriteSuccess.
     */
    private IndexGoodsAdapter mGoodsAdapter;
    private Handler mHandler;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_confirm_purchase);
        mTvTitle.setText("确认代购");
        mIbRight.setText(getString(R.string.icon_service));
        ViewGroup.LayoutParams layoutParams = mIbRight.getLayoutParams();
        layoutParams.width = 75;
        layoutParams.height = 75;
        mIbRight.setLayoutParams(layoutParams);
        mIbRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Codes 2106, 21020 and 21070 carry response objects for the matching success
                // methods; 21021 and 21071 carry a message shown as a toast; any other code is
                // ignored.
                switch (msg.what) {

                    case 2106:
                        RecommendVO recommendVO = (RecommendVO) msg.obj;
                        doGetFavoriteSuccess(recommendVO);
                        break;

                    case 21020:
                        PurchaseAddOrderVO purchaseAddOrderVO = (PurchaseAddOrderVO) msg.obj;
                        doAddPurchaseSuccess(purchaseAddOrderVO);
                        break;

                    case 21021:
                        Toast(msg.obj + "");
                        break;


                    case 21070:
                        CommonResultStateVO commonResultState = (CommonResultStateVO) msg.obj;
                        updateSuccess(commonResultState);
                        break;

                    case 21071:
                        Toast(msg.obj + "");
                        break;
                }
            }
        };
    }

    private void doGetFavoriteSuccess(RecommendVO recommendVO) {
        // The recommendation header and list are made visible only when the code is 0 and the list
        // has items; otherwise nothing changes.
        if (recommendVO.getCode() == 0) {
            List<GoodsVO> data = recommendVO.getContent();
            if (data != null && !data.isEmpty()) {
                fragmentIvYouLike.setVisibility(View.VISIBLE);
                recyclerParent.setVisibility(View.VISIBLE);
                mGoodsAdapter.setNewData(data);
            }
        }
    }

    /**
     * On code 0 with success, closes this screen and IPurchaseActivity; on code 0 without success
     * nothing happens; any other code toasts the server message.
     */
    private void updateSuccess(CommonResultStateVO commonResultState) {
        if (commonResultState.getCode() == 0) {
            if (commonResultState.isIsSuccess()) {
                Toast("修改成功");
                finish();
                //关闭I代购Actiivty
                ActivityUtils.finishActivity(IPurchaseActivity.class);
            }
        } else {
            Toast(commonResultState.getMsg());
        }
    }

    /**
     * On success, closes IPurchaseActivity and opens ApplySuccessActivity with the returned order
     * under "info", which that screen casts to PurchaseOrderVO.
     */
    private void doAddPurchaseSuccess(PurchaseAddOrderVO purchaseAddOrderVO) {

        if (purchaseAddOrderVO.getCode() == 0) {
            if (purchaseAddOrderVO.isSuccess()) {
                //跳转至申请成功页，并关闭‘I代购’页面
                ActivityUtils.finishActivity(IPurchaseActivity.class);
                Utils.gotoActivity(this, ApplySuccessActivity.class, true, "info", purchaseAddOrderVO.getTcPurchaseOrder());
            }

        } else {
            Toast(purchaseAddOrderVO.getMsg());
        }

    }

    @Override
    public void initMember() {
        // The unchecked casts assume a Map holding a List<String> under "img" and a String or
        // nothing under "purchaseOrderId"; other types throw ClassCastException.
        map = (Map<String, Object>) getIntent().getSerializableExtra("info");

        img = (List<String>) map.get("img");
        purchaseOrderId = (String) map.get("purchaseOrderId");

        Utils.showImg(this, img.get(0), mIvPhoto);
        mTvGoodTitle.setText(map.get("goodTitle") + "");
        mTvGoodLink.setText(map.get("goodLink") + "");

        // The grid and its adapter are set up before the request so doGetFavoriteSuccess has an
        // adapter to fill when the reply arrives.
        initGoodsYouLike();
        getGuessYouLike();
    }

    /**
     * 获取猜你喜欢
     */
    private void getGuessYouLike() {
        Bussniess.getGoodsFavorite(this, mHandler);
    }

    private void initGoodsYouLike() {
        // Two columns with vertical scrolling turned off, so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止竖直滚动
            }
        };
        mRcvGoods.setLayoutManager(gridLayoutManager);
        SpaceDecoration spaceDecoration = new SpaceDecoration(12);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        mRcvGoods.addItemDecoration(spaceDecoration);
        mGoodsAdapter = new IndexGoodsAdapter(this, new ArrayList<GoodsVO>());
        mRcvGoods.setAdapter(mGoodsAdapter);
    }

    @OnClick({R.id.activity_confirmpurchase_back, R.id.activity_confirmpurchase_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_confirmpurchase_back:
                finish();
                break;
            case R.id.activity_confirmpurchase_confirm:
                confirmPurchase();
                break;
        }
    }

    /**
     * 提交订单
     */
    public void confirmPurchase() {

        try {
            JSONArray jsonArray = new JSONArray();
            // Each picture path becomes an object with a "pic" key, e.g. ["a.jpg","b.jpg"] gives
            // [{"pic":"a.jpg"},{"pic":"b.jpg"}].
            for (String s : img) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pic", s);
                jsonArray.put(jsonObject);
            }
            // No order id means a new order; otherwise the existing order is updated with the same
            // pictures, title and link.
            if (purchaseOrderId == null) {
                TemplateBussniess.addPurchaseOrder(this, mHandler, jsonArray,
                        map.get("goodTitle") + "", map.get("goodLink") + "");
            } else {
                TemplateBussniess.updatePurchaseOrder(this, mHandler, purchaseOrderId, jsonArray,
                        map.get("goodTitle") + "", map.get("goodLink") + "");

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
