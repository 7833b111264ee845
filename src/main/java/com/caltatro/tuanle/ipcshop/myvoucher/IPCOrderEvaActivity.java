/*
 * Runs the screen where a user writes an evaluation for an order: a text comment, a whole-star
 * rating for the goods and up to XAX_IMAGE photos. initMember reads an IPCOrders from the
 * launching intent and requests the full order detail, which fills the goods and shop views.
 * Network and worker-thread results all come back through mHandler and are routed by msg.what.
 * Publishing goes straight to the evaluate call when no photos are chosen; otherwise the photos
 * are uploaded first, and the upload result continues into startPublish. The list field is shared
 * by the adapter, the handler, publish and onActivityResult, and each of them keeps its ""
 * add-tile entry in the last slot.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.BaseVO;
import com.caltatro.tuanle.entity.IPCOrders;
import com.caltatro.tuanle.entity.IPCOrdersDetailsVO;
import com.caltatro.tuanle.entity.UpBatchImageVO;
import com.caltatro.tuanle.eventbusentitiy.EventBusEntity;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.http.UpFileBussniess;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.GridItemDecoration;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.PhotoPopupwindow;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * The base class supplies mTvRight, setTitle, Toast, showLoading and finishLoading used below, and
 * calls the overridden setLayout, setHandler, initMember and setListener hooks.
 */
