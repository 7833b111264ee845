/*
 * Searches for goods and then for shops on one search screen reached from Home. It then reopens
 * search from the Classify page to check that the words were kept. search types a word and clicks
 * the search icon, and texts reads every text on screen.
 */
package com.caltatro.tuanle.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static List<String> texts(SearchResultActivity s) {
        return StandIn.texts(s.getWindow().getDecorView());
    }

    private static void search(SearchResultActivity s, String word) {
        ((EditText) s.findViewById(R.id.et_search)).setText(word);
        StandIn.click(s.findViewById(R.id.iv_right));
    }

    /** Search goods and shops from Home; the words are kept as history for the next search. */
    @Test
    public void searchGoodsAndShopsKeepsHistory() {
        MainFragmentActivity main = standIn.startApp();
        StandIn.click(main.findViewById(R.id.secondphase_fragment_index_et_search));
        SearchResultActivity s = standIn.follow(main, SearchResultActivity.class);
        assertTrue(texts(s).contains("龙井"));
        // No history is shown before the first search.
        assertFalse(texts(s).contains("历史搜索"));

        // Two spaces count as empty, so the input is trimmed before the check and no search is
        // made.
        search(s, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(s, "茶");
        List<String> goods = texts(s);
        assertTrue(goods.toString(), goods.contains("西湖龙井绿茶250g礼盒装") && goods.contains("云南勐海普洱熟茶饼357g"));

        ((ViewPager) s.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        search(s, "茶舍");
        List<String> shops = texts(s);
        assertTrue(shops.toString(), shops.contains("山野茶舍"));
        // The shop search filters by the word, so a shop without it is absent.
        assertFalse(shops.contains("数码小站"));
        s.finish();
        standIn.returnTo(main);

        // Page 1 holds the Classify fragment. It is found by type because the search box is inside
        // its own view.
        main.setCurrentPage(1);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.caltatro.tuanle.classify.OldClassifyFragment) {
                StandIn.click(f.getView().findViewById(R.id.secondphase_fragment_index_et_search));
            }
        }
        SearchResultActivity again = standIn.follow(main, SearchResultActivity.class);
        List<String> tags = texts(again);
        // History is shared between both entry points, so the earlier word appears when search is
        // opened from Classify.
        assertTrue(tags.toString(), tags.contains("历史搜索") && tags.contains("茶"));
    }
}
