package com.minovo.android.vo.pelvator;

import java.util.ArrayList;

/** The custom spec groups of the list filter menu (the list spec's "custom" values). */
public class CustomSpecListVo {
    private final ArrayList<ListSpecVo.Custom> arrCustomSpec = new ArrayList<>();

    public CustomSpecListVo(ArrayList<ListSpecVo.Custom> custom) {
        if (custom != null) arrCustomSpec.addAll(custom);
    }

    public ArrayList<ListSpecVo.Custom> getArrCustomSpec() { return arrCustomSpec; }
}
