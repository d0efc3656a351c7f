package com.minovo.android.views.cpp;

import java.util.HashMap;

/**
 * CPP 화면에 필요한 상수 객체
 */

public class CppConstant {
    // 카테고리 자동으로 넘어가지 않게끔 하는 카테고리 객체이다.
    static HashMap<String, String> EXCEPT_CATEGORY_MAP = new HashMap<>();

    static HashMap<String, String> getExceptCategoryMap() {
        // Filled only while empty. Every caller shares the same static map.
        if (EXCEPT_CATEGORY_MAP.isEmpty()) {
            EXCEPT_CATEGORY_MAP.put("19100","인기여행사");
        }
        return EXCEPT_CATEGORY_MAP;
    }
}
