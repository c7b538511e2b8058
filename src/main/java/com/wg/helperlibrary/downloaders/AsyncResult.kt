/*
 * Callback that DownloadWebpageTask calls on the main thread with the parsed JSON object.
 */
package com.wg.helperlibrary.downloaders

import org.json.JSONObject

interface AsyncResult {
        fun onResult(`object`: JSONObject?)
    }
