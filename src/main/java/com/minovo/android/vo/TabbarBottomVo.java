package com.minovo.android.vo;

import com.minovo.android.util.TabSubCell;

/**
 * List row of the sub-tab strip under a home tab: the sub cell whose items are the tabs, the
 * selected tab, whether this is the first bind, the sub-tab mode and the tab group.
 */
public class TabbarBottomVo {
    private final TabSubCell subCell;
    private final int selectIndex;
    private final boolean first;
    private final int tabMode;
    private final int tabGroupMode;

    public TabbarBottomVo(TabSubCell subCell, int selectIndex, boolean first, int tabMode, int tabGroupMode) {
        this.subCell = subCell;
        this.selectIndex = selectIndex;
        this.first = first;
        this.tabMode = tabMode;
        this.tabGroupMode = tabGroupMode;
    }

    public TabSubCell getSubCell() { return subCell; }
    public int getSelectIndex() { return selectIndex; }
    public boolean isFirst() { return first; }
    public int getTabMode() { return tabMode; }
    public int getTabGroupMode() { return tabGroupMode; }
}
