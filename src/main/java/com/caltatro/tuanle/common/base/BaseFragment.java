package com.caltatro.tuanle.common.base;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.ibase.ICreateTemplate;

import butterknife.ButterKnife;

/**
 * Base of every page: inflates setRootView(), binds its views, runs setLayout -> setHandler ->
 * initMember -> setListener, and calls onVisibleDo() each time the page becomes visible to the
 * user (a pager page when it is selected; any visible page when it resumes, as when a screen
 * opened from it closes).
 */
public abstract class BaseFragment extends Fragment implements ICreateTemplate {
    protected View mRootView;
    private MaterialDialog mLoadingDialog;

    public abstract int setRootView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setRootView(), container, false);
        ButterKnife.bind(this, mRootView);
        dealSequence();
        return mRootView;
    }

    @Override
    public void dealSequence() {
        setLayout();
        setHandler();
        initMember();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibleDo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onVisibleDo();
        }
    }

    @Override
    public void onDestroyView() {
        finishLoading();
        super.onDestroyView();
    }

    /**
     * Runs when the page becomes visible to the user.
     */
    protected void onVisibleDo() {
    }

    public void Toast(String msg) {
        if (getActivity() != null) {
            android.widget.Toast.makeText(getActivity(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public void Toast(@StringRes int resId) {
        Toast(getString(resId));
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.loading)
                    .progress(true, 0)
                    .build();
        }
        mLoadingDialog.show();
    }

    public void finishLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
