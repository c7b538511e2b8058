/*
 * Mutable pair of a url, empty by default, and a nullable file path.
 */
package com.evlenia.android.features.common.models

class FileDownloadResponseModel {
    var url: String = ""
    var filePath: String? = null
}
