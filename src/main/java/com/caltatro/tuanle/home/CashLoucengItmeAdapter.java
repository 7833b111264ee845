/*
 * Image tiles for one floor, used as the nested grid of CashLouCengAdapter. Each template entry
 * shows its picture. A tap on the picture passes the entry's urlType and url to
 * TuanleUtils.goActivityByType, which receives the adapter's context cast to Activity.
 */
package com.caltatro.tuanle.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.FloorVO;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

/**
 * 
 * 现金券 楼层 的列表
 *
 */
public class CashLoucengItmeAdapter extends RecyclerView.Adapter<CashLoucengItmeAdapter.ViewHolder> {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Must not be null, since getItemCount reads its size.
	 */
	private List<FloorVO.TTemplateFloorInfosBean> mDatas;

	public CashLoucengItmeAdapter(Context context, List<FloorVO.TTemplateFloorInfosBean> datats) {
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
		View view = mInflater.inflate(R.layout.item_cash_louceng_img, parent, false);
		ViewHolder holder = new ViewHolder(view);
		holder.ivImg = (ImageView) view.findViewById(R.id.item_cash_louceng_item_iv_img);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final FloorVO.TTemplateFloorInfosBean tTemplateFloorInfosBean = mDatas.get(position);
		String imgUrl = tTemplateFloorInfosBean.getPic();
		// A null or empty picture address is turned into "" before it reaches showImg.
		imgUrl = ObjectUtils.isNotEmpty(imgUrl) ? imgUrl : "";
		Utils.showImg(mContext, imgUrl, holder.ivImg);

		// A new listener is set on every bind, so a recycled image view always acts on the entry
		// bound last. The entry is captured as a final local for that reason.
		holder.ivImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// urlType and url are read when the tap happens, not when binding. The cast below
				// needs the adapter to have been built with an Activity context, or it throws
				// ClassCastException.
				int urlType = tTemplateFloorInfosBean.getUrlType();
				String url = tTemplateFloorInfosBean.getUrl();
				TuanleUtils.goActivityByType((Activity) mContext, urlType, url);
			}
		});
	}


	public class ViewHolder extends RecyclerView.ViewHolder {

		ImageView ivImg;


		public ViewHolder(View view) {
			super(view);
		}

	}
}
