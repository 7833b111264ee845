/*
 * Shows one order's goods, merchant and timestamps, and lets the user rate the merchant, logistics
 * and each goods item, write a review and attach photos before submitting. The pictures live in
 * list, which always ends with an empty-string entry drawn as the add tile; the activity and
 * PicAdapter share that list. On submit, evaluate either sends the review at once or first uploads
 * the photos. The upload reply comes back to mHandler, whose success path calls publish with the
 * returned URLs. All network and background results arrive as mHandler messages told apart by
 * their what code.
 */
package com.caltatro.tuanle.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.entity.TOrders;
import com.caltatro.tuanle.entity.TOrdersInfo;
import com.caltatro.tuanle.entity.UpBatchImageVO;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.UpFileBussniess;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.GridItemDecoration;
import com.caltatro.tuanle.widget.PhotoPopupwindow;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>订单-----------评价页面</p>
 */

public class OrderEvaluateActivity extends BaseActivity {


    /**
     * These view fields are filled by OrderEvaluateActivity_ViewBinding's constructor and set back
     * to null by its unbind.
     */
    LinearLayout llShow;
    MaterialRatingBar activityOrderEvaluateMrbMerchant;
    MaterialRatingBar activityOrderEvaluateMrbLogistics;
    RecyclerView activityOrderEvaluateRcvGoods;
    EditText activityOrderEvaluateEtContent;
    TextView activityOrderEvaluateTvContentNum;
    LinearLayout activityOrderDetailsLlContactSeller;
    LinearLayout activityOrderDetailsLlTuanleCustomer;
    TextView activityOrderDetailsTvOrderNum;
    TextView activityOrderDetailsTvOrderCreatTime;
    TextView activityOrderDetailsTvOrderPaymentTime;
    TextView activityOrderDetailsTvOrderDeliveryTime;
    TextView activityOrderDetailsTvOrderReceivedTime;
    ImageView activityOrderEvaluateIvMerchantLogo;
    TextView activityOrderEvaluateTvMerchantName;
    RecyclerView mRcvPhoto;
    /**
     * Receives the network replies (2100/2101 for the review, 50010/50011 for the upload) and the
     * -100 result from the picture-compressing thread.
     */
    private Handler mHandler;
    private TOrders order;
    private OrderGoodsEvaluateAdapter adapter;
    /**
     * Both scores start at 5; the rating listeners keep them at 1 or more.
     */
    private int merchantScore = 5;//商家评分,默认为5
    private int logisticsScore = 5;//物流评分,默认为5
    private PhotoPopupwindow mPhotoPop;
    private PicAdapter mAdapter;
    /**
     * screenW and screenH are both set in initMember to a quarter of three-quarters of the screen
     * width, giving square photo cells.
     */
    private int screenW, screenH, imageWhich;
    /**
     * Passed to the picker as its multi-select count; PicAdapter also hides cells at this position
     * or beyond.
     */
    private int XAX_IMAGE = 3;
    /**
     * Local picture paths followed by one "" sentinel for the add tile; every insert goes at
     * size() - 1 so the sentinel stays last.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    /**
     * Keyed by String.valueOf of each order item's id; seeded with 5 in setOrderGoods and updated
     * by the goods adapter listener.
     */
    private Map<String, Integer> goodsScoreMap;//商品评分


