/*
 * Runs DBFlow models under Robolectric as the app stores them. A MemberVO is saved, read back by
 * mid, saved again, and updated through SQLite.update. The tests then check that one row holds
 * both changes before the table is emptied. GoodsSearchKeyWords rows are saved, including one
 * repeated word, and read back with the search-history query to check grouping and newest-first
 * order.
 */
package com.caltatro.tuanle.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The local database as the app uses it: TuanleApplication starts DBFlow, the models save
 * themselves and the screens read them back with SQLite queries on the _Table properties.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberVOTest {

    @Test
    public void savedMemberIsReadBackUpdatedAndDeleted() {
        // The table starts empty, so the querySingle calls without a where clause later can only
        // find this member.
        assertNull(SQLite.select().from(MemberVO.class).querySingle());

        MemberVO member = new MemberVO();
        member.setMid("m-17");
        member.setAccount("13800000000");
        member.setNickname("tuan");
        member.setState(1);
        // save() returns true when the row is written.
        assertTrue(member.save());

        MemberVO read = SQLite.select().from(MemberVO.class)
                .where(MemberVO_Table.mid.eq("m-17")).querySingle();
        assertEquals("13800000000", read.getAccount());
        assertEquals("tuan", read.getNickname());
        assertEquals(1, read.getState());
        // pic was never set, so the column comes back null.
        assertNull(read.getPic());

        // A second save of the same mid updates its row, as the profile screen's update does.
        member.setNickname("le");
        assertTrue(member.save());
        // The where on mid limits the update to this member's row and sets only pic.
        SQLite.update(MemberVO.class).set(MemberVO_Table.pic.eq("a.png"))
                .where(MemberVO_Table.mid.eq("m-17")).execute();
        // No where clause: the second save updated the row instead of inserting another, so this
        // row must carry both the new nickname and the pic.
        MemberVO single = SQLite.select().from(MemberVO.class).querySingle();
        assertEquals("le", single.getNickname());
        assertEquals("a.png", single.getPic());

        Delete.tables(MemberVO.class);
        assertNull(SQLite.select().from(MemberVO.class).querySingle());
    }

    @Test
    public void goodsSearchHistoryIsGroupedNewestFirst() {
        // "tea" is saved twice so the grouping has a duplicate to merge.
        for (String word : new String[]{"tea", "rice", "tea", "milk"}) {
            GoodsSearchKeyWords keyWords = new GoodsSearchKeyWords();
            keyWords.setWord(word);
            assertTrue(keyWords.save());
            // The id is assigned by the database on save, so each word gets its own row.
            assertTrue(keyWords.getId() > 0);
        }

        // The query of SearchGoodsFragment.setHistory.
        List<GoodsSearchKeyWords> history = SQLite.select(GoodsSearchKeyWords_Table.word)
                .from(GoodsSearchKeyWords.class).orderBy(GoodsSearchKeyWords_Table.id, false)
                .groupBy(GoodsSearchKeyWords_Table.word).limit(10).queryList();
        List<String> words = new ArrayList<>();
        for (GoodsSearchKeyWords keyWords : history) {
            words.add(keyWords.getWord());
        }
        // Trace: ids 1 tea, 2 rice, 3 tea, 4 milk. Grouping by word leaves 3 rows, and milk, with
        // the highest id, comes first. The other two words are compared only as a set.
        assertEquals(3, words.size());
        assertEquals("milk", words.get(0));
        assertEquals(new HashSet<>(Arrays.asList("tea", "rice", "milk")), new HashSet<>(words));

        Delete.tables(GoodsSearchKeyWords.class);
        // The same query on the emptied table returns an empty list.
        assertEquals(0, SQLite.select(GoodsSearchKeyWords_Table.word)
                .from(GoodsSearchKeyWords.class).orderBy(GoodsSearchKeyWords_Table.id, false)
                .groupBy(GoodsSearchKeyWords_Table.word).limit(10).queryList().size());
    }
}
