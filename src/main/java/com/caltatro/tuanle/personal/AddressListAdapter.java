/*
 * Binds each AddressVO to one list row, showing the default-state marker, the name, the phone and
 * the joined address. It also registers three clickable children so their clicks reach the
 * item-child listener that AddressListActivity sets.
 */
package com.caltatro.tuanle.personal;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.AddressVO;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressVO, BaseViewHolder> {
    public AddressListAdapter(int layoutResId, List<AddressVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressVO item) {
        TextView tvDefault = helper.getView(R.id.tv_default);
        // When isDefault equals 1, the row shows ic_uncheck with the set_default text. Any other
        // value shows ic_checked with the default_address text.
        if (1 == item.getIsDefault()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_uncheck);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its intrinsic size first. Without them the icon would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvDefault.setCompoundDrawables(drawable, null, null, null);
            tvDefault.setText(R.string.set_default);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_checked);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvDefault.setCompoundDrawables(drawable, null, null, null);
            tvDefault.setText(R.string.default_address);
        }
        // Each null address part becomes an empty string, and the parts are joined with no
        // separator. For example, province "P", city null, area "A" and address "D" give "PAD";
        // without the null checks, String.format would print "null" for the city.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address,
                        String.format(
                                "%s%s%s%s",
                                item.getProvince() == null ? "" : item.getProvince(),
                                item.getCity() == null ? "" : item.getCity(),
                                item.getArea() == null ? "" : item.getArea(),
                                item.getAddress() != null ? item.getAddress() : ""
                        )
                )
                .addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.ll_edit)
                .addOnClickListener(R.id.ll_delete);

    }

}
