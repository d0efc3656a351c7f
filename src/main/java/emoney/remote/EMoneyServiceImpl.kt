/*
 * Implements the e-money service by passing every call straight to the repository, with no
 * caching, mapping or error handling of its own. Results and nulls come back exactly as the
 * repository returns them.
 */
package emoney.remote

import app.benefit.ResponseMainEMoney
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.TnkRequestBody
import com.minovo.android.repo.emoney.EMoneyRepository
import com.minovo.android.vo.ResponseTnkData
import java.lang.reflect.Type

internal class EMoneyServiceImpl(private val repo: EMoneyRepository) : EMoneyService {
    override fun clear() {
        repo.clear()
    }

    override suspend fun submitPayment(
        docId: String,
        userId: String,
        time: String,
        name: String,
        phoneNum: String
    ): BaseResult<ResponseMainEMoney?>? {
        return repo.getMainEMoneyData(
            docId,
            userId,time,name,phoneNum
        )
    }

    /**
     * The caller picks both T and the runtime type, and nothing here checks that they agree.
     */
    override suspend fun <T> fetchAs(
        url: String,
        type: Type,
        accessMode: String
    ): BaseResult<T>? {
        return repo.getEMoneyData(url,type,accessMode)
    }

    override suspend fun postTnk(
        url: String,
        body: TnkRequestBody
    ): BaseResult<ResponseTnkData?>? {
        return repo.submitTnkData(url,body)
    }

    /**
     * Makes the same single repository call as postTnk; any retrying has to happen in the caller.
     */
    override suspend fun postTnkRetry(
        url: String,
        body: TnkRequestBody
    ): BaseResult<ResponseTnkData?>? {
        return repo.submitTnkData(url,body)
    }

    /**
     * Also identical to postTnk, but it is not an interface override, so it can only be reached
     * through this concrete class.
     */
    suspend fun postTnkDirect(
        url: String,
        body: TnkRequestBody
    ): BaseResult<ResponseTnkData?>? {
        return repo.submitTnkData(url,body)
    }


}
