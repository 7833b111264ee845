/*
 * Outer list of floors for a floor page. Each row is inflated once with a title image, a name
 * text, two line views and a nested RecyclerView. Binding loads the floor's picture into the title
 * image. It then turns the nested list into a two-column grid of the floor's template entries,
 * shown by CashLoucengItmeAdapter. The grid decoration made on each bind is kept on the holder, so
 * the previous one can be removed before the next is added.
 */
package com.caltatro.tuanle.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.GridItemDecoration;

import java.util.List;

public class CashLouCengAdapter extends RecyclerView.Adapter<CashLouCengAdapter.ViewHolder> {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
	 * null.
	 */
	private List<FloorVO> mDatas;

	public CashLouCengAdapter(Context context, List<FloorVO> datats) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.mDatas = datats;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_cashvoucher_louceng,
				parent, false);
		ViewHolder holder = new ViewHolder(view);
		// Views are looked up once per created holder, so a rebind of a recycled row does no
		// findViewById calls.
		holder.ivTitle = (ImageView) view
				.findViewById(R.id.item_cashvoucher_louceng_iv_title);
		holder.leftLine = view
				.findViewById(R.id.item_cashvoucher_louceng_left_line);
		holder.rightLine = view
				.findViewById(R.id.item_cashvoucher_louceng_right_line);
		holder.tvName = (TextView) view
				.findViewById(R.id.item_cashvoucher_louceng_tv_text);
		holder.recyclerView = (RecyclerView) view
				.findViewById(R.id.item_cashvoucher_louceng_rcv_item);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		FloorVO floorVO = mDatas.get(position);
		Utils.showImg(mContext, floorVO.getPic(),
				holder.ivTitle);
		// A fresh two-span grid manager is set on every bind and replaces whatever the recycled
		// nested list had.
		GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
		GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
				.color(R.color.white).isExistHead(false).size(24).margin(24, 24).build();
		// A recycled holder still carries the decoration from its last bind. Without this removal,
		// each rebind would stack one more decoration and the spacing would grow.
		if (holder.decoration != null) {
			holder.recyclerView.removeItemDecoration(holder.decoration);
		}
		holder.decoration = decoration;
		holder.recyclerView.addItemDecoration(decoration);
		holder.recyclerView.setLayoutManager(layoutManager);
		List<FloorVO.TTemplateFloorInfosBean> list = floorVO.getTTemplateFloorInfos();
		CashLoucengItmeAdapter adapter = new CashLoucengItmeAdapter(mContext,
				list);
		// Nested scrolling is switched off before the adapter is attached.
		Utils.setRecyclerViewScrollingFalse(holder.recyclerView);
		holder.recyclerView.setAdapter(adapter);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		ImageView ivTitle;
		TextView tvName;
		View leftLine;
		View rightLine;
		RecyclerView recyclerView;
		/**
		 * Last decoration added to recyclerView, kept so the next bind can remove it. It is null
		 * until the first bind.
		 */
		GridItemDecoration decoration;

		public ViewHolder(View view) {
			super(view);
		}

	}
}
