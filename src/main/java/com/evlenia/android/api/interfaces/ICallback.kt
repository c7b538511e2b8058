package com.evlenia.android.api.interfaces

import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.common.models.error.Error
import retrofit2.Response

/**
 * Reports either an Error or the raw Retrofit response whose body wraps T in BasicResponseModel.
 */
interface ICallback<T> {
    fun onComplete(error: Error?, response: Response<BasicResponseModel<T>>?)
}
