/*
 * Renders subject floors with one of three layouts chosen by each floor's item type, holding one,
 * two or three images. convert loads each image through showImgHeight and wires a tap that
 * navigates by that entry's link type and url. setImageClick is a separate dispatcher that maps a
 * link type either to the subject screen or to a short toast label.
 */
package com.caltatro.tuanle.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.entity.SubjectVO;
import com.caltatro.tuanle.util.TuanleUtils;
import com.caltatro.tuanle.util.Utils;

import java.util.List;

public class SubjectAdapter extends BaseMultiItemQuickAdapter<SubjectVO.SubjectFloorsBean, BaseViewHolder> {
    /**
     * Item types 1 to 3 are registered against their layouts; the base adapter reads getItemType
     * from each bean to pick a layout, so each floor's type must be one of these.
     */
    public SubjectAdapter(List<SubjectVO.SubjectFloorsBean> datas) {
        super(datas);
        addItemType(1, R.layout.item_subject_one);
        addItemType(2, R.layout.item_subject_two);
        addItemType(3, R.layout.item_subject_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectVO.SubjectFloorsBean item) {
        // each item type has its own layout with one, two or three images
        final List<SubjectVO.SubjectFloorsBean.SubjectInfoListBean> mDatas = item.getSubjectInfoList();
        switch (item.getItemType()) {
            case 1:
                ImageView one = (ImageView) helper.getView(R.id.subject_one_iv);
                // The bean is final so the listener can capture it; its urlType and url are read
                // on each tap.
                final SubjectVO.SubjectFloorsBean.SubjectInfoListBean subjectInfoListBean = mDatas.get(0);
                Utils.showImgHeight(mContext, subjectInfoListBean.getPic(), one);
                one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TuanleUtils.goActivityByType((Activity) mContext, subjectInfoListBean.getUrlType(), subjectInfoListBean.getUrl());
                    }
                });
                break;
            case 2:
                ImageView one2 = (ImageView) helper.getView(R.id.subject_two_iv_one);
                ImageView two2 = (ImageView) helper.getView(R.id.subject_two_iv_two);
                // The two views are filled in list order, the first from index 0 and the second
                // from index 1.
                final SubjectVO.SubjectFloorsBean.SubjectInfoListBean twosubjectInfoListBeanOne = mDatas.get(0);
                Utils.showImgHeight(mContext, twosubjectInfoListBeanOne.getPic(), one2);
                one2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TuanleUtils.goActivityByType((Activity) mContext, twosubjectInfoListBeanOne.getUrlType(), twosubjectInfoListBeanOne.getUrl());
                    }
                });
                final SubjectVO.SubjectFloorsBean.SubjectInfoListBean twosubjectInfoListBeanTwo = mDatas.get(1);
                Utils.showImgHeight(mContext, twosubjectInfoListBeanTwo.getPic(), two2);
                two2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TuanleUtils.goActivityByType((Activity) mContext, twosubjectInfoListBeanTwo.getUrlType(), twosubjectInfoListBeanTwo.getUrl());
                    }
                });
                break;
            case 3:
                ImageView one3 = (ImageView) helper.getView(R.id.subject_three_iv_one);
                ImageView two3 = (ImageView) helper.getView(R.id.subject_three_iv_two);
                ImageView three3 = (ImageView) helper.getView(R.id.subject_three_iv_three);
                // Type 3 fills its three views from indexes 0, 1 and 2, each with its own final
                // bean, so a tap on one view reads only that view's link.
                final SubjectVO.SubjectFloorsBean.SubjectInfoListBean threesubjectInfoListBeanOne = mDatas.get(0);
                Utils.showImgHeight(mContext, threesubjectInfoListBeanOne.getPic(), one3);
                one3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TuanleUtils.goActivityByType((Activity) mContext, threesubjectInfoListBeanOne.getUrlType(), threesubjectInfoListBeanOne.getUrl());
                    }
                });
                final SubjectVO.SubjectFloorsBean.SubjectInfoListBean threesubjectInfoListBeanTwo = mDatas.get(1);
                Utils.showImgHeight(mContext, threesubjectInfoListBeanTwo.getPic(), two3);
                two3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TuanleUtils.goActivityByType((Activity) mContext, threesubjectInfoListBeanTwo.getUrlType(), threesubjectInfoListBeanTwo.getUrl());
                    }
                });
                final SubjectVO.SubjectFloorsBean.SubjectInfoListBean threesubjectInfoListBeanThree = mDatas.get(2);
                Utils.showImgHeight(mContext, threesubjectInfoListBeanThree.getPic(), three3);
                three3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TuanleUtils.goActivityByType((Activity) mContext, threesubjectInfoListBeanThree.getUrlType(), threesubjectInfoListBeanThree.getUrl());
                    }
                });

                break;
            // Any other type binds nothing and leaves the row's views as they were.
            default:
                break;

        }

    }

    /**
     * Maps a link type to an action: type 1 opens SubjectActivity with the value as the sid extra,
     * the key SubjectActivity reads; types 2 to 6 only show a fixed short toast label; any other
     * type does nothing.
     */
    public void setImageClick(int type, String sid) {
        switch (type) {
            case 1:
                // The cast needs the adapter's context to be an Activity.
                Utils.gotoActivity((Activity) mContext, SubjectActivity.class, false, "sid", sid);
                break;
            case 2:
                ToastUtils.showShort("电商商户");
                break;
            case 3:
                ToastUtils.showShort("团购商户");
                break;
            case 4:
                ToastUtils.showShort("商品");
                break;
            case 5:
                ToastUtils.showShort("套餐");
                break;
            case 6:
                ToastUtils.showShort("H5页面");
                break;
            default:
                break;
        }
    }
}
