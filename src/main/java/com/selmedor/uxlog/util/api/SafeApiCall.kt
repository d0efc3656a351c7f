package com.selmedor.uxlog.util.api

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException

/**
 * Retrofit이 만들어준 Call을 감싼다. 해당 Call을 모두 덮어쓸 수 있지만 대부분의 경우는 위임으로 처리
 */
class SafeApiCall<T>(private val call: Call<T>) : Call<ApiResult<T>> {
    /**
     * 원본 Call의 결과를 ApiResult로 변환해 callback의 onResponse로 전달.
     * 실패한 경우에도 GenericError로 감싸 onResponse로 전달
     *
     * @param callback
     */
    override fun enqueue(callback: Callback<ApiResult<T>>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val code = response.code()
                // This reads the error body on every response; string() consumes the stream, so it
                // can be read only this once.
                val errorBody = response.errorBody()?.string()

                if (response.isSuccessful) {
                    if (body != null) {
                       callback.onResponse(this@SafeApiCall, Response.success(ApiResult.Success(body))) //success
                    } else {
                        // A successful status with no body becomes GenericError carrying that
                        // status code.
                        callback.onResponse(
                            this@SafeApiCall,
                            Response.success(
                                ApiResult.GenericError(
                                    code,
                                    "UnknownError body값이 null로 넘어옴"
                                )
                            )
                        )
                    }
                } else {
                    // Every outcome, HTTP errors included, reaches the caller through onResponse
                    // wrapped in Response.success, so callback.onFailure is never invoked.
                    callback.onResponse(
                        this@SafeApiCall,
                        Response.success(ApiResult.GenericError(code, errorBody))
                    ) //fail
                }
            }

            /**
             * 요청 실패 시 GenericError로 변환
             *
             * @param call
             * @param t
             */
            override fun onFailure(call: Call<T>, t: Throwable) {
                // Transport failures have no HTTP status, so code stays null and only the text
                // identifies the cause.
                val genericError = if (t is IOException) {
                        //IOException 처리
                        ApiResult.GenericError(errorInfo = "IOException $t")
                    }else{
                        //나머지 예외처리
                        ApiResult.GenericError(errorInfo = "onFailure에 진입,IoException 이외의 에러 $t")
                    }
                callback.onResponse(this@SafeApiCall, Response.success(genericError))
            }
        })
    }

    /**
     * execute는 지원하지 않음
     *
     * @throws UnsupportedOperationException
     */
    override fun execute(): Response<ApiResult<T>> {
        // Only enqueue converts results into ApiResult; a synchronous execute is rejected.
        throw UnsupportedOperationException("커스텀한 callAdapter에서는 execute를 사용하지 않습니다 ")
    }

    /**
     * Call 복제본 리턴.
     *
     * @return 위임객체
     */
    override fun clone(): Call<ApiResult<T>> = SafeApiCall(call.clone())

    /**
     * okhttp3.Request 리턴
     *
     * @return Request
     */
    override fun request(): Request = call.request()

    /**
     * okio.Timeout 리턴
     *
     * @return Timeout
     */
    override fun timeout(): Timeout = call.timeout()

    /**
     * 요청이 실행되었는지 확인
     *
     * @return true/false(요청 실행 여부)
     */
    override fun isExecuted(): Boolean = call.isExecuted

    /**
     * Call 취소
     */
    override fun cancel() {
        call.cancel()
    }

    /**
     * 요청이 취소되었는지 확인
     *
     * @return true/false(요청 취소 여부)
     */
    override fun isCanceled(): Boolean = call.isCanceled
}
