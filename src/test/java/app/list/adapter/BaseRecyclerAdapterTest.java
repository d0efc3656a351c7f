/*
 * Checks how BaseRecyclerAdapter maps an adapter position onto its submitted list, with loop mode
 * on and off. The test holder records the item it was bound to, and the test adapter differs from
 * the base only in its loop flag and holder creation.
 */
package app.list.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /**
     * Holder that keeps the item passed to bind, so a test can see what onBindViewHolder bound, if
     * anything.
     */
    static class Holder extends BaseRecyclerAdapter.BaseViewHolder<String> {
        String bound;

        Holder() {
            super(new View(RuntimeEnvironment.getApplication()));
        }

        @Override
        public void bind(String item) {
            bound = item;
        }
    }

    static class Adapter extends BaseRecyclerAdapter<String, Holder> {
        final boolean loop;

        Adapter(boolean loop) {
            this.loop = loop;
        }

        @Override
        public boolean isLoopEnabled() {
            return loop;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder();
        }
    }

    @Test
    public void loopModeWrapsThePositionOntoTheList() {
        Adapter adapter = new Adapter(true);
        adapter.submitList(Arrays.asList("a", "b", "c"));
        Holder holder = new Holder();
        // With three items, position 4 wraps to 4 % 3 = 1, which is "b".
        adapter.onBindViewHolder(holder, 4);
        assertEquals("b", holder.bound);
    }

    @Test
    public void withoutLoopAPositionPastTheEndBindsNothing() {
        Adapter adapter = new Adapter(false);
        adapter.submitList(Arrays.asList("a", "b", "c"));
        Holder holder = new Holder();
        // Position 4 is past the end of three items, so bound stays null. getItemCount reports the
        // plain list size, 3.
        adapter.onBindViewHolder(holder, 4);
        assertEquals(null, holder.bound);
        assertEquals(3, adapter.getItemCount());
    }
}
