/*
 * Holds the two title text views of a category header row, looked up once at creation. Unlike the
 * body title holder, it carries no index field.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class ShoppingNewsCategoryTitleHolder extends RecyclerView.ViewHolder {

    public TextView tv_shoppingnews_bodytitle_1;
    public TextView tv_shoppingnews_bodytitle_2;

    public ShoppingNewsCategoryTitleHolder(View view) {
        super(view);
        tv_shoppingnews_bodytitle_1 = view.findViewById(R.id.tv_shoppingnews_bodytitle_1);
        tv_shoppingnews_bodytitle_2 = view.findViewById(R.id.tv_shoppingnews_bodytitle_2);
    }
}
