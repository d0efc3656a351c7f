/*
 * Multipart upload calls that turn each map entry into a named form part and return the raw
 * response body as an Observable, sent on subscription.
 */
package minovo.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface FileUploadApi {
    /**
     * achk=Y stays fixed in the URL; t1 and pd are appended after it, and either is dropped when
     * null.
     */
    @Multipart
    @POST("/knowcom/include/fileUpload.jsp?achk=Y")
    Observable<ResponseBody> uploadFile(
            @Query("t1") String authKey1,
            @Query("pd") String authKey2,
            @PartMap Map<String, RequestBody> fileParts
    );

    @Multipart
    @POST("/mobilefirst/emoney/my_faq_write_image.jsp")
    public Observable<ResponseBody> uploadImage(@PartMap Map<String, RequestBody> fileParts);

}
