/*
 * Feeds the category RecyclerView: each row shows a first-level category's icon and name above a
 * grid of its second-level categories. Tapping the name opens the shop list for that category, and
 * the grid's own cells open theirs. A row's views are looked up once in onCreateViewHolder and
 * filled in again in onBindViewHolder whenever the row is reused.
 */
package com.caltatro.tuanle.classify;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.CategoryOneVO;
import com.caltatro.tuanle.entity.CategoryVO;
import com.caltatro.tuanle.ipcshop.IPCShopListActivity;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.MyGridView;

import java.util.List;

public class YiyeTypeAdapter extends RecyclerView.Adapter<YiyeTypeAdapter.ViewHolder>{

    private LayoutInflater mInflater;
    private Context mContext;

    private List<CategoryOneVO> mDatas;

    public YiyeTypeAdapter(Context context, List<CategoryOneVO> mDatas) {
        this.mContext = context;
        mInflater=LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before data arrives without a
        // null error here.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgPicture;
        TextView tvTitle;
        MyGridView gridView;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the list's layout
        // params while the RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.item_yiye, parent, false);
        ViewHolder viewholer = new ViewHolder(view);

        // 为ViewHolder中的元素赋值
        viewholer.mImgPicture = (ImageView) view.findViewById(R.id.item_yiye_iv_photo);
        viewholer.tvTitle = (TextView) view.findViewById(R.id.item_yiye_tv_title);
        viewholer.gridView = (MyGridView)view.findViewById(R.id.item_yiye_gridview_item);
        return viewholer;
    }

    /**
     * 设置recyclerview加载的内容
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position comes from the RecyclerView and stays below getItemCount, which is the list
        // size.
        final CategoryOneVO vo = mDatas.get(position);
        Utils.showImg(mContext, vo.getIcon(), holder.mImgPicture);
        holder.tvTitle.setText(vo.getName());
        // Rebound on every call, so a reused row opens the category at its current position; the
        // context must be an Activity for the cast below.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.gotoActivity((Activity) mContext, IPCShopListActivity.class, false, "categoryId", String.valueOf(vo.getId()));
            }
        });
        List<CategoryVO> categoryList = vo.getCategoryList();
        // A new grid adapter is built on each bind, so a reused row shows only the current
        // category's children and none left from the last one.
        YiyeGridViewAdapter mAdapter = new YiyeGridViewAdapter(mContext, categoryList);
        holder.gridView.setAdapter(mAdapter);
    }

}
