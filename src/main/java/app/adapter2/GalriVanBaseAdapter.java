/*
 * Gives subclass adapters a shared placeholder row. getItemViewType asks the subclass for the item
 * at a position and returns 99 for a PlaceholderItem, otherwise the subclass's card type;
 * onCreateViewHolder builds the placeholder holder from item_placeholder and hands every other
 * type to createCardViewHolder. Subclasses still supply onBindViewHolder and getItemCount.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class GalriVanBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;

    // placeholder 공통 viewType
    public static final int VIEW_TYPE_PLACEHOLDER = 99;

    /**
     * 서브클래스에서 위치별 아이템 객체를 넘겨줘야 함
     */
    public abstract Object getItem(int position);

    /**
     * 실제 카드 뷰 타입만 넘겨달라 (placeholder는 제외)
     */
    public abstract int getCardViewType(int position);

    /**
     * 각 서브 어댑터에서 카드뷰만 생성 처리
     */
    public abstract RecyclerView.ViewHolder createCardViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // instanceof also accepts subclasses of PlaceholderItem and is false for a null item,
        // which then goes to getCardViewType.
        if (item instanceof PlaceholderItem) {
            return VIEW_TYPE_PLACEHOLDER;
        }
        return getCardViewType(position);
    }

    /**
     * A card type equal to 99 would be built as a placeholder here, so subclasses must use other
     * values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is made once, from the first parent's context, and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // placeholder viewType 대응
        if (viewType == VIEW_TYPE_PLACEHOLDER) {
            return new PlaceholderViewHolder(
                    inflater.inflate(R.layout.item_placeholder, parent, false), 0
            );
        }
        return createCardViewHolder(parent, viewType);
    }

    // --- 아래는 공통 placeholder 아이템 & ViewHolder ---
    public static class PlaceholderItem {
        public PlaceholderItem() {}

        public PlaceholderItem(int i) {}
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

        public PlaceholderViewHolder(View itemView, int i) {
            super(itemView);
        }
    }
}
