/*
 * Turns a merchant list and a map from merchant id to product rows into a two-level cart list.
 * Group rows show a merchant's name, tick and edit button. Child rows show a product's image,
 * title, SKU text, price or vouchers by partition, and either the bought count or a quantity
 * editor. Ticks live on ShopMerchantVO and TProduct and are shared with the fragment, while editor
 * visibility follows isEditNow and each merchant's isEdtor flag. The three listeners are called
 * without null checks, so they must be set before rows can be tapped.
 */
package com.caltatro.tuanle.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.ShopCartGoodsVO;
import com.caltatro.tuanle.entity.ShopMerchantVO;
import com.caltatro.tuanle.entity.TProduct;
import com.caltatro.tuanle.util.Utils;

import java.util.List;
import java.util.Map;

/**
 * Cart list: one group row per merchant, one child row per product of that merchant, the children
 * looked up in the map by merchant id. Ticks, quantity taps and the group edit button are handed
 * to the fragment through the three interfaces; this adapter only sets the tick flags before
 * reporting them.
 */
public class ShopcartAdapter extends BaseExpandableListAdapter {
    private List<ShopMerchantVO> groups;
    /**
     * Keys are merchant ids as returned by ShopMerchantVO.getId. Values are lists of TProduct
     * unless the row accessors below are overridden.
     */
    private Map<String, ? extends List<?>> children;
    private Context mContext;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private GroupEdtorListener mListener;
    /**
     * True while the whole cart is in edit mode: every row shows the quantity editor and the group
     * edit buttons are hidden.
     */
    private boolean isEditNow;

