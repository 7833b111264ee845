package com.caltatro.tuanle.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppMarketUtils {
    //各种应用商店包名
    public static String XIAOMI = "com.xiaomi.market";
    public static String WANDOUJIA = "com.wandoujia.phoenix2";
    public static String TENCENT = "com.tencent.android.qqdownloader";
    public static String BAIDU = "com.baidu.appsearch";
    public static String HIAPK = "com.hiapk.marketpho";
    public static String GOOGLE_PLAY = "com.android.vending";
    public static String HUAWEI = "com.huawei.appmarket";
    public static String GOAPK = "cn.goapk.market";
    public static String OPPO = "com.oppo.market";
    public static String TAOBAO = "com.taobao.appcenter";
    public static String QIHOO = "com.qihoo.appstore";

    //launchAppDetail():启动到应用商店app详情界面
    public static void launchAppDetail(Context context, String packageName, String marketPkg) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With an empty marketPkg the intent stays implicit, so the system picks a store or
            // shows a chooser; with a package set, only that store can receive it, and if it isn't
            // installed startActivity throws and the catch below absorbs it.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK is required when context is not an Activity, such as an application
            // context; without it startActivity would throw there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 检查手机上是否安装了指定的软件
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();

        // 从packageInfos中将包名字逐一取出，压入packageNames中
        if (packageInfos != null) {
            // contains uses String.equals, so the match is exact and case-sensitive.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * No dialog is shown here: it walks the stores in the order the PackageManager returned them
     * and opens the first one that is Tencent or Huawei. With [HUAWEI, TENCENT], Huawei wins; with
     * neither installed, nothing happens.
     */
    public static void dialogUpdateVersion(Context ctx, String packageName) {
        ArrayList<String> pkgs = getInstalledMarketPkgs(ctx);

        for (int i = 0; i < pkgs.size(); i++) {
            if (pkgs.get(i).equals(AppMarketUtils.TENCENT)) {
                AppMarketUtils.launchAppDetail(ctx, packageName, AppMarketUtils.TENCENT);
                break;
            } else if (pkgs.get(i).equals(AppMarketUtils.HUAWEI)) {
                AppMarketUtils.launchAppDetail(ctx, packageName, AppMarketUtils.HUAWEI);
                break;
            }
        }
    }

    //获取手机安装的应用商店包名信息
    public static ArrayList<String> getInstalledMarketPkgs(Context ctx) {
        ArrayList<String> pkgs = new ArrayList<String>();
        if (ctx == null) {
            return pkgs;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // startActivity adds CATEGORY_DEFAULT implicitly, so adding it here makes the query return
        // only activities that launchAppDetail could actually start.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // An empty id still resolves, because intent matching looks at scheme and host, not at the
        // query string.
        intent.setData(Uri.parse("market://details?id="));
        ResolveInfo resInfo = null;
        List<ResolveInfo> listActivities = null;
        PackageManager pm = ctx.getPackageManager();
        listActivities = pm.queryIntentActivities(intent, 0);
        if (listActivities == null) {
            return pkgs;
        }
        if (listActivities.size() == 0) {
            return pkgs;
        }
        int count = listActivities.size();
        String pkg = "";
        // One store can expose several matching activities, so the result may list a package more
        // than once.
        for (int i = 0; i < count; i++) {
            // Reset on each pass so that a failed lookup doesn't reuse the previous entry's
            // package name.
            pkg = "";
            try {
                resInfo = (ResolveInfo) listActivities.get(i);
                pkg = resInfo.activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(pkg)) {
                pkgs.add(pkg);
            }
        }
        return pkgs;
    }
}
