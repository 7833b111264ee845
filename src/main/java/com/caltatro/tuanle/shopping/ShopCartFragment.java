/*
 * Drives the shopping cart screen. It asks the server for the cart and the user's balance, lays
 * the merchant groups and their products into an expandable list, and keeps selection, totals and
 * the stored cart count in step. Every network call is handed mHandler, and each reply arrives
 * there as a message code that routes to a do...Success method or a toast. Selection changes come
 * back from ShopcartAdapter through the check, count and edit callbacks, and each of these ends in
 * calculate(), which re-sums the selected items and may fall through to setCartNum() and
 * clearCart(). Quantity changes are applied locally only after the server confirms them, and only
 * one such request may be outstanding at a time.
 */
package com.caltatro.tuanle.shopping;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.CartInfoVO;
import com.caltatro.tuanle.entity.CommonResultStateVO;
import com.caltatro.tuanle.entity.ConfirmOrderVO;
import com.caltatro.tuanle.entity.MemberVO;
import com.caltatro.tuanle.entity.ShopCartGoodsVO;
import com.caltatro.tuanle.entity.ShopCartVO;
import com.caltatro.tuanle.entity.ShopMerchantVO;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.entity.UserAmountVO;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.http.OrderBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.xml.ShopCartNumXML;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as all three ShopcartAdapter listeners, registered in initEvents(). The callbacks below
 * update the shared groups and children data, redraw the list and then recompute totals.
 */
public class ShopCartFragment extends BaseFragment implements View.OnClickListener, ShopcartAdapter.CheckInterface, ShopcartAdapter.ModifyCountInterface, ShopcartAdapter.GroupEdtorListener {
    /**
     * Sum of price times quantity over selected CASH and CASH+STORE items. calculate() rebuilds it
     * from zero on every selection or quantity change.
     */
    private double totalPrice = 0.00;//总价
    /**
     * Sum of store value times quantity over selected STORE and CASH+STORE items.
     */
    private double totalVoucher = 0.00;//总消费券值
    /**
     * Number of selected cart lines, not the sum of their quantities. The pay and delete buttons
     * refuse to act while it is 0.
     */
    private int totalCount = 0;//商品数量
    private List<ShopMerchantVO> groups = new ArrayList<>();//商家组元素
    /**
     * Products of each merchant keyed by merchant id, filled in initShopCartData from each group's
     * getProducts().
     */
    private Map<String, List<TProduct>> children = new HashMap<>();//商家内元素
    private Context context;
    private ShopcartAdapter selva;
    /**
     * 0 while the pay bar is shown and 1 while the edit/delete bar is shown. It is toggled in
     * onClick for the subtitle.
     */
    private int flag = 0;
    /**
     * Receives every server reply for this screen. It is created in setHandler and drained in
     * onDestroy.
     */
    private Handler mHandler;

