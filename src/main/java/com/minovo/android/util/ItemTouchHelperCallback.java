/*
 * Sets up ItemTouchHelper for vertical drag reordering of a RecyclerView. Long-press drag and
 * swipe are off, so a drag has to be started explicitly through the helper. Each step of a drag
 * passes the source and target adapter positions to the OnItemMoveListener. onChildDraw paints a
 * colored strip and an icon behind an item in the swipe state.
 */
package com.minovo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    int dragFlag = 0;
    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    Context mCtx;
    private final OnItemMoveListener mItemMoveListener;

    public ItemTouchHelperCallback(OnItemMoveListener onItemMoveListener, Context ctx) {
        mCtx = ctx;
        mItemMoveListener = onItemMoveListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe directions are 0, which matches isItemViewSwipeEnabled returning false.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Called on each position change during a drag; dragging row 2 past row 3 gives
        // onItemMove(2, 3). Returning true tells the helper the move was accepted.
        mItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Paint p = new Paint();
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so the idle and drag states get only the
        // default drawing.
        if(actionState == 1) {
            View itemView = viewHolder.itemView;

            // The icon inset is a third of the item height. A 90 px row gives marginH 30, so the
            // icon is a 30 px square set 30 px in from the edge.
            float marginH = (itemView.getBottom()-itemView.getTop())/3f;
            if(dX > 0) {
                p.setColor(Color.parseColor("#bbede5"));
                // For a rightward swipe, the strip runs from the item's left edge to x = dX.
                c.drawRect(new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom()), p);

                Bitmap iconFav = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.border_7c868d);
                c.drawBitmap(iconFav, null, new RectF(itemView.getLeft() + marginH, (float) itemView.getTop() + marginH, (float) itemView.getLeft()+2*marginH, (float)itemView.getBottom() - marginH), p);
            } else {
                p.setColor(Color.parseColor("#d8c7d8"));
                // For a leftward swipe, dX is negative; dX −120 fills the 120 px next to the right
                // edge.
                c.drawRect(new RectF(itemView.getRight()+dX, itemView.getTop(), itemView.getRight(), itemView.getBottom()), p);

                Bitmap iconFav = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.border_ced2d7);
                c.drawBitmap(iconFav, null, new RectF(itemView.getRight() - 2*marginH, itemView.getTop() + marginH, itemView.getRight() - marginH, itemView.getBottom() - marginH), p);
            }
        }
        // Called last, so the item is drawn translated over the background just painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


}
