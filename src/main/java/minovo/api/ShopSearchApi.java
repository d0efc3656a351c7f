/*
 * Form-encoded POST calls whose fields come from caller HashMaps, returning raw text as
 * Observables; one posts to a caller-given URL and one accepts Object values.
 */
package minovo.api;

import io.reactivex.Observable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShopSearchApi {
    @FormUrlEncoded
    @POST("/searchShop")
    @NotNull Observable<String> searchShop(@FieldMap @NotNull HashMap<String, String> fields);

    @FormUrlEncoded
    @POST
    @NotNull Observable<String> postUrlFieldMap(@Url @NotNull String url, @FieldMap @NotNull HashMap<String, String> fields);

    /**
     * Retrofit turns each Object value into text with its string converter, by default toString.
     */
    @FormUrlEncoded
    @POST("/sops/mksSetMallData.sops")
    @NotNull Observable<String> setMallData(@FieldMap @NotNull HashMap<String, Object> fields);
}
