/*
 * Turns a recent-goods response into RecentProduct entries on the activity, one per element of
 * "goodsList", each keyed by type plus no. A response without "goodsList" adds nothing, and an
 * empty list adds one placeholder entry. A parse failure is only printed, so any entries added
 * before it remain.
 */
package app.main.activity;

import android.text.TextUtils;

import com.minovo.android.vo.RecentDBVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.network.ApiCallback;

import app.entity.RecentProduct;

/**
 * Callback for recent goods API.
 * Parses recent products and adds them to the recently viewed list.
 */
final class RecentGoodsCallback implements ApiCallback<String> {

    private final MinovoBaseActivity activity;
    private final String type;
    private final String no;

    RecentGoodsCallback(MinovoBaseActivity activity, String type, String no) {
        this.activity = activity;
        this.type = type;
        this.no = no;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Trimmed before parsing; a null response, or a body that is not a JSON object, throws
            // into the catch below.
            JsonObject responseJson = JsonParser.parseString(response.trim()).getAsJsonObject();

            if (responseJson.has("goodsList")) {
                JsonArray jsonArray = responseJson.getAsJsonArray("goodsList");

                if (jsonArray.size() > 0) {
                    for (JsonElement element : jsonArray) {
                        RecentDBVo recentVo = new RecentDBVo(element.getAsJsonObject());

                        if (recentVo.jsonData != null) {
                            // Prefers the middle image unless it is empty or contains "working":
                            // for example, "a/working.jpg" falls back to smallImageUrl.
                            String imageUrl = (!TextUtils.isEmpty(recentVo.jsonData.middleImageUrl) &&
                                    !recentVo.jsonData.middleImageUrl.contains("working")) ?
                                    recentVo.jsonData.middleImageUrl : recentVo.jsonData.smallImageUrl;
                            // The key joins type and no, so "G" and "123" give "G123", and every
                            // element of one response carries that same key.
                            activity.addRecentProduct(new RecentProduct(
                                    null, recentVo.jsonData.modelnm, type + no, imageUrl, "", null));
                        } else {
                            activity.addRecentProduct(new RecentProduct(
                                    null, "", type + no, "", "", null));
                        }
                    }
                } else {
                    activity.addRecentProduct(new RecentProduct(
                            null, "", type + no, "", "", null));
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors are ignored.
    }
}
