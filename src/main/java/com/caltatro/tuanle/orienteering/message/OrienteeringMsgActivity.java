/*
 * Fetches one page of the user's messages on every resume. The handler routes a successful reply
 * to showMessages, which keeps the purchase-request types and splits them between the unread and
 * read tabs. Two parallel arrays hold a RecyclerView and a MessageAdapter per tab; initMember
 * builds them and an inline PagerAdapter serves them to the ViewPager. Tapping an item reports it
 * as read and opens the request, and the tabs show the change after the next resume reload.
 */
package com.caltatro.tuanle.orienteering.message;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.TMessage;
import com.caltatro.tuanle.entity.TMessageVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.message.MessageAdapter;
import com.caltatro.tuanle.orienteering.PurchaseDetailsActivity;
import com.caltatro.tuanle.util.Utils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 代购消息: the user's purchase-request messages (message types 5 to 7), unread and read on two
 * tabs. A tap marks the message read and opens the request it is about. The list reloads each
 * time the screen comes back.
 */
public class OrienteeringMsgActivity extends BaseActivity {
    SmartTabLayout orientMsgTabLayout;
    ViewPager orientMsgViewPager;

    /**
     * The order fixes the tab indexes used below: 0 for unread, 1 for read.
     */
    private static final String[] TITLES = {"未读", "已读"};
    /**
     * The messages come in one page this large; only the purchase ones are kept.
     */
    private static final String LIMIT = "100";

    /**
     * Index i of adapters and lists belongs to tab i, and both arrays are sized from TITLES.
     */
    private MessageAdapter[] adapters = new MessageAdapter[TITLES.length];
    private RecyclerView[] lists = new RecyclerView[TITLES.length];
    private Handler mHandler;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_orienteering_msg);
        mTvTitle.setText("代购消息");
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 60000 carries a TMessageVO and 60001 an error text. The mark-read call made on a
                // tap also replies through this handler.
                switch (msg.what) {
                    case 60000:
                        TMessageVO vo = (TMessageVO) msg.obj;
                        if (vo.getCode() == 0) {
                            showMessages(vo.getPageUtil().getList());
                        } else {
                            Toast(vo.getMsg());
                        }
                        break;
                    case 60001:
                        Toast(String.valueOf(msg.obj));
                        break;
                }
            }
        };
    }

    /**
     * State 1 is unread, any other state read.
     */
    private void showMessages(List<TMessage.ListBean> messages) {
        List<TMessage.ListBean> unread = new ArrayList<>();
        List<TMessage.ListBean> read = new ArrayList<>();
        // A null or empty list leaves both lists empty, so both tabs are cleared rather than left
        // stale.
        if (!Utils.isListEmpty(messages)) {
            for (TMessage.ListBean bean : messages) {
                // For example, types 5, 6 and 8 with states 1, 2 and 1 give one unread item and
                // one read item; the type 8 item is dropped.
                if (bean.getType() >= 5 && bean.getType() <= 7) {
                    (bean.getState() == 1 ? unread : read).add(bean);
                }
            }
        }
        // Both tabs are replaced whole on each reply.
        adapters[0].setNewData(unread);
        adapters[1].setNewData(read);
        for (int i = 0; i < adapters.length; i++) {
            Utils.showNoData(adapters[i], lists[i]);
        }
    }

    @Override
    public void initMember() {
        for (int i = 0; i < TITLES.length; i++) {
            // The lists are made in code, not taken from the layout, and the pager adds and
            // removes these same instances.
            lists[i] = new RecyclerView(this);
            lists[i].setLayoutManager(new LinearLayoutManager(this));
            adapters[i] = new MessageAdapter(R.layout.item_message_list, new ArrayList<TMessage.ListBean>());
            lists[i].setAdapter(adapters[i]);
        }
        orientMsgViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page is matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(lists[position]);
                return lists[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view. lists keeps it, so a re-created page reuses the same
                // view with its data.
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Called after the pager has its adapter, so the tabs can take their titles from
        // getPageTitle.
        orientMsgTabLayout.setViewPager(orientMsgViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserBussniess.getMsgList(this, mHandler, "1", LIMIT);
    }

    @Override
    public void setListener() {
        for (MessageAdapter adapter : adapters) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This adapter is the one that was clicked and shadows the loop variable, so
                    // position indexes the clicked tab's data.
                    TMessage.ListBean bean = (TMessage.ListBean) adapter.getData().get(position);
                    UserBussniess.changeMsgState(OrienteeringMsgActivity.this, mHandler, String.valueOf(bean.getId()));
                    Utils.gotoActivity(OrienteeringMsgActivity.this, PurchaseDetailsActivity.class, false, "purchaseOrderId", bean.getObjId());
                }
            });
        }
    }
}
