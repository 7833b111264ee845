/*
 * Shows the result screen after a purchase request is accepted and lets the user share the order.
 * initMember reads the PurchaseOrderVO passed under the "info" extra and fills the photo,
 * description and link views. The share button calls share(), which builds a ShareVO from the same
 * order and hands it to ShareUtils.onekeyShare with a listener that toasts the outcome. The order
 * field is the only state the two paths share, so sharing does nothing when no order arrived.
 */
package com.caltatro.tuanle.orienteering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ObjectUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.PicVO;
import com.caltatro.tuanle.entity.PurchaseOrderVO;
import com.caltatro.tuanle.util.ShareUtils;
import com.caltatro.tuanle.util.ShareVO;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.xml.TokenXML;

import java.util.HashMap;
import java.util.List;

/**
 * 申请成功
 */
public class ApplySuccessActivity extends BaseActivity {

    @BindView(R.id.activity_apply_success_iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.activity_apply_success_tv_good_title)
    TextView mTvGoodTitle;
    @BindView(R.id.activity_apply_success_tv_good_link)
    TextView mTvGoodLink;

    PurchaseOrderVO purchaseOrderVO;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_apply_success);
        mTvTitle.setText("申请成功");
        mIbRight.setText(getString(R.string.icon_service));
        // Resizes the right title-bar button to 75 by 75 before showing it; LayoutParams sizes are
        // in pixels, not dp.
        ViewGroup.LayoutParams layoutParams = mIbRight.getLayoutParams();
        layoutParams.width = 75;
        layoutParams.height = 75;
        mIbRight.setLayoutParams(layoutParams);
        mIbRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // getSerializableExtra returns null when no "info" extra was passed; the isEmpty check
        // below then leaves the views as laid out.
        purchaseOrderVO = (PurchaseOrderVO) getIntent().getSerializableExtra("info");
        if (!ObjectUtils.isEmpty(purchaseOrderVO)) {
            Utils.showImg(this, purchaseOrderVO.getPics().get(0).getPic(), mIvPhoto);
            // Appending "" forces a String, so a null description or URL is shown as the text
            // "null".
            mTvGoodTitle.setText(purchaseOrderVO.getProductDescribe() + "");
            mTvGoodLink.setText(purchaseOrderVO.getProductUrl() + "");
        }
    }

    @OnClick({R.id.activity_apply_success_tv_share})
    public void onViewClicked() {
        share();
    }

    private void share() {
        // Every later step reads from the order, so a missing one ends sharing here.
        if (ObjectUtils.isEmpty(purchaseOrderVO)) {
            return;
        }

        List<PicVO> pics = purchaseOrderVO.getPics();

        // An order without pictures is shared with an empty image URL.
        String imgUrl = "";
        if (!Utils.isListEmpty(pics)) {
            imgUrl = pics.get(0).getPic();
        }

        // The link is the order's base URL with its id and the current token as query parameters,
        // e.g. base "B", id 5, token "T" gives "B?id=5&token=T".
        String url = purchaseOrderVO.getUrl() + "?id=" + purchaseOrderVO.getId() + "&token=" + TokenXML.getToken();

        String title = purchaseOrderVO.getProductDescribe();
        // Title and subtitle are both the product description.
        String subTitle = purchaseOrderVO.getProductDescribe();
        ShareVO shareVO = new ShareVO(1, url, title, subTitle, imgUrl, purchaseOrderVO);

        // Each callback only shows a toast; the platform, action code and result arguments are
        // ignored.
        PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast("分享取消");
            }
        };
        ShareUtils.onekeyShare(this, platformActionListener, shareVO, null, false);
    }

}
