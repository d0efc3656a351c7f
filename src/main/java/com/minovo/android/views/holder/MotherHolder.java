package com.minovo.android.views.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.minovo.android.extend.activity.BaseActivity;

/** Base of the home list holders: keeps the activity, binds one item (OnBind) and handles its taps. */
public abstract class MotherHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected BaseActivity mAct;

    public MotherHolder(FragmentActivity act, View view) {
        super(view);
        mAct = act instanceof BaseActivity ? (BaseActivity) act : null;
    }

    public abstract void OnBind(Object vo);

    /** Id of the named resource of the given type ("id", "drawable" ...), or 0 when there is none. */
    protected int getResId(Context ctx, String name, String type) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    @Override
    public void onClick(View v) {
    }
}
