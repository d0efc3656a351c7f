package com.minovo.android.mart.vo;

import java.util.ArrayList;

/** One recent mart search: keyword, category and search type. */
public class MinovoMartSearchVo {
    public String keyword = "";
    public String cate = "";
    public String type = "";

    /** The popular keywords section. */
    public static class PopularSearchVo {
        public ArrayList<SearchVo> datas = new ArrayList<>();
    }

    /** One keyword of a search list (id, keyword, category, type). */
    public static class SearchVo {
        public int id;
        public String keyword;
        public String cate;
        public String type;

        public SearchVo(int id, String keyword, String cate, String type) {
            this.id = id;
            this.keyword = keyword;
            this.cate = cate;
            this.type = type;
        }
    }
}
