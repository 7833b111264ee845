/*
 * Shows the first level of product categories in a vertical list, filled from a network request.
 * getNetData asks IpcBussniess for the category list and hands it mHandler, so setHandler must
 * have run before any fetch. Replies come back on the handler as messages with what 1000 and a
 * CategoryBean payload. loadData then sets a new YiyeTypeAdapter on the list if the code is
 * success, or shows the server's message as a toast.
 */
package com.caltatro.tuanle.classify;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.common.ResultCode;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.CategoryOneVO;
import com.caltatro.tuanle.http.IpcBussniess;

import java.util.List;

public class YiyeFragment extends BaseFragment{

	@BindView(R.id.fragment_yiye_rcv)
	RecyclerView fragmentYiyeRcv;
	/**
	 * Receives the category reply that getNetData's request posts back; it is created in
	 * setHandler.
	 */
	private Handler mHandler;
	YiyeTypeAdapter mAdapter;

	@Override
	public void setHandler() {
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only messages with what 1000 are handled; any other message is ignored.
				if(msg.what == 1000){
					CategoryBean bean = (CategoryBean)msg.obj;
					loadData(bean);
				}

			}};
	}

	private void loadData(CategoryBean bean){
		// ResultCode.CODE_SUCCESS is 0; any other code shows the bean's message instead of
		// changing the list.
		if(bean.getCode() == ResultCode.CODE_SUCCESS){
			List<CategoryOneVO> categories = bean.getCategories();
			// Each successful reply builds a new adapter, replacing whatever the list showed
			// before rather than adding to it.
			mAdapter = new YiyeTypeAdapter(getActivity(), categories);
			fragmentYiyeRcv.setAdapter(mAdapter);
		}else{
			Toast(bean.getMsg());
		}

	};

	@Override
	public void initMember() {
		// 设置recycleview的layoutmanager
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		fragmentYiyeRcv.setLayoutManager(manager);
		// The list is also fetched again in onVisibleDo, so a fragment that is set up and then
		// shown can request the data twice.
		getNetData();
	}

	@Override
	public void setLayout() {

	}

	@Override
	protected void onVisibleDo() {
		super.onVisibleDo();
		getNetData();
	}

	@Override
	public void onResume() {
		super.onResume();

		
	}

	@Override
	public int setRootView() {
		return R.layout.fragment_yiye;
	}

	@Override
	public void setListener() {

	}

	/**
	 * Needs the hosting activity and mHandler.
	 */
	public void getNetData() {
		IpcBussniess.getClassifyList(getActivity(), mHandler);
	}

}
