/*
 * Starts the app through StandIn and checks that the scan button on both the Category page (1) and
 * the Home page (0) opens a request with code 1000. It then feeds CaptureActivity a blank bitmap,
 * which it rejects, and a generated QR code, which it accepts. Finally it passes the result back
 * to the main screen and expects the latest toast to show the decoded URL.
 */
package com.caltatro.tuanle.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;
import com.caltatro.tuanle.util.QRCodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Scan from Home (and from Category); a frame with no code is dropped, a QR code comes back as "codeContent". */
    @Test
    public void scanReturnsTheCodeToTheMainScreen() throws Exception {
        MainFragmentActivity main = standIn.startApp();
        // Granted before any tap, so the scan path runs with the camera permission in place.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.setCurrentPage(1);
        // If no OldClassifyFragment is attached, nothing is clicked and the assertion below fails,
        // since no request was started.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.caltatro.tuanle.classify.OldClassifyFragment) {
                StandIn.click(f.getView().findViewById(R.id.secondphase_fragment_index_iv_scan));
            }
        }
        // getNext removes the Category request from the queue, so the peek below sees the Home
        // request.
        assertEquals(1000, Shadows.shadowOf(main).getNextStartedActivityForResult().requestCode);
        main.setCurrentPage(0);
        StandIn.click(main.findViewById(R.id.secondphase_fragment_index_iv_scan));
        // The intent is kept for the receiveResult call below.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        CaptureActivity capture = standIn.follow(main, CaptureActivity.class);

        // A blank 200x200 bitmap holds no code, so decoding returns false and the activity stays
        // open.
        assertFalse(capture.decodeBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertFalse(capture.isFinishing());
        assertTrue(capture.decodeBitmap(QRCodeUtils.createCode(capture, "https://m.shop.example/goods/1004")));
        assertTrue(capture.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(capture);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not deliver results itself, so the captured code and intent are handed
        // to the main activity here.
        Shadows.shadowOf(main).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        standIn.returnTo(main);
        assertEquals("https://m.shop.example/goods/1004", ShadowToast.getTextOfLatestToast());
    }
}
