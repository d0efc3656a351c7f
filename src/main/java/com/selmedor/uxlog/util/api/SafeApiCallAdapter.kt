package com.selmedor.uxlog.util.api

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

/**
* Retrofit이 만들어준 Call을 SafeApiCall로 감싸는 변환기.
*/

class SafeApiCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Call<ApiResult<R>>> {
    /**
     * 실제 Call을 SafeApiCall로 감싼다.
     *
     * @param call
     * @return Call<ApiResult<R>> 위임객체
     */
    override fun adapt(call: Call<R>): Call<ApiResult<R>> {
        // Every call is wrapped, so its failures come back as GenericError values instead of
        // exceptions.
        return SafeApiCall(call)
    }

    // 리턴 타입
    override fun responseType(): Type = responseType
}
