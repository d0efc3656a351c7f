package com.minovo.android.views.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.extend.activity.BaseActivity;

/** Base of the home list holders: keeps the activity, binds one item (OnBind) and handles its taps. */
public abstract class MotherHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected BaseActivity mAct;

    public MotherHolder(BaseActivity act, View view) {
        super(view);
        mAct = act;
    }

    public abstract void OnBind(Object vo);

    @Override
    public void onClick(View v) {
    }
}
