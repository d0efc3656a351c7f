/*
 * Fills an empty-state row from a MyItemEmptyVo: a title, an optional subtitle, an icon and an
 * optional action label.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.MyItemEmptyVo;

public class EmptyItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView, subtitleView, actionView;
    public ImageView iconView;

    public EmptyItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_empty_message);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_empty_message_sub);
        iconView = (ImageView) itemView.findViewById(R.id.iv_empty_image);
        actionView = (TextView) itemView.findViewById(R.id.tv_empty_goto);

        // The action label starts hidden, and bind shows it only when the item has action text.
        actionView.setVisibility(View.GONE);
    }

    public void bind(Object item) {
        // Any other item type is ignored, leaving the views as they were.
        if (item instanceof MyItemEmptyVo) {
            titleView.setText(((MyItemEmptyVo)item).message);
            // Visibility is set on both branches because a recycled holder may still show the
            // previous item's subtitle.
            if(((MyItemEmptyVo)item).messagesub.isEmpty())
            {
                subtitleView.setVisibility(View.GONE);
            } else
            {
                subtitleView.setText(((MyItemEmptyVo)item).messagesub);
                subtitleView.setVisibility(View.VISIBLE);
            }

            // imageID is used as a drawable resource id.
            iconView.setImageResource(((MyItemEmptyVo)item).imageID);


            // The label only shows gotoActivity as text; no click handling is attached here.
            if (!((MyItemEmptyVo)item).gotoActivity.isEmpty())
            {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(((MyItemEmptyVo)item).gotoActivity);
            } else
            {
                actionView.setVisibility(View.GONE);
            }
        }
    }
}
