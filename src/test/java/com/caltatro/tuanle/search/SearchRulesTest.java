/*
 * Checks two search rules from Home without signing in: a word with no match shows the empty page,
 * and the search history stays across reopening until its deletion is confirmed. openSearch
 * reopens the search screen from the Home search box each time, so each check reads a new screen
 * built from the saved history.
 */
package com.caltatro.tuanle.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private SearchResultActivity openSearch(MainFragmentActivity main) {
        StandIn.click(main.findViewById(R.id.secondphase_fragment_index_et_search));
        return standIn.follow(main, SearchResultActivity.class);
    }

    /** A word that matches nothing shows the empty page; the history, once confirmed, is deleted. */
    @Test
    public void noResultShowsEmptyPageAndHistoryCanBeDeleted() {
        MainFragmentActivity main = standIn.startApp();
        SearchResultActivity s = openSearch(main);
        ((EditText) s.findViewById(R.id.et_search)).setText("火星特产");
        // iv_right runs the search for the typed word.
        StandIn.click(s.findViewById(R.id.iv_right));
        assertTrue(StandIn.texts(s.getWindow().getDecorView()).contains("没有找到相关内容"));
        s.finish();
        standIn.returnTo(main);

        s = openSearch(main);
        // The unmatched word was still kept in the history.
        assertTrue(StandIn.texts(s.getWindow().getDecorView()).contains("火星特产"));
        // The delete icon only asks first; the history is removed when the dialog's positive
        // button is clicked.
        StandIn.click(s.findViewById(R.id.iv_search_delete));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        StandIn.click(dialog.getActionButton(DialogAction.POSITIVE));
        s.finish();
        standIn.returnTo(main);

        List<String> tags = StandIn.texts(openSearch(main).getWindow().getDecorView());
        // With the history gone, its heading is no longer shown.
        assertFalse(tags.toString(), tags.contains("历史搜索"));
    }
}
