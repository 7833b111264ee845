/*
 * Shows the signed-in user's message list page by page, with pull-to-refresh and load-more, and
 * opens the matching detail screen when a message is tapped. Pulling down resets page to 1, and
 * loading more increments it. Both then call getMsgList, whose reply arrives on mHandler; the
 * handler stops the spinners and either passes the result to doGetMsgCallBack or handles the
 * failure. The request and the callback share page and limit, which decide whether items are
 * replaced or appended and whether load-more stays enabled. initMember creates messageAdapter, so
 * it must run before setListener attaches the item click listener.
 */
package com.caltatro.tuanle.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.TMessage;
import com.caltatro.tuanle.entity.TMessageVO;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.order.OrderDetailsActivity;
import com.caltatro.tuanle.order.RefundDetailsActivity;
import com.caltatro.tuanle.orienteering.PurchaseDetailsActivity;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.decoration.RecyclerViewItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    RecyclerView msgRecyclerView;
    SmartRefreshLayout msgSmartRefresh;
    private MessageAdapter messageAdapter;
    /**
     * Starts as the adapter's backing list. doGetMsgCallBack later reassigns it to each page's
     * list and passes that list to the adapter, rather than changing the original list in place.
     */
    private List<TMessage.ListBean> messageList = new ArrayList<>();
    private Handler mHandler;
    /**
     * One-based page number sent with each request. It is moved back by one when a later page
     * fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent with each request and compared with the returned count to tell whether more
     * pages may exist.
     */
    private int limit = 20;

    @Override
    public void setLayout() {
        setTitle(getString(R.string.message));
        setContentView(R.layout.activity_message_list);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs for every message, so the refresh or load-more indicator stops whether the
                // request succeeded or failed.
                Utils.finishRefreshAndLoadMore(msgSmartRefresh);
                switch (msg.what) {
                    case 60000:
                        // A message with what 60000 carries the parsed TMessageVO in obj.
                        doGetMsgCallBack((TMessageVO) msg.obj);
                        break;
                    case 60001:
                        // When the first page fails, the error text is toasted and the empty view
                        // is shown. When a later page fails, only the page counter steps back and
                        // the loaded items stay.
                        if (page == 1) {
                            Toast(String.valueOf(msg.obj));
                            Utils.showNoData(messageAdapter, msgRecyclerView);
                        } else {
                            page--;
                        }
                        break;
                }
            }
        };
    }


    /**
     * 处理消息获取回调
     *
     * @param tMessageVO 返回消息实体类
     */
    private void doGetMsgCallBack(TMessageVO tMessageVO) {
        // A non-zero code is handled like the 60001 failure: the empty view on page 1, otherwise
        // page is stepped back.
        if (tMessageVO.getCode() == 0) {
            messageList = tMessageVO.getPageUtil().getList();
            // An empty page turns load-more off. On page 1 it also shows the empty view, while on
            // later pages the items already shown stay.
            if (Utils.isListEmpty(messageList)) {
                msgSmartRefresh.setEnableLoadmore(false);
                if (page == 1) {
                    Utils.showNoData(messageAdapter, msgRecyclerView);
                }
            } else {
                if (page == 1) {
                    messageAdapter.setNewData(messageList);
                } else {
                    messageAdapter.addData(messageList);
                }
                // A full page means more may follow. With limit 20, a reply of 20 items keeps
                // load-more on, while 13 items turns it off.
                if (limit == messageList.size()) {
                    msgSmartRefresh.setEnableLoadmore(true);
                } else {
                    msgSmartRefresh.setEnableLoadmore(false);
                }
            }
        } else {
            if (page == 1) {
                Utils.showNoData(messageAdapter, msgRecyclerView);
            } else {
                page--;
            }
        }
    }

    @Override
    public void initMember() {
        // Load-more stays off until the first page shows whether more items exist.
        msgSmartRefresh.setEnableLoadmore(false);
        initRecycler();
        if (!Utils.isLogin(this)) {
            Utils.goLogin(this);
        } else {
            // autoRefresh fires the refresh listener, which sets page to 1 and requests the first
            // page.
            msgSmartRefresh.autoRefresh();
        }
    }


    /**
     * 获取消息列表
     */
    private void getMsgList() {
        UserBussniess.getMsgList(this, mHandler, String.valueOf(page), String.valueOf(limit));
    }


    /**
     * 消息列表
     */
    private void initRecycler() {
        messageAdapter = new MessageAdapter(R.layout.item_message_list, messageList);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewItemDecoration build = new RecyclerViewItemDecoration.Builder(this)
                .color("#F3F3F3")
                .thickness(ConvertUtils.dp2px(6))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create();
        msgRecyclerView.addItemDecoration(build);
        msgRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void setListener() {
        //监听返回
        mIbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });
        //下拉刷新
        msgSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMsgList();
            }
        });
        //上拉加载
        msgSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure paths step it back if this page
                // fails.
                page++;
                getMsgList();
            }
        });
        //消息列表item点击
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TMessage.ListBean listBean = (TMessage.ListBean) adapter.getData().get(position);
                // State 1 means unread. The stored unread counter is lowered by one, never below
                // zero, and only for unread messages, so tapping a read message again leaves it
                // unchanged.
                if (listBean.getState() == 1) {
                    int unReadMsgCount = SPUtils.getInstance().getInt("unReadMsgCount");
                    if (unReadMsgCount > 0) {
                        SPUtils.getInstance().put("unReadMsgCount", unReadMsgCount-1);
                    }
                }
                // Marked read locally at once and on the server through changeMsgState. The
                // notifyDataSetChanged call at the end redraws the row with the read look.
                listBean.setState(2);
                UserBussniess.changeMsgState(MessageActivity.this, mHandler, String.valueOf(listBean.getId()));
                //根据消息类型跳转对应详情页
                switch (listBean.getType()) {
                    case 1:
                        Utils.gotoActivity(MessageActivity.this, OrderDetailsActivity.class, false, "orderId", listBean.getObjId());
                        break;
                    case 2:
                        Utils.gotoActivity(MessageActivity.this, RefundDetailsActivity.class, false, "refundId", listBean.getObjId());
                        break;
                    case 3:
                        Utils.gotoActivity(MessageActivity.this, RefundDetailsActivity.class, false, "refundId", listBean.getObjId());
                        break;
                    case 4:
                        Utils.gotoActivity(MessageActivity.this, RefundDetailsActivity.class, false, "refundId", listBean.getObjId());
                        break;
                    case 5:
                        Utils.gotoActivity(MessageActivity.this, PurchaseDetailsActivity.class, false, "purchaseOrderId", listBean.getObjId());
                        break;
                    case 6:
                        Utils.gotoActivity(MessageActivity.this, PurchaseDetailsActivity.class, false, "purchaseOrderId", listBean.getObjId());
                        break;
                    case 7:
                        Utils.gotoActivity(MessageActivity.this, PurchaseDetailsActivity.class, false, "purchaseOrderId", listBean.getObjId());
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goback();
    }

    /**
     * 如果退出时发现栈里没有主activity就跳转一个
     */
    public void goback() {
        // If the main screen is not in the stack, it is opened instead of just finishing, so
        // leaving never ends on an empty stack.
        if (ActivityUtils.isActivityExistsInStack(MainFragmentActivity.class)) {
            finish();
        } else {
            Utils.gotoActivity(this, MainFragmentActivity.class, true, null, null);
        }
    }
}
