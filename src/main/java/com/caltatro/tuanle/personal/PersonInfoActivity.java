/*
 * Shows and edits the signed-in member's profile: avatar, nickname, gender and birthday.
 * initMember copies the stored member into four string fields and the views, and each edit path
 * overwrites a field. The nickname and gender screens report back through onActivityResult, the
 * date picker through onDateSet, and photos through an upload whose reply reaches the Handler. On
 * save or back, the fields are compared with Utils.getMember() to decide whether to call
 * UserBussniess.updatePersonalInfo. A successful reply, handled on the Handler, writes the same
 * fields into the local MemberVO row and closes the screen.
 */
package com.caltatro.tuanle.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.MemberVO;
import com.caltatro.tuanle.entity.MemberVO_Table;
import com.caltatro.tuanle.entity.UpImageVO;
import com.caltatro.tuanle.entity.UserMemberVO;
import com.caltatro.tuanle.http.UpFileBussniess;
import com.caltatro.tuanle.http.UserBussniess;
import com.caltatro.tuanle.util.MaterialDialogUtils;
import com.caltatro.tuanle.util.Utils;
import com.caltatro.tuanle.widget.PhotoPopupwindow;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class PersonInfoActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.activity_person_info_civ_user_head)
    CircleImageView activityPersonInfoCivUserHead;
    @BindView(R.id.activity_person_info_tv_user_phone)
    TextView activityPersonInfoTvUserPhone;
    @BindView(R.id.activity_person_info_tv_user_nick)
    TextView activityPersonInfoTvUserNick;
    @BindView(R.id.activity_person_info_tv_user_gender)
    TextView activityPersonInfoTvUserGender;
    @BindView(R.id.activity_person_info_tv_user_birthday)
    TextView activityPersonInfoTvUserBirthday;

    /**
     * Receives asynchronous results; it is passed to both the profile-update and image-upload
     * calls, so every reply below arrives on this one object.
     */
    private Handler mHandler;
    /**
     * 创建头像上传的popwindow
     */
    PhotoPopupwindow photoPopupwindow;
    /**
     * Pending edits: these four fields, not the TextViews, are what gets compared, saved and
     * written to the local database.
     */
    private String imgPath;
    private String nickName;
    private String gender;
    private String birthday;
    DatePickerDialog dateBirthday;
    /**
     * Shared with selectBirthday, which moves it to the currently shown date so the picker reopens
     * on that day; it starts at the current time.
     */
    Calendar now = Calendar.getInstance();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_person_info);
        // The base activity's right title-bar text is reused as the save button, wired to saveInfo
        // in setListener.
        mTvRight.setTextColor(getResources().getColor(R.color.color_font_black));
        mTvRight.setText(R.string.common_save);
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.person_info);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    //修改个人信息成功
                    case 122:
                        UserMemberVO vo = (UserMemberVO) msg.obj;
                        updateSuccess(vo);
                        break;
                    // Carries an UpImageVO from the avatar upload; 50001 carries a plain message
                    // to show.
                    case 50000:
                        UpImageVO upImagVo = (UpImageVO) msg.obj;
                        doUpImageSuccess(upImagVo);
                        break;
                    case 50001:
                        Toast(String.valueOf(msg.obj));
                        break;
                    // Sets imgPath directly from a string payload and previews it, bypassing the
                    // upload reply's code check.
                    case -100:
                        imgPath = (String) msg.obj;
                        Utils.showImg(PersonInfoActivity.this, imgPath, activityPersonInfoCivUserHead);
                        break;
                    case 123:
                        Toast(String.valueOf(msg.obj));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 上传照片成功
     */
    private void doUpImageSuccess(UpImageVO vo) {
        // Code 0 means accepted; imgPath then becomes the server URL, so a later save sends that
        // URL rather than a local file path.
        if (vo.getCode() == 0) {
            imgPath = vo.getUrl();
            Utils.showImg(PersonInfoActivity.this, vo.getUrl(), activityPersonInfoCivUserHead);

        } else {
            Toast(vo.getMsg());
        }
    }

    /**
     * 修改个人信息成功
     */
    private void updateSuccess(UserMemberVO vo) {
        if (vo.getCode() == 0) {
            MemberVO member = vo.getMember();
            // Nulls are turned into empty strings before the local write so each column gets a
            // string; only mid is taken from the reply, the other values are the local edits.
            imgPath = StringUtils.isEmpty(imgPath) ? "" : imgPath;
            nickName = StringUtils.isEmpty(nickName) ? "" : nickName;
            gender = StringUtils.isEmpty(gender) ? "" : gender;
            birthday = StringUtils.isEmpty(birthday) ? "" : birthday;
            SQLite.update(MemberVO.class).set(
                    MemberVO_Table.pic.eq(imgPath),
                    MemberVO_Table.nickname.eq(nickName),
                    MemberVO_Table.sex.eq(gender),
                    MemberVO_Table.birthday.eq(birthday)
            ).where(MemberVO_Table.mid.eq(member.getMid())).execute();
            Toast("修改成功");

            // SettingActivity is closed as well, so after saving the user lands on the screen
            // beneath it.
            ActivityUtils.finishActivity(SettingActivity.class);
            finish();
        } else {
            Toast(vo.getMsg());
        }
    }

    @Override
    public void initMember() {
        // Each field falls back to "" so the later equals checks run on strings.
        imgPath = StringUtils.isEmpty(Utils.getMember().getPic()) ? "" : Utils.getMember().getPic();
        nickName = StringUtils.isEmpty(Utils.getMember().getNickname()) ? "" : Utils.getMember().getNickname();
        // Only the first ten characters are kept, so a value such as "1990-05-12 00:00:00" becomes
        // "1990-05-12", the same yyyy-MM-dd form onDateSet produces.
        birthday = StringUtils.isEmpty(Utils.getMember().getBirthday()) ? "" : Utils.getMember().getBirthday().substring(0, 10);
        Utils.showImg(this, imgPath, activityPersonInfoCivUserHead);
        activityPersonInfoTvUserPhone.setText(Utils.getMember().getPhone() == null ? "" : Utils.getMember().getPhone());
        activityPersonInfoTvUserNick.setText(nickName);
        // gender is left unset when the stored sex is null, and the label then stays blank.
        if (Utils.getMember().getSex() != null) {
            gender = Utils.getMember().getSex();
            // "0" shows 女, "1" shows 男, and any other value shows 保密.
            activityPersonInfoTvUserGender.setText(String.format("%s", "0".equals(gender) ? "女" : "1".equals(gender) ? "男" : "保密"));
        } else {
            activityPersonInfoTvUserGender.setText("");
        }
        activityPersonInfoTvUserBirthday.setText(birthday);
    }

    @Override
    public void setListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    /**
     * 判断页面数据没有编辑 or 没有变化
     * 是确认进行保存操作
     */
    private void saveInfo() {
        // First guard: nothing at all to send when every field is blank after trimming.
        if (StringUtils.isTrimEmpty(imgPath) &&
                StringUtils.isTrimEmpty(nickName) &&
                StringUtils.isTrimEmpty(gender) &&
                StringUtils.isTrimEmpty(birthday)) {
            Toast("没什么可以保存的");
            return;
        }
        // Second guard: each field is normalised the same way initMember did it, so an untouched
        // screen matches. gender uses the null-tolerant StringUtils.equals because the stored sex
        // can be null.
        if (imgPath.equals(StringUtils.isEmpty(Utils.getMember().getPic()) ? "" : Utils.getMember().getPic()) &&
                nickName.equals(StringUtils.isEmpty(Utils.getMember().getNickname()) ? "" : Utils.getMember().getNickname()) &&
                StringUtils.equals(gender, Utils.getMember().getSex()) &&
                birthday.equals(StringUtils.isEmpty(Utils.getMember().getBirthday()) ? "" : Utils.getMember().getBirthday().substring(0, 10))) {
            Toast("您未修改内容");
            return;
        }
        confirmInfoSave();
    }

    /**
     * 确认个人信息保持
     */
    private void confirmInfoSave() {
        // Fires the request and returns; the screen stays open until the Handler receives the
        // reply.
        UserBussniess.updatePersonalInfo(this, mHandler, StringUtils.isEmpty(imgPath) ? "" : imgPath, StringUtils.isEmpty(nickName) ? "" : nickName, StringUtils.isEmpty(gender) ? "" : gender, StringUtils.isEmpty(birthday) ? "" : birthday);
    }

    @Override
    public void onBackPressed() {
        // Mirrors saveInfo's checks: leave directly when nothing is filled in or nothing differs
        // from the stored member.
        if (StringUtils.isTrimEmpty(imgPath) &&
                StringUtils.isTrimEmpty(nickName) &&
                StringUtils.isEmpty(gender) &&
                StringUtils.isTrimEmpty(birthday)) {
            finish();
            return;
        }
        if (imgPath.equals(StringUtils.isEmpty(Utils.getMember().getPic()) ? "" : Utils.getMember().getPic()) &&
                nickName.equals(StringUtils.isEmpty(Utils.getMember().getNickname()) ? "" : Utils.getMember().getNickname()) &&
                StringUtils.equals(gender, Utils.getMember().getSex()) &&
                birthday.equals(StringUtils.isEmpty(Utils.getMember().getBirthday()) ? "" : Utils.getMember().getBirthday().substring(0, 10))) {
            finish();
        } else {
            // The first callback sends the save, and the screen then closes only on a successful
            // reply. The second discards the edits and closes.
            MaterialDialogUtils.showCommonDialog(this, R.string.warning_save_data, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    confirmInfoSave();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.activity_person_info_rl_user_head, R.id.activity_person_info_rl_user_nick, R.id.activity_person_info_rl_user_gender, R.id.activity_person_info_rl_user_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_person_info_rl_user_head:
                //pop
                photoPopupwindow = new PhotoPopupwindow(this, findViewById(R.id.activity_person_info_ll_layout));
                break;
            case R.id.activity_person_info_rl_user_nick:
                //更改昵称
                Utils.gotoActivityForResult(this, UpdateNickNameActivity.class, "nick", activityPersonInfoTvUserNick.getText().toString(), 17 << 4);
                break;
            case R.id.activity_person_info_rl_user_gender:
                //性别
                Utils.gotoActivityForResult(this, UpdateGenderActivity.class, "identity", gender, 18 << 4);
                break;
            case R.id.activity_person_info_rl_user_birthday:
                //生日
                selectBirthday(activityPersonInfoTvUserBirthday.getText().toString().trim());
                dateBirthday.show(getSupportFragmentManager(), "birthday");
                break;
            default:
                break;
        }
    }

    /**
     * 生日选择
     */
    private void selectBirthday(String time) {
        // With no shown date the picker opens on now's current value; otherwise now is moved to
        // the parsed yyyy-MM-dd date.
        if (!StringUtils.isTrimEmpty(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = TimeUtils.string2Date(time, simpleDateFormat);
            now.setTime(date);
        }
        dateBirthday = new DatePickerDialog.Builder(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                .setMaxDate(Calendar.getInstance()).build();
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time, but only year, month and day are set, and the formatter
        // drops the time. monthOfYear is zero-based, matching Calendar.MONTH, so 4 means May.
        Calendar c = new GregorianCalendar();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        birthday = TimeUtils.date2String(c.getTime(), simpleDateFormat);
        activityPersonInfoTvUserBirthday.setText(birthday);
    }

    /**
     * 9876 results are routed to the camera step of the popup, 9875 to the storage step. A refusal
     * of either runs Utils.AskForPermission.
     */
    @PermissionYes(9876)
    private void getCameraYes(List<String> grantPermissions) {
        photoPopupwindow.GrantedPermission();
    }

    @PermissionNo(9876)
    private void getCameraNo(List<String> deniedPermissions) {
        Utils.AskForPermission(this);
    }

    @PermissionYes(9875)
    private void getStorageYes(List<String> grantPermissions) {
        photoPopupwindow.GrantedStoragePermission();
    }

    @PermissionNo(9875)
    private void getStorageNo(List<String> deniedPermissions) {
        Utils.AskForPermission(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no field changes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17 << 4:
                    nickName = data.getStringExtra("nick");
                    activityPersonInfoTvUserNick.setText(nickName);
                    break;
                case 18 << 4:
                    gender = data.getStringExtra("gender");
                    activityPersonInfoTvUserGender.setText(String.format("%s", "0".equals(gender) ? "女" : "1".equals(gender) ? "男" : "保密"));
                    break;
                // Gallery and camera both resolve a file path, run it through saveBitmap, then
                // upload it. The avatar changes only when the upload reply arrives, through
                // message 50000.
                case 1:   // 调用相册后返回
                    Uri uri = data.getData();
                    try {
                        LogUtils.e("相册图片地址前" + PhotoPopupwindow.getPath(PersonInfoActivity.this, uri));
                        String picturePath = PhotoPopupwindow.getPath(PersonInfoActivity.this, uri);
                        picturePath = PhotoPopupwindow.saveBitmap(PersonInfoActivity.this, picturePath, 0);
                        LogUtils.e("相册图片地址后" + picturePath);
                        upLoadQuestionsImage(picturePath);
                    } catch (Exception e) {
                        // A gallery failure is only logged, unlike the camera case, which also
                        // tells the user.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        LogUtils.e("相机图片地址前" + PhotoPopupwindow.getPath(PersonInfoActivity.this, Uri.fromFile((photoPopupwindow.getCurrentPhotoFile()))));
                        // The camera file is taken from the popup, so this relies on the same
                        // popup instance that launched the camera.
                        String picturePath = PhotoPopupwindow.getPath(PersonInfoActivity.this, Uri.fromFile((photoPopupwindow.getCurrentPhotoFile())));
                        picturePath = PhotoPopupwindow.saveBitmap(PersonInfoActivity.this, picturePath, 0);
                        upLoadQuestionsImage(picturePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast("图片处理失败");
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传照片
     */
    private void upLoadQuestionsImage(String picPath) {
        UpFileBussniess.upLoadImage(this, mHandler, picPath, "1");
    }
}
