/*
 * Suspending network calls of the e-money screen, each returning a nullable BaseResult. fetchAs
 * lets the caller choose the result type through a reflect Type. Tnk posts have a separate retry
 * variant that takes the same body.
 */
package emoney.remote

import app.benefit.ResponseMainEMoney
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.TnkRequestBody
import com.minovo.android.vo.ResponseTnkData
import java.lang.reflect.Type

/** E-money screen calls; EMoneyServiceImpl forwards them to EMoneyRepository. */
interface EMoneyService {
    fun clear()
    suspend fun submitPayment(docId: String, userId: String, time: String, name: String, phoneNum: String): BaseResult<ResponseMainEMoney?>?
    suspend fun <T> fetchAs(url: String, type: Type, accessMode: String): BaseResult<T>?
    suspend fun postTnk(url: String, body: TnkRequestBody): BaseResult<ResponseTnkData?>?
    suspend fun postTnkRetry(url: String, body: TnkRequestBody): BaseResult<ResponseTnkData?>?
}
