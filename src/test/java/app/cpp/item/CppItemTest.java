/*
 * Checks Depth1CategoryItem.selectByAdapterId on a depth-1 category that holds two depth-2 groups
 * with the same title. Selecting "b" leaves "a" unselected with its own title, gives "b" the fixed
 * recently-viewed label, and flags the returned item as changed.
 */
package app.cpp.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import category.CategoryData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CppItemTest {

    /**
     * Builds an unselected depth-2 entry with an empty category item; between entries only the id
     * and the title vary.
     */
    private static CppItem.Depth2CategoryItem group(String id, String title) {
        return new CppItem.Depth2CategoryItem(id, 0, new CategoryData.CategoryItem(), false, title, "");
    }

    @Test
    public void selectingAGroupSelectsOnlyThatEntryAndLabelsTheOthersRecent() {
        CategoryData.CategoryItem depth1 = new CategoryData.CategoryItem();
        depth1.setList(Arrays.asList(group("a", "TV"), group("b", "TV")));
        CppItem.Depth1CategoryItem item = new CppItem.Depth1CategoryItem("d1", 0, depth1, false, false, false, false, false, false);

        // The cast is needed because selectByAdapterId is declared to return a wider type than
        // Depth1CategoryItem.
        CppItem.Depth1CategoryItem selected = (CppItem.Depth1CategoryItem) item.selectByAdapterId("b", false);

        List<?> children = selected.getItem().getList();
        CppItem.Depth2CategoryItem a = (CppItem.Depth2CategoryItem) children.get(0);
        CppItem.Depth2CategoryItem b = (CppItem.Depth2CategoryItem) children.get(1);
        assertFalse(a.isSelected());
        assertTrue(b.isSelected());
        assertEquals("TV", a.getRecentlyViewedTitle());
        assertEquals("최근", b.getRecentlyViewedTitle());
        assertTrue(selected.getChangeData());
    }
}
