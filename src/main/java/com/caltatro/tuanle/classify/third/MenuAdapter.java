package com.caltatro.tuanle.classify.third;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltatro.tuanle.R;

import java.util.List;

/**
 * Left menu of the category page: one row per top-level category name. The selected row is drawn
 * white with the app colour, the others grey, so it reads as a tab joined to the right list.
 */
public class MenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private int selectItem;

    public MenuAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Marks a row as selected; the caller refreshes the list afterwards.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_classify_menu, null);
            holder = new ViewHold();
            holder.tvName = (TextView) convertView.findViewById(R.id.item_classify_menu_tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position));
        if (position == selectItem) {
            holder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_app_base));
        } else {
            holder.tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_classify_menu_bg));
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_font_black));
        }
        return convertView;
    }

    private static class ViewHold {
        private TextView tvName;
    }
}
