/*
 * Connects a PersonInfoActivity to its profile screen. Five display views (head image, phone,
 * nickname, gender, birthday) are stored in the activity's fields. Four rows are looked up only so
 * that their clicks reach the activity's onViewClicked. Those rows get no field on the activity,
 * so this binding holds the only references to them, and unbind uses those references to remove
 * the listeners after it nulls the five fields.
 */
package com.caltatro.tuanle.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile page's views and its four editable rows to a PersonInfoActivity.
 */
public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View activityPersonInfoRlUserHeadView;

  private View activityPersonInfoRlUserNickView;

  private View activityPersonInfoRlUserGenderView;

  private View activityPersonInfoRlUserBirthdayView;

  /**
   * Each required lookup throws IllegalStateException naming the field or method when the id is
   * missing or the view's type does not match. Views and listeners set before such a failure stay
   * on the activity.
   */
  public PersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed as CircleImageView from the circleimageview library, so the layout must use that class
    // at this id, or the cast check fails.
    target.activityPersonInfoCivUserHead = Utils.findRequiredViewAsType(source, R.id.activity_person_info_civ_user_head, "field 'activityPersonInfoCivUserHead'", CircleImageView.class);
    target.activityPersonInfoTvUserPhone = Utils.findRequiredViewAsType(source, R.id.activity_person_info_tv_user_phone, "field 'activityPersonInfoTvUserPhone'", TextView.class);
    target.activityPersonInfoTvUserNick = Utils.findRequiredViewAsType(source, R.id.activity_person_info_tv_user_nick, "field 'activityPersonInfoTvUserNick'", TextView.class);
    target.activityPersonInfoTvUserGender = Utils.findRequiredViewAsType(source, R.id.activity_person_info_tv_user_gender, "field 'activityPersonInfoTvUserGender'", TextView.class);
    target.activityPersonInfoTvUserBirthday = Utils.findRequiredViewAsType(source, R.id.activity_person_info_tv_user_birthday, "field 'activityPersonInfoTvUserBirthday'", TextView.class);
    // The description names only the method because this row has no activity field. The view is
    // kept solely in activityPersonInfoRlUserHeadView.
    view = Utils.findRequiredView(source, R.id.activity_person_info_rl_user_head, "method 'onViewClicked'");
    activityPersonInfoRlUserHeadView = view;
    // Every clickable view goes to onViewClicked, which tells them apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_info_rl_user_nick, "method 'onViewClicked'");
    activityPersonInfoRlUserNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_info_rl_user_gender, "method 'onViewClicked'");
    activityPersonInfoRlUserGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_info_rl_user_birthday, "method 'onViewClicked'");
    activityPersonInfoRlUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the five display views live on the activity. The four rows are handled below through
    // this binding's own references.
    target.activityPersonInfoCivUserHead = null;
    target.activityPersonInfoTvUserPhone = null;
    target.activityPersonInfoTvUserNick = null;
    target.activityPersonInfoTvUserGender = null;
    target.activityPersonInfoTvUserBirthday = null;

    // Each row's listener is removed before its reference is dropped. After that, clicks on a row
    // that outlives the activity no longer reach onViewClicked.
    activityPersonInfoRlUserHeadView.setOnClickListener(null);
    activityPersonInfoRlUserHeadView = null;
    activityPersonInfoRlUserNickView.setOnClickListener(null);
    activityPersonInfoRlUserNickView = null;
    activityPersonInfoRlUserGenderView.setOnClickListener(null);
    activityPersonInfoRlUserGenderView = null;
    activityPersonInfoRlUserBirthdayView.setOnClickListener(null);
    activityPersonInfoRlUserBirthdayView = null;

    this.target = null;
  }
}
