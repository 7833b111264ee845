/*
 * Looks up a fixed set of views inside a goods-details layout and stores them in fields of a
 * GoodsDetailsFragment, and sends clicks on the video tip and the picture tip to the fragment's
 * onViewClicked. The constructor must run with the fragment's inflated root before any of those
 * fields are read. unbind reverses the work once: it nulls every field and detaches the two click
 * listeners. It throws if it is called a second time.
 */
package com.caltatro.tuanle.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.flyco.tablayout.CommonTabLayout;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.widget.IconFontTextView;
import com.caltatro.tuanle.widget.NoScrollViewPager;
import com.caltatro.tuanle.widget.StickyScrollView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The generic bound lets a subclass of GoodsDetailsFragment reuse the same lookups, because every
 * assignment goes through T.
 */
public class GoodsDetailsFragment_ViewBinding<T extends GoodsDetailsFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value here is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Keeps the clickable video tip view apart from the target's field, so unbind can still remove
   * its listener after that field is nulled.
   */
  private View view2131296799;

  /**
   * Same role as the field above, for the picture tip view.
   */
  private View view2131296798;

  /**
   * Each required lookup fails with an exception naming the field in its description string if the
   * id is missing from source or the view has the wrong type, so a layout change breaks here
   * rather than later with a null.
   */
  public GoodsDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary so that each clickable view can be cast into its field and also kept
    // for unbind.
    View view;
    target.detailsLlVideoPicture = Utils.findRequiredViewAsType(source, R.id.details_ll_video_picture, "field 'detailsLlVideoPicture'", LinearLayout.class);
    // The description names both the field and the handler, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.details_tip_tv_video, "field 'detailsTipTvVideo' and method 'onViewClicked'");
    target.detailsTipTvVideo = Utils.castView(view, R.id.details_tip_tv_video, "field 'detailsTipTvVideo'", TextView.class);
    view2131296799 = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps does not call
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both tips pass the clicked view to the same handler, which can then tell them apart by
        // the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_tip_tv_picture, "field 'detailsTipTvPicture' and method 'onViewClicked'");
    target.detailsTipTvPicture = Utils.castView(view, R.id.details_tip_tv_picture, "field 'detailsTipTvPicture'", TextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are only assigned to fields; none of them gets a listener.
    target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.fm_goods_details_sv_all_layout, "field 'stickyScrollView'", StickyScrollView.class);
    target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.details_banner, "field 'detailsBanner'", Banner.class);
    target.detailsVideoPlayer = Utils.findRequiredViewAsType(source, R.id.details_videoplayer, "field 'detailsVideoPlayer'", JZVideoPlayerStandard.class);
    target.goodsDetailsTvTitle = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_title, "field 'goodsDetailsTvTitle'", TextView.class);
    target.goodsDetailsTvCashPrice = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_cash_price, "field 'goodsDetailsTvCashPrice'", TextView.class);
    target.iconTvVoucher = Utils.findRequiredViewAsType(source, R.id.icon_tv_voucher, "field 'iconTvVoucher'", IconFontTextView.class);
    target.goodsDetailsTvVoucher = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_voucher, "field 'goodsDetailsTvVoucher'", TextView.class);
    target.jdTbPrice = Utils.findRequiredViewAsType(source, R.id.jd_tb_price, "field 'jdTbPrice'", TextView.class);
    target.goodsDetailsTvSales = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_sales, "field 'goodsDetailsTvSales'", TextView.class);
    target.goodsDetailsTvAddress = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_address, "field 'goodsDetailsTvAddress'", TextView.class);
    target.goodsDetailsIvShopLogo = Utils.findRequiredViewAsType(source, R.id.goods_details_iv_shop_logo, "field 'goodsDetailsIvShopLogo'", ImageView.class);
    target.goodsDetailsTvShopName = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_shop_name, "field 'goodsDetailsTvShopName'", TextView.class);
    target.goodsDetailsTvShopLabel = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_shop_label, "field 'goodsDetailsTvShopLabel'", TextView.class);
    target.goodsDetailsTvMonthSales = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_month_sales, "field 'goodsDetailsTvMonthSales'", TextView.class);
    target.goodsDetailsTvAllGoods = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_all_goods, "field 'goodsDetailsTvAllGoods'", TextView.class);
    target.goodsDetailsTvDynamic = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_dynamic, "field 'goodsDetailsTvDynamic'", TextView.class);
    target.goodsDetailsLlEnterShop = Utils.findRequiredViewAsType(source, R.id.goods_details_ll_enter_shop, "field 'goodsDetailsLlEnterShop'", LinearLayout.class);
    target.evaRecyclerView = Utils.findRequiredViewAsType(source, R.id.eva_recycler_view, "field 'evaRecyclerView'", RecyclerView.class);
    target.goodsDetailsTvIntro = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_intro, "field 'goodsDetailsTvIntro'", TextView.class);
    target.goodsDetailsTvSpecification = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_specification, "field 'goodsDetailsTvSpecification'", TextView.class);
    target.goodsDetailsTvPacking = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_packing, "field 'goodsDetailsTvPacking'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.title_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    // The layout id and the field name differ here; when renaming, search for both.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods_details_web, "field 'viewPager'", NoScrollViewPager.class);
    target.goodsDetailsTvExpress = Utils.findRequiredViewAsType(source, R.id.goods_details_tv_express, "field 'goodsDetailsTvExpress'", TextView.class);
    target.goodsLabels = Utils.findRequiredViewAsType(source, R.id.ll_goods_labels, "field 'goodsLabels'", LinearLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout_goods_label, "field 'tagFlowLayout'", TagFlowLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.snapupView = Utils.findRequiredView(source, R.id.goods_details_view_snapup, "field 'snapupView'");
    target.snapTvTips = Utils.findRequiredViewAsType(source, R.id.tv_snap_up_tips, "field 'snapTvTips'", TextView.class);
    target.fragmentIndexTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'fragmentIndexTvHour'", TextView.class);
    target.fragmentIndexTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'fragmentIndexTvMinute'", TextView.class);
    target.fragmentIndexTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'fragmentIndexTvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before the cleanup, so a repeated call finds
    // null and throws instead of running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views once they are no longer
    // needed.
    target.detailsLlVideoPicture = null;
    target.detailsTipTvVideo = null;
    target.detailsTipTvPicture = null;
    target.stickyScrollView = null;
    target.detailsBanner = null;
    target.detailsVideoPlayer = null;
    target.goodsDetailsTvTitle = null;
    target.goodsDetailsTvCashPrice = null;
    target.iconTvVoucher = null;
    target.goodsDetailsTvVoucher = null;
    target.jdTbPrice = null;
    target.goodsDetailsTvSales = null;
    target.goodsDetailsTvAddress = null;
    target.goodsDetailsIvShopLogo = null;
    target.goodsDetailsTvShopName = null;
    target.goodsDetailsTvShopLabel = null;
    target.goodsDetailsTvMonthSales = null;
    target.goodsDetailsTvAllGoods = null;
    target.goodsDetailsTvDynamic = null;
    target.goodsDetailsLlEnterShop = null;
    target.evaRecyclerView = null;
    target.goodsDetailsTvIntro = null;
    target.goodsDetailsTvSpecification = null;
    target.goodsDetailsTvPacking = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.goodsDetailsTvExpress = null;
    target.goodsLabels = null;
    target.tagFlowLayout = null;
    target.snapupView = null;
    target.snapTvTips = null;
    target.fragmentIndexTvHour = null;
    target.fragmentIndexTvMinute = null;
    target.fragmentIndexTvSecond = null;

    // The listeners are removed through the stored references, which do not depend on the target
    // fields already being null.
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
