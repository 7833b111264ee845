/*
 * Binds each purchase order to an item_orienteering row and wires a click on the row that opens
 * PurchaseDetailsActivity for that order. The row shows a product picture, a title, price and
 * voucher figures, the member's masked phone and avatar, and the review date. The picture falls
 * back from the product picture to the first entry of the order's picture list, and then to an
 * empty address. The title falls back from the product name to the description. A click checks
 * login first, so a logged-out user is sent to login instead of the details screen.
 */
package com.caltatro.tuanle.orienteering;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.PicVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrienteeringAdapter extends BaseQuickAdapter<PurchaseOrderVO, BaseViewHolder> {

    public OrienteeringAdapter(List<PurchaseOrderVO> data) {
        super(R.layout.item_orienteering, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PurchaseOrderVO item) {
        ImageView ivPic = helper.getView(R.id.item_orienteering_iv_pic);
        // isTrimEmpty treats a blank or whitespace-only address as missing, so an address of just
        // spaces falls through to the picture list.
        if (!StringUtils.isTrimEmpty(item.getPurchaseProductPic())) {
            Utils.showImg(mContext, item.getPurchaseProductPic(), ivPic);
        } else {
            List<PicVO> pics = item.getPics();
            // The size check repeats what isNotEmpty already covers. When there is no usable
            // picture at all, showImg is still called, with an empty address.
            if (ObjectUtils.isNotEmpty(pics) && pics.size() > 0) {
                Utils.showImg(mContext, pics.get(0).getPic(), ivPic);
            } else {
                Utils.showImg(mContext, "", ivPic);
            }
        }

        // getMember() and getTcPurchaseOrderReview() are dereferenced without checks, so every
        // order bound here must carry both.
        String phone = item.getMember().getPhone();
        // The review add time is parsed with TimeUtils' default pattern and printed back with this
        // format, keeping only year, month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = TimeUtils.string2Date(item.getTcPurchaseOrderReview().getAddtime());
        helper.setText(R.id.item_orienteering_tv_goods_title, TextUtils.isEmpty(item.getPurchaseProductName()) ? item.getProductDescribe() : item.getPurchaseProductName())
                .setText(R.id.item_orienteering_tv_price, mContext.getString(R.string.common_price_icon) + " " + Utils.double2String(item.getPurchaseProductCash()))
                .setText(R.id.item_orienteering_tv_need_voucher, " " + Utils.double2String(item.getPurchaseProductStore()))
                .setText(R.id.item_orienteering_tv_nick, Utils.hidePhoneMiddleNumber(phone))
                .setText(R.id.item_orienteering_tv_time, TimeUtils.date2String(date, format));

        CircleImageView headIcon = helper.getView(R.id.item_orienteering_iv_head);
        Utils.showUserHead(mContext, headIcon, item.getMember().getPic());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(mContext)) {
                    Utils.goLogin(mContext);
                    return;
                }
                // The cast requires mContext to be an Activity. The id goes out as text under
                // purchaseId, the extra that PurchaseDetailsActivity reads first.
                Utils.gotoActivity(((Activity) mContext), PurchaseDetailsActivity.class, false, "purchaseId", String.valueOf(item.getId()));
            }
        });
    }
}
