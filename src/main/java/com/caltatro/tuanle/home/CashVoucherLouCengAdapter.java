/*
 * Outer list of floors used by CashVoucherIndexActivity. Each row is inflated once with a title
 * image, a name text, two line views and a nested RecyclerView. Binding loads the floor's picture
 * into the title image and shows the floor's template entries as a horizontal strip through
 * CashVoucherLoucengItmeAdapter. No item decoration is added, so a recycled row has nothing to
 * remove on rebind.
 */
package com.caltatro.tuanle.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class CashVoucherLouCengAdapter extends RecyclerView.Adapter<CashVoucherLouCengAdapter.ViewHolder> {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Must not be null, since getItemCount reads its size.
	 */
	private List<FloorVO> mDatas;

	public CashVoucherLouCengAdapter(Context context, List<FloorVO> datats) {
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
		// Views are looked up once per created holder and reused on every rebind.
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
		Utils.showImg(mContext,floorVO.getPic(),
				holder.ivTitle);
		// A new horizontal linear manager is set on every bind and replaces the one a recycled row
		// had.
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		holder.recyclerView.setLayoutManager(linearLayoutManager);
		// The floor's entries are given to a new inner adapter on every bind, so a recycled row
		// never shows another floor's tiles.
		List<FloorVO.TTemplateFloorInfosBean> list = floorVO.getTTemplateFloorInfos();
		CashVoucherLoucengItmeAdapter adapter = new CashVoucherLoucengItmeAdapter(mContext,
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

		public ViewHolder(View view) {
			super(view);
		}

	}
}
