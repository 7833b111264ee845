/*
 * Grid adapter for the category entries, built on BaseAdapter's mContext and mList. getView reuses
 * a recycled view together with its tagged ViewHold, draws the entry's icon as a circle with its
 * name, and reports a tap on the root view with its position. The report goes to the ITypeListener
 * given through setiTypeListener.
 */
package com.caltatro.tuanle.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseAdapter;
import com.caltatro.tuanle.entity.NavVO;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class CashVoucherIndexTypeAdapter extends BaseAdapter<NavVO> {
	private ITypeListener iTypeListener;

	public CashVoucherIndexTypeAdapter(Context context, List<NavVO> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		ViewHold holder = null;
		// Views are inflated and looked up only when no recycled view is passed in. The holder
		// stored as the tag spares later calls the findViewById lookups.
		if (v == null) {
			v = View.inflate(mContext, R.layout.item_cashvoucher_index_type,
					null);
			holder = new ViewHold();
			holder.rootView = (LinearLayout) v
					.findViewById(R.id.item_cashvoucher_index_type_root);
			holder.civ = (ImageView) v
					.findViewById(R.id.item_cashvoucher_index_type_civ_photo);
			holder.tvText = (TextView) v
					.findViewById(R.id.item_cashvoucher_index_type_tv_name);
			v.setTag(holder);
		} else {
			holder = (ViewHold) v.getTag();
		}
		NavVO nav = mList.get(position);
		Utils.showCircleImg(mContext, nav.getIcon(), holder.civ);
		holder.tvText.setText(nav.getName());
		// A new listener is set on each getView call, so a recycled view reports its current
		// position, not the one it first had.
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// iTypeListener is called directly, so setiTypeListener must have been called
				// before the first tap.
				iTypeListener.typeClick(position);
			}
		});
		return v;
	}

	private static class ViewHold {
		private LinearLayout rootView;
		private ImageView civ;
		private TextView tvText;
	}

	public void setiTypeListener(ITypeListener iTypeListener) {
		this.iTypeListener = iTypeListener;
	}

	public interface ITypeListener {
		void typeClick(int position);
	}

}
