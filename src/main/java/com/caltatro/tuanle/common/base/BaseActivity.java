package com.caltatro.tuanle.common.base;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.ibase.ICreateTemplate;

import butterknife.ButterKnife;

/**
 * Base of every screen: owns the title bar and runs the setup hooks in the order the screens
 * rely on: setLayout (its setContentView puts the page under the title bar and binds the views)
 * -> setHandler -> initMember -> clickLeft -> setListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements ICreateTemplate {
    protected ViewGroup mVgTitleBar;
    protected ImageButton mIbLeft;
    protected TextView mTvTitle;
    protected TextView mTvRight;
    protected TextView mIbRight;
    protected TextView mIbRightLeft;
    private FrameLayout mFlContent;
    private MaterialDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar exists before setLayout, which may set titles or hide the bar first.
        super.setContentView(R.layout.activity_base);
        mVgTitleBar = findViewById(R.id.base_title_bar);
        mIbLeft = findViewById(R.id.base_ib_left);
        mTvTitle = findViewById(R.id.base_tv_title);
        mTvRight = findViewById(R.id.base_tv_right);
        mIbRight = findViewById(R.id.base_ib_right);
        mIbRightLeft = findViewById(R.id.base_ib_right_left);
        mFlContent = findViewById(R.id.base_fl_content);
        mTvTitle.setText(getTitle());
        dealSequence();
    }

    @Override
    public void dealSequence() {
        setLayout();
        setHandler();
        initMember();
        clickLeft();
        setListener();
    }

    /**
     * The page goes under the title bar, and its views are bound at once, so setLayout can use
     * them right after this call.
     */
    @Override
    public void setContentView(int layoutResID) {
        mFlContent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mFlContent, true);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * The left title button closes the screen unless a screen wires it otherwise.
     */
    protected void clickLeft() {
        mIbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void hideTitleBar() {
        mVgTitleBar.setVisibility(View.GONE);
    }

    /** Shows the message on the UI thread, whatever thread calls it. */
    public void Toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(BaseActivity.this, msg, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Toast(@StringRes int resId) {
        Toast(getString(resId));
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading)
                    .progress(true, 0)
                    .build();
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void finishLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        finishLoading();
        super.onDestroy();
    }
}
