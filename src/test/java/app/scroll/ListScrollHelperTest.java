/*
 * Checks ListScrollHelper once it is attached to a RecyclerView. It sets the list's top and bottom
 * padding from its offsets, leaves the side padding alone and turns off clip-to-padding. It also
 * sums vertical scroll deltas until reset.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListScrollHelperTest {

    @Test
    public void offsetsPadTheListAndScrollIsCountedUntilReset() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Side padding is set beforehand so the test can see the offsets keep it.
        list.setPadding(3, 0, 4, 0);
        ListScrollHelper helper = new ListScrollHelper(list);
        helper.attach();

        helper.setTopOffset(120);
        helper.setBottomOffset(80);
        assertEquals(120, list.getPaddingTop());
        assertEquals(80, list.getPaddingBottom());
        assertEquals(3, list.getPaddingLeft());
        assertFalse(list.getClipToPadding());

        // Deltas are added as given: 50 then -20 leaves 30.
        helper.onScrolled(list, 0, 50);
        helper.onScrolled(list, 0, -20);
        assertEquals(30, helper.getScrollY());
        helper.reset();
        assertEquals(0, helper.getScrollY());
    }
}
