/*
 * Fills a step title and a step content for each instruction item, inside a layout supplied by the
 * caller. When the content mentions all three of product name, shop name and brand name, it is
 * replaced by a fixed styled paragraph with those three phrases in red. Any other content is shown
 * as given.
 */
package com.caltatro.tuanle.orienteering;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.OrienteeringInstructionVO;

import java.util.List;

public class OrienteeringInstructionsAdapter extends BaseQuickAdapter<OrienteeringInstructionVO, BaseViewHolder> {

    /**
     * layoutResId must contain the views tv_step_title and tv_step_content.
     */
    public OrienteeringInstructionsAdapter(int layoutResId, List<OrienteeringInstructionVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrienteeringInstructionVO item) {
        // All three phrases must be present, so content that names only one or two of them is
        // shown unstyled. getContents() must not be null.
        if (item.getContents().contains("商品名称") && item.getContents().contains("店铺名称") && item.getContents().contains("品牌名称")) {
            // Each setForegroundColor applies to the segment appended just before it, so only the
            // three phrases turn red and the separators keep the default colour.
            SpannableStringBuilder spanBuilder = new SpanUtils()
                    .append("请在淘宝、京东等商城内截取有")
                    .append("商品名称")
                    .setForegroundColor(Color.parseColor("#ff0000"))
                    .append("、")
                    .append("店铺名称")
                    .setForegroundColor(Color.parseColor("#ff0000"))
                    .append("、")
                    .append("品牌名称")
                    .setForegroundColor(Color.parseColor("#ff0000"))
                    .append("的图片。\n粘帖商品名称， 填写商品的特殊要求。 \n粘帖商品链接（选填）")
                    .create();

            helper.setText(R.id.tv_step_title, item.getSteps())
                    .setText(R.id.tv_step_content, spanBuilder);
        } else {
            helper.setText(R.id.tv_step_title, item.getSteps())
                    .setText(R.id.tv_step_content, item.getContents());
        }
    }
}
