/*
 * Renders each message row for the list adapter: title, content, send time, an optional picture,
 * and a look that depends on whether the message is unread.
 */
package com.caltatro.tuanle.message;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.TMessage;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TMessage.ListBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<TMessage.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TMessage.ListBean item) {
        // The red dot drawable is loaded for every row but attached only to unread titles.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_circle_red_dot);
        FrameLayout flRootView = helper.getView(R.id.fl_root_view);
        TextView tvMsgTitle = helper.getView(R.id.tv_msg_title);
        ImageView ivMsgImage = helper.getView(R.id.iv_msg_image);
        // A blank or whitespace-only picture value hides the image view. Otherwise the image is
        // shown and loaded.
        if (StringUtils.isTrimEmpty(item.getPic())) {
            ivMsgImage.setVisibility(View.GONE);
        } else {
            ivMsgImage.setVisibility(View.VISIBLE);
            Utils.showImg(mContext, item.getPic(), ivMsgImage);
        }
        //状态：1为未读；2为已读
        if (1 != item.getState()) {
            flRootView.setForeground(mContext.getResources().getDrawable(R.drawable.shape_mask_ccc));
            tvMsgTitle.setCompoundDrawables(null, null, null, null);
        } else {
            flRootView.setForeground(mContext.getResources().getDrawable(android.R.color.transparent));
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first; otherwise the dot would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvMsgTitle.setCompoundDrawables(drawable, null, null, null);
        }
        helper.setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_content, item.getContent())
                .setText(R.id.tv_msg_time, item.getSendtime());
    }
}
