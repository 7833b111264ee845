/*
 * Binds a list of floors to a RecyclerView in which each row shows a title image and six image
 * slots, and tapping a slot opens a destination chosen by that entry's link type and url.
 * onCreateViewHolder inflates the row and caches its views in the holder once. onBindViewHolder
 * resets all six slots, then fills them in order from the floor's image list until an entry is
 * missing. Slot taps go through setImageClick, which needs the adapter's context to be an
 * Activity.
 */
package com.caltatro.tuanle.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class IndexLoucengAdapter extends RecyclerView.Adapter<IndexLoucengAdapter.ViewHolder> {
    /**
     * Used for image loading and, cast to Activity, for navigation on tap.
     */
    private Context mContext;
    /**
     * The list reference is kept as given, and both getItemCount and binding read it directly, so
     * whoever changes it must notify the adapter.
     */
    private List<FloorVO> mDatas;
    private LayoutInflater mInflater;

    public IndexLoucengAdapter(Context context, List<FloorVO> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the parent here.
        View view = mInflater.inflate(R.layout.item_index_louceng, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Looking the views up once keeps findViewById out of every bind.
        holder.llBig = (LinearLayout) view.findViewById(R.id.item_index_louceng_ll_big);
        holder.llSmall = (LinearLayout) view.findViewById(R.id.item_index_louceng_ll_small);
        holder.ivTitleImage = (ImageView) view.findViewById(R.id.item_index_louceng_iv_title);
        holder.ivOne = (ImageView) view.findViewById(R.id.item_index_louceng_iv_one);
        holder.ivTwo = (ImageView) view.findViewById(R.id.item_index_louceng_iv_two);
        holder.ivThree = (ImageView) view.findViewById(R.id.item_index_louceng_iv_three);
        holder.ivFour = (ImageView) view.findViewById(R.id.item_index_louceng_iv_four);
        holder.ivFive = (ImageView) view.findViewById(R.id.item_index_louceng_iv_five);
        holder.ivSix = (ImageView) view.findViewById(R.id.item_index_louceng_iv_six);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FloorVO data = mDatas.get(position);
        final List<FloorVO.TTemplateFloorInfosBean> imgs = data.getTTemplateFloorInfos();
        // Holders are recycled, so each slot is blanked and loses its listener first; otherwise a
        // short floor would show the previous floor's pictures and links in its unfilled slots.
        clearSlot(holder.ivOne);
        clearSlot(holder.ivTwo);
        clearSlot(holder.ivThree);
        clearSlot(holder.ivFour);
        clearSlot(holder.ivFive);
        clearSlot(holder.ivSix);
        try {
            // The title is loaded before any slot, so it still shows when the image list ends
            // early and the catch stops binding.
            Utils.showImg(mContext, data.getPic(), holder.ivTitleImage);
            // An empty pic falls back to the empty string, the same value clearSlot loads into a
            // blank slot.
            Utils.showImg(mContext, ObjectUtils.isNotEmpty(imgs.get(0).getPic()) ? imgs.get(0).getPic() : "", holder.ivOne);
            // The listener reads the entry from the captured list when tapped, not when bound.
            holder.ivOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = imgs.get(0).getUrlType();
                    String link = imgs.get(0).getUrl();
                    setImageClick(type, link);
                }
            });
            Utils.showImg(mContext, ObjectUtils.isNotEmpty(imgs.get(1).getPic()) ? imgs.get(1).getPic() : "", holder.ivTwo);
            holder.ivTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = imgs.get(1).getUrlType();
                    String link = imgs.get(1).getUrl();
                    setImageClick(type, link);
                }
            });
            Utils.showImg(mContext, ObjectUtils.isNotEmpty(imgs.get(2).getPic()) ? imgs.get(2).getPic() : "", holder.ivThree);
            holder.ivThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = imgs.get(2).getUrlType();
                    String link = imgs.get(2).getUrl();
                    setImageClick(type, link);
                }
            });
            Utils.showImg(mContext, ObjectUtils.isNotEmpty(imgs.get(3).getPic()) ? imgs.get(3).getPic() : "", holder.ivFour);
            holder.ivFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = imgs.get(3).getUrlType();
                    String link = imgs.get(3).getUrl();
                    setImageClick(type, link);
                }
            });
            // Example: with four entries, slots one to four are filled, imgs.get(4) throws here,
            // and slots five and six stay as clearSlot left them.
            Utils.showImg(mContext, ObjectUtils.isNotEmpty(imgs.get(4).getPic()) ? imgs.get(4).getPic() : "", holder.ivFive);
            holder.ivFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = imgs.get(4).getUrlType();
                    String link = imgs.get(4).getUrl();
                    setImageClick(type, link);
                }
            });
            Utils.showImg(mContext, ObjectUtils.isNotEmpty(imgs.get(5).getPic()) ? imgs.get(5).getPic() : "", holder.ivSix);
            holder.ivSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = imgs.get(5).getUrlType();
                    String link = imgs.get(5).getUrl();
                    setImageClick(type, link);
                }
            });
        } catch (Exception e) {
            //a floor with fewer than six images leaves the remaining views cleared
        }
    }

    /**
     * The context passed to the constructor must be an Activity, or this cast throws
     * ClassCastException.
     */
    public void setImageClick(int type, String link) {
        TuanleUtils.goActivityByType((Activity) mContext, type, link);
    }

    /**
     * Loads the empty string into the slot and removes its listener, so tapping a blank slot does
     * nothing.
     */
    private void clearSlot(ImageView iv) {
        Utils.showImg(mContext, "", iv);
        iv.setOnClickListener(null);
    }

    /**
     * Holds the views found in onCreateViewHolder; the fields are package-private so the adapter
     * assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBig;
        LinearLayout llSmall;
        ImageView ivTitleImage;
        ImageView ivOne;
        ImageView ivTwo;
        ImageView ivThree;
        ImageView ivFour;
        ImageView ivFive;
        ImageView ivSix;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