    private boolean isformGoods = false;
    /**
     * Stores whether the back button should be shown. initMember reads the value back from the
     * arguments rather than from this field.
     */
    public ShopCartFragment(boolean isformGoods) {
        this.isformGoods = isformGoods;
        // Kept in the arguments too, so a fragment the system re-creates keeps its back button.
        Bundle args = new Bundle();
        args.putBoolean("isformGoods", isformGoods);
        setArguments(args);
    }
    /**
     * No-argument constructor that Android uses when it re-creates the fragment. The back-button
     * flag then comes only from the saved arguments.
     */
    public ShopCartFragment() {

    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.expandableListView)
    ExpandableListView exListView;
    @BindView(R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_need_voucher)
    TextView tvTotalNeedVoucher;
    @BindView(R.id.tv_total_voucher_icon)
    TextView tvTotalVoucherIcon;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.ll_share)
    LinearLayout llShar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.personal_bg)
    LinearLayout llUserInfo;
    @BindView(R.id.cart_empty)
    LinearLayout cart_empty;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.fragment_shopping_cart_iv_user_head)
    CircleImageView fragmentShoppingCartIvUserHead;
    @BindView(R.id.fragment_shopping_cart_tv_user_name)
    TextView fragmentShoppingCartTvUserName;
    @BindView(R.id.fragment_shopping_cart_tv_user_cash_have)
    TextView fragmentShoppingCartTvUserCashHave;
    @BindView(R.id.fragment_shopping_cart_tv_user_cash_icon)
    TextView fragmentShoppingCartTvUserCashIcon;
    @BindView(R.id.fragment_shopping_cart_tv_user_voucher_have)
    TextView fragmentShoppingCartTvUserVoucherHave;
    @BindView(R.id.fragment_shopping_cart_tv_user_voucher_icon)
    TextView fragmentShoppingCartTvUserVoucherIcon;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.back)
    ImageView back;



    @Override
    public int setRootView() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initMember() {
        // Only pull-to-refresh is wired, in setListener, and paging is turned off.
        mSmartRefresh.setEnableLoadmore(false);
        context = getActivity();
        title.setText("购物车");
        // Resets the stored cart count until the first cart reply, after which setCartNum writes
        // the real total.
        ShopCartNumXML.clearCartNum();
        subtitle.setVisibility(View.GONE);
        // User info stays hidden until initShopCartData receives a non-empty cart.
        llUserInfo.setVisibility(View.GONE);
        setPersonInfo();
        // Read from the arguments so the value survives re-creation; it overrides whatever the
        // constructor set.
        isformGoods = getArguments() != null && getArguments().getBoolean("isformGoods");
        if(isformGoods){
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if( getActivity() != null ){
                            getActivity().finish();
                        }
                }
            });
        }
    }

    /**
     * Requests both the cart (reply 2040/2041) and the account balance (reply 120/121). It does
     * nothing when the user is not logged in.
     */
    public void getShopCartInfo(){
        if( Utils.isLogin(getActivity()) ){
            Bussniess.getShopCart(getActivity(), mHandler, Utils.getUserAccount());
            getUserAmount();
        }
    }

    @Override
    public void setListener() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getShopCartInfo();
            }
        });
    }

    @Override
    public void setLayout() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Totals are zeroed and pay mode is restored before autoRefresh fires the refresh listener
        // from setListener, which reloads the cart.
        initCartState();
        getUserAmount();
        mSmartRefresh.autoRefresh();
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();
        setPersonInfo();
        // Fetches only when no groups are loaded, so returning to a filled cart does not reload it
        // here; onResume handles the regular refresh.
        if( Utils.isListEmpty(groups) ){
            getShopCartInfo();
        }
    }

    public void getUserAmount(){
        if( Utils.isLogin(getActivity()) ){
            UserBussniess.getAccountInfo(getActivity(), mHandler);
        }
    }

    /**
     * Puts the bottom bar back in pay mode and resets flag to match, so the next subtitle tap
     * enters edit mode.
     */
    private void initCartState() {
        llInfo.setVisibility(View.VISIBLE);
        tvGoToPay.setVisibility(View.VISIBLE);
        llShar.setVisibility(View.GONE);
        allChekbox.setVisibility(View.GONE);
        subtitle.setText("编辑");
        flag = 0;

        totalCount = 0;
        totalPrice = 0.00;
        totalVoucher = 0.00;
        tvTotalNeedVoucher.setText(String.format("%s", 0.00));
        tvTotalPrice.setText(String.format("%s%s",getString(R.string.common_price_icon), totalPrice));
    }

    /**
     * Returns early when no member is stored. Otherwise it shows the avatar, the nickname or a
     * placeholder, and the icon glyphs for cash, vouchers and the voucher total.
     */
    private void setPersonInfo() {
        MemberVO member = Utils.getMember();
        if( null == member ){
            return;
        }
        Utils.showUserHead(getActivity(), fragmentShoppingCartIvUserHead, member.getPic());
        if( StringUtils.isTrimEmpty(member.getNickname()) ){
            fragmentShoppingCartTvUserName.setText("未设置昵称");
        }else{
            fragmentShoppingCartTvUserName.setText(member.getNickname());
        }
        Utils.setALiIcon(getActivity(), fragmentShoppingCartTvUserCashIcon, R.string.icon_voucher_common, "#FF0000", 20);
        Utils.setALiIcon(getActivity(), fragmentShoppingCartTvUserVoucherIcon, R.string.icon_voucher_common, "#FFB400", 20);
        Utils.setALiIcon(context, tvTotalVoucherIcon, R.string.icon_voucher_common, "#FFB400", 20);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs before the switch, so the refresh indicator stops on any reply, including
                // codes not listed below.
                Utils.finishRefreshAndLoadMore(mSmartRefresh);
                switch (msg.what) {
                    case 120://获取用户余额成功
                        setUserAmount((UserAmountVO) msg.obj);
                        break;
                    case 121://获取用户余额失败
                        Toast("" + msg.obj);
                        break;
                    case 2040://获取购物车列表数据成功
                        doGetShopCartSuccess((ShopCartVO) msg.obj);
                        break;
                    case 2041://获取购物车列表数据失败
                        Toast(String.valueOf(msg.obj));
                        clearCart();
                        break;
                    case 2060://修改购物车产品数量成功
                        // Releases the lock set in doIncrease/doDecrease. It is cleared on both
                        // success and failure; otherwise every later quantity tap would be
                        // ignored.
                        isUpdateComplete = 0;
                        doUpdateCartNumSuccess((CommonResultStateVO) msg.obj);
                        break;
                    case 2061://修改购物车产品数量失败
                        isUpdateComplete = 0;
                        break;
                    case 2080://删除购物车数据成功
                        doDeleteCartSuccess((CommonResultStateVO) msg.obj);
                        break;
                    case 2081://删除购物车数据失败
                        ToastUtils.showShort("删除失败");
                        break;
                    case 30040:
                        // Settlement reply. It uses toSettlementProduct and shopMerchantVO, which
                        // settlement() filled just before sending the request.
                        doSettlementSuccess((ConfirmOrderVO) msg.obj);
                        break;
                    case 30041:
                        ToastUtils.showShort(""+msg.obj);
                        break;
                }
            }
        };
    }


    private void setUserAmount(UserAmountVO vo) {
        // Code 0 shows the cash balance with the currency sign and the store value, both passed
        // through keep2DecimalDigits. Any other code shows zeros and the server message.
        if( vo.getCode() == 0 ){
            fragmentShoppingCartTvUserCashHave.setText(String.format("%s %s", getString(R.string.common_price_icon), Utils.keep2DecimalDigits(vo.getCash())));
            fragmentShoppingCartTvUserVoucherHave.setText(Utils.keep2DecimalDigits(vo.getStore()));
        }else{
            fragmentShoppingCartTvUserCashHave.setText(String.format("%s %s", getString(R.string.common_price_icon), "0.00"));
            fragmentShoppingCartTvUserVoucherHave.setText("0.00");
            Toast(vo.getMsg());
        }
    }

    private void doSettlementSuccess(ConfirmOrderVO vo) {
        if( vo.getCode() == 0 ){
            // This map is passed as the single "param" extra to ConfirmOrderActivity, with type
            // fixed to "2" here.
            Map<String, Object> map = new HashMap<>();
            map.put("type", "2");
            map.put("product", toSettlementProduct);
            map.put("confirmOrder", vo);
            map.put("merchant", shopMerchantVO);

            Utils.gotoActivity(getActivity(), ConfirmOrderActivity.class, false, "param", map);
        }else{
            ToastUtils.showShort(vo.getMsg());
        }
    }

    private void doUpdateCartNumSuccess(CommonResultStateVO vo) {
        // The new quantity was kept in cartNum and canUpdateCart when the request was sent. It is
        // written to the cart only now that the server reports success, and then the totals are
        // redrawn.
        if( vo.isIsSuccess() && null != selva ){
            canUpdateCart.setQuantity(cartNum);
            selva.notifyDataSetChanged();
            calculate();
        }
    }

    private void doDeleteCartSuccess(CommonResultStateVO vo) {
        if( vo.isIsSuccess() ){
            ToastUtils.showShort("删除成功");
            // Reloads the whole cart from the server instead of removing the items locally.
            mSmartRefresh.autoRefresh();
        }else{
            ToastUtils.showShort("删除失败");
        }
    }

    private void doGetShopCartSuccess(ShopCartVO vo) {
        initShopCartData(vo);
    }

    /**
     * Sums the quantities of every product that has a cart entry and saves the result through
     * ShopCartNumXML; for example, lines of 2 and 3 store 5. If no product has a cart entry, the
     * empty view is shown.
     */
    private void setCartNum(){
        int count = 0;
        int carts = 0;
        if (ObjectUtils.isNotEmpty(groups)) {

            for (int i = 0; i < groups.size(); i++) {
                // Also copies the select-all box state onto each group.
                groups.get(i).setChoosed(allChekbox.isChecked());
                ShopMerchantVO goods = groups.get(i);
                List<TProduct> childs = children.get(goods.getId());
                for (TProduct product : childs) {
                    CartInfoVO cart = product.getCart();
                    if( null != cart ){
                        count += cart.getQuantity();
                        carts++;
                    }
                }
            }
        }
        ShopCartNumXML.saveCartNum(count);
        if( carts == 0 ){
            clearCart();
        }else{
            title.setText("购物车");
        }
    }

    /**
     * Shows the empty view and drops the group list; the children map is left as it is.
     */
    private void clearCart(){
        title.setText("购物车");
        ShopCartNumXML.clearCartNum();
        subtitle.setVisibility(View.GONE);
        llUserInfo.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        cart_empty.setVisibility(View.VISIBLE);
        groups.clear();
    }

    /**
     * 根据接口返回的购物车数据刷新界面
     **/
    private void initShopCartData(ShopCartVO vo) {
        // A non-zero code or an empty or missing cart list shows the empty view instead of the
        // list.
        if( vo.getCode() != 0 ){
            clearCart();
            return;
        }
        if( null == vo.getCarts() || vo.getCarts().size() < 1 ){
            clearCart();
            return;
        }
        llUserInfo.setVisibility(View.VISIBLE);
        cart_empty.setVisibility(View.GONE);
        subtitle.setVisibility(View.VISIBLE);
        llCart.setVisibility(View.VISIBLE);
        // The reply's list becomes the shared group list, and each group's products are indexed by
        // merchant id for the adapter and the loops below.
        groups = vo.getCarts();
        if (ObjectUtils.isNotEmpty(groups)) {
            for (ShopMerchantVO group : groups) {
                children.put(group.getId(), group.getProducts());
            }
        }
        // A fresh adapter is built on every load, so this call must come before setEditNow, which
        // acts on the new adapter.
        initEvents();
        selva.setEditNow(false);
        setCartNum();
    }

    /**
     * Collects the cart ids of every selected product across all groups and sends them in one
     * delete request. The screen updates when reply 2080 triggers a refresh.
     */
    protected void doDelete() {

        List<ShopMerchantVO> toBeDeleteGroups = new ArrayList<>();
        List<CartInfoVO> carts = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<TProduct> toBeDeleteChild = new ArrayList<>();
            List<TProduct> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChoosed()) {
                    toBeDeleteChild.add(childs.get(j));
                    carts.add(childs.get(j).getCart());
                }
            }
        }

        // Joins the ids with commas; for example, ids 5, 9 and 12 give "5,9,12". With nothing
        // selected the string stays empty.
        String cartIds = "";
        for(int i = 0; i < carts.size(); i++ ){
            if( i == 0 ){
                cartIds = String.valueOf(carts.get(i).getId());
            }else{
                cartIds = String.format("%s,%d", cartIds, carts.get(i).getId());
            }
        }
        Bussniess.deleteCart(getActivity(), mHandler, cartIds);
    }

    /**
     * 创建适配器、设置监听并展开所有组
     **/
    private void initEvents() {
        // The adapter is given the groups list and children map. The callbacks below change that
        // data and then call notifyDataSetChanged.
        selva = new ShopcartAdapter(groups, children, getActivity());
        selva.setCheckInterface(this);
        selva.setModifyCountInterface(this);
        selva.setmListener(this);
        exListView.setAdapter(selva);
        // Every merchant group starts expanded.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
    }

    /**
     * 1 while a quantity update is waiting for reply 2060/2061, otherwise 0. doIncrease and
     * doDecrease return early while it is 1.
     */
    private int isUpdateComplete;
    /**
     * Quantity sent in the pending update; it is written to canUpdateCart when the update
     * succeeds.
     */
    private int cartNum = 0;
    private CartInfoVO canUpdateCart;
    /**
     * 增加操作
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param showCountView 用于展示变化后数量的view
     * @param isChecked     子元素选中与否
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Ignores taps while an earlier update is pending. Two quick taps on quantity 3 therefore
        // send 4 once, not 4 and then 5.
        if( isUpdateComplete == 1 ){
            return;
        }
        TProduct product = (TProduct) selva.getChild(groupPosition, childPosition);
        final CartInfoVO cart = product.getCart();
        canUpdateCart = cart;
        // The shown quantity is not changed here; doUpdateCartNumSuccess applies cartNum after the
        // server agrees.
        cartNum = cart.getQuantity() + 1;
        isUpdateComplete = 1;
        Bussniess.updateShopCartNum(getActivity(), mHandler, String.valueOf(cart.getId()), String.valueOf(cartNum));
    }

    /**
     * 删减操作
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param showCountView 用于展示变化后数量的view
     * @param isChecked     子元素选中与否
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        if( isUpdateComplete == 1 ){
            return;
        }
        TProduct product = (TProduct) selva.getChild(groupPosition, childPosition);
        final CartInfoVO cart = product.getCart();
        canUpdateCart = cart;
        int currentCount = cart.getQuantity();
        // At quantity 1 no request is sent. At quantity 3 the request carries 2.
        if (currentCount == 1)
            return;
        currentCount--;
        cartNum = currentCount;
        isUpdateComplete = 1;
        Bussniess.updateShopCartNum(getActivity(), mHandler, String.valueOf(cart.getId()), String.valueOf(currentCount));
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Removes the child from its merchant's list, then drops the group once that list is
        // empty, and recomputes totals.
        List<TProduct> child = children.get(groups.get(groupPosition).getId());
        child.remove(childPosition);
        ShopMerchantVO group = groups.get(groupPosition);

        if (children.get(group.getId()).size() == 0) {
            groups.remove(groupPosition);
        }

        selva.notifyDataSetChanged();
        calculate();
    }


    /**
     * 判断是否全选
     **/
    private boolean isAllCheck() {
        // Reads only the group flags. With no groups it returns true.
        for (ShopMerchantVO group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 全选与反选
     **/
    private void doCheckAll() {
        // Copies the select-all box state onto every group and product, then redraws and
        // recomputes totals.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(allChekbox.isChecked());
            ShopMerchantVO group = groups.get(i);
            List<TProduct> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * Clears every selection, including childHaveChoosed and the select-all box. It is called
     * before each mode switch, so neither mode starts with selections left over from the other.
     */
    private void doCheckAllfalse() {
        allChekbox.setChecked(false);
        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            group.setChildHaveChoosed(false);
            group.setChoosed(false);
            List<TProduct> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(false);
            }
        }
        selva.notifyDataSetChanged();
        calculate();
    }


    /**
     * 组选框状态改变触发事件
     * @param groupPosition 组元素位置
     * @param isChecked     组元素选中与否
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        ShopMerchantVO group = groups.get(groupPosition);
        // Sets every child of the group to the group's new state, then syncs the select-all box
        // from the group flags.
        group.setChildHaveChoosed(isChecked);
        List<TProduct> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        if (isAllCheck())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 子选框状态改变时触发的事件
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param isChecked     子元素选中与否
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        boolean allChildSameState = true;
        ShopMerchantVO group = groups.get(groupPosition);
        List<TProduct> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            // For example, with 2 of 3 children checked the group stays unchecked, while
            // childHaveChoosed below becomes true.
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }

        boolean childHaveChoosed = false;
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed()) {
                childHaveChoosed = true;
                break;
            }
        }
        group.setChildHaveChoosed(childHaveChoosed);

        if (allChildSameState) {
            group.setChoosed(isChecked);//如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setChoosed(false);//否则，组元素一律设置为未选中状态
        }
        if (isAllCheck())
            allChekbox.setChecked(true);//全选
        else
            allChekbox.setChecked(false);//反选
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 统计价格、消费券值、和数量
     **/
    private void calculate() {
        // Rebuilds all three totals from zero over the selected products. The goods partition
        // decides which sum each product feeds: CASH+STORE feeds both, CASH feeds price only and
        // STORE feeds store only. Any other partition feeds neither, but the product still counts
        // in totalCount.
        totalCount = 0;
        totalPrice = 0.00;
        totalVoucher = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            List<TProduct> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                TProduct product = childs.get(j);
                if (product.isChoosed()) {
                    totalCount++;

                    ShopCartGoodsVO goodsVO = product.getGoods();
                    if( "CASH+STORE".equals(goodsVO.getPartition()) ){
                        // Values whose string form is blank or "null" are skipped. Other values go
                        // through Utils.double2String and are multiplied by the cart quantity; for
                        // example, a price that formats to 12.50 with quantity 2 adds 25.0.
                        if( new BigDecimal(0) != product.getPrice() && !StringUtils.isTrimEmpty(""+product.getPrice()) ){
                            if( !"null".equals(""+product.getPrice()) ){
                                totalPrice += (Double.parseDouble(Utils.double2String(String.valueOf(product.getPrice()))) * product.getCart().getQuantity());
                            }
                        }
                        if( new BigDecimal(0) != product.getStore() && !StringUtils.isTrimEmpty(""+product.getStore()) ){
                            if( !"null".equals(""+product.getStore() )){
                                totalVoucher += (Double.parseDouble(Utils.double2String(String.valueOf(product.getStore()))) * product.getCart().getQuantity());
                            }
                        }
                    }else if( "CASH".equals(goodsVO.getPartition()) ){
                        if( new BigDecimal(0) != product.getPrice() && !StringUtils.isTrimEmpty(""+product.getPrice()) ){
                            if( !"null".equals(""+product.getPrice()) ){
                                totalPrice += (Double.parseDouble(Utils.double2String(String.valueOf(product.getPrice()))) * product.getCart().getQuantity());
                            }
                        }
                    }else if( "STORE".equals(goodsVO.getPartition()) ){
                        if( new BigDecimal(0) != product.getStore() && !StringUtils.isTrimEmpty(""+product.getStore()) ){
                            if( !"null".equals(""+product.getStore() )){
                                totalVoucher += (Double.parseDouble(Utils.double2String(String.valueOf(product.getStore()))) * product.getCart().getQuantity());
                            }
                        }
                    }
                }
            }
        }
        tvTotalNeedVoucher.setText(String.format("%s", Utils.double2String(totalVoucher)));
        tvTotalPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), Utils.double2String(totalPrice)));
        tvGoToPay.setText("结算");
        // With nothing selected, setCartNum checks again whether the cart still holds any entry
        // and may switch to the empty view.
        if(totalCount==0){
            setCartNum();
        }else{
            title.setText("购物车");
        }
    }

    /**
     * 点击结算，对钩取消，item删除
     **/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                doCheckAll();
                break;
            case R.id.tv_go_to_pay:
               // totalCount is the number of selected lines from the last calculate(), so paying
               // needs at least one selected product.
               if( totalCount == 0 ) {
                    Toast("请选择要支付的商品");
                    return;
                }
                settlement();
                break;
            case R.id.cart_empty_tv_guangguang:
                // Inside the main activity this only switches to page 0. Elsewhere it closes every
                // activity and starts the main activity again.
                if( getActivity() instanceof MainFragmentActivity ){
                    ((MainFragmentActivity) getActivity()).setCurrentPage(0);
                }else{
                    ActivityUtils.finishAllActivities();
                    Utils.gotoActivity(getActivity(), MainFragmentActivity.class, true, null, null);
                }

                break;
            case R.id.tv_delete:
                if( totalCount == 0 ){
                    ToastUtils.showShort("请选择要移除的商品");
                    return;
                }
                // Deletion starts only from the dialog's confirm callback.
                MaterialDialogUtils.showCommonDialog(context, R.string.cart_delete_shopcart, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        doDelete();
                    }
                });
                break;
            case R.id.subtitle:
                doCheckAllfalse();
                // flag 0 enters edit mode, showing select-all and delete, and flag 1 returns to
                // pay mode. The modulo then flips flag between 0 and 1.
                if (flag == 0) {
                    llInfo.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    llShar.setVisibility(View.VISIBLE);
                    allChekbox.setVisibility(View.VISIBLE);
                    subtitle.setText("完成");
                    selva.setEditNow(true);
                } else if (flag == 1) {
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    allChekbox.setVisibility(View.GONE);
                    subtitle.setText("编辑");
                    selva.setEditNow(false);
                }
                flag = (flag + 1) % 2;
                break;
            default:
                break;
        }
    }

    /**
     * Merchant of the last selected product found by settlement(); it is passed to the confirm
     * screen.
     */
    private ShopMerchantVO shopMerchantVO;
    /**
     * Gathers the selected products and their cart ids in group order and requests settlement. The
     * reply, 30040 or 30041, reaches the handler.
     */
    public void settlement(){
        // Cleared first because the list is kept in a field and read later by doSettlementSuccess.
        toSettlementProduct.clear();
        List<String> productIds = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            List<TProduct> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                TProduct product = childs.get(j);
                if (product.isChoosed()) {
                    shopMerchantVO = group;
                    toSettlementProduct.add(product);
                    productIds.add(String.valueOf(product.getCart().getId()));
                }
            }
        }

        OrderBussniess.settlement(getActivity(), mHandler, productIds);
    }

    private List<TProduct> toSettlementProduct = new ArrayList<>();

    @Override
    public void groupEdit(int groupPosition) {
        // Marks the group for editing and redraws the list.
        groups.get(groupPosition).setEdtor(true);
        selva.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending replies so that none of them reaches the views of a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        selva = null;
        groups.clear();
        totalPrice = 0.00;
        totalVoucher = 0.00;
        totalCount = 0;
        children.clear();
    }
}
