/*
 * Renders a string as a square QR code bitmap about 200dp wide on the current screen. ZXing
 * encodes the text as UTF-8 with a thin border into a BitMatrix. The matrix is then copied cell by
 * cell into an ARGB_8888 bitmap, and encoding failures reach the caller as WriterException.
 */
package com.caltatro.tuanle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：二维码工具
 */
public class QRCodeUtils {

    /** 二维码边长 (dp) */
    private static final int QR_CODE_SIZE_DP = 200;

    /**
     * 生成二维码图片（黑色码点，白色底）
     *
     * @param context 用于把边长换算成像素
     * @param content 二维码内容
     */
    public static Bitmap createCode(Context context, String content) throws WriterException {
        // Converts dp to pixels, rounding to nearest: density 3.0 gives 600.5, which becomes 600
        // px.
        int size = (int) (QR_CODE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone instead of ZXing's wider default, so the code fills more of the
        // image.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Size is read from the matrix, which can be larger than requested when the content is
        // long.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order, matching the stride of width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
