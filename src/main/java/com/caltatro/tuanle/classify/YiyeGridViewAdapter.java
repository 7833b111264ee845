/*
 * Shows the second-level categories of one first-level category as grid cells, each a title that
 * opens the shop list for its category. Rows are recycled through the ViewHold tag on the inflated
 * view, and each bind sets the text and click target for the current position.
 */
package com.caltatro.tuanle.classify;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseAdapter;
import com.caltatro.tuanle.entity.CategoryVO;
import com.caltatro.tuanle.ipcshop.IPCShopListActivity;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class YiyeGridViewAdapter extends BaseAdapter<CategoryVO> {

	public YiyeGridViewAdapter(Context context, List<CategoryVO> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHold holder = null;
		// A new cell is inflated and its holder stored as the tag only when there is no view to
		// reuse; a reused view already carries its holder.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_yiye_item, null);
			holder = new ViewHold();
			holder.tvText = (TextView) convertView
					.findViewById(R.id.item_yiye_item_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHold) convertView.getTag();
		}

		final CategoryVO vo = mList.get(position);
		holder.tvText.setText(vo.getName());
		// The listener is set on every bind, not only at inflation, so a recycled cell opens the
		// category now shown in it and not the one it showed before.
		holder.tvText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The category id goes to IPCShopListActivity as a string extra under the key
				// categoryId; mContext has to be an Activity or this cast fails.
				Utils.gotoActivity((Activity) mContext, IPCShopListActivity.class, false, "categoryId", String.valueOf(vo.getId()));
			}
		});
		return convertView;
	}

	private static class ViewHold {
		private TextView tvText;
	}

}
