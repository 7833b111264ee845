/*
 * Shows the WeChat and Alipay payment QR codes whose image URLs come with the goods details in the
 * launching intent, and lets the user share or save each one. initMember reads the two URLs from
 * the "goodsDetails" extra and loads them into the image views. onViewClicked, wired up by the
 * view binding class, sends each of the four buttons to shareImage or localSave once it has
 * checked that the matching URL is not blank. Saving first checks for storage write permission:
 * when the permission is missing it only requests it, and when granted it downloads the image on a
 * background thread, writes it as a JPEG and asks the media scanner to index the file.
 */
package com.caltatro.tuanle.shopping;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.Constants;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.caltatro.tuanle.entity.GoodsDetailsVO;
import com.caltatro.tuanle.util.ShareUtils;
import com.caltatro.tuanle.util.ShareVO;
import com.caltatro.tuanle.util.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * 选择支付方式界面
 */
public class SelectPaymentTypeActivity extends BaseActivity {


    /**
     * Set from the layout by SelectPaymentTypeActivity_ViewBinding and cleared again by its
     * unbind, like the other view fields.
     */
    ImageView ivWechatQRCode;
    TextView tvWechatShare;
    TextView tvWechatSave;

    ImageView ivAlipayQRCode;
    TextView tvAlipayShare;
    TextView tvAlipaySave;

    /**
     * Both URLs stay empty when the intent carries no "goodsDetails" extra, and onViewClicked then
     * reports that no code is available.
     */
    private String wechatImag = "";
    private String alipayImag = "";

    String savePath = Constants.SD_CARD_FOLDER_PATH + "/img";

    @Override
    public void setLayout() {
        setTitle("选择支付");
        setContentView(R.layout.activity_select_payment_type);
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void initMember() {
        // Without the extra, the image views are left unloaded and every button click ends in a
        // toast.
        if (getIntent().hasExtra("goodsDetails")) {
            GoodsDetailsVO vo = (GoodsDetailsVO) getIntent().getSerializableExtra("goodsDetails");
            wechatImag = vo.getGoods().getWechatImag();
            alipayImag = vo.getGoods().getAlipayImag();
            Utils.showImg(this, wechatImag, ivWechatQRCode);
            Utils.showImg(this, alipayImag, ivAlipayQRCode);
        }
    }

    @Override
    public void setListener() {
    }

    /**
     * Each branch checks its URL with isTrimEmpty, so a null, empty or whitespace-only URL shows a
     * toast instead of starting a save or share; for example, tapping tv_alipay_share while
     * alipayImag is "  " only shows the no-Alipay-code toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alipay_save:
                if (StringUtils.isTrimEmpty(alipayImag)) {
                    Toast("无可支付的支付宝二维码");
                } else {
                    localSave(alipayImag);
                }
                break;
            case R.id.tv_alipay_share:
                if (StringUtils.isTrimEmpty(alipayImag)) {
                    Toast("无可支付的支付宝二维码");
                } else {
                    // "Alipay" and "Wechat" are the platform names that shareImage passes to
                    // ShareSDK.getPlatform to choose the share target.
                    shareImage(alipayImag, "Alipay");
                }
                break;
            case R.id.tv_wechat_save:
                if (StringUtils.isTrimEmpty(wechatImag)) {
                    Toast("无可支付的微信二维码");
                } else {
                    localSave(wechatImag);
                }
                break;
            case R.id.tv_wechat_share:
                if (StringUtils.isTrimEmpty(wechatImag)) {
                    Toast("无可支付的微信二维码");
                } else {
                    shareImage(wechatImag, "Wechat");
                }
                break;
        }
    }

    /**
     * Builds a ShareVO whose title and text are both "分享图片", with url as the image, and hands it
     * to ShareUtils for the chosen platform; the listener reports the outcome only as a success,
     * failure or cancel toast.
     */
    private void shareImage(String url,String platform){
        ShareUtils.newShareImagePlatform(this,
                new ShareVO(1, null, "分享图片", "分享图片", url, null),
                ShareSDK.getPlatform(platform),
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Toast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Toast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toast("分享取消");
                    }
                });
    }

    /**
     * 需要申请的请求码
     */
    public final static int REQUESTCODE_STORAGE = 9875;

    /**
     * 为相应权限申请获得回调
     */
    @PermissionYes(REQUESTCODE_STORAGE)
    private void getStorageYes(List<String> grantedPermissions) {

    }

    /**
     * Either requests storage permission or downloads and saves the image at netPath, never both
     * in one call, so after granting the permission the user has to tap save again for anything to
     * be written.
     */
    public void localSave(String netPath) {

        // When write permission is missing, AndPermission asks for it with REQUESTCODE_STORAGE and
        // this activity as the callback target.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            AndPermission.with(this).requestCode(REQUESTCODE_STORAGE).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(this).start();
        } else {
            final String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.azalea365.shop/";
            // The file name is the current time in milliseconds, so repeated saves create separate
            // files; a time of 123456789 ms gives 123456789.jpg in that folder.
            final String localPath = appDir + System.currentTimeMillis() + ".jpg";
            // The network read cannot run on the main thread, so the download, decode and write
            // all happen on a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap map = BitmapFactory.decodeStream(new URL(netPath).openStream());
                        if (ImageUtils.save(map, localPath, Bitmap.CompressFormat.JPEG)) {
                            SelectPaymentTypeActivity.this.Toast("保存成功");
                            //保存图片后发送广播通知更新数据库
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(localPath).getAbsolutePath())));
                        } else {
                            SelectPaymentTypeActivity.this.Toast("保存失败");
                        }
                    } catch (Exception e) {
                        // Any failure to open the URL, decode the image or write the file is only
                        // printed to the log, and the user sees no toast.
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

}
