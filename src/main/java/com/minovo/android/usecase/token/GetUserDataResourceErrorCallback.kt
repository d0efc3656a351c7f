/*
 * Calling run reports no download data and passes a message from the string resources, looked up
 * on each call through tokenUseCase's context, as the second argument.
 */
package com.minovo.android.usecase.token

import app.provider.DownloadData
import com.minovo.android.R

class GetUserDataResourceErrorCallback(private val callBack: (DownloadData?, String?, String?) -> Unit, private val tokenUseCase: TokenUseCaseImpl) {
    fun run() {
        callBack.invoke(null, tokenUseCase.context.getString(R.string.userDataErrorMessage), null)
    }
}
