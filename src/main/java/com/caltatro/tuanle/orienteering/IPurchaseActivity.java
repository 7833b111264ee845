/*
 * Builds a purchase request from pictures and text, then passes it on. list holds the pictures
 * plus a trailing add tile and is shared by the adapter, the picker callbacks and next(). Tapping
 * the add tile opens a PhotoPopupwindow; its camera or gallery result returns through
 * onActivityResult and, for gallery picks, the -100 message. next() checks the form and uploads
 * only the pictures that are not yet http(s) urls. mergeUrls then puts the returned urls back in
 * tile order before goConfirm builds the "info" map.
 */
package com.caltatro.tuanle.orienteering;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.OrienteeringInstructionVO;
import com.caltatro.tuanle.entity.PicVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.entity.UpBatchImageVO;
import com.caltatro.tuanle.http.UpFileBussniess;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.PhotoPopupwindow;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * I代购: the user picks up to three screenshots of the wanted goods and types its name and link.
 * "下一步" uploads the new screenshots and opens ConfirmPurchaseActivity with
 * "info" = {img: picture urls, goodTitle, goodLink, purchaseOrderId}. With the extra "purchase"
 * (a PurchaseOrderVO) the request is edited: its pictures and texts are filled in and its id goes
 * on as purchaseOrderId. ConfirmPurchaseActivity closes this screen once the request is saved.
 */
public class IPurchaseActivity extends BaseActivity {
    /**
     * These view fields are only read in this class, never assigned here.
     */
    LinearLayout activityIPurchaseAllLayout;
    RecyclerView activityIPurchaseRcvPic;
    RecyclerView activityIPurchaseRcvSteps;
    EditText activityIPurchaseEtTitle;
    EditText activityIPurchaseEtLink;
    TextView activityIPurchaseTvDescription;
    TextView activityIPurchaseTvNext;

