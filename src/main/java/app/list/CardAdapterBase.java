package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.activity.MinovoBaseActivity;

import java.util.ArrayList;

/**
 * Base of the card list adapters: holds the activity, its inflater and the shown items.
 */
public abstract class CardAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    protected MinovoBaseActivity activity;
    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<Object> items = new ArrayList<>();

    /** Keeps the given list itself, so later changes to it show after a notify. */
    public void setListList(ArrayList<Object> list) {
        items = list != null ? list : new ArrayList<>();
    }

    public ArrayList<Object> getListList() {
        return items;
    }

    public void setItems(ArrayList<Object> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
    }
}
