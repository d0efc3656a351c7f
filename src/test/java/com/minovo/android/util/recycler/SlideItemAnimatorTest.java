/*
 * Exercises SlideItemAnimator inside a real RecyclerView laid out in a Robolectric activity.
 * slidingList builds fixed-height TextView rows backed by a mutable List<String>; each test
 * changes that list and then notifies the adapter, and idle advances the main looper so layout
 * passes and animation frames run. One test checks that a row inserted and then removed is
 * detached and pooled. The other ends a running move animation through the layout manager and
 * checks that the row's offset is reset and that it can be recycled.
 */
package com.minovo.android.util.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideItemAnimatorTest {

    @Test
    public void aRowSlidInAndOutLeavesTheListAndItsHolderGoesBackToThePool() {
        List<String> rows = new ArrayList<>(List.of("a", "b"));
        RecyclerView list = slidingList(rows);
        // The list is changed before notifying, so the adapter already reports three rows when the
        // insert is handled.
        rows.add("c");
        list.getAdapter().notifyItemInserted(2);
        // Lets the insert pass and its animation run before the removal.
        idle();
        rows.remove(2);
        list.getAdapter().notifyItemRemoved(2);
        idle();
        // Two children means the removed row was fully detached after its slide-out, not left
        // behind as a hidden view.
        assertEquals(2, list.getChildCount()); // the slid-out row is no hidden child left behind
        // The adapter has only view type 0; the removed row's holder is the one holder in the
        // pool.
        assertEquals(1, list.getRecycledViewPool().getRecycledViewCount(0));
    }

    @Test
    public void aRowMovedDownByAnInsertStopsInPlaceWhenItsAnimationIsEnded() {
        List<String> rows = new ArrayList<>(List.of("a", "b"));
        RecyclerView list = slidingList(rows);
        // Holder of "a", taken while it is still at position 0, before the insert pushes it to
        // position 1.
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(0);
        rows.add(0, "z");
        list.getAdapter().notifyItemInserted(0);
        while (!list.getItemAnimator().isRunning()) shadowOf(Looper.getMainLooper()).runOneTask(); // "a" is moving down
        list.getLayoutManager().endAnimation(moved.itemView); // as the layout manager does when it recycles the row
        // Ending the animation must clear the vertical offset left over from the move.
        assertEquals(0f, moved.itemView.getTranslationY(), 0f);
        // RecyclerView marks a holder unrecyclable while it animates; ending the animation must
        // lift that mark, or the holder could not go back to the pool.
        assertTrue(moved.isRecyclable());
    }

    /** A list of rows with the slide animator, laid out in an activity. */
    private static RecyclerView slidingList(List<String> rows) {
        // A set-up activity supplies a window for the list to attach to and lay out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(new SlideItemAnimator());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed 100-pixel height keeps row sizes and positions the same on every run.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {};
            }
            // Binding reads the shared list, so a change to rows shows on the next bind.
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { ((TextView) holder.itemView).setText(rows.get(position)); }
            @Override public int getItemCount() { return rows.size(); }
        });
        // Attaching the list gives it a size, so the first layout creates its rows.
        activity.setContentView(list);
        // Runs the first layout so every test starts with its rows on screen.
        idle();
        return list;
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 500 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
