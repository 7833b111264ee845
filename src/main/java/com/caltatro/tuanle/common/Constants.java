package com.caltatro.tuanle.common;

import android.os.Environment;

/**
 * 描述：常量
 */
public class Constants {

    /** 应用在存储卡上的文件夹 */
    public static final String SD_CARD_FOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.azalea365.shop";
}
