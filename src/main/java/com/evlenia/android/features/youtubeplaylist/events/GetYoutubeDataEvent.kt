/*
 * Carries the result of a playlist request: the success constructor stores the parsed model, and
 * the error one sets error and keeps a possibly null message.
 */
package com.evlenia.android.features.youtubeplaylist.events

import com.evlenia.android.features.youtubeplaylist.models.YouTubeParentModel

class GetYoutubeDataEvent {

    var youTubeParentModel: YouTubeParentModel? = null
    var error: Boolean = false
    var errorMessage: String? = null

    constructor(youTubeParentModel: YouTubeParentModel?) {
        this.youTubeParentModel = youTubeParentModel
    }

    constructor(errorMessage: String?) {
        error = true
        this.errorMessage = errorMessage
    }

}