    @Override
    public void setLayout() {
        // The right-hand title-bar text acts as the submit button; setListener wires it to
        // evaluate.
        setContentView(R.layout.activity_order_evaluate);
        mTvTitle.setText("评价");
        mTvRight.setText("提交");
        mTvRight.setTextColor(Color.parseColor("#454B50"));
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 2100://评价
                        BaseVO vo = (BaseVO) message.obj;
                        evaluateSuccess(vo);
                        break;
                    case 2101:
                        Toast(String.valueOf(message.obj));
                        break;
                    case 50010:
                        UpBatchImageVO imagevo = (UpBatchImageVO) message.obj;
                        doUpImageSuccess(imagevo);
                        break;
                    case 50011:
                        Toast(String.valueOf(message.obj));
                        break;

                    case -100:
                        finishLoading();
                        // Compressed paths go in before the sentinel; e.g. ["a",""] plus ["b","c"]
                        // becomes ["a","b","c",""].
                        list.addAll(list.size() - 1, (ArrayList<String>) message.obj);
                        mAdapter.setNewData(list);
                        break;
                }
            }
        };
    }

    /**
     * Code 0 means the batch upload worked, and its URL list becomes the review's picture field;
     * any other code only shows the server message.
     */
    private void doUpImageSuccess(UpBatchImageVO imagevo) { // 评论上传图片成功
        if (imagevo.getCode() == 0) {
            publish(imagevo.getUrl());
        } else {
            Toast(imagevo.getMsg());
        }
    }

    private void publish(List<String> urllist) { // 发表评论
        String content = activityOrderEvaluateEtContent.getText().toString();
        // Comma-joins the uploaded URLs, e.g. ["u1","u2"] becomes "u1,u2".
        String urls = TextUtils.join(",", urllist.toArray());
        // The review text is read again here, so edits made while the upload ran are what gets
        // sent.
        Bussniess.goodOrderEvaluate(OrderEvaluateActivity.this, mHandler, order.getId(), content, urls, merchantScore, logisticsScore, goodsScoreMap);
    }

    /**
     * On code 0 it posts EventBusEntity(1), then closes the pending-review detail screen, the
     * order detail screen and this one; otherwise it shows the server message and stays open.
     */
    private void evaluateSuccess(BaseVO vo) {
        if (vo.getCode() == 0) {
            EventBus.getDefault().post(new EventBusEntity(1));
            Toast("评论成功");
            ActivityUtils.finishActivity(OrderPendingEvaDetailsActivity.class);
            ActivityUtils.finishActivity(OrderDetailsActivity.class);
            finish();
        } else {
            Toast(vo.getMsg());
        }
    }

    @Override
    public void initMember() {
        // For a 1080 px wide screen: 1080 * 75 / 100 = 810, then / 3 = 270 px per cell.
        screenH = screenW = getResources().getDisplayMetrics().widthPixels * 75 / 100 / 3;
        setRcvPic();
        // Must exist before setOrderGoods, which seeds a score for every item.
        goodsScoreMap = new HashMap<>();
        //触摸任意达到评价输入框失去光标
        llShow.setFocusableInTouchMode(true);
        llShow.requestFocus();

        // setOrderGoods and setOrderInfo dereference order, so the "order" extra must be present.
        order = (TOrders) getIntent().getSerializableExtra("order");

        Utils.setRecyclerViewScrollingFalse(activityOrderEvaluateRcvGoods);
        // Vertical scrolling is turned off, so the goods list does not scroll by itself.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        activityOrderEvaluateRcvGoods.setLayoutManager(manager);
        // Starts empty; setOrderGoods supplies the order's items.
        adapter = new OrderGoodsEvaluateAdapter(new ArrayList<>());
        activityOrderEvaluateRcvGoods.setAdapter(adapter);

        setOrderGoods();
        setOrderInfo();
    }

    public void setRcvPic() {
        //        发图评价
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcvPhoto.setLayoutManager(gridLayoutManager);
        GridItemDecoration gridItemDecor = new GridItemDecoration.Builder(this)
                .color(R.color.white)
                .isExistHead(false)
                .size(24)
                .margin(24, 24)
                .showLastDivider(true)
                .build();
        mRcvPhoto.addItemDecoration(gridItemDecor);
        // The sentinel entry that PicAdapter draws as the add tile.
        list.add("");
        mAdapter = new PicAdapter(list);
        mRcvPhoto.setAdapter(mAdapter);
    }

    public void setOrderInfo() {
        activityOrderDetailsTvOrderNum.setText(order.getId());
        activityOrderDetailsTvOrderCreatTime.setText(order.getCreateTime());
        activityOrderDetailsTvOrderPaymentTime.setText(order.getPayTime());
        activityOrderDetailsTvOrderDeliveryTime.setText(order.getDeliveryTime());
        activityOrderDetailsTvOrderReceivedTime.setText(order.getReceiptTime());

    }

    public void setOrderGoods() {
        List<TOrdersInfo> infos = order.getOrdersInfoList();
        adapter.setNewData(infos);
        // Each item starts at score 5, so unrated items are sent as 5; items with equal ids share
        // one key.
        for (int i = 0; i < infos.size(); i++) {
            goodsScoreMap.put(String.valueOf(infos.get(i).getId()), 5);
        }
        MerchantVO merchant = order.getMerchant();
        Utils.showImg(this, merchant.getLogo(), activityOrderEvaluateIvMerchantLogo);
        activityOrderEvaluateTvMerchantName.setText(merchant.getName());
    }

    @Override
    public void setListener() {
//        发图评价
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_grida_image:
                        // Only the last cell, the add tile, opens the picker. list1 holds one ""
                        // per picture already chosen, e.g. two photos give list size 3 and list1
                        // ["",""].
                        if (position == list.size() - 1) {
                            mPhotoPop = new PhotoPopupwindow(OrderEvaluateActivity.this, findViewById(R.id.activity_order_evaluate_all_layout));
                            mPhotoPop.setMulti(true);
                            ArrayList<String> list1 = new ArrayList<String>();
                            for (int i = 0; i < list.size() - 1; i++) {
                                list1.add("");
                            }
                            mPhotoPop.setMultiList(list1);
                            mPhotoPop.setMultiNum(XAX_IMAGE);
                        }
                        break;
                }
            }
        });
        Utils.setTextWatcher(this, activityOrderEvaluateEtContent, activityOrderEvaluateTvContentNum, 100);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
        //评分规则：1~5
        activityOrderEvaluateMrbMerchant.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is cut to an int. A value under 1 is reset to 1, and that
                // setRating call runs this listener again, so the stored score ends as 1.
                merchantScore = (int) rating;
                if (rating < 1) {
                    activityOrderEvaluateMrbMerchant.setRating(1);
                }
            }
        });

        activityOrderEvaluateMrbLogistics.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                logisticsScore = (int) rating;
                if (rating < 1) {
                    activityOrderEvaluateMrbLogistics.setRating(1);
                }
            }
        });

        adapter.setiOrderGoodsEvaluateListener(new OrderGoodsEvaluateAdapter.IOrderGoodsEvaluateListener() {
            @Override
            public void setGoodsScore(float score, TOrdersInfo infos) {
                // Per-item scores are truncated to int and stored under the item id as a string.
                goodsScoreMap.put(String.valueOf(infos.getId()), (int) score);
            }
        });
    }

    public void evaluate() {
        String content = activityOrderEvaluateEtContent.getText().toString();
        // Blank or whitespace-only text blocks the submit, whatever pictures are attached.
        if (StringUtils.isTrimEmpty(content)) {
            Toast("请输入评价内容");
            return;
        }
        List<String> filelist = new ArrayList<>();
        // A copy without the sentinel; an empty copy means no photos.
        filelist.addAll(list);
        filelist.remove(filelist.size() - 1);
        if (Utils.isListEmpty(filelist)) {
            // With no photos the review is sent directly with an empty URL string, and the reply
            // arrives as 2100/2101.
            Bussniess.goodOrderEvaluate(OrderEvaluateActivity.this, mHandler, order.getId(), content, "", merchantScore, logisticsScore, goodsScoreMap);
        } else {
            // With photos only the upload starts here; the review is sent from doUpImageSuccess
            // once the 50010 reply returns URLs.
            UpFileBussniess.batchUpLoadFile(OrderEvaluateActivity.this, mHandler, filelist,"2");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both contact rows open the same web conversation.
            case R.id.activity_order_details_ll_contact_seller:
                TuanleUtils.conversationWithWeb(this, "YOUR_SITE_ID", "YOUR_APP_KEY");
                break;
            case R.id.activity_order_details_ll_tuanle_customer:
                TuanleUtils.conversationWithWeb(this, "YOUR_SITE_ID", "YOUR_APP_KEY");
                break;
        }
    }

    /**
     * Request 9876 is passed to mPhotoPop.GrantedPermission and 9875 to GrantedStoragePermission.
     * Both need mPhotoPop, which is created only when the add tile is tapped. Refusals go to
     * Utils.AskForPermission.
     */
    @PermissionYes(9876)
    private void getCameraYes(List<String> grantResults) {
        mPhotoPop.GrantedPermission();
    }

    @PermissionNo(9876)
    private void getCameraNo(List<String> grantResults) {
        Utils.AskForPermission(OrderEvaluateActivity.this);
    }

    @PermissionYes(9875)
    private void getStorageYes(List<String> grantResults) {
        mPhotoPop.GrantedStoragePermission();
    }

    @PermissionNo(9875)
    private void getStorageNo(List<String> grantResults) {
        Utils.AskForPermission(OrderEvaluateActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri uri = data.getData();
                    try {
                        LogUtils.e("相册图片地址前" + PhotoPopupwindow.getPath(this, uri));
                        LogUtils.e("相册图片地址后" + PhotoPopupwindow.saveBitmap(OrderEvaluateActivity.this, PhotoPopupwindow.getPath(OrderEvaluateActivity.this, uri), 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        LogUtils.e("相机图片地址前" + PhotoPopupwindow.getPath(this, Uri.fromFile(mPhotoPop.getCurrentPhotoFile())));
                        // Request 2 takes the popup's current photo file, saves it with index 0,
                        // and inserts the saved path before the sentinel.
                        String path = PhotoPopupwindow.saveBitmap(this, PhotoPopupwindow.getPath(this, Uri.fromFile(mPhotoPop.getCurrentPhotoFile())), 0);
                        mSelectPath.add(path);
                        list.add(list.size() - 1, path);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast("图片处理失败，请重试");
                    }
                    break;
                case 3:
                    // Request 3 replaces mSelectPath with the picker's "select_result" list.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    showLoading();
                    // saveBitmap runs for each non-blank path on a background thread, with i as
                    // its index. The results come back as message -100, whose handler case adds
                    // them to list and hides the loading view.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            List<String> list1 = new ArrayList<String>();
                            for (int i = 0; i < mSelectPath.size(); i++) {
                                String pathurl = mSelectPath.get(i);
                                if (!StringUtils.isTrimEmpty(pathurl)) {
                                    list1.add(PhotoPopupwindow.saveBitmap(OrderEvaluateActivity.this, pathurl, i));
                                }
                            }
                            android.os.Message message = new android.os.Message();
                            message.what = -100;
                            message.obj = list1;
                            mHandler.sendMessage(message);
                        }
                    }).start();
                    break;
            }
        }
    }

    public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(List<String> data) {
            // super receives the activity's list field, so the adapter and the activity share one
            // list.
            super(R.layout.item_published_grida, list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            final ImageView imageView = helper.getView(R.id.item_grida_image);
            ImageView imageViewDel = helper.getView(R.id.item_grida_image_delete);

            imageView.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenH));
            // Cells at position 3 or beyond are hidden; with three photos the add tile at position
            // 3 does not show.
            if (helper.getAdapterPosition() >= XAX_IMAGE) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            // The last position is always the sentinel, drawn as the add icon with no delete
            // button.
            if (helper.getAdapterPosition() == list.size() - 1) {
                imageViewDel.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.smiley_add_btn_nor);
            } else {
                Utils.showImg(OrderEvaluateActivity.this, item, imageView);

                imageViewDel.setVisibility(View.VISIBLE);
                imageViewDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // Skips a holder that is no longer bound and the sentinel position.
                        if (pos == RecyclerView.NO_POSITION || pos >= list.size() - 1) {
                            return;
                        }
                        // Removal is by value, so with duplicate paths the first equal entry is
                        // removed.
                        list.remove(list.get(pos));
                        notifyDataSetChanged();
                    }
                });
            }
            // Routes image taps to the onItemChildClick listener set in setListener.
            helper.addOnClickListener(R.id.item_grida_image);
        }
    }
}
