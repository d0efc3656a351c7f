package com.minovo.android.util.retrofit.interfaces;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The social (SNS) login checks and join request; each call gets the full page url, answers raw text. */
public interface SnsLoginApiService {

    @GET
    Observable<String> getStringResponse(@Url String url);
}
