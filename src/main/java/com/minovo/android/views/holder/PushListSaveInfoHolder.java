/*
 * Shows the retention notice text in the list's last row, and writes it only when the bound item
 * is a PushPublicListSaveDataVo.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.PushPublicListSaveDataVo;

/** Closing row of a notification list: how long the messages are kept. */
public class PushListSaveInfoHolder extends RecyclerView.ViewHolder {
    TextView tv_title;

    public PushListSaveInfoHolder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
    }

    public void onBind(Object item) {
        // Any other item, or a missing title view, leaves the earlier text, so a recycled row
        // keeps what it showed before.
        if (tv_title != null && item instanceof PushPublicListSaveDataVo) {
            tv_title.setText(((PushPublicListSaveDataVo) item).text);
        }
    }
}
