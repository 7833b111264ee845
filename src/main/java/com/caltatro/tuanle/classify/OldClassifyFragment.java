/*
 * Builds a two-page category screen: a search title bar above a ViewPager with a goods-category
 * page and a YiyeFragment page, switched by a visible tab strip. initMember requests hot search
 * keywords and then builds the pager, and the keyword reply comes back through mHandler and fills
 * the search hint. Each resume redraws the unread-message badge from the count cached in SPUtils.
 * Clicks on the title views, routed through onViewClicked, open the scanner, the message screen or
 * search.
 */
package com.caltatro.tuanle.classify;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.SearchKeyWordsVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.message.MessageActivity;
import com.caltatro.tuanle.search.SearchResultActivity;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.PagerItemVO;
import com.caltatro.tuanle.widget.SlidingTabLayout;
import com.caltatro.tuanle.widget.TabViewMyCollectPagerAdapter;
import com.caltatro.tuanle.zxing.android.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class OldClassifyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code that matches the camera permission request to the annotated callbacks at the
     * end of the class.
     */
    private final int REQUEST_CODE_IMAGE = 9993;
    ImageView secondphaseFragmentIndexIvScan;
    ImageView secondphaseFragmentIndexIvAdd;
    EditText secondphaseFragmentIndexEtSearch;
    RelativeLayout secondphaseFragmentIndexRlSearch;
    RelativeLayout secondphaseFragmentIndexRlTitle;

    SlidingTabLayout fragmentClassifyTablayout;
    ViewPager fragmentClassifyViewpager;

    private Handler mHandler;
    private List<PagerItemVO> mList = new ArrayList<>();
    private TabViewMyCollectPagerAdapter mAdapter;
    GoodsTypeFragment goodsTypeFragment;
    YiyeFragment yiyeFragment;
    private QBadgeView qBadgeView;

    @Override
    public int setRootView() {
        return R.layout.fragment_classify;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Hot-keyword reply to getHot, whose object is cast to SearchKeyWordsVO.
                    case 2104:
                        SearchKeyWordsVO keyword = (SearchKeyWordsVO) msg.obj;
                        doGetHotSuccess(keyword);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Acts only on code 0 with a non-empty keyword list, and then puts the first keyword in the
     * search hint; for example, ["a","b"] gives the hint "a".
     */
    private void doGetHotSuccess(SearchKeyWordsVO msgVO) {
        if (msgVO.getCode() == 0) {
            SearchKeyWordsVO.KeywordsBean keywordsBean = msgVO.getKeywords();
            if (ObjectUtils.isEmpty(keywordsBean)) {
                return;
            }
            List<String> searchKeywords = keywordsBean.getSearchKeywords();

            if (ObjectUtils.isEmpty(searchKeywords) || searchKeywords.size() < 1) {
            } else {
                String keyword = searchKeywords.get(0);
                secondphaseFragmentIndexEtSearch.setHint(keyword);

            }
        }

    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        getHot();
        // The pager is built right after the keyword request, without waiting for its reply.
        setTabLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on each resume, so the count stored in SPUtils is shown whenever the screen
        // comes back.
        setUnReadMsgCount();
    }

    private void setUnReadMsgCount() {
        //从缓存中取出未读消息数量
        int unReadMsgCount = SPUtils.getInstance().getInt("unReadMsgCount");
        // Created on first use and reused afterwards.
        if (qBadgeView == null) qBadgeView = new QBadgeView(getContext());
        TuanleUtils.setMsgCount(getActivity(), qBadgeView, secondphaseFragmentIndexIvAdd, unReadMsgCount);
    }

    public void getHot() {
        Bussniess.getGoodsHot(getActivity(), mHandler, "1");
    }

    /**
     * 初始化TablayLayout 和ViewPager
     * 设置适配器... 等
     */
    private void setTabLayout() {
        // The page order fixes the index used in onVisibleDo, with goods at 0 and Yiye at 1; each
        // call appends both pages to mList again.
        goodsTypeFragment = new GoodsTypeFragment();
        yiyeFragment = new YiyeFragment();
        mList.add(new PagerItemVO(getString(R.string.type_goods), goodsTypeFragment));
        mList.add(new PagerItemVO(getString(R.string.index_yiye), yiyeFragment));
        mAdapter = new TabViewMyCollectPagerAdapter(getActivity().getSupportFragmentManager(), mList);
        fragmentClassifyViewpager.setAdapter(mAdapter);
        // The tab strip is bound and stays visible so the user can switch between the two pages.
        fragmentClassifyTablayout.setViewPager(fragmentClassifyViewpager);
        // Applies a page stored by setCurrentPage before the pager existed, which is 0 by default.
        fragmentClassifyViewpager.setCurrentItem(page);

    }

    /**
     * Last requested page, kept for setTabLayout when it is set before binding.
     */
    private int page;

    public void setCurrentPage(int page) {
        this.page = page;
        // Before the pager is bound, only the stored index changes.
        if (fragmentClassifyViewpager == null) {
            return;
        }
        fragmentClassifyViewpager.setCurrentItem(page);
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        // Forwards visibility to whichever page is current, and any index other than 0 goes to the
        // Yiye page.
        if (fragmentClassifyViewpager.getCurrentItem() == 0) {
            goodsTypeFragment.onVisibleDo();
        } else {
            yiyeFragment.onVisibleDo();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.secondphase_fragment_index_iv_scan:
                // Without camera permission, AndPermission asks for it under REQUEST_CODE_IMAGE
                // and reports to the annotated methods; with permission, the scanner opens
                // directly with request code 1000.
                if (!Utils.isHavePermission(getActivity(), Manifest.permission.CAMERA)) {
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_IMAGE)
                            .permission(Manifest.permission.CAMERA)
                            .callback(this)
                            .start();
                } else {
                    Utils.gotoActivityForResult(getActivity(), CaptureActivity.class, null, null, 1000);
                }
                break;
            case R.id.secondphase_fragment_index_iv_add:
                // The message screen is only for signed-in users, and anyone else is sent to
                // login.
                if (Utils.isLogin(getActivity())) {
                    Utils.gotoActivity(getActivity(), MessageActivity.class, false, null, null);
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
            case R.id.secondphase_fragment_index_rl_search:
            // Both the search container and its text field open the search screen.
            case R.id.secondphase_fragment_index_et_search:
                Utils.gotoActivity(getActivity(), SearchResultActivity.class, false, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Permission granted: opens the scanner the same way as the direct path.
     */
    @PermissionYes(REQUEST_CODE_IMAGE)
    private void getPermissionYes(List<String> grantedPermissions) {
        Utils.gotoActivityForResult(getActivity(), CaptureActivity.class, null, null, 1000);
    }

    /**
     * Permission denied: the user is prompted through Utils.AskForPermission.
     */
    @PermissionNo(REQUEST_CODE_IMAGE)
    private void getPermissionNo(List<String> deniedPermissions) {
        Utils.AskForPermission(getActivity());
    }



    @Override
    public void onClick(View v) {

    }
}
