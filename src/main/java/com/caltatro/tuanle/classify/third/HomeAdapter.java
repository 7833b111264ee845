package com.caltatro.tuanle.classify.third;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.CategoryOneVO;
import com.caltatro.tuanle.entity.CategoryVO;
import com.caltatro.tuanle.goods.GoodsListActivity;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Right list of the category page: one row per top-level category, its name over a grid of its
 * subcategories. Row i belongs to menu entry i. Tapping the name or a subcategory opens the goods
 * list of that category.
 */
public class HomeAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryOneVO> mList;

    public HomeAdapter(Context context, List<CategoryOneVO> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CategoryOneVO getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.item_classify_home, null);
            holder = new ViewHold();
            holder.tvName = (TextView) convertView.findViewById(R.id.item_classify_home_tv_name);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.item_classify_home_gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        final CategoryOneVO vo = mList.get(position);
        holder.tvName.setText(vo.getName());
        // Listeners and the grid adapter are set on every call, so a recycled row follows the
        // category it now shows.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGoodsList(vo.getId());
            }
        });
        holder.gridView.setAdapter(new GridAdapter(mContext, vo.getCategoryList()));
        return convertView;
    }

    /**
     * Opens the goods list filtered by a category. pageId 0 means no partition filter.
     */
    private void goGoodsList(int categoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", String.valueOf(categoryId));
        map.put("pageId", 0);
        Utils.gotoActivity((Activity) mContext, GoodsListActivity.class, false, "map", map);
    }

    private static class ViewHold {
        private TextView tvName;
        private MyGridView gridView;
    }

    /**
     * Subcategory cells of one row.
     */
    private class GridAdapter extends com.caltatro.tuanle.common.base.BaseAdapter<CategoryVO> {

        GridAdapter(Context context, List<CategoryVO> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_classify_home_grid, null);
            }
            final CategoryVO vo = mList.get(position);
            TextView tvName = (TextView) convertView.findViewById(R.id.item_classify_home_grid_tv_name);
            tvName.setText(vo.getName());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goGoodsList(vo.getId());
                }
            });
            return convertView;
        }
    }
}
