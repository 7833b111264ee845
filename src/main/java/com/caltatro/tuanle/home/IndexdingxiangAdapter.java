/*
 * Binds purchase orders into list rows showing a product picture, cash and store prices, the
 * member's avatar and masked phone number, and the date of the order's review. Tapping a row opens
 * the purchase details screen for that order's id, or the login flow when nobody is signed in.
 */
package com.caltatro.tuanle.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.PicVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.orienteering.PurchaseDetailsActivity;
import com.caltatro.tuanle.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class IndexdingxiangAdapter extends BaseQuickAdapter<PurchaseOrderVO, BaseViewHolder> {
    public IndexdingxiangAdapter(List<PurchaseOrderVO> datas) {
        super(R.layout.item_index_dingxiang, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PurchaseOrderVO item) {
        ImageView picture = (ImageView) helper.getView(R.id.item_index_dingxiang_iv_picture);
        TextView cash = (TextView) helper.getView(R.id.item_index_dingxiang_tv_new_price_cash);
        TextView voucher = (TextView) helper.getView(R.id.item_index_dingxiang_tv_new_price_voucher);
        CircleImageView head = (CircleImageView) helper.getView(R.id.item_index_dingxiang_iv_head);
        TextView nick = (TextView) helper.getView(R.id.item_index_dingxiang_tv_nick);
        TextView time = (TextView) helper.getView(R.id.item_index_dingxiang_tv_time);
        // The picture comes from the order's product pic when it has non-blank text, else from the
        // first of its pics, else the empty string is loaded.
        if (!StringUtils.isTrimEmpty(item.getPurchaseProductPic())) {
            Utils.showImg(mContext, item.getPurchaseProductPic(), picture);
        } else {
            List<PicVO> mDatas = item.getPics();
            if (ObjectUtils.isNotEmpty(mDatas) && mDatas.size() > 0) {
                Utils.showImg(mContext, mDatas.get(0).getPic(), picture);
            } else {
                Utils.showImg(mContext, "", picture);
            }
        }
        cash.setText(String.format("¥ %s", Utils.double2String(item.getPurchaseProductCash())));
        voucher.setText(String.format("%s", Utils.double2String(item.getPurchaseProductStore())));
        Utils.showUserHead(mContext, head, item.getMember().getPic());
        nick.setText(Utils.hidePhoneMiddleNumber(item.getMember().getPhone()));
        // The review's addtime string is parsed by TimeUtils with its default pattern and
        // reformatted to its yyyy-MM-dd part, dropping the time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = TimeUtils.date2String(TimeUtils.string2Date(item.getTcPurchaseOrderReview().getAddtime()), sdf);
        time.setText(date);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs when the row is tapped, not when it is bound, so signing in
                // later takes effect without rebinding.
                if (!Utils.isLogin(mContext)) {
                    Utils.goLogin(mContext);
                    return;
                }
                // The order id is passed as a string extra under the key purchaseId.
                Utils.gotoActivity((Activity) mContext, PurchaseDetailsActivity.class, false, "purchaseId", String.valueOf(item.getId()));
            }
        });
    }
}