    /**
     * The list and map are stored rather than copied, so the caller changes them in place and
     * calls notifyDataSetChanged to refresh.
     */
    public ShopcartAdapter(List<ShopMerchantVO> groups, Map<String, ? extends List<?>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.mContext = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setmListener(GroupEdtorListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Every row is redrawn, since both group and child views read the flag.
     */
    public void setEditNow(boolean editNow) {
        isEditNow = editNow;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A merchant with no entry in the map counts as zero products. For example, an id missing
        // from children gives 0, and the group shows with nothing under it.
        List<?> childs = children.get(groups.get(groupPosition).getId());
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not check for a missing list. It relies on being
        // asked only for positions below that count.
        return children.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false: the same id can name a
        // different row after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Recycled rows keep their holder in the tag, so every field and listener is set again
        // below for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_group, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final ShopMerchantVO group = groups.get(groupPosition);
        holder.tvName.setText(group.getName());
        // Ticks are reported with click listeners, so this setChecked on a recycled box does not
        // call back into the fragment.
        holder.cbCheck.setChecked(group.isChoosed());
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself; the group flag follows it before the
                // fragment updates the children and the totals.
                boolean isChecked = ((CheckBox) v).isChecked();
                group.setChoosed(isChecked);
                checkInterface.checkGroup(groupPosition, isChecked);
            }
        });
        // In whole-cart edit mode the per-merchant button is hidden. It still gets its listener
        // below but cannot be tapped.
        if (isEditNow) {
            holder.tvEdit.setVisibility(View.GONE);
        } else {
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.tvEdit.setText(group.isEdtor() ? "完成" : "编辑");
        }
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "完成" closes the merchant's quantity editors here; "编辑" asks the fragment to
                // open them.
                if (group.isEdtor()) {
                    group.setEdtor(false);
                    notifyDataSetChanged();
                } else {
                    // This path leaves isEdtor unchanged, so the child rows show editors only once
                    // something sets the flag and refreshes the adapter.
                    mListener.groupEdit(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_product, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The child is captured as final so that the tick listener updates this very row object
        // when it is tapped later.
        final Object child = getChild(groupPosition, childPosition);
        TProduct product = product(child);
        ShopCartGoodsVO goods = goods(child);
        // A product with no cart entry shows quantity 0, for example "X 0" in the row and 0 in the
        // editor.
        int quantity = product.getCart() == null ? 0 : product.getCart().getQuantity();

        holder.cbCheck.setChecked(isChoosed(child));
        if (goods != null) {
            holder.tvTitle.setText(goods.getTitle());
            Utils.showImg(mContext, goods.getImage(), holder.ivImage);
        } else {
            holder.tvTitle.setText("");
            holder.ivImage.setImageDrawable(null);
        }
        holder.tvProperty.setText(product.getSkuValue());
        bindPrice(holder, goods == null ? null : goods.getPartition(), product);
        // With quantity 3, this reads "X 3".
        holder.tvBuyNum.setText(String.format("X %s", quantity));
        holder.tvCount.setText(String.valueOf(quantity));

        // The quantity editor shows in whole-cart edit mode and while the merchant is being
        // edited; otherwise the row shows only "X n".
        if (isEditNow || groups.get(groupPosition).isEdtor()) {
            holder.llEdit.setVisibility(View.VISIBLE);
            holder.tvBuyNum.setVisibility(View.GONE);
        } else {
            holder.llEdit.setVisibility(View.GONE);
            holder.tvBuyNum.setVisibility(View.VISIBLE);
        }

        // The flag is written before checkChild, so the fragment already sees the new tick when it
        // reacts.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                setChoosed(child, isChecked);
                checkInterface.checkChild(groupPosition, childPosition, isChecked);
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the count view so that the fragment can write the new quantity into it,
                // along with the row's current tick state.
                modifyCountInterface.doIncrease(groupPosition, childPosition, holder.tvCount, holder.cbCheck.isChecked());
            }
        });
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same arguments as the increase tap. Any lower bound on the quantity is
                // left to the listener.
                modifyCountInterface.doDecrease(groupPosition, childPosition, holder.tvCount, holder.cbCheck.isChecked());
            }
        });
        return convertView;
    }

    /** The product of a child row (here the row itself). */
    protected TProduct product(Object child) {
        return (TProduct) child;
    }

    /**
     * goods may be null, in which case getChildView clears the title and image.
     */
    protected ShopCartGoodsVO goods(Object child) {
        return ((TProduct) child).getGoods();
    }

    /**
     * Every child-row read and write goes through these four accessors, each a cast to TProduct. A
     * row of another class throws ClassCastException unless a subclass overrides them.
     */
    protected boolean isChoosed(Object child) {
        return ((TProduct) child).isChoosed();
    }

    protected void setChoosed(Object child, boolean choosed) {
        ((TProduct) child).setChoosed(choosed);
    }

    /**
     * "CASH+STORE" shows the cash price and the vouchers, "CASH" only the price, "STORE" only the
     * vouchers.
     */
    private void bindPrice(ChildHolder holder, String partition, TProduct product) {
        // Both texts are filled whatever the partition, and visibility alone decides what shows.
        // The price reads the price-icon string followed by double2String of the price.
        holder.tvPrice.setText(String.format("%s%s", mContext.getString(R.string.common_price_icon),
                Utils.double2String(product.getPrice())));
        holder.tvVoucher.setText(Utils.double2String(product.getStore()));
        Utils.setALiIcon(mContext, holder.tvVoucherIcon, R.string.icon_voucher_common, "#FFB400", 15);
        // Any partition other than "STORE" shows the price, and any other than "CASH" shows
        // vouchers. A null partition (a row with no goods) or an unknown value therefore shows
        // both. For example, "CASH" gives showPrice true and showVoucher false.
        boolean showPrice = !"STORE".equals(partition);
        boolean showVoucher = !"CASH".equals(partition);
        holder.tvPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.tvVoucher.setVisibility(showVoucher ? View.VISIBLE : View.GONE);
        holder.tvVoucherIcon.setVisibility(showVoucher ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable, so the list treats them as disabled, and taps
        // land only on the listeners of their inner views.
        return false;
    }

    static class GroupHolder {
        CheckBox cbCheck;
        TextView tvName;
        TextView tvEdit;

        GroupHolder(View view) {
            // Ids come from item_shopcart_group. The holder is built once per inflated row and
            // reused.
            cbCheck = view.findViewById(R.id.item_shopcart_group_cb_check);
            tvName = view.findViewById(R.id.item_shopcart_group_tv_name);
            tvEdit = view.findViewById(R.id.item_shopcart_group_tv_edit);
        }
    }

    static class ChildHolder {
        CheckBox cbCheck;
        ImageView ivImage;
        TextView tvTitle;
        TextView tvProperty;
        TextView tvPrice;
        TextView tvVoucherIcon;
        TextView tvVoucher;
        TextView tvBuyNum;
        LinearLayout llEdit;
        TextView tvReduce;
        TextView tvCount;
        TextView tvAdd;

        ChildHolder(View view) {
            // Ids come from item_shopcart_product, and a missing id leaves that holder field null.
            cbCheck = view.findViewById(R.id.item_shopcart_product_cb_check);
            ivImage = view.findViewById(R.id.item_shopcart_product_iv_image);
            tvTitle = view.findViewById(R.id.item_shopcart_product_tv_title);
            tvProperty = view.findViewById(R.id.item_shopcart_product_tv_property);
            tvPrice = view.findViewById(R.id.item_shopcart_product_tv_price);
            tvVoucherIcon = view.findViewById(R.id.item_shopcart_product_tv_voucher_icon);
            tvVoucher = view.findViewById(R.id.item_shopcart_product_tv_voucher);
            tvBuyNum = view.findViewById(R.id.item_shopcart_product_tv_buy_num);
            llEdit = view.findViewById(R.id.item_shopcart_product_ll_edit);
            tvReduce = view.findViewById(R.id.item_shopcart_product_tv_reduce);
            tvCount = view.findViewById(R.id.item_shopcart_product_tv_count);
            tvAdd = view.findViewById(R.id.item_shopcart_product_tv_add);
        }
    }

    /**
     * Tick changes of a merchant row or of one product row.
     */
    public interface CheckInterface {
        /**
         * Called after the adapter has already written the group's choosed flag.
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * Called after the product's choosed flag is written.
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * Quantity taps of a product row; showCountView is the row's count text.
     */
    public interface ModifyCountInterface {
        /**
         * isChecked is the row's tick at the moment of the tap.
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * The edit button of a merchant row.
     */
    public interface GroupEdtorListener {
        /**
         * Called only for a merchant that is not being edited, since finishing an edit is handled
         * inside the adapter.
         */
        void groupEdit(int groupPosition);
    }
}
