package com.caltatro.tuanle.orienteering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.caltatro.tuanle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.tuanle.StandIn;
import com.caltatro.tuanle.universal.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The purchase-request lists, opened from the Home tab's 私人订单 nav entry (the requests
 * the platform has quoted) and from the Me tab's 私人订单 row (one's own requests).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {
    private StandIn standIn;

    @Before
    public void setUp() {
        standIn = StandIn.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The rows a list holds (not counting the no-data view). */
    static int count(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /** Clicks the Home tab's nav entry with the given name. */
    static void nav(MainFragmentActivity main, String name) {
        GridView grid = main.findViewById(R.id.fragment_index_myGv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (StandIn.texts(grid.getChildAt(i)).contains(name)) {
                StandIn.click(grid.getChildAt(i).findViewById(R.id.item_cashvoucher_index_type_root));
                return;
            }
        }
        throw new AssertionError("no nav entry " + name);
    }

    /** The shown row of a list with the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the Me tab's 私人订单 row: the signed-in user's own requests. */
    static MyPurchaseActivity mine(StandIn standIn, MainFragmentActivity main) {
        main.setCurrentPage(3);
        StandIn.click(main.findViewById(R.id.fragment_personal_rl_dingxiang));
        return standIn.follow(main, MyPurchaseActivity.class);
    }

    @Test
    public void listsQuotedRequestsAndOnesOwn() {
        MainFragmentActivity main = standIn.startApp();
        standIn.signIn(main);

        nav(main, "私人订单");
        OrienteeringActivity quoted = standIn.follow(main, OrienteeringActivity.class);
        assertEquals(2, count(quoted.findViewById(R.id.activity_orienteering_rcv)));
        List<String> texts = StandIn.texts(quoted.getWindow().getDecorView());
        // newest first: the quoted goods, its price and voucher, the masked applicant, the date
        assertTrue(texts.containsAll(Arrays.asList("真无线蓝牙耳机降噪版", "¥ 179", "50", "137****7000",
                "麦饭石不粘炒锅家用", "¥ 89", "30", "139****9000")));
        assertTrue(texts.indexOf("真无线蓝牙耳机降噪版") < texts.indexOf("麦饭石不粘炒锅家用"));
        quoted.finish();
        standIn.returnTo(main);

        MyPurchaseActivity own = mine(standIn, main);
        assertEquals(2, count(own.findViewById(R.id.fragment_order_list_rcv)));
        texts = StandIn.texts(own.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("家用迷你投影仪", "儿童保温水杯", "138****8000")));
        assertTrue(texts.indexOf("家用迷你投影仪") < texts.indexOf("儿童保温水杯"));
    }
}