    /**
     * MAX_IMAGE caps both the number of pictures the picker allows and the number of tiles shown.
     */
    private static final int MAX_IMAGE = 3;
    private Handler mHandler;
    private PhotoPopupwindow mPhotoPop;
    private PicAdapter mAdapter;
    /**
     * Side of a square tile in pixels, so that three tiles fill 75% of the screen width. For a
     * 1080 px screen: 1080*75/100 = 810, and 810/3 = 270. The integer math rounds down at each
     * step.
     */
    private int screenW;
    /**
     * Local picture paths and, when editing, the urls already uploaded. The last entry is always
     * "", the add tile.
     */
    private ArrayList<String> list = new ArrayList<String>();
    /**
     * The pictures of the current "下一步", in tile order, while their upload runs.
     */
    private List<String> submitPics;
    /**
     * Null for a new request.
     */
    private String purchaseOrderId;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_i_purchase);
        mTvTitle.setText("I代购");
    }

    @Override
    public void setHandler() {
        // 50010/50011 are the batch upload reply and its error; -100 means the picked pictures
        // are compressed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 50010:
                        // Loading is closed first on both reply codes, so a failed upload does not
                        // leave it showing.
                        finishLoading();
                        UpBatchImageVO imageVO = (UpBatchImageVO) message.obj;
                        if (imageVO.getCode() == 0) {
                            // The uploaded urls are paired with submitPics, which next() set
                            // before starting the upload.
                            goConfirm(mergeUrls(imageVO.getUrl()));
                        } else {
                            Toast(imageVO.getMsg());
                        }
                        break;
                    case 50011:
                        finishLoading();
                        Toast(String.valueOf(message.obj));
                        break;
                    case -100:
                        finishLoading();
                        // Inserting at size-1 keeps the add tile last; for example, [""] plus two
                        // paths becomes [p1, p2, ""].
                        list.addAll(list.size() - 1, (ArrayList<String>) message.obj);
                        // setNewData receives the same list object the adapter already holds.
                        mAdapter.setNewData(list);
                        break;
                }
            }
        };
    }

    @Override
    public void initMember() {
        screenW = getResources().getDisplayMetrics().widthPixels * 75 / 100 / 3;
        activityIPurchaseRcvPic.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // When editing, the existing pictures are urls, so next() does not upload them again.
        PurchaseOrderVO purchase = (PurchaseOrderVO) getIntent().getSerializableExtra("purchase");
        if (purchase != null) {
            purchaseOrderId = String.valueOf(purchase.getId());
            activityIPurchaseEtTitle.setText(purchase.getProductDescribe());
            activityIPurchaseEtLink.setText(purchase.getProductUrl());
            if (!Utils.isListEmpty(purchase.getPics())) {
                for (PicVO picVO : purchase.getPics()) {
                    list.add(picVO.getPic());
                }
            }
        }
        // The add tile is appended after any existing pictures, which makes it the last entry.
        list.add("");
        mAdapter = new PicAdapter(list);
        activityIPurchaseRcvPic.setAdapter(mAdapter);
        initSteps();
    }

    /**
     * The steps of a purchase request, shown under the form.
     */
    private void initSteps() {
        List<OrienteeringInstructionVO> steps = new ArrayList<>();
        steps.add(new OrienteeringInstructionVO("第一步：上传商品截图", "截取有商品名称、店铺名称、品牌名称的图片"));
        steps.add(new OrienteeringInstructionVO("第二步：填写商品信息", "粘帖商品名称和链接，点击下一步确认代购"));
        steps.add(new OrienteeringInstructionVO("第三步：等待报价", "平台为您联系厂商，报价后可在我的代购中购买"));
        activityIPurchaseRcvSteps.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        activityIPurchaseRcvSteps.setAdapter(new OrienteeringInstructionsAdapter(R.layout.item_orienteering_instruction, steps));
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing add tile opens the picker.
                if (view.getId() == R.id.item_grida_image && position == list.size() - 1) {
                    // A new popup is made on each tap; mPhotoPop is the popup that the permission
                    // and camera callbacks use later.
                    mPhotoPop = new PhotoPopupwindow(IPurchaseActivity.this, activityIPurchaseAllLayout);
                    mPhotoPop.setMulti(true);
                    // One blank per picture already in the list; the same blanks come back in the
                    // pick result and are skipped there.
                    ArrayList<String> chosen = new ArrayList<String>();
                    for (int i = 0; i < list.size() - 1; i++) {
                        chosen.add("");
                    }
                    mPhotoPop.setMultiList(chosen);
                    mPhotoPop.setMultiNum(MAX_IMAGE);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_i_purchase_tv_description:
                Utils.gotoActivity(this, ScreenshotDescriptionActivity.class, false, null, null);
                break;
            case R.id.activity_i_purchase_tv_next:
                next();
                break;
        }
    }

    private void next() {
        // A copy without the add tile, so the checks and the upload never see "".
        List<String> pics = new ArrayList<>(list.subList(0, list.size() - 1));
        if (pics.isEmpty()) {
            Toast("请上传商品截图");
            return;
        }
        // Only the name is required; the link may be empty.
        if (StringUtils.isTrimEmpty(activityIPurchaseEtTitle.getText().toString())) {
            Toast("请填写商品名称");
            return;
        }
        List<String> local = new ArrayList<>();
        for (String pic : pics) {
            if (!isUploaded(pic)) {
                local.add(pic);
            }
        }
        // When every picture is already a url, as in an unchanged edit, nothing is uploaded and
        // the confirm screen opens at once.
        if (local.isEmpty()) {
            goConfirm(pics);
        } else {
            // Kept for mergeUrls, which needs the full tile order, while the upload receives only
            // the local pictures.
            submitPics = pics;
            showLoading();
            UpFileBussniess.batchUpLoadFile(this, mHandler, local, UpFileBussniess.TYPE_ORIENTEERING);
        }
    }

    private static boolean isUploaded(String pic) {
        // Anything else is treated as a local path that still needs uploading.
        return pic.startsWith("http://") || pic.startsWith("https://");
    }

    /**
     * The uploaded urls take the places of the local pictures they came from, in tile order.
     */
    private ArrayList<String> mergeUrls(List<String> uploaded) {
        ArrayList<String> urls = new ArrayList<>();
        int next = 0;
        for (String pic : submitPics) {
            if (isUploaded(pic)) {
                urls.add(pic);
            } else if (next < uploaded.size()) {
                urls.add(uploaded.get(next++));
            }
        }
        return urls;
    }

    private void goConfirm(List<String> urls) {
        HashMap<String, Object> info = new HashMap<>();
        // A new list, so the map does not share the caller's list.
        info.put("img", new ArrayList<>(urls));
        info.put("goodTitle", activityIPurchaseEtTitle.getText().toString().trim());
        info.put("goodLink", activityIPurchaseEtLink.getText().toString().trim());
        // Null for a new request.
        info.put("purchaseOrderId", purchaseOrderId);
        Utils.gotoActivity(this, ConfirmPurchaseActivity.class, false, "info", info);
    }

    /**
     * Camera (9876) and storage (9875) grants go back to the popup; a denial of either shows the
     * same prompt.
     */
    @PermissionYes(9876)
    private void getCameraYes(List<String> grantResults) {
        // mPhotoPop is assigned only in the add-tile click handler, so these callbacks depend on
        // that tap having happened.
        mPhotoPop.GrantedPermission();
    }

    @PermissionNo(9876)
    private void getCameraNo(List<String> grantResults) {
        Utils.AskForPermission(IPurchaseActivity.this);
    }

    @PermissionYes(9875)
    private void getStorageYes(List<String> grantResults) {
        mPhotoPop.GrantedStoragePermission();
    }

    @PermissionNo(9875)
    private void getStorageNo(List<String> grantResults) {
        Utils.AskForPermission(IPurchaseActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                // A camera photo goes before the add tile.
                String path = PhotoPopupwindow.saveBitmap(this, PhotoPopupwindow.getPath(this, Uri.fromFile(mPhotoPop.getCurrentPhotoFile())), 0);
                list.add(list.size() - 1, path);
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                // The pick starts with one blank per picture already chosen; the new ones are
                // compressed off the main thread and come back as -100.
                final ArrayList<String> selected = data.getStringArrayListExtra("select_result");
                showLoading();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> paths = new ArrayList<String>();
                        // i is the position in the whole pick result, blanks included, so the
                        // skipped blanks still use up their indexes.
                        for (int i = 0; i < selected.size(); i++) {
                            if (!StringUtils.isTrimEmpty(selected.get(i))) {
                                paths.add(PhotoPopupwindow.saveBitmap(IPurchaseActivity.this, selected.get(i), i));
                            }
                        }
                        // The compressed paths travel to the handler, which changes list and the
                        // adapter.
                        mHandler.sendMessage(mHandler.obtainMessage(-100, paths));
                    }
                }).start();
                break;
        }
    }

    public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(List<String> data) {
            super(R.layout.item_published_grida, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.item_grida_image);
            ImageView imageViewDel = helper.getView(R.id.item_grida_image_delete);
            // Each tile is forced to screenW by screenW pixels.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenW));
            // With MAX_IMAGE pictures the add tile moves past the last shown place and is hidden.
            imageView.setVisibility(helper.getAdapterPosition() >= MAX_IMAGE ? View.GONE : View.VISIBLE);
            // The last entry is the add tile, so it gets the add icon and no delete button.
            if (helper.getAdapterPosition() == list.size() - 1) {
                imageViewDel.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.smiley_add_btn_nor);
            } else {
                Utils.showImg(IPurchaseActivity.this, item, imageView);
                imageViewDel.setVisibility(View.VISIBLE);
                imageViewDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // Ignores a holder that is no longer bound and the add tile, which must
                        // stay last.
                        if (pos == RecyclerView.NO_POSITION || pos >= list.size() - 1) {
                            return;
                        }
                        // Removing a picture frees a place, so with three pictures the add tile
                        // moves back to index 2 and shows again.
                        list.remove(pos);
                        notifyDataSetChanged();
                    }
                });
            }
            // Only clicks on the image reach the listener set in setListener, and that listener
            // acts only on the add tile.
            helper.addOnClickListener(R.id.item_grida_image);
        }
    }
}
