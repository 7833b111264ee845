/*
 * Shows the user's personal centre: the header from the cached member, cash and voucher amounts,
 * footprint and share counts, and badges with pending counts for shop and voucher orders. The
 * network helpers get mHandler and post their replies to it, and handleMessage sends each reply,
 * by its what code, to the method that updates the matching views. onResume redraws the header and
 * asks for the counts, while initMember and onVisibleDo ask for the amounts. The seven QBadgeView
 * fields must be created in initMember before count replies arrive, because the badge setters use
 * them. Taps on the bound rows open other screens, passing a page or type extra.
 */
package com.caltatro.tuanle.personal;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.IpcOrderCountVO;
import com.caltatro.tuanle.entity.OrderStatusCountVO;
import com.caltatro.tuanle.entity.StatisticVO;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.IpcBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.ipcshop.myvoucher.MyVoucherActivity;
import com.caltatro.tuanle.order.OrderFragmentActivity;
import com.caltatro.tuanle.order.OrderRefundActivity;
import com.caltatro.tuanle.orienteering.MyPurchaseActivity;
import com.caltatro.tuanle.personal.collection.MyCollectionsActivity;
import com.caltatro.tuanle.util.Utils;

import q.rorbin.badgeview.QBadgeView;

/**
 * Description: 个人中心
 */

