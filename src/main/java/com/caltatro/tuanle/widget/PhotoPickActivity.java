package com.caltatro.tuanle.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Picks several pictures for PhotoPopupwindow's multi mode. It shows nothing of its own: it opens
 * the system gallery and answers its caller with the chosen pictures' file paths in the
 * "select_result" extra (an ArrayList of String): the "chosen" extra's entries first, then the
 * new pictures, at most "max" entries in all. Leaving the gallery without a choice cancels.
 */
public class PhotoPickActivity extends Activity {
    static final String EXTRA_CHOSEN = "chosen";
    static final String EXTRA_MAX = "max";
    private static final String EXTRA_SELECT_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the gallery is already open and its answer still comes here.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // Several pictures come as clip data, a single one as the data Uri.
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<String> result = new ArrayList<>(getIntent().getStringArrayListExtra(EXTRA_CHOSEN));
            int max = getIntent().getIntExtra(EXTRA_MAX, 1);
            for (Uri uri : uris) {
                if (result.size() >= max) {
                    break;
                }
                String path = PhotoPopupwindow.getPath(this, uri);
                if (path != null) {
                    result.add(path);
                }
            }
            Intent answer = new Intent();
            answer.putStringArrayListExtra(EXTRA_SELECT_RESULT, result);
            setResult(RESULT_OK, answer);
        }
        finish();
    }
}
