/*
 * Shows goods as cards in a RecyclerView: onCreateViewHolder inflates a card and stores its child
 * views in the ViewHolder, and onBindViewHolder fills them from the GoodsVO at that position. Each
 * item's partition decides which price texts and label appear. Tapping a card opens the goods
 * detail screen with that item's id. The list is held by reference and swapped through setNewData.
 */
package com.caltatro.tuanle.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.GoodsVO;
import com.caltatro.tuanle.goods.GoodsDetailsActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexGoodsAdapter extends RecyclerView.Adapter<IndexGoodsAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stored as passed in, not copied, so outside changes to the list appear here after a notify
     * call.
     */
    private List<GoodsVO> mDatas;



    public void setNewData(List<GoodsVO> mDatas) {
        // The previous list object is cleared in place, so any other holder of that list also sees
        // it emptied before it is replaced. The same list passed again is kept as it is.
        if (this.mDatas != mDatas) {
            this.mDatas.clear();
        }
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * mContext is later cast to Activity in the click handler, so it must be an Activity.
     */
    public IndexGoodsAdapter(Context context, List<GoodsVO> list){
        mContext=context;
        mInflater=LayoutInflater.from(context);
        mDatas=list;
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current, so it changes when setNewData swaps the
        // list.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the view itself.
        View view = mInflater.inflate(R.layout.item_index_you_like,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Child views are found once per holder here, so binding a recycled row does not search
        // the view tree again.
        viewHolder.mImgPicture=(ImageView) view.findViewById(R.id.item_index_youlike_iv_picture);
        viewHolder.tvGoodsPartition=(TextView) view.findViewById(R.id.item_index_youlike_tv_partition);
        viewHolder.tvGoodsTitle=(TextView) view.findViewById(R.id.item_index_youlike_tv_goods_title);
        viewHolder.tvNewCash=(TextView) view.findViewById(R.id.item_index_youlike_tv_new_price_cash);
        viewHolder.tvVoucher=(TextView) view.findViewById(R.id.item_index_youlike_tv_new_price_voucher);
        viewHolder.tvVoucherIcon=(TextView) view.findViewById(R.id.item_index_youlike_icontv_voucher_icon);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsVO vo=mDatas.get(position);
        // Rows are recycled, so every branch below sets the visibility of all price views; a
        // branch that skipped one would keep the state left by the item shown before.
        Utils.showImg(mContext, vo.getImage(), holder.mImgPicture);

        holder.tvGoodsTitle.setText(vo.getTitle());

        // Only "CASH+STORE", "CASH" and "STORE" show prices. Any other partition hides the
        // partition label and the price texts.
        if ("CASH+STORE".equals(vo.getPartition())){
            holder.tvGoodsPartition.setVisibility(View.GONE);
            // A null priceRange shows "0.0"; otherwise Utils.double2String formats it after the
            // price icon string.
            holder.tvNewCash.setText(String.format("%s %s",mContext.getString(R.string.common_price_icon),
                    vo.getPriceRange() != null ? Utils.double2String(vo.getPriceRange()):"0.0"));
            // The BigDecimal store value is turned into text with String.valueOf before
            // double2String formats it, and null shows "0.0".
            holder.tvVoucher.setText(vo.getStore() != null? Utils.double2String(String.valueOf(vo.getStore())):"0.0");
            holder.tvNewCash.setVisibility(View.VISIBLE);
            holder.tvVoucher.setVisibility(View.VISIBLE);
            holder.tvVoucherIcon.setVisibility(View.VISIBLE);
        }else if ("CASH".equals(vo.getPartition())){
            holder.tvGoodsPartition.setVisibility(View.VISIBLE);
            holder.tvGoodsPartition.setBackgroundResource(R.drawable.shape_goods_partition_cash);
            holder.tvGoodsPartition.setText("现金");
            holder.tvNewCash.setText(String.format("%s %s",mContext.getString(R.string.common_price_icon),
                    vo.getPriceRange() != null ? Utils.double2String(vo.getPriceRange()):"0.0"));
            holder.tvNewCash.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the voucher views' space in the row, whereas GONE on the cash text
            // in the STORE branch removes it.
            holder.tvVoucher.setVisibility(View.INVISIBLE);
            holder.tvVoucherIcon.setVisibility(View.INVISIBLE);
        }else if ("STORE".equals(vo.getPartition())){
            holder.tvGoodsPartition.setVisibility(View.VISIBLE);
            holder.tvGoodsPartition.setBackgroundResource(R.drawable.shape_goods_partition_voucher);
            holder.tvGoodsPartition.setText("券");
            holder.tvVoucher.setText(vo.getStore() != null? Utils.double2String(String.valueOf(vo.getStore())):"0.0");
            holder.tvNewCash.setVisibility(View.GONE);
            holder.tvVoucher.setVisibility(View.VISIBLE);
            holder.tvVoucherIcon.setVisibility(View.VISIBLE);
        }else {
            holder.tvGoodsPartition.setVisibility(View.GONE);
            holder.tvNewCash.setVisibility(View.GONE);
            holder.tvVoucher.setVisibility(View.INVISIBLE);
            holder.tvVoucherIcon.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on each bind, replacing the one left from this view's previous
        // item; it captures vo, so a tap opens the item shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id goes into a map under "goodId", which is passed as the "goodInfo"
                // extra.
                Map<String,String> param = new HashMap<>();
                param.put("goodId",vo.getId());
                Utils.gotoActivity((Activity) mContext,GoodsDetailsActivity.class,false,"goodInfo",param);
            }
        });



    }


    /**
     * Its fields are filled by onCreateViewHolder rather than by the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgPicture;
        TextView tvGoodsPartition;//分区
        TextView tvGoodsTitle;
        TextView tvNewCash;//现金
        TextView tvVoucher;//券
        TextView tvVoucherIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
