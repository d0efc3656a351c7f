package com.minovo.android.util.pelvator.draw_srpcate;

/** What the search-result category menu presenter tells its menu view: selection changes, refreshes and positions. */
public interface OnListDrawSrpCateMenuPresenterListener {
    void OnRightMenuSelectChange(int position);

    void OnTopAdapterRefresh(int cnt);

    void OnSetTopRecyclerViewPosition(int position);

    void selectSubListSrpCate(int mainPosition, int subPosition);
}
