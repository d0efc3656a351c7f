package com.selmedor.uxlog.util.api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call<ApiResult<T>> 를 반환하는 API 에 SafeApiCallAdapter 를 제공. 그 외의 반환형은 다른 Factory 에 맡김
 */
class SafeApiCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        return SafeApiCallAdapter<Any>(getParameterUpperBound(0, resultType))
    }
}
