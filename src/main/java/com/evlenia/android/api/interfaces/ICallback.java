/*
 * Both outcomes arrive through one method with two arguments; on success the payload sits in the
 * data field of the response body's BasicResponseModel.
 */
package com.evlenia.android.api.interfaces;

import com.evlenia.android.api.responses.BasicResponseModel;
import com.evlenia.android.features.common.models.error.Error;
import retrofit2.Response;

/**
 * Reports either an Error or the raw Retrofit response whose body wraps T in BasicResponseModel.
 * Declared in Java: its implementations choose the nullability of error and response each their own way.
 */
public interface ICallback<T> {
    void onComplete(Error error, Response<BasicResponseModel<T>> response);
}
