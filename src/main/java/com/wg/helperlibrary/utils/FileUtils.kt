/*
 * Turns a picked uri into something readable on disk, in one of two ways. getPath only looks for a
 * file that already exists and returns null when there is none. getRealPathFromURI always makes a
 * copy in the app cache and reports through its callback, synchronously on the calling thread. The
 * two methods are independent, so callers can try getPath first and fall back to copying.
 */
package com.wg.helperlibrary.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Resolves picked content to files on this device.
 */
class FileUtils(private val context: Context) {

    /**
     * The file path behind a file:// uri, or the MediaStore DATA column of a content:// uri;
     * null when the uri names no readable local file.
     */
    fun getPath(uri: Uri): String? {
        val path = when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> try {
                // A result equal to uri.path is dropped, because that is the provider's path
                // inside the content uri rather than a file location.
                HelperUtil.getRealPathFromUri(context, uri).takeIf { it != uri.path }
            } catch (e: Exception) {
                null
            }
            else -> null
        }
        // Empty paths and files that cannot be read are rejected, so a non-null result can be
        // opened as it is.
        return path?.takeIf { it.isNotEmpty() && File(it).canRead() }
    }

    /**
     * Copies the content behind the uri into the cache directory, under its display name, and
     * hands the copy's path and the content's MIME type to the callback; on failure both are null.
     */
    fun getRealPathFromURI(uri: Uri, callback: (String?, String?) -> Unit) {
        val resolver = context.contentResolver
        try {
            var name = uri.lastPathSegment ?: "picked_file"
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
            }
            // File(name).name keeps only the last segment of the name, so "a/b.pdf" is written to
            // cacheDir/b.pdf and replaces any earlier copy with that name.
            val file = File(context.cacheDir, File(name).name)
            val input = resolver.openInputStream(uri) ?: throw IllegalStateException("No content at $uri")
            // use closes both streams even when the copy fails partway.
            input.use { inp -> file.outputStream().use { inp.copyTo(it) } }
            callback(file.absolutePath, resolver.getType(uri))
        } catch (e: Exception) {
            // Any failure, including a null stream, reports null for both the path and the type.
            e.printStackTrace()
            callback(null, null)
        }
    }
}
