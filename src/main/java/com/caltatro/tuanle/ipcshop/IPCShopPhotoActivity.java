/*
 * Shows a merchant's photos in a three-column grid and opens a full-screen pager when one is
 * tapped. setListener uses the photoAdapter that initMember creates, so initMember must run first
 * or setListener fails on a null adapter. On a tap, the handler collects every photo's image URL
 * and passes the list, with the tapped position, in a map under the extra key "params" to
 * PhotoViewPagerActivity.
 */
package com.caltatro.tuanle.ipcshop;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.MerchantPhotoVO;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家相册：照片墙，点击照片全屏查看。The photos come in the "merchantPhoto" extra (a list of
 * MerchantPhotoVO).
 */
public class IPCShopPhotoActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PhotoAdapter photoAdapter;

    @Override
    public void setLayout() {
        setTitle("商家相册");
        setContentView(R.layout.item_only_recycler_view);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // The cast is unchecked because of erasure, so a list holding anything other than
        // MerchantPhotoVO fails only later, when the adapter binds an item, not here.
        List<MerchantPhotoVO> photos = (List<MerchantPhotoVO>) getIntent().getSerializableExtra("merchantPhoto");
        photoAdapter = new PhotoAdapter(photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void setListener() {
        // A tap opens every photo full screen, starting at the one tapped.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is rebuilt from the adapter's current data on every tap, so the URLs
                // are in grid order and the tapped position indexes the same photo in the pager.
                ArrayList<String> images = new ArrayList<>();
                for (MerchantPhotoVO photo : photoAdapter.getData()) {
                    images.add(photo.getImage());
                }
                Map<String, Object> map = new HashMap<>();
                map.put("position", position);
                map.put("images", images);
                Utils.gotoActivity(IPCShopPhotoActivity.this, PhotoViewPagerActivity.class, false, "params", map);
            }
        });
    }

    class PhotoAdapter extends BaseQuickAdapter<MerchantPhotoVO, BaseViewHolder> {

        PhotoAdapter(List<MerchantPhotoVO> data) {
            super(R.layout.item_ipc_shop_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantPhotoVO item) {
            Utils.showImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_iv_shop_photo));
        }
    }
}
