package com.caltatro.tuanle.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫: decodes the frames a camera preview gives and returns the first code read to the caller:
 * RESULT_OK with its text in the String extra "codeContent". A frame is handed in as a luminance
 * plane (decodeFrame; the Y plane that leads a camera's NV21/YUV preview buffer) or as a picture
 * (decodeBitmap). Frames that hold no readable code are dropped and the screen keeps waiting.
 */
public class CaptureActivity extends BaseActivity {
    public static final String CODED_CONTENT = "codeContent";

    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private boolean decoded;

    @Override
    public void setLayout() {
        setTitle(R.string.scan_title);
        setContentView(R.layout.activity_capture);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.CODE_128);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        multiFormatReader.setHints(hints);
    }

    @Override
    public void setListener() {

    }

    /**
     * Decodes one preview frame: data starts with width x height luminance bytes, one per pixel,
     * row by row.
     *
     * @return true when a code was read (the screen then closes with it)
     */
    public boolean decodeFrame(byte[] data, int width, int height) {
        return decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    /**
     * Decodes one picture.
     *
     * @return true when a code was read (the screen then closes with it)
     */
    public boolean decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private boolean decode(LuminanceSource source) {
        // Frames that arrive after the first read are ignored; the result is already on its way.
        if (decoded) {
            return true;
        }
        try {
            Result rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            handleDecode(rawResult);
            return true;
        } catch (ReaderException re) {
            return false;
        } finally {
            multiFormatReader.reset();
        }
    }

    private void handleDecode(Result rawResult) {
        decoded = true;
        Intent intent = new Intent();
        intent.putExtra(CODED_CONTENT, rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
