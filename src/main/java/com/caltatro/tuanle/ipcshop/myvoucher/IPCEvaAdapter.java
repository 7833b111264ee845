/*
 * Fills each evaluation row with its score, avatar, optional picture strip and text fields. The
 * comma-separated picture field is split into a list that backs a horizontal nested adapter. A tap
 * on a picture passes that list and the tapped index to viewImages, which opens the photo pager.
 * One spacing decoration is shared by every row's nested list.
 */
package com.caltatro.tuanle.ipcshop.myvoucher;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.Evaluate;
import com.caltatro.tuanle.home.SpaceDecoration;
import com.caltatro.tuanle.ipcshop.PhotoViewPagerActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPCEvaAdapter extends BaseQuickAdapter<Evaluate.ContentBean, BaseViewHolder> {

    /**
     * Shared by every row. convert removes it before adding it again, so a recycled nested list
     * never carries it twice and never has its spacing doubled.
     */
    private final SpaceDecoration spaceDecoration = new SpaceDecoration(8);

    public IPCEvaAdapter(int layoutResId, List<Evaluate.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate.ContentBean item) {

        RatingBar mRatingBar = helper.getView(R.id.eva_rb_score);
        ImageView ivAvatar = helper.getView(R.id.eva_iv_avatar);
        mRatingBar.setRating(item.getScore());
        if (TextUtils.isEmpty(item.getMemberPic())) {
            Utils.showUserHead(mContext, ivAvatar, "");
        } else {
            Utils.showImg(mContext, item.getMemberPic(), ivAvatar);
        }

        if (TextUtils.isEmpty(item.getPic())) {
            // Hiding is needed because holders are recycled: a row without pictures would
            // otherwise still show the strip from an earlier item.
            helper.setGone(R.id.recycler_view, false);
        } else {
            // For example "a.jpg,b.jpg" yields two entries. String.split drops trailing empty
            // entries, so "a.jpg," yields one.
            String[] strings = item.getPic().split(",");
            List<String> imageList = new ArrayList<>();
            if (strings.length < 0) {
                return;
            }

            imageList.addAll(Arrays.asList(strings));
            // a recycled holder may have had the image list hidden
            helper.setGone(R.id.recycler_view, true);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // A fresh nested adapter is built on each bind, so the strip always shows this item's
            // list.
            IPCOrderEvaListAdapter adapter = new IPCOrderEvaListAdapter(R.layout.item_ipc_order_eva_list, imageList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.removeItemDecoration(spaceDecoration);
            recyclerView.addItemDecoration(spaceDecoration);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // imageList is captured per bind, so the index points into this row's pictures
                    // and not a later row's.
                    viewImages(imageList, position);
                }
            });
        }

        // Only null falls back to the masked phone; an empty nickname is shown as it is.
        helper.setText(R.id.eva_tv_nick, item.getNickname() != null ? item.getNickname() : Utils.hidePhoneMiddleNumber(item.getPhone()))
                .setText(R.id.eva_tv_time, item.getAddtime())
                .setText(R.id.eva_tv_content, item.getContent())
                .setText(R.id.eva_tv_specification, item.getPropertyName());
    }

    private void viewImages(List<String> list, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("position", position);
        map.put("images", list);
        Utils.gotoActivity((Activity) mContext, PhotoViewPagerActivity.class, false, "params", map);
    }
}
