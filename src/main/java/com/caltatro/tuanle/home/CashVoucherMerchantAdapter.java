/*
 * RecyclerView adapter for a merchant list. Each row is inflated from the merchant item layout,
 * and its four child views are looked up once when the holder is created and stored on it. The row
 * is then filled from the MerchantVO at the bound position, with the logo loaded through
 * Utils.showImg.
 */
package com.caltatro.tuanle.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.MerchantVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class CashVoucherMerchantAdapter extends RecyclerView.Adapter<CashVoucherMerchantAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<MerchantVO> mDatas;
    private Context mContext;

    /**
     * The list is stored by reference, so later changes to it appear only after a notify call on
     * this adapter.
     */
    public CashVoucherMerchantAdapter(Context context,List<MerchantVO> datas){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }
    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mDatas.size();
    }

    @Override
    public CashVoucherMerchantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.item_cashvoucher_merchant_recommend, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Lookups run once per holder, so binding a recycled row needs no further findViewById
        // calls.
        viewHolder.ivMerchantLogo = (ImageView)view.findViewById(R.id.item_cashvoucher_merchant_iv_photo);
        viewHolder.tvMerchantName = (TextView)view.findViewById(R.id.item_cashvoucher_merchant_tv_name);
        viewHolder.tvGrade = (TextView)view.findViewById(R.id.item_cashvoucher_merchant_tv_pingfen);
        viewHolder.tvDistance = (TextView)view.findViewById(R.id.item_cashvoucher_merchant_tv_distance);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CashVoucherMerchantAdapter.ViewHolder holder, int position) {
        MerchantVO merchantVO = mDatas.get(position);
        Utils.showImg(mContext,merchantVO.getLogo(),holder.ivMerchantLogo);
        holder.tvMerchantName.setText(merchantVO.getName());
        // The grade gets the 分 suffix by string concatenation, e.g. a grade of 4.5 shows "4.5分".
        holder.tvGrade.setText(merchantVO.getGrade()+"分");
        // Every row shows this same fixed distance text, not a value read from the merchant.
        holder.tvDistance.setText("5km");
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tvMerchantName;
        ImageView ivMerchantLogo;
        TextView tvGrade;
        TextView tvDistance;
       public ViewHolder(View view){
            super(view);
       }

    }
}
