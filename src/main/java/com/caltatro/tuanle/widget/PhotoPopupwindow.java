package com.caltatro.tuanle.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.caltatro.tuanle.R;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Popup at the bottom of a screen to take a photo or pick pictures from the gallery. It shows as
 * soon as it is made. A choice first asks for the permission it needs through AndPermission,
 * with the screen as the callback: 9876 for the camera, 9875 for storage. The screen's
 * PermissionYes methods then call GrantedPermission / GrantedStoragePermission, which start the
 * camera or the gallery. The screen gets the result in onActivityResult:
 * 1 - one picture from the gallery, its Uri in data.getData() (see getPath);
 * 2 - a camera photo, written to getCurrentPhotoFile();
 * 3 - in multi mode (setMulti(true)), the gallery pick made through PhotoPickActivity: the list
 *     of file paths in the "select_result" extra, the setMultiList entries first, then the new
 *     pictures, at most setMultiNum in all.
 */
public class PhotoPopupwindow extends PopupWindow implements View.OnClickListener {
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_MULTI = 3;
    private static final int PERMISSION_CAMERA = 9876;
    private static final int PERMISSION_STORAGE = 9875;
    /** Longest side, in pixels, of the copies saveBitmap makes. */
    private static final int MAX_SIDE = 1280;

    private Activity mActivity;
    private File mCurrentPhotoFile;
    private boolean mMulti;
    private ArrayList<String> mMultiList = new ArrayList<>();
    private int mMultiNum = 1;

    public PhotoPopupwindow(Activity activity, View parent) {
        super(activity);
        mActivity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_select_photo, null);
        contentView.findViewById(R.id.pop_select_photo_tv_camera).setOnClickListener(this);
        contentView.findViewById(R.id.pop_select_photo_tv_album).setOnClickListener(this);
        contentView.findViewById(R.id.pop_select_photo_tv_cancel).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Whether the gallery picks several pictures (answered with request code 3) instead of one.
     */
    public void setMulti(boolean multi) {
        mMulti = multi;
    }

    /**
     * The entries already chosen; they count against setMultiNum and lead the returned list.
     */
    public void setMultiList(ArrayList<String> multiList) {
        mMultiList = multiList;
    }

    /**
     * How many entries the returned list may hold in all.
     */
    public void setMultiNum(int multiNum) {
        mMultiNum = multiNum;
    }

    /**
     * The file the last started camera writes its photo to.
     */
    public File getCurrentPhotoFile() {
        return mCurrentPhotoFile;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.pop_select_photo_tv_camera) {
            AndPermission.with(mActivity)
                    .requestCode(PERMISSION_CAMERA)
                    .permission(Manifest.permission.CAMERA)
                    .callback(mActivity)
                    .start();
        } else if (id == R.id.pop_select_photo_tv_album) {
            AndPermission.with(mActivity)
                    .requestCode(PERMISSION_STORAGE)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .callback(mActivity)
                    .start();
        }
    }

    /**
     * The camera permission is granted: starts the camera, writing to a new file.
     */
    public void GrantedPermission() {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        mCurrentPhotoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a file: Uri may not leave the app; the camera gets a content: Uri.
            output = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider",
                    mCurrentPhotoFile);
        } else {
            output = Uri.fromFile(mCurrentPhotoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The storage permission is granted: opens the gallery.
     */
    public void GrantedStoragePermission() {
        if (mMulti) {
            Intent intent = new Intent(mActivity, PhotoPickActivity.class);
            intent.putStringArrayListExtra(PhotoPickActivity.EXTRA_CHOSEN, mMultiList);
            intent.putExtra(PhotoPickActivity.EXTRA_MAX, mMultiNum);
            mActivity.startActivityForResult(intent, REQUEST_MULTI);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            mActivity.startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    /**
     * The file path of a picture Uri (file: or content:); a picture with no file of its own is
     * copied into the cache first. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Saves a smaller JPEG copy of the picture at path (longest side at most 1280 px) in the cache
     * and returns the copy's path; index tells apart copies made in the same millisecond. When
     * the picture cannot be decoded or the copy cannot be written, the original path is returned.
     */
    public static String saveBitmap(Context context, String path, int index) {
        Bitmap bitmap = ImageUtils.getBitmap(path, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + index + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
