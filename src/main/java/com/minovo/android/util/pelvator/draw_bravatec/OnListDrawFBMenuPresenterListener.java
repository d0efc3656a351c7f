package com.minovo.android.util.pelvator.draw_bravatec;

/** What the list's filter (factory/brand/spec) menu presenter tells its menu view: list refreshes and positions. */
public interface OnListDrawFBMenuPresenterListener {
    void initSublist();

    void OnTopAdapterRefresh(int cnt);

    void OnSetMainRecyclerViewPosition(int position);

    void OnSetTopRecyclerViewPosition(int position);

    void OnRightMenuSelectChange(int position);

    void OnSearchHolderVisible(int visibility);

    void OnSearchSettingSubAdapter();
}
