/*
 * Shows the user's shopping cart as an expandable list grouped by merchant, with selection,
 * quantity changes, deletion, an edit mode and a checkout button. Cart data is requested through
 * Bussniess.getShopCart and comes back on mHandler. initShopCartData then stores merchants in
 * groups and their goods in children, keyed by merchant id, and builds a new ShoppingcartAdapter
 * over those same collections. The adapter calls back through the check, count and group-edit
 * interfaces. Each callback changes groups or children, notifies the adapter and reruns calculate,
 * which rebuilds the chosen-item count, price total and voucher total.
 */
package com.caltatro.tuanle.shopping;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;
import com.caltatro.tuanle.entity.ShopCartGoodsVO;
import com.caltatro.tuanle.entity.ShopCartVO;
import com.caltatro.tuanle.entity.ShopMerchantVO;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.http.Bussniess;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener, ShoppingcartAdapter.CheckInterface, ShoppingcartAdapter.ModifyCountInterface, ShoppingcartAdapter.GroupEdtorListener {
    ImageView back;
    ExpandableListView exListView;
    CheckBox allChekbox;
    TextView title;
    TextView subtitle;
    TextView tvGoToPay;
    TextView tvDelete;
    TextView tvTotalPrice, tvTotalNeedVoucher;
    TextView tvTotalVoucherIcon;
    LinearLayout llInfo, llShar;
    LinearLayout cart_empty, llCart;

    //用户信息
    CircleImageView fragmentShoppingCartIvUserHead;
    TextView fragmentShoppingCartTvUserName;
    TextView fragmentShoppingCartTvUserCashIcon;
    TextView fragmentShoppingCartTvUserCashHave;
    TextView fragmentShoppingCartTvUserVoucherIcon;
    TextView fragmentShoppingCartTvUserVoucherHave;


    SmartRefreshLayout mSmartRefresh;
    LinearLayout llUserInfo;


    private Context context;
    private Handler mHandler;
    /**
     * Rebuilt on every successful load, and set to null in onDestroy. Callbacks that use it assume
     * data has loaded.
     */
    private ShoppingcartAdapter selva;
    private double totalPrice = 0.00;// 购买的商品总价
    private double totalVoucher = 0.00;// 购买的商品所需代金券总额
    /**
     * Counts chosen cart lines, not units. Two chosen goods with quantities 3 and 1 give 2.
     * Checkout and delete are refused while it is 0.
     */
    private int totalCount = 0;// 购买的商品总数量
    /**
     * Shared by reference with the adapter, so the removals done here are what the list shows
     * after notifyDataSetChanged.
     */
    private List<ShopMerchantVO> groups = new ArrayList<>();
    /**
     * Goods of each merchant, keyed by the merchant id. Entries are overwritten on reload, and
     * never removed when a group is dropped from groups.
     */
    private Map<String, List<ShopCartGoodsVO>> children = new HashMap<>();
    /**
     * Edit-mode toggle: 0 means the checkout bar is shown, 1 means the select-all and delete bar
     * is shown.
     */
    private int flag = 0;
    private boolean isformGoods = false;//是否从商品页面进入

    public ShoppingCartFragment() {
    }

    public ShoppingCartFragment(boolean isformGoods) {
        this.isformGoods = isformGoods;
        // Kept in the arguments too, so a fragment the system re-creates keeps its back button.
        Bundle args = new Bundle();
        args.putBoolean("isformGoods", isformGoods);
        setArguments(args);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Stops the pull-to-refresh animation for every message, including codes this
                // switch ignores.
                Utils.finishRefreshAndLoadMore(mSmartRefresh);
                switch (msg.what) {
                    // Message code for the cart reply; its obj is cast to ShopCartVO.
                    case 2040:
                        ShopCartVO shopCartVO = (ShopCartVO) msg.obj;
                        doGetShopCartSuccess(shopCartVO);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    private void doGetShopCartSuccess(ShopCartVO shopCartVO) {
        initShopCartData(shopCartVO);

    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        mSmartRefresh.setEnableLoadmore(false);

        // Must be set before setPersonInfo, which passes context when drawing the total-voucher
        // icon.
        context = getActivity();
        setPersonInfo();

        // Read from the arguments rather than the field, so the flag survives a recreated fragment
        // that was built through the empty constructor.
        isformGoods = getArguments() != null && getArguments().getBoolean("isformGoods");
        if (isformGoods) {
            // From the goods page the fragment is opened directly, so loading is started here
            // instead of waiting for a visibility change.
            mSmartRefresh.autoRefresh();
            onVisibleDo();
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    public void getShopCartInfo() {
        Bussniess.getShopCart(getActivity(), mHandler, Utils.getUserAccount());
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
    public void onResume() {
        super.onResume();
        // Before any data has arrived, groups is empty, so this switches to the empty-cart view
        // until the reply is handled.
        setCartNum();
    }

    @Override
    protected void onVisibleDo() {
        super.onVisibleDo();

        // Every time the fragment becomes visible it is reset to non-edit mode with flag 0 and
        // zero totals, and then the cart is fetched again.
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
        tvTotalPrice.setText(String.format("%s%s", getString(R.string.common_price_icon), totalPrice));

        getShopCartInfo();
    }

    @Override
    public int setRootView() {
        return R.layout.fragment_shopping_cart;
    }

    private void setPersonInfo() {
        // Fills the user header with fixed name, cash and voucher figures, and sets the icon fonts
        // for the cash, voucher and total-voucher labels.
        Utils.showImg(getActivity(), "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3791644303,3566246926&fm=200&gp=0.jpg", fragmentShoppingCartIvUserHead);

        fragmentShoppingCartTvUserName.setText("示例用户");

        Utils.setALiIcon(getActivity(), fragmentShoppingCartTvUserCashIcon, R.string.icon_voucher_common, "#FF0000", 20);
        fragmentShoppingCartTvUserCashHave.setText(getString(R.string.common_price_icon) + " 169059.0");

        Utils.setALiIcon(getActivity(), fragmentShoppingCartTvUserVoucherIcon, R.string.icon_voucher_common, "#FFB400", 20);
        fragmentShoppingCartTvUserVoucherHave.setText("1059.0");

        Utils.setALiIcon(context, tvTotalVoucherIcon, R.string.icon_voucher_common, "#FFB400", 20);
    }

    private void setCartNum() {
        //统计购物车中的商品数量，为空时显示空购物车
        int count = 0;
        if (ObjectUtils.isNotEmpty(groups)) {

            for (int i = 0; i < groups.size(); i++) {
                // Also overwrites every group's chosen state with the select-all box, so calling
                // this changes the selection as well as counting.
                groups.get(i).setChoosed(allChekbox.isChecked());
                ShopMerchantVO group = groups.get(i);
                // Counts every item in the cart, chosen or not. A zero total switches the screen
                // to the empty-cart view.
                for (ShopCartGoodsVO good : children.get(group.getId())) {
                    count++;
                }
            }
        }

        if (count == 0) {
            clearCart();
        } else {
            title.setText("购物车");
        }

    }

    private void clearCart() {
        title.setText("购物车");

        subtitle.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        cart_empty.setVisibility(View.VISIBLE);
        llUserInfo.setVisibility(View.GONE);

    }


    /**
     * 初始化Cart数据
     */
    private void initShopCartData(ShopCartVO shopCartVO) {
        // A non-zero reply code leaves the current cart and views untouched.
        if (shopCartVO.getCode() != 0) {
            return;
        }
        if (ObjectUtils.isEmpty(shopCartVO.getCarts())) {
            clearCart();
            return;
        }
        llUserInfo.setVisibility(View.VISIBLE);
        cart_empty.setVisibility(View.GONE);
        subtitle.setVisibility(View.VISIBLE);
        llCart.setVisibility(View.VISIBLE);

        // Replaces the list the old adapter held, which is why initEvents builds a fresh adapter
        // instead of only notifying.
        groups = shopCartVO.getCarts();

        if (ObjectUtils.isNotEmpty(groups)) {
            for (ShopMerchantVO group : groups) {
                // Put overwrites any earlier list for the same merchant id, while ids missing from
                // this reply keep their old entry.
                children.put(group.getId(), group.getGoods());
            }
        }
        initEvents();

        //默认为非编辑状态
        selva.setEditNow(false);

    }


    //删除操作
    protected void doDelete() {
        List<ShopMerchantVO> toBeDeleteGroups = new ArrayList<>();//待删除的组元素
        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            // A chosen group is dropped as a whole. Its chosen goods are also removed below, but
            // its children entry stays in the map.
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<ShopCartGoodsVO> toBeDeleteProducts = new ArrayList<>();//待删除的子元素
            List<ShopCartGoodsVO> goodVOS = children.get(group.getId());
            for (int j = 0; j < goodVOS.size(); j++) {
                if (goodVOS.get(j).isChoosed()) {
                    toBeDeleteProducts.add(goodVOS.get(j));
                }
            }
            goodVOS.removeAll(toBeDeleteProducts);

        }
        //组元素的删除，必须在子元素删除完成后
        groups.removeAll(toBeDeleteGroups);
        //重新设置购物车
        setCartNum();
        selva.notifyDataSetChanged();
    }

    /**
     * 填充数据源
     */
    private void initEvents() {
        selva = new ShoppingcartAdapter(groups, children, getActivity());
        selva.setCheckInterface(this);
        selva.setModifyCountInterface(this);
        selva.setmListener(this);
        exListView.setAdapter(selva);
        // Expands each merchant so all goods show without tapping the group headers.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }

    }

    /**
     * 增加操作
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        ShopCartGoodsVO product = (ShopCartGoodsVO) selva.getChild(groupPosition, childPosition);
        // The quantity lives on the product's cart record. It has no upper bound here, and the
        // count text is updated directly as well as through the adapter.
        int currentCount = product.getProduct().getCart().getQuantity();
        currentCount++;
        product.getProduct().getCart().setQuantity(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 删减操作
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView,
                           boolean isChecked) {
        ShopCartGoodsVO product = (ShopCartGoodsVO) selva.getChild(groupPosition, childPosition);
        int currentCount = product.getProduct().getCart().getQuantity();
        // The quantity never drops below 1. Removing a line goes through childDelete or the delete
        // button instead.
        if (currentCount == 1)
            return;
        currentCount--;
        product.getProduct().getCart().setQuantity(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        List<ShopCartGoodsVO> goods = children.get(groups.get(groupPosition).getId());
        // Removal is by position within the merchant's list. When that empty the list, the
        // merchant itself is removed from groups at the same index.
        goods.remove(childPosition);
        ShopMerchantVO group = groups.get(groupPosition);
        if (children.get(group.getId()).size() == 0) {
            groups.remove(groupPosition);
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 选择组
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        ShopMerchantVO group = groups.get(groupPosition);
        // Marks every good of the merchant with the new state, and then sets the select-all box
        // from the state of all groups.
        group.setChildHaveChoosed(isChecked);
        List<ShopCartGoodsVO> goodVOList = children.get(group.getId());
        for (int i = 0; i < goodVOList.size(); i++) {
            goodVOList.get(i).setChoosed(isChecked);
        }
        if (isAllCheck())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 选择子元素
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        ShopMerchantVO group = groups.get(groupPosition);
        List<ShopCartGoodsVO> childrenList = children.get(group.getId());
        boolean allChildChoosed = true;
        boolean atLeastOneChildChoosed = false;
        for (int i = 0; i < childrenList.size(); i++) {
            // Checks whether every good already carries the new state. For example, with three
            // goods where two were checked and the third now reports true, all three match and the
            // group becomes chosen.
            if (childrenList.get(i).isChoosed() != isChecked) {
                allChildChoosed = false;
                break;
            }
        }
        for (int i = 0; i < childrenList.size(); i++) {
            if (childrenList.get(i).isChoosed()) {
                atLeastOneChildChoosed = true;
                break;
            }
        }
        // Set separately from the group's chosen flag, so a group with only some goods chosen is
        // marked as having a chosen child without being chosen itself.
        group.setChildHaveChoosed(atLeastOneChildChoosed);
        if (allChildChoosed) {
            group.setChoosed(isChecked);
        } else {
            group.setChoosed(false);
        }
        if (isAllCheck()) {
            allChekbox.setChecked(true);
        } else {
            allChekbox.setChecked(false);
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 判断是否全选
     */
    private boolean isAllCheck() {

        // Returns true for an empty group list, so an empty cart counts as fully selected.
        for (ShopMerchantVO group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 全选操作
     */
    private void doCheckAll() {
        for (int i = 0; i < groups.size(); i++) {
            // Uses the box's state at the moment of the click, so one handler both selects and
            // clears all groups and goods.
            groups.get(i).setChoosed(allChekbox.isChecked());
            ShopMerchantVO group = groups.get(i);
            List<ShopCartGoodsVO> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 取消全选操作
     */
    private void doCheckAllfalse() {
        // Clears every group and good, including the partial-selection flag. It runs on each edit
        // toggle, so the selection starts empty in both modes.
        allChekbox.setChecked(false);
        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            group.setChildHaveChoosed(false);
            group.setChoosed(false);
            List<ShopCartGoodsVO> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(false);
            }
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 统计操作
     */
    private void calculate() {
        // Totals are rebuilt from scratch on each call, from the chosen goods only.
        totalCount = 0;
        totalPrice = 0.00;
        totalVoucher = 0.00;

        for (int i = 0; i < groups.size(); i++) {
            ShopMerchantVO group = groups.get(i);
            List<ShopCartGoodsVO> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                ShopCartGoodsVO product = childs.get(j);
                if (product.isChoosed()) {
                    TProduct model = product.getProduct();
                    totalCount++;
                    // Adds price times quantity, skipping prices whose text is blank or the word
                    // null. For example, chosen goods at 12.5 times 2 and 3 times 1 give 28.0.
                    if (new BigDecimal(0) != model.getPrice() && !StringUtils.isTrimEmpty("" + model.getPrice()) && !"null".equals("" + model.getPrice())) {
                        totalPrice += Double.parseDouble(String.valueOf(model.getPrice())) * product.getProduct().getCart().getQuantity();
                    }
                    // The voucher total follows the same rule, using the store value in place of
                    // the price.
                    if (new BigDecimal(0) != model.getStore() && !StringUtils.isTrimEmpty("" + model.getStore()) && !"null".equals("" + model.getStore())) {
                        totalVoucher += Double.parseDouble(String.valueOf(model.getStore())) * product.getProduct().getCart().getQuantity();
                    }
                }
            }
        }
        tvTotalNeedVoucher.setText("" + totalVoucher);
        tvTotalPrice.setText(getString(R.string.common_price_icon) + totalPrice);
        tvGoToPay.setText("结算");

        // When nothing is chosen, setCartNum decides between showing the empty-cart view and
        // keeping the cart view.
        if (totalCount == 0) {
            setCartNum();
        } else {
            title.setText("购物车");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subtitle:
                // Selection is cleared before switching modes, so nothing chosen in one mode
                // carries over into the other.
                doCheckAllfalse();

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

                // Alternates 0 and 1, so each tap on the subtitle flips between edit and normal
                // mode.
                flag = (flag + 1) % 2;
                break;
            case R.id.all_chekbox:
                doCheckAll();
                break;
            case R.id.tv_go_to_pay:
                if (totalCount == 0) {
                    Toast("请选择要支付的商品");
                    return;
                }

                // Opens order confirmation with an empty orderInfo extra; the chosen goods are not
                // passed along here.
                Utils.gotoActivity(getActivity(), ConfirmOrderActivity.class, false, "orderInfo", "");

                break;

            case R.id.cart_empty_tv_guangguang:
                // Inside the main activity it only switches to the first page. Otherwise it closes
                // every activity and starts the main activity fresh.
                if (getActivity() instanceof MainFragmentActivity) {
                    ((MainFragmentActivity) getActivity()).setCurrentPage(0);

                } else {
                    ActivityUtils.finishAllActivities();
                    Utils.gotoActivity(getActivity(), MainFragmentActivity.class, true, null, null);

                }
                break;
            case R.id.tv_delete:
                if (totalCount == 0) {
                    Toast.makeText(context, "请选择要移除的商品", Toast.LENGTH_LONG).show();
                    return;
                }
                // Deletion happens only when the positive button is pressed. The negative button
                // just dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                AlertDialog alertDialog = builder.create();
                alertDialog.setTitle("操作提示");
                alertDialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doDelete();
                            }
                        });
                alertDialog.show();
                break;
            default:
                break;
        }
    }

    //进入编辑状态
    @Override
    public void groupEdit(int groupPosition) {
        // Puts only this merchant's group into its editing state, and lets the adapter redraw it.
        groups.get(groupPosition).setEdtor(true);
        selva.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter and empties the shared collections, so callbacks after this point
        // have no data to work on.
        selva = null;
        groups.clear();
        totalPrice = 0.00;
        totalVoucher = 0.00;
        totalCount = 0;
        children.clear();
    }

}