public class IPCOrderEvaActivity extends BaseActivity {


    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.icon_tv_address)
    IconFontTextView iconTvAddress;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_call_phone)
    IconFontTextView tvCallPhone;

    @BindView(R.id.activity_order_evaluate_et_content)
    EditText activityOrderEvaluateEtContent;
    @BindView(R.id.activity_order_evaluate_tv_content_num)
    TextView activityOrderEvaluateTvContentNum;

    @BindView(R.id.ipc_order_evaluate_mrb_shop)
    MaterialRatingBar ipcOrderEvaluateMrbShop;


    @BindView(R.id.iv_set_image)
    ImageView ivSetImage;
    @BindView(R.id.tv_set_name)
    TextView tvSetName;
    /**
     * Bound to the tv_set_properties view, but setGoodsInfo fills it with the bought quantity.
     */
    @BindView(R.id.tv_set_properties)
    TextView tvBuyNum;
    @BindView(R.id.icon_rmb)
    TextView iconRmb;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.price_voucher_icon)
    IconFontTextView priceVoucherIcon;
    @BindView(R.id.tv_payment_voucher)
    TextView tvPaymentVoucher;
    @BindView(R.id.ll_pay_number)
    LinearLayout llPayNumber;
    @BindView(R.id.tv_paid_or_subtotal)
    TextView tvPaidOrSubtotal;
    @BindView(R.id.tv_paid_price)
    TextView tvPaidPrice;
    @BindView(R.id.icon_voucher)
    IconFontTextView iconVoucher;
    @BindView(R.id.tv_paid_voucher)
    TextView tvPaidVoucher;
    @BindView(R.id.ll_unit_price_item)
    LinearLayout llUnitPriceItem;
    @BindView(R.id.stv_business_hours)
    SuperTextView stvBusinessHours;
    @BindView(R.id.icon_paid_rmb)
    TextView iconPaidRmb;


    @BindView(R.id.recycler_view)
    RecyclerView mRcvPhoto;

    /**
     * Receives every result posted by the network helpers and by the worker thread in
     * onActivityResult; it must exist before any request is handed mHandler.
     */
    private Handler mHandler;
    /**
     * First taken from the intent extra, which only needs a usable id, then replaced by the
     * server's order detail in setContent; startPublish and publish read its id and goods id.
     */
    private IPCOrders orders;
    /**
     * Only created when the add tile is tapped; the permission callbacks and the camera branch of
     * onActivityResult dereference it.
     */
    private PhotoPopupwindow mPhotoPop;
    /**
     * Starts at 5 and holds whole stars after any rating change; it is sent to the server cast to
     * int.
     */
    private float merchantScore = 5.0f;


    // 最多可选图片数

    private int XAX_IMAGE = 3;
    // 设置空间宽度(长宽相等的矩形)
    private int screenW;
    // 设置空间高度(长宽相等的矩形)
    private int screenH;
    // 适配器
    private PicAdapter mAdapter;
    // 图片路径，最后一项为加号图占位
    private ArrayList<String> list = new ArrayList<>();
    // 相册选图的路径集合
    private ArrayList<String> mSelectPath = new ArrayList<>();


    @Override
    public void setLayout() {
        // The title bar's right text acts as the publish button; its click listener is set in
        // setListener.
        mTvRight.setText("发布");
        mTvRight.setTextColor(Color.parseColor("#454B50"));
        mTvRight.setVisibility(View.VISIBLE);
        setTitle(R.string.evaluation);
        setContentView(R.layout.activity_ipc_order_eva);
    }


    @Override
    public void setHandler() {

        // A Handler built with no Looper uses the creating thread's Looper, so messages from the
        // worker thread are handled on that thread and can touch the views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message, including unknown codes, dismisses the loading indicator first.
                finishLoading();
                switch(msg.what){
                    // Carries an IPCOrdersDetailsVO; setContent applies it only when its code is
                    // 0.
                    case 10024:
                        IPCOrdersDetailsVO vo = (IPCOrdersDetailsVO) msg.obj;
                        setContent(vo);
                        break;
                    case 10025:
                        String err = String.valueOf(msg.obj);
                        Toast(err);
                        break;

                    // Carries the evaluate call's BaseVO; code 10151 carries only an error text to
                    // show.
                    case 10150:
                        evaluateSuccess((BaseVO) msg.obj);
                        break;
                    case 10151:
                        Toast(String.valueOf(msg.obj));

                        break;
                    // Carries the batch upload result; only a successful one goes on to publish,
                    // so the evaluation is never sent before its images have URLs.
                    case 50010:
                        UpBatchImageVO resultVo = (UpBatchImageVO) msg.obj;
                        doUpBatchImageSuccess(resultVo);
                        break;
                    case 50011:
                        Toast(String.valueOf(msg.obj));
                        break;
                    // Posted by the worker thread with the saved image paths, which are inserted
                    // before the last slot so the add tile stays last: list ["a",""] plus
                    // ["b","c"] becomes ["a","b","c",""].
                    case -100:
                        finishLoading();
                        list.addAll(list.size()-1, (ArrayList<String>) msg.obj);
                        mAdapter.setNewData(list);

                        break;

                    default:
                        break;
                }
            }
        };

    }

    /**
     * A code of 0 hands the uploaded URLs to startPublish; any other code shows the server message
     * and nothing is published.
     */
    private void doUpBatchImageSuccess(UpBatchImageVO vo){
        if(vo.getCode() == 0){
            startPublish(vo.getUrl());
        }else{
            Toast(vo.getMsg());
        }
    }

    /**
     * Joins the URLs with commas, e.g. ["u1","u2"] becomes "u1,u2", and sends the score in a map
     * keyed by the order's goods id.
     */
    private void startPublish(List<String> urls){
        String orderId = orders.getId();
        String content = activityOrderEvaluateEtContent.getText().toString().trim();
        String images  = TextUtils.join(",", urls.toArray());

        Map<String, Object> postContents = new HashMap<>();
        postContents.put(orders.getOrdersInfo().getGoodsId(), (int)merchantScore);

        IpcBussniess.ipcOrderEvaluate(IPCOrderEvaActivity.this, mHandler,
                orderId, content, images, postContents);
    }

    /**
     * On code 0 it posts EventBusEntity(3), closes any open IPCOrderDetailsActivity and then this
     * screen; otherwise it shows the server message and stays open.
     */
    private void evaluateSuccess(BaseVO vo){
        if(vo.getCode() == 0){
            // 评价成功
            EventBus.getDefault().post(new EventBusEntity(3));
            ActivityUtils.finishActivity(IPCOrderDetailsActivity.class);
            finish();
        }else{
            Toast(vo.getMsg());
        }

    }

    /**
     * Only a code of 0 replaces orders and fills the views; a non-zero code leaves the screen as
     * it was, with no message.
     */
    private void setContent(IPCOrdersDetailsVO vo){
        if(vo.getCode() == 0){
            orders = vo.getOrderDetail();

            setGoodsInfo();

            setShopInfo();


        }
    }

    @Override
    public void initMember() {


        // Each photo tile is a square one third of 75% of the screen width, in integer pixels:
        // 1080 * 75 / 100 / 3 = 270.
        screenH = screenW = getResources().getDisplayMetrics().widthPixels * 75 / 100 / 3;
        // Builds mAdapter, which setListener and the handler dereference.
        setRcvPic();

        iconTvAddress.setVisibility(View.GONE);

        // The launcher must put the IPCOrders extra under its simple class name; getNetDetails
        // reads its id right away.
        orders = (IPCOrders) getIntent().getSerializableExtra(IPCOrders.class.getSimpleName());

        getNetDetails();

    }

    /**
     * 设置图片RV
     */
    public void setRcvPic() {

        // XAX_IMAGE columns, with vertical scrolling turned off so the grid does not scroll on its
        // own.
        GridLayoutManager manager = new GridLayoutManager(this, XAX_IMAGE){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcvPhoto.setLayoutManager(manager);
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .color(R.color.white)
                .isExistHead(false)
                .size(24)
                .margin(24,24)
                .showLastDivider(true)
                .build();
        mRcvPhoto.addItemDecoration(decoration);
        // Seeds the add-tile entry, so list is never empty and its last item is always that entry.
        list.add("");
        // The adapter's constructor passes the list field to its superclass, so later edits to
        // list show up after notifyDataSetChanged.
        mAdapter = new PicAdapter(list);
        mRcvPhoto.setAdapter(mAdapter);


    }

    /**
     * The loading indicator shown here is dismissed by the handler when any reply arrives.
     */
    private void getNetDetails(){
        showLoading();
        IpcBussniess.getOrderDetails(this, mHandler, orders.getId());
    }

    private void setShopInfo(){


        stvBusinessHours.setRightString(orders.getMerchant().getBusinessHours());
        // Disabling the row leaves the business hours display-only.
        stvBusinessHours.setEnabled(false);

        tvShopName.setText(orders.getMerchant().getName());
        tvShopAddress.setText(orders.getMerchant().getAddress());


    }

    private void setGoodsInfo(){
        Utils.showImg(this, orders.getOrdersInfo().getImage(), ivSetImage);

        tvSetName.setText(orders.getOrdersInfo().getTitle());
        // The quantity goes through %s, so 2 shows as "x 2".
        tvBuyNum.setText(String.format("x %s", orders.getOrdersInfo().getNumber()));
        tvCashPrice.setText(String.format(Locale.getDefault(),  "%s", Utils.double2String(orders.getOrdersInfo().getPrice())));
        tvPaymentVoucher.setText(String.format(Locale.getDefault(), "%s",  Utils.double2String(orders.getOrdersInfo().getStore())));
        tvPaidPrice.setText(String.format( Locale.getDefault(),"%s",  Utils.double2String(orders.getPayableCash())));
        tvPaidVoucher.setText(String.format(  Locale.getDefault(),"%s", Utils.double2String(orders.getPayableStore())));

    }


    @Override
    public void setListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_grida_image:
                        // Only the last position, the add tile, opens the photo popup; taps on
                        // chosen photos do nothing.
                        if (position == list.size() - 1) {
                            mPhotoPop = new PhotoPopupwindow(IPCOrderEvaActivity.this, findViewById(R.id.sc_ipc_order_eva));
                            mPhotoPop.setMulti(true);
                            // 已选图片的占位，不含加号图
                            ArrayList<String> list1 = new ArrayList<>();
                            // One "" per chosen photo tells the popup how many are already taken:
                            // list ["a","b",""] gives two entries.
                            for (int i = 0; i < list.size() - 1; i++) {
                                list1.add("");
                            }
                            mPhotoPop.setMultiList(list1);
                            mPhotoPop.setMultiNum(XAX_IMAGE);
                        }
                        break;
                    default:
                }
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });

        ipcOrderEvaluateMrbShop.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is cut to whole stars, e.g. 3.5 stores 3; a rating under 1 is pushed
                // back up to 1 on the bar.
                merchantScore = (int) rating;

                if (rating < 1) {
                    ipcOrderEvaluateMrbShop.setRating(1f);
                }

            }
        });

        activityOrderEvaluateEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows "n/100" up to 100 characters; past that a toast appears, and
                // the counter keeps its last value while the typed text stays as is.
                if (!TextUtils.isEmpty(editable)) {
                    if (100 >= editable.toString().length()) {
                        activityOrderEvaluateTvContentNum.setText(String.format("%s/100", editable.toString().length()));
                    } else {
                        Toast("已超出最大字数限制");
                    }
                } else {
                    activityOrderEvaluateTvContentNum.setText(String.format("%s/100", editable.toString().length()));
                }
            }
        });

        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone();
            }
        });
    }

    /**
     * Needs non-empty trimmed content. Without photos it sends the evaluation at once with an
     * empty image string; with photos it starts the batch upload, whose reply arrives as 50010 or
     * 50011.
     */
    private void publish(){

        String orderId = orders.getId();
        String content = activityOrderEvaluateEtContent.getText().toString().trim();

        if(TextUtils.isEmpty(content)){
            Toast("请输入评论内容");
            return;
        }

        List<String> imagePaths = new ArrayList<>();
        imagePaths.addAll(list);
        // Drops the add-tile entry; with no photos chosen, imagePaths ends up empty.
        imagePaths.remove(imagePaths.size() - 1);

        if(Utils.isListEmpty(imagePaths)){
            String images = "";
            Map<String, Object> postContents = new HashMap<>();
            postContents.put(orders.getOrdersInfo().getGoodsId(), (int)merchantScore);
            IpcBussniess.ipcOrderEvaluate(IPCOrderEvaActivity.this, mHandler,
                    orderId, content, images, postContents);
        }else{
            // 有选择图片，则先上传
            UpFileBussniess.batchUpLoadFile(IPCOrderEvaActivity.this, mHandler, imagePaths, "2");
        }

    }

    private void callPhone(){

        // The phone call only starts when the order has merchant data.
        if(ObjectUtils.isNotEmpty(orders.getMerchant())){
            TuanleUtils.phoneCall(orders.getMerchant().getServicePhone());
        }
    }

    /**
     * The granted camera and storage callbacks forward to mPhotoPop, so the popup must already
     * have been created from the add tile.
     */
    @PermissionYes(9876)
    private void getCameraYes(List<String> grantedPermissions) {
        mPhotoPop.GrantedPermission();
    }

    @PermissionNo(9876)
    private void getCameraNo(List<String> deniedPermissions) {
        Utils.AskForPermission(IPCOrderEvaActivity.this);
    }

    @PermissionYes(9875)
    private void getStorageYes(List<String> grantedPermissions) {
        mPhotoPop.GrantedStoragePermission();
    }

    @PermissionNo(9875)
    private void getStorageNo(List<String> deniedPermissions) {
        Utils.AskForPermission(IPCOrderEvaActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A gallery result only logs the resolved and saved paths; nothing is added to
                // list.
                case 1:
                    Uri uri = data.getData();
                    try {
                        LogUtils.e("相册图片地址前" + PhotoPopupwindow.getPath(this, uri));
                        LogUtils.e("相册图片地址后" + PhotoPopupwindow.saveBitmap(this, PhotoPopupwindow.getPath(this, uri), 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        // The camera photo is read from the popup's current file, saved with index
                        // 0 and inserted before the add tile.
                        LogUtils.e("相机图片地址前" + PhotoPopupwindow.getPath(this, Uri.fromFile(mPhotoPop.getCurrentPhotoFile())));
                        String path=PhotoPopupwindow.saveBitmap(this, PhotoPopupwindow.getPath(this, Uri.fromFile(mPhotoPop.getCurrentPhotoFile())), 0);
                        mSelectPath.add(path);
                        list.add(list.size() - 1,path);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    // The chosen paths replace mSelectPath; a worker thread saves each non-blank
                    // path with its index and posts the results as message -100, so list only
                    // changes on the handler's thread.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    showLoading();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> items = new ArrayList<String>();
                            for (int i = 0; i < mSelectPath.size(); i++) {
                                String path = mSelectPath.get(i);
                                if (!StringUtils.isTrimEmpty(path)) {
                                    items.add(PhotoPopupwindow.saveBitmap(IPCOrderEvaActivity.this, path, i));
                                }
                            }
                            Message message = new Message();
                            message.what = -100;
                            message.obj = items;
                            mHandler.sendMessage(message);
                        }
                    }).start();

                    break;
            }
        }
    }


    /**
     * Shows one tile per entry of list, with the last entry drawn as the add button.
     */
    public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(List<String> data) {
            super(R.layout.item_published_grida, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ImageView img_delete = helper.getView(R.id.item_grida_image_delete);
            ImageView img = helper.getView(R.id.item_grida_image);
            img.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenH));

            // Tiles at positions XAX_IMAGE and above are hidden. With 3 photos the add tile sits
            // at index 3 and disappears, so no more can be picked by tapping.
            if (helper.getAdapterPosition()>=XAX_IMAGE) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
            }


            if (helper.getAdapterPosition() == list.size() - 1) {
                //如果是添加的图片不显示删除按钮
                img_delete.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.smiley_add_btn_nor);
            } else {
                Utils.showImg(IPCOrderEvaActivity.this, item, img);
                img_delete.setVisibility(View.VISIBLE);
                img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read again at click time because the holder may have
                        // been rebound; an unbound holder or the add tile is ignored.
                        int pos = helper.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION || pos >= list.size() - 1) {
                            return;
                        }
                        // Removing by value drops the first equal path, so with a duplicated path
                        // the earlier copy goes.
                        list.remove(list.get(pos));
                        notifyDataSetChanged();
                    }
                });
            }
            // Registers the image as a child view, so taps reach the OnItemChildClickListener set
            // in setListener.
            helper.addOnClickListener(R.id.item_grida_image);
        }
    }

}
