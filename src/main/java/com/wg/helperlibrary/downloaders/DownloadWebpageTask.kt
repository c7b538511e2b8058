/*
 * Fetches a URL with HTTP GET off the main thread and passes a JSON object cut from the response
 * to an AsyncResult callback. execute(url) runs doInBackground, which returns the body as text, or
 * the marker "ERROR" on an IOException. onPostExecute then runs on the main thread and either
 * shows a toast through HelperLibrary's context or parses the response. The callback is called
 * only when parsing succeeds.
 */
package com.wg.helperlibrary.downloaders

import android.os.AsyncTask
import android.widget.Toast
import com.wg.helperlibrary.HelperLibrary
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

class DownloadWebpageTask(var callback: AsyncResult) : AsyncTask<String, Void, String>() {
    override fun doInBackground(vararg urls: String?): String {
        // urls comes from the execute() call: urls[0] is the url.
        return try {
            downloadUrl(urls[0]!!)
        } catch (e: IOException) {
            "ERROR"
        }

    }

    // onPostExecute displays the results of the AsyncTask.
    override fun onPostExecute(result: String) {
        if ("ERROR".equals(result, ignoreCase = true)) {
            Toast.makeText(
                HelperLibrary.applicationContext,
                "Error!! Kinldy check your Internet Connection",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            try {
                println("SpreadS $result")
                // The text from the second '{' up to, but not including, the last '}' is parsed:
                // for {"a":{"b":1}} the indices are 5 and 12, which gives {"b":1}.
                val nextIndex = result.indexOf("{", 0)
                val strIndex = result.indexOf("{", nextIndex + 1)
                val endIndex = result.lastIndexOf("}")
                // A body with fewer than two braces makes an index -1 and substring throws, which
                // the IndexOutOfBoundsException catch below handles.
                val resJsonData = result.substring(strIndex, endIndex)

                val defaultWindow = JSONObject(resJsonData)
                callback.onResult(defaultWindow)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    private fun downloadUrl(urlString: String): String {
        var stream: InputStream? = null
        try {
            val url = URL(urlString)
            val conn = url.openConnection() as HttpURLConnection
            // A read waits at most 10 s and a connect at most 15 s; a timeout throws an
            // IOException, which leads to the ERROR path.
            conn.readTimeout = 10000 /* milliseconds */
            conn.connectTimeout = 15000 /* milliseconds */
            conn.requestMethod = "GET"
            conn.doInput = true
            conn.connect()

            stream = conn.inputStream
            return convertStreamToString(stream)
        } finally {
            stream?.close()
        }
    }

    private fun convertStreamToString(`is`: InputStream): String {
        val reader = BufferedReader(InputStreamReader(`is`))
        val sb = StringBuilder()
        var line: String?
        try {
            line = reader.readLine()
            while ( line != null) {
                // Each line gets a trailing newline, so line endings come out as \n whatever the
                // server sent.
                sb.append(line).append("\n")
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // A read error part way through keeps the lines read so far and returns them.
            e.printStackTrace()
        } finally {
            try {
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return sb.toString()
    }
}
