/*
 * Back-and-forward history of HistoryDataVo entries with a cursor, position, shared through a
 * singleton created on first use. add either appends, or, when the cursor sits inside the list,
 * inserts after the cursor and drops every later entry.
 */
package com.minovo.android.util;

import com.minovo.android.vo.HistoryDataVo;

import java.util.Iterator;
import java.util.LinkedList;

public class ToolBarHistory {
    public static ToolBarHistory instance;
    public LinkedList<HistoryDataVo> history;
    /**
     * After plain appends this equals the size, one past the last index: adding a then b leaves
     * position 2, and back() then returns b at index 1.
     */
    public int position;

    public static ToolBarHistory getInstance() {
        if (instance == null) {
            instance = new ToolBarHistory();
        }
        return instance;
    }

    public ToolBarHistory() {
        reset();
    }

    // Inserts the entry and drops every entry after it
    public void insert(int index, HistoryDataVo historyDataVo) {
        this.history.add(index, historyDataVo);
        this.position = index;
        int next = index + 1;
        while (next < this.history.size()) {
            if (next < this.history.size()) {
                this.history.remove(next);
            } else {
                return;
            }
        }
    }

    public void add(HistoryDataVo historyDataVo) {
        // While position is at or past size, entries are appended. Example: size 3, position 1 after
        // back() puts the new entry at index 2 and drops the old index 2.
        if (this.history.size() <= this.position) {
            this.position = this.history.size();
            addLast(historyDataVo);
            return;
        }
        int next = this.position + 1;
        this.position = next;
        insert(next, historyDataVo);
    }

    public void addLast(HistoryDataVo historyDataVo) {
        this.history.addLast(historyDataVo);
        this.position++;
    }

    /**
     * Moves the cursor before reading and keeps the move when no entry is there: at position 2 of
     * a two-entry list it returns null and leaves position 3.
     */
    public HistoryDataVo forward() {
        HistoryDataVo historyDataVo = null;
        try {
            historyDataVo = this.history.get(++this.position);
            return historyDataVo;
        } catch (Exception e) {
            return historyDataVo;
        }
    }

    /**
     * Likewise, position can drop to -1 with a null result; a later add then inserts at index 0
     * and drops every other entry.
     */
    public HistoryDataVo back() {
        HistoryDataVo historyDataVo = null;
        try {
            historyDataVo = (HistoryDataVo) this.history.get(--this.position);
            return historyDataVo;
        } catch (Exception e) {
            return historyDataVo;
        }
    }

    /**
     * Keeps the same list object and only empties it.
     */
    public void reset() {
        if (this.history == null) {
            this.history = new LinkedList();
        }
        this.history.clear();
        this.position = 0;
    }

    public void logAll() {
        Iterator it = this.history.iterator();
        while (it.hasNext()) {
            AppUtils.log("ToolBarHistoryManager:" + ((HistoryDataVo) it.next()).toString());
        }
    }

    public void clear() {
        reset();
    }
}
