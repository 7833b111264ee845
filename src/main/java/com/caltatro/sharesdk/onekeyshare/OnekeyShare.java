/*
 * Shares the content gathered by the setters to one ShareSDK platform. If a platform is set,
 * show() shares at once. Otherwise it lists the named platforms, minus the hidden ones, in a
 * dialog and shares to the one tapped. Each share builds fresh params from the fields, lets the
 * customize callback change them, and reports through the action listener. The fields persist, so
 * the same instance can be shown again with the same content.
 */
package com.caltatro.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.caltatro.tuanle.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：一键分享。设置了平台时直接分享到该平台，否则先弹出平台列表让用户选择。
 */
public class OnekeyShare {

    /** 平台列表中的平台（名称）及显示的文字，按显示顺序 */
    private static final String[] PLATFORM_NAMES = {"Wechat", "WechatMoments", "QQ", "SinaWeibo", "Alipay",
            "Facebook", "Twitter", "WhatsApp"};
    /**
     * Must stay parallel to PLATFORM_NAMES: entry i is the label shown for platform i.
     */
    private static final String[] PLATFORM_LABELS = {"微信好友", "微信朋友圈", "QQ好友", "新浪微博", "支付宝好友",
            "Facebook", "Twitter", "WhatsApp"};

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;
    /**
     * Names to leave out of the dialog; adding the same name twice has no further effect.
     */
    private final Set<String> hiddenPlatforms = new HashSet<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * 直接分享到该平台，不显示平台列表
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * 授权时不使用客户端单点登录。Sharing through Platform needs no authorisation here, so there
     * is nothing to switch off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    /**
     * 平台列表中不显示该平台
     */
    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    /**
     * 开始分享
     */
    public void show(Context context) {
        // A platform set up front skips the dialog, even if it is also hidden.
        if (platform != null) {
            share(platform);
            return;
        }
        final List<String> names = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Names and labels are filtered together so both lists keep the same indexes. For example,
        // hiding QQ leaves seven rows, and row 2 becomes SinaWeibo.
        for (int i = 0; i < PLATFORM_NAMES.length; i++) {
            if (!hiddenPlatforms.contains(PLATFORM_NAMES[i])) {
                names.add(PLATFORM_NAMES[i]);
                labels.add(PLATFORM_LABELS[i]);
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.share_to)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a row of the filtered list, so it indexes names, not
                        // PLATFORM_NAMES.
                        share(names.get(which));
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /**
     * Fills the params from the setters, lets the customize callback change them for this
     * platform, then shares; the answer goes to the callback.
     */
    private void share(String platformName) {
        Platform target = ShareSDK.getPlatform(platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        // Only the fields that were set are copied; the others keep the params' defaults.
        if (title != null) params.setTitle(title);
        if (titleUrl != null) params.setTitleUrl(titleUrl);
        if (text != null) params.setText(text);
        if (imagePath != null) params.setImagePath(imagePath);
        if (url != null) params.setUrl(url);
        if (comment != null) params.setComment(comment);
        if (site != null) params.setSite(site);
        if (siteUrl != null) params.setSiteUrl(siteUrl);
        // Runs after the fields are copied, so its changes for this platform override the setters.
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        // Set before share so that the result of this share reaches the current callback.
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
