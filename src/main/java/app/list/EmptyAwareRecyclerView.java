/*
 * RecyclerView that switches between itself and a separate empty view as its adapter's item count
 * changes. setAdapter moves a data observer from the old adapter to the new one. That observer
 * calls updateEmptyState on full changes, insertions and removals. setEmptyView and setAdapter
 * also re-evaluate at once, so the order of those two calls does not matter.
 */
package app.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyAwareRecyclerView extends RecyclerView {
    /**
     * Kept as one instance so it can be unregistered from the adapter it was added to.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        public void onChanged() {
            updateEmptyState();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };
    public View emptyView;

    public EmptyAwareRecyclerView(Context context) {
        super(context, null);
    }

    public EmptyAwareRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyAwareRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // Shows the empty view instead of the list when the adapter has no items.
    public void updateEmptyState() {
        int visibility;
        // Does nothing until both an empty view and an adapter are set.
        if (this.emptyView != null && getAdapter() != null) {
            boolean isEmpty = true;
            if (getAdapter().getItemCount() != 0) {
                isEmpty = false;
            }
            View emptyView = this.emptyView;
            if (!isEmpty) {
                // Exactly one of the two views is shown.
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            emptyView.setVisibility(visibility);
            setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public void setAdapter(RecyclerView.Adapter newAdapter) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            // Unregistering first stops the old adapter from toggling visibility after it is
            // replaced.
            adapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.dataObserver);
        }
        // With a null adapter this is a no-op, leaving both views as they were.
        updateEmptyState();
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        updateEmptyState();
    }
}
