package com.minovo.android.vo.pelvator;

import org.json.JSONObject;

/**
 * One super-top ad of a list item (type "1" video, "2" image with text, "3" image banner): texts, thumbnail,
 * impression URL, and the click/landing URLs.
 */
public class SuperTopVo {
    public String type, title, sub, sub1, sub2, thumb_url, imp_url, click_url, mb_url;

    public SuperTopVo(JSONObject o) {
        type = o.optString("type");
        title = o.optString("title");
        sub = o.optString("sub");
        sub1 = o.optString("sub1");
        sub2 = o.optString("sub2");
        thumb_url = o.optString("thumb_url");
        imp_url = o.optString("imp_url");
        click_url = o.optString("click_url");
        mb_url = o.optString("mb_url");
    }
}
