/*
 * Shows one message row for an empty result: the constructor looks up the message view once, and
 * onBind copies the item's text into it, doing nothing if the layout lacks that view.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.EmptyVo;

/** Empty search result cell showing the item's message. */
public class LpEmptyHolder extends RecyclerView.ViewHolder {
    TextView tv_lp_empty_message;

    public LpEmptyHolder(View itemView) {
        super(itemView);
        tv_lp_empty_message = itemView.findViewById(R.id.tv_lp_empty_message);
    }

    public void onBind(EmptyVo vo) {
        if (tv_lp_empty_message != null) tv_lp_empty_message.setText(vo.strMessage);
    }
}
