/*
 * Shows goods categories as two linked lists, a menu of category names and a list of category
 * entries, with a title view naming the current category. Data is fetched through
 * Bussniess.getClassifyList on start and again each time the fragment becomes visible, and the
 * reply arrives on mHandler and refills both lists. Tapping a menu item jumps the entry list to
 * that category, and scrolling the entry list moves the menu highlight and the title to match.
 */
package com.caltatro.tuanle.classify;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.classify.third.CategoryBean;
import com.caltatro.tuanle.classify.third.HomeAdapter;
import com.caltatro.tuanle.classify.third.MenuAdapter;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.CategoryOneVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeFragment extends BaseFragment {
    private Handler mHandler;
    ListView lvMenu;
    ListView lvHome;
    TextView tvTitile;

    /**
     * menuList and homeList are filled together in loadData, so index i in both refers to the same
     * category.
     */
    private List<String> menuList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;
    private List<CategoryOneVO> homeList = new ArrayList<>();

    //记录menu ... 切换
    private int currentItem;
    /**
     * Maps a menu index to the entry-list row for that category; loadData stores i at index i, so
     * three categories give [0, 1, 2].
     */
    private List<Integer> showTitle = new ArrayList<>();

    @Override
    public int setRootView() {
        return R.layout.fragment_goods_type;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {
       mHandler = new Handler(){
           @Override
           public void handleMessage(Message msg) {
               super.handleMessage(msg);
               switch (msg.what) {
                   // Reply to getClassifyList, carrying the parsed CategoryBean.
                   case 1000:
                       CategoryBean categoryBean = (CategoryBean) msg.obj;
                       loadData(categoryBean);
                       break;
               }
           }
       };
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        // The adapters must exist before the first reply, because loadData calls
        // notifyDataSetChanged on them.
        initView();
        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 当可见时候 请求数据.
     */
    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        // Reloads on every visibility change, so the lists are fetched again each time the page is
        // shown.
        getNetData();
    }

    /**
     * 请求数据 ...
     */
    public void getNetData() {
        Bussniess.getClassifyList(getActivity(), mHandler);
    }

    /**
     * 加载数据 .
     *
     * @param httpMsg
     */
    private void loadData(CategoryBean httpMsg) {
        // Any code other than 0 leaves the current lists untouched.
        int code = httpMsg.getCode();
        if (code == 0) {
            menuList.clear();
            homeList.clear();
            showTitle.clear();
            // An empty result leaves all three lists cleared and returns before the title and
            // adapters are updated.
            if (Utils.isListEmpty(httpMsg.getCategories())) { //集合是空 ..
                return;
            }
            showTitle = new ArrayList<>();
            for (int i = 0; i < httpMsg.getCategories().size(); i++) {
                CategoryOneVO categoryBeen = httpMsg.getCategories().get(i);
                menuList.add(categoryBeen.getName());
                showTitle.add(i);
                homeList.add(categoryBeen);
            }
            tvTitile.setText(httpMsg.getCategories().get(0).getName());
            menuAdapter.notifyDataSetChanged();
            homeAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        menuAdapter = new MenuAdapter(getActivity(), menuList);
        lvMenu.setAdapter(menuAdapter);
        homeAdapter = new HomeAdapter(getActivity(), homeList);
        lvHome.setAdapter(homeAdapter);

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Scrolls the menu so item i sits i*80 pixels below the top; for example, item 3
                // sits at 240.
                lvMenu.setSelectionFromTop(i, i * 80);//设置ListView距离顶部的距离
                currentItem = i;
                menuAdapter.setSelectItem(i);
                //通知listView刷新数据
                menuAdapter.notifyDataSetInvalidated();
                tvTitile.setText(menuList.get(i));
                // Jumps the entry list to the row stored for this category.
                lvHome.setSelection(showTitle.get(i));
            }
        });

        lvHome.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                scrollState = i;

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                //i是当前第一个item 剩下的是item数量
                if(scrollState == SCROLL_STATE_IDLE ){
                    // Ignored while the scroll state is idle, so only an active touch scroll or
                    // fling updates the menu.
                    return;
                }
                // Looks up the first visible row i in showTitle; for example, row 2 gives menu
                // index 2, and a row not in the map gives -1, which the check below skips.
                int position = showTitle.indexOf(i); //得到所在位置
                // Acts only when the category changes, so the menu is not refreshed again on every
                // scroll event within one category.
                if(currentItem != position && position >= 0){
                    currentItem = position;
                    tvTitile.setText(menuList.get(currentItem ));
                    lvMenu.setSelectionFromTop(currentItem, currentItem * 80);//设置ListView距离顶部的距离
                    menuAdapter.setSelectItem(currentItem);
                    //通知listView刷新数据
                    menuAdapter.notifyDataSetInvalidated();
                }

            }
        });
    }
}
