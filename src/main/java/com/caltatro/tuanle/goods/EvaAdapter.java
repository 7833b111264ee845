/*
 * Binds each evaluation entry into a list row: star score, avatar, an optional horizontal strip of
 * pictures, and the text fields. The picture field is a comma-separated string that is split into
 * a list backing a nested IPCOrderEvaListAdapter. Tapping a picture passes the whole list and the
 * tapped index to PhotoViewPagerActivity through viewImages. The adapter's Context must be an
 * Activity, since viewImages casts it.
 */
package com.caltatro.tuanle.goods;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.caltatro.tuanle.ipcshop.PhotoViewPagerActivity;
import com.caltatro.tuanle.ipcshop.myvoucher.IPCOrderEvaListAdapter;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaAdapter extends BaseQuickAdapter<Evaluate.ContentBean,BaseViewHolder> {

    public EvaAdapter(@LayoutRes int layoutResId, @Nullable List<Evaluate.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate.ContentBean item) {
        RatingBar ratingBar = helper.getView(R.id.eva_rb_score);
        ImageView imageView = helper.getView(R.id.eva_iv_avatar);

        ratingBar.setRating(item.getScore());
        // Null and empty avatar values both take this branch and reach Utils.showUserHead as an
        // empty string, never null.
        if (TextUtils.isEmpty((item.getMemberPic()))){
            Utils.showUserHead(mContext,imageView,"");
        }else {
            Utils.showUserHead(mContext,imageView,item.getMemberPic());
        }
        if (TextUtils.isEmpty(item.getPic())){
            helper.setGone(R.id.recycler_view,false);
        }else {
            helper.setVisible(R.id.recycler_view,true);
            // For example "a.jpg,b.jpg" gives two entries in server order, and that order defines
            // the index viewImages receives.
            String[] pics = item.getPic().split(",");
            final List<String> imageList = new ArrayList<>();
            if (pics.length <=0){
                helper.setGone(R.id.recycler_view,false);
            }else {
                imageList.addAll(Arrays.asList(pics));
            }

            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // A fresh inner adapter and layout manager are built on every bind, because a recycled
            // row may now show an entry with a different picture list.
            IPCOrderEvaListAdapter adapter = new IPCOrderEvaListAdapter(R.layout.item_ipc_order_eva_list,imageList);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            // The listener captures this row's own imageList, so each row opens its own pictures.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    viewImages(imageList, position);
                }
            });
        }

        // When the nickname is null the row shows the phone number passed through
        // Utils.hidePhoneMiddleNumber; an empty but non-null nickname is shown as is.
        helper.setText(R.id.eva_tv_nick, item.getNickname()!=null?item.getNickname():Utils.hidePhoneMiddleNumber(item.getPhone()))
              .setText(R.id.eva_tv_time, item.getAddtime())
              .setText(R.id.eva_tv_content, item.getContent())
              .setText(R.id.eva_tv_specification,item.getPropertyName());
    }

    /**
     * Packs the tapped index and the picture list into one map under "position" and "images", sent
     * as the "params" extra.
     */
    private void viewImages(List<String> images, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("images", images);
        Utils.gotoActivity((Activity) mContext, PhotoViewPagerActivity.class, false, "params", params);
    }
}