public class PersonalFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_personal_civ_user_head)
    ImageView fragmentPersonalCivUserHead;
    @BindView(R.id.fragment_personal_tv_user_nick)
    TextView fragmentPersonalTvUserNick;
    @BindView(R.id.fragment_personal_tv_user_phone)
    TextView fragmentPersonalTvUserPhone;
    @BindView(R.id.fragment_personal_tv_user_cash)
    TextView fragmentPersonalTvUserCash;
    @BindView(R.id.fragment_personal_tv_user_voucher)
    TextView fragmentPersonalTvUserVoucher;

    @BindView(R.id.fragment_personal_tv_foot_num)
    TextView fragmentPersonalTvFootNum;
    @BindView(R.id.fragment_personal_tv_collect_num)
    TextView fragmentPersonalTvCollectNum;
    @BindView(R.id.fragment_personal_ll_pending_payment)
    LinearLayout fragmentPersonalLlPendingPayment;
    @BindView(R.id.fragment_personal_ll_pending_delivery)
    LinearLayout fragmentPersonalLlPendingDelivery;
    @BindView(R.id.fragment_personal_ll_pending_received)
    LinearLayout fragmentPersonalLlPendingReceived;
    @BindView(R.id.fragment_personal_ll_pending_evaluated)
    LinearLayout fragmentPersonalLlPendingEvaluated;

    @BindView(R.id.fragment_personal_tv_share_num)
    TextView fragmentPersonalTvShareNum;
    @BindView(R.id.fragment_personal_tv_dingxiang_num)
    TextView fragmentPersonalTvDingxiangNum;

    @BindView(R.id.fragment_personal_ll_quan_pending_payment)
    LinearLayout fragmentPersonalLlQuanPendingPayment;
    @BindView(R.id.fragment_personal_ll_quan_pending_used)
    LinearLayout fragmentPersonalLlQuanPendingUsed;
    @BindView(R.id.fragment_personal_ll_quan_pending_evaluated)
    LinearLayout fragmentPersonalLlQuanPendingEvaluated;

    /**
     * One badge per shop order row (to pay, to send, to receive, to appraise); each is created
     * unattached in initMember and only bound to its row once a nonzero count arrives.
     */
    QBadgeView orderBadOne,orderBadTwo,orderBadThree,orderBadFour;

    /**
     * One badge per voucher order row (to pay, to use, to appraise); they are handled the same way
     * as the order badges.
     */
    QBadgeView ipcBadOne,ipcBadTwo,ipcBadThree;

    /**
     * Built in setHandler and handed to every request this fragment makes, so replies are handled
     * on the thread whose Looper the no-argument Handler constructor picked up.
     */
    private Handler mHandler;

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each what code is paired with the object type its sender puts in msg.obj; the
                // casts assume that pairing, and an object of another type would throw
                // ClassCastException. Codes not listed here are ignored.
                switch (msg.what){
                    case 4040:
                        OrderStatusCountVO orderSuccessVO = (OrderStatusCountVO) msg.obj;
                        getOrderCountSuccess(orderSuccessVO);
                        break;
                    case 10026:
                        IpcOrderCountVO ipcOrderCountVO = (IpcOrderCountVO) msg.obj;
                        getIpcOrderCountSuccess(ipcOrderCountVO);
                        break;
                    case 182:
                        StatisticVO statisticVO = (StatisticVO) msg.obj;
                        getStatisticSuccess(statisticVO);
                        break;
                    case 120:
                        UserAmountVO userAmountVO = (UserAmountVO) msg.obj;
                        setUserAmount(userAmountVO);
                        break;
                    case 121:
                        // Concatenating with "" turns the reply object into text, so a null obj
                        // shows as "null" instead of throwing.
                        Toast(msg.obj + "");
                        break;
                }
            }
        };
    }

    /**
     * 处理足迹和分享
     * @param statisticVO
     */
    private void getStatisticSuccess(StatisticVO statisticVO) {
        // Only a code of 0 updates the counts; any other code leaves the previously shown numbers
        // in place with no message.
        if (statisticVO.getCode() == 0){
            fragmentPersonalTvFootNum.setText(String.valueOf(statisticVO.getBrowseNum()));
            fragmentPersonalTvShareNum.setText(String.valueOf(statisticVO.getShareNum()));
        }
    }

    /**
     * 处理权益订单数
     * @param ipcOrderCountVO
     */
    private void getIpcOrderCountSuccess(IpcOrderCountVO ipcOrderCountVO) {
        // On success each of the three counts goes to its own badge and row, and a zero count
        // hides that badge instead of showing 0.
        if (ipcOrderCountVO.getCode() == 0){
            IpcOrderCountVO.MyOrderStatusCountBean orderStatusCount = ipcOrderCountVO.getMyOrderStatusCount();
            setQuanBadegViewNum(ipcBadOne, fragmentPersonalLlQuanPendingPayment, orderStatusCount.getWaitPay());
            setQuanBadegViewNum(ipcBadTwo, fragmentPersonalLlQuanPendingUsed, orderStatusCount.getWaitUsered());
            setQuanBadegViewNum(ipcBadThree, fragmentPersonalLlQuanPendingEvaluated, orderStatusCount.getWaitAppraise());
        }
    }

    /**
     * 处理订单数
     * @param orderSuccessVO
     */
    private void getOrderCountSuccess(OrderStatusCountVO orderSuccessVO) {
        // Same as the voucher case but with four rows; for example waitPay 3 and waitSend 0 shows
        // "3" on the to-pay row and hides the to-send badge.
        if (orderSuccessVO.getCode() == 0){
            OrderStatusCountVO.OrderStatusCountBean orderStatusCount = orderSuccessVO.getOrderStatusCount();
            setOrderBadegViewNum(orderBadOne,fragmentPersonalLlPendingPayment, orderStatusCount.getWaitPay());
            setOrderBadegViewNum(orderBadTwo,fragmentPersonalLlPendingDelivery, orderStatusCount.getWaitSend());
            setOrderBadegViewNum(orderBadThree,fragmentPersonalLlPendingReceived, orderStatusCount.getWaitReceive());
            setOrderBadegViewNum(orderBadFour,fragmentPersonalLlPendingEvaluated, orderStatusCount.getWaitAppraise());
        }
    }

    /**
     * 置空其他信息
     */
    public void setOtherCount(){
        // Blanks the four counters (setting empty text, not "0") so no stale numbers stay on
        // screen.
        fragmentPersonalTvDingxiangNum.setText("");
        fragmentPersonalTvCollectNum.setText("");
        fragmentPersonalTvFootNum.setText("");
        fragmentPersonalTvShareNum.setText("");
    }

    /**
     * 设置用户余额和现金
     *
     * @param userAmountVO
     */
    private void setUserAmount(UserAmountVO userAmountVO) {
        // On success both amounts are formatted by keep2DecimalDigits; on failure both read "0.00"
        // and the server message is toasted, so the cash text is never left stale.
        if (userAmountVO.getCode() == 0) {
            fragmentPersonalTvUserCash.setText(Utils.keep2DecimalDigits(userAmountVO.getCash()));
            fragmentPersonalTvUserVoucher.setText(Utils.keep2DecimalDigits(userAmountVO.getStore()));
        } else {
            fragmentPersonalTvUserCash.setText("0.00");
            fragmentPersonalTvUserVoucher.setText("0.00");
            Toast(userAmountVO.getMsg());
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        // Each badge gets its own QBadgeView on the host activity; sharing one between rows would
        // move it to whichever row was bound last.
        orderBadOne = getBadgeView();
        orderBadTwo = getBadgeView();
        orderBadThree = getBadgeView();
        orderBadFour = getBadgeView();

        ipcBadOne = getBadgeView();
        ipcBadTwo = getBadgeView();
        ipcBadThree = getBadgeView();

        // Asks for the amounts once at setup; onVisibleDo asks again each time the fragment
        // becomes visible.
        getUserAmount();
    }

    public void setPersonInfo(){
        // With no cached member the header keeps whatever it already shows.
        if (Utils.getMember() == null) return;

        // isTrimEmpty treats null, empty and whitespace-only nicknames alike, so each of them gets
        // the placeholder text.
        if (StringUtils.isTrimEmpty(Utils.getMember().getNickname())) {
            fragmentPersonalTvUserNick.setText("还未设置昵称");
        } else {
            fragmentPersonalTvUserNick.setText(Utils.getMember().getNickname());
        }
        fragmentPersonalTvUserPhone.setText(Utils.getMember().getPhone());

        Utils.showUserHead(getActivity(),fragmentPersonalCivUserHead, Utils.getMember().getPic());

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_personal;
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from an order or profile screen redraws the header
        // and re-requests the counts.
        super.onResume();
        setPersonInfo();
        getPersonInfoData();
    }

    private QBadgeView getBadgeView(){
        return new QBadgeView(getActivity());
    }

    /**
     * A count of 0 hides the badge with animation and returns before binding, so a row with
     * nothing pending has no badge. Otherwise the badge is bound to the row and given the number,
     * with a horizontal offset of 10 dp where the voucher rows use 20.
     */
    public void setOrderBadegViewNum(QBadgeView badgeView,View view, int num){
        if (num == 0){
            badgeView.hide(true);
            return;
        }
        badgeView.bindTarget(view)
                .setBadgeNumber(num) //设置显示的数字
                .setBadgeTextSize(28,false)//设置文字大小
                .setBadgeBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_app_base))//设置背景颜色
                .setGravityOffset(10,0,true)//设置offset，第一个参数是偏离横坐标位置，第二个参数是偏移纵坐标位置，第三个参数标记是dp还是像素
                .setShowShadow(false);
    }
    /**
     * Same as setOrderBadegViewNum except for the 20 dp horizontal offset used on the voucher
     * rows.
     */
    private void setQuanBadegViewNum(QBadgeView badgeView, View view, int num){
        if (num == 0){
            badgeView.hide(true);
            return;
        }
        badgeView.bindTarget(view)
                .setBadgeNumber(num) //设置显示的数字
                .setBadgeTextSize(28,false)//设置文字大小
                .setBadgeBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_app_base))//设置背景颜色
                .setGravityOffset(20,0,true)//设置offset，第一个参数是偏离横坐标位置，第二个参数是偏移纵坐标位置，第三个参数标记是dp还是像素
                .setShowShadow(false);
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();

        // Only the amounts are refreshed here; the counts are refreshed in onResume.
        getUserAmount();
    }

    private void getPersonInfoData() {
        // When not logged in nothing is requested, so counts and badges keep whatever they showed
        // before.
        if (!Utils.isLogin(getActivity())) return;

        // The three requests are independent and their replies may arrive in any order; each has
        // its own case in handleMessage.
        Bussniess.getOrderCount(getActivity(),mHandler);

        IpcBussniess.getOrderCount(getActivity(),mHandler, Utils.getUserAccount());

        UserBussniess.getStatistic(getActivity(),mHandler);
    }

    public void getUserAmount(){
        if (!Utils.isLogin(getActivity())) return;

        // The reply arrives as what 120 with a UserAmountVO, or as 121 with text for a toast.
        UserBussniess.getAccountInfo(getActivity(),mHandler);
    }

    @OnClick({R.id.fragment_personal_rl_user_info, R.id.person_tv_settings,
            R.id.fragment_personal_rl_order,
            R.id.fragment_personal_ll_pending_payment,
            R.id.fragment_personal_ll_pending_delivery,
            R.id.fragment_personal_ll_pending_received,
            R.id.fragment_personal_ll_pending_evaluated,
            R.id.fragment_personal_rl_quan,
            R.id.fragment_personal_ll_quan_pending_payment,
            R.id.fragment_personal_ll_quan_pending_used,
            R.id.fragment_personal_ll_quan_pending_evaluated,
            R.id.fragment_personal_ll_quan_refund,
            R.id.fragment_personal_ll_refund,
            R.id.fragment_personal_rl_collect,
            R.id.fragment_personal_rl_dingxiang,
            R.id.fragment_personal_rl_foot,
            R.id.fragment_personal_rl_share,
            R.id.fragment_personal_tv_user_cash
    })
    public void onViewClicked(View view) {
        // The page extra picks the tab the target screen opens on: the order rows pass 0, 1, 2 and
        // 4, the voucher rows 0, 1, 2 and 4, and the two whole-list entries open at page 0.
        switch (view.getId()) {
            case R.id.fragment_personal_rl_user_info:
                // Only the profile entry checks login here; when logged out it opens the login
                // screen instead and goes no further.
                if (!Utils.isLogin(getActivity())) {
                    Utils.goLogin(getActivity());
                    break;
                }
                Utils.gotoActivity(getActivity(), PersonInfoActivity.class, false, null, null);
                break;
            case R.id.person_tv_settings:
                Utils.gotoActivity(getActivity(), SettingActivity.class, false, null, null);
                break;
            case R.id.fragment_personal_rl_order:
                Utils.gotoActivity(getActivity(), OrderFragmentActivity.class, false, "page", 0);
                break;
            case R.id.fragment_personal_ll_pending_payment:
                Utils.gotoActivity(getActivity(), OrderFragmentActivity.class, false, "page", 0);
                break;
            case R.id.fragment_personal_ll_pending_delivery:
                Utils.gotoActivity(getActivity(), OrderFragmentActivity.class, false, "page", 1);
                break;
            case R.id.fragment_personal_ll_pending_received:
                Utils.gotoActivity(getActivity(), OrderFragmentActivity.class, false, "page", 2);
                break;
            case R.id.fragment_personal_ll_pending_evaluated:
                Utils.gotoActivity(getActivity(), OrderFragmentActivity.class, false, "page", 4);
                break;
            case R.id.fragment_personal_rl_quan:
                Utils.gotoActivity(getActivity(), MyVoucherActivity.class, false, "page", 0);
                break;
            case R.id.fragment_personal_ll_quan_pending_payment:
                Utils.gotoActivity(getActivity(), MyVoucherActivity.class, false, "page", 0);
                break;
            case R.id.fragment_personal_ll_quan_pending_used:
                Utils.gotoActivity(getActivity(), MyVoucherActivity.class, false, "page",1);
                break;
            case R.id.fragment_personal_ll_quan_pending_evaluated:
                Utils.gotoActivity(getActivity(), MyVoucherActivity.class, false, "page", 2);
                break;
            case R.id.fragment_personal_ll_quan_refund:
                Utils.gotoActivity(getActivity(), MyVoucherActivity.class, false, "page", 4);
                break;
            case R.id.fragment_personal_ll_refund:
                Utils.gotoActivity(getActivity(), OrderRefundActivity.class, false, "page", 4);
                break;
            case R.id.fragment_personal_rl_collect:
                Utils.gotoActivity(getActivity(), MyCollectionsActivity.class, false, null, null);
                break;
            case R.id.fragment_personal_rl_dingxiang:
                Utils.gotoActivity(getActivity(), MyPurchaseActivity.class, false, null, null);
                break;
            case R.id.fragment_personal_rl_share:
                Utils.gotoActivity(getActivity(), MyShareActivity.class, false, "type", 2);
                break;
            case R.id.fragment_personal_rl_foot:
                Utils.gotoActivity(getActivity(), MyFootprintActivity.class, false, "type", 1);
                break;
            case R.id.fragment_personal_tv_user_cash:
                // Passes the cash text exactly as shown, so after a failed amount request this is
                // "0.00".
                Utils.gotoActivity(getActivity(), WithdrawalsActivity.class, false, "userCash", fragmentPersonalTvUserCash.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
