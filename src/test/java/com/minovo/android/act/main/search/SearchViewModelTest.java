/*
 * Checks SearchViewModel's recent-keyword list without any UI. initItemList publishes the very
 * list it is given, removeItemList drops the given entry from it, and clearItemList empties both
 * the item list and the rank list.
 */
package com.minovo.android.act.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.entity.RecentKeyword;

@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {

    private static RecentKeyword keyword(String k) {
        return new RecentKeyword(null, k, "S", "", "", "", "", "");
    }

    @Test
    public void recentKeywordsAreShownAndRemovedInPlace() {
        SearchViewModel vm = new SearchViewModel();
        RecentKeyword tv = keyword("tv");
        ArrayList<Object> loaded = new ArrayList<>(Arrays.asList(tv, keyword("laptop")));
        vm.initItemList(loaded);
        // assertSame shows the list is published as is, not copied.
        assertSame(loaded, vm.getItemList().getValue());

        // Removal is by the entry itself, here the instance held in tv.
        vm.removeItemList(tv);
        assertEquals(1, vm.getItemList().getValue().size());
        assertEquals("laptop", ((RecentKeyword) vm.getItemList().getValue().get(0)).getKeyword());

        vm.clearItemList();
        assertEquals(0, vm.getItemList().getValue().size());
        // Clearing also leaves the rank list empty, although this test never filled it.
        assertEquals(0, vm.getRankList().getValue().size());
    }
}
