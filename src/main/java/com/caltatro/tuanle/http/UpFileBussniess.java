/*
 * Starts image uploads to BASE_PHOTO_URL, either one file or a list of files, each tagged with a
 * "type" form field. Each call hands HttpRequest the response class plus a pair of codes fixed
 * here; single and batch uploads use different pairs, so a Handler receiving both can tell them
 * apart.
 */
package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;

import com.caltatro.tuanle.entity.UpBatchImageVO;
import com.caltatro.tuanle.entity.UpImageVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpFileBussniess {
	/**
	 * 1.用户 2.定位打卡 3.任务评价
	 */
	public static final String TYPE_MEMBER = "1";
	public static final String TYPE_ORIENTEERING = "2";
	public static final String TYPE_EVA = "3";
	/**
	 * 50000/50001 belong to the single upload and 50010/50011 to the batch upload.
	 */
	private static final int CODE_UP_FILE = 50000;
	private static final int CODE_UP_FILE_ERROR = 50001;
	private static final int CODE_UP_BATCH_FILE = 50010;
	private static final int CODE_UP_BATCH_FILE_ERROR = 50011;

	/**
	 * 上传单张图片
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param path
	 *            图片路径
	 * @param type
	 *            1.用户 2.定位打卡 3.任务评价
	 */
	public static void upLoadImage(Context mContext, Handler mHandler, String path, String type) {
		String url = URLConstants.BASE_PHOTO_URL + URLConstants.APP_UPLOAD;
		Map<String, String> params = new HashMap<>();
		params.put("type", type);
		// Creating a File does not touch the disk, so a bad path is not detected here.
		HttpRequest.upFile(mContext, mHandler, url, params, new File(path), UpImageVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, CODE_UP_FILE, CODE_UP_FILE_ERROR, false);
	}

	/**
	 * 批量上传图片
	 * 
	 * @param mContext
	 *            上下文环境
	 * @param mHandler
	 *            结果返回地址
	 * @param paths
	 *            图片路径
	 * @param type
	 *            1.用户 2.定位打卡 3.任务评价
	 */
	public static void batchUpLoadFile(Context mContext, Handler mHandler, List<String> paths, String type) {
		// A null or empty list returns before any request is built, so the Handler receives
		// nothing.
		if (paths == null || paths.size() < 1) {
			return;
		}
		String url = URLConstants.BASE_PHOTO_URL + URLConstants.APP_BATCH_UPLOAD;
		List<File> files = new ArrayList<>();
		// Builds one File per path in list order; a path listed twice is uploaded twice.
		for (int i = 0; i < paths.size(); i++) {
			files.add(new File(paths.get(i)));
		}

		Map<String, String> params = new HashMap<>();
		params.put("type", type);
		HttpRequest.batchUpFile(mContext, mHandler, url, params, files, UpBatchImageVO.class,
				HttpRequest.REQUEST_TYPE_CLASS, CODE_UP_BATCH_FILE, CODE_UP_BATCH_FILE_ERROR, true);
	}
}
