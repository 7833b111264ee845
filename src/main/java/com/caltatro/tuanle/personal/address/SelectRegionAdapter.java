package com.caltatro.tuanle.personal.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseAdapter;
import com.caltatro.tuanle.entity.AreaVO;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the region picker: a plain list of region names. getItem returns the AreaVO of the
 * row, which SelectRegionActivity reads its id and name from.
 */
public class SelectRegionAdapter extends BaseAdapter<AreaVO> {

    public SelectRegionAdapter(Context context) {
        super(context, new ArrayList<AreaVO>());
    }

    /**
     * Shows the given regions in place of the current ones.
     */
    public void resetData(List<AreaVO> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHold holder;
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_select_region, null);
            holder = new ViewHold();
            holder.tvName = (TextView) v.findViewById(R.id.item_select_region_tv_name);
            v.setTag(holder);
        } else {
            holder = (ViewHold) v.getTag();
        }
        holder.tvName.setText(mList.get(position).getName());
        return v;
    }

    private static class ViewHold {
        private TextView tvName;
    }
}
