/*
 * Holds the two title text views of a section header row. index is not set here, so it stays 0
 * until assigned from outside.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class ShoppingNewsBodyTitleHolder extends RecyclerView.ViewHolder {

    public TextView tv_shoppingnews_bodytitle_1;
    public TextView tv_shoppingnews_bodytitle_2;
    public int index;

    public ShoppingNewsBodyTitleHolder(View view) {
        super(view);
        tv_shoppingnews_bodytitle_1 = (TextView)view.findViewById(R.id.tv_shoppingnews_bodytitle_1);
        tv_shoppingnews_bodytitle_2 = (TextView)view.findViewById(R.id.tv_shoppingnews_bodytitle_2);

    }
}
