/*
 * Saves and loads Java-serialized objects in the app's private files directory, with delete and
 * existence helpers around them. write and read(context, filename) both delete the named file when
 * anything fails, so no broken or partly written file is left behind. In that case read returns
 * null, the same result as for a missing file. read(File) is separate and returns a text file's
 * contents rather than an object.
 */
package com.wg.helperlibrary.utils

import android.content.Context
import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ObjectToFile {
    /**
     * A null object returns false without touching any existing file. Otherwise MODE_PRIVATE
     * replaces the file's earlier contents.
     */
    fun write(context: Context, obj: Any?, filename: String?): Boolean {
        if (null == obj) {
            return false
        }
        var out: ObjectOutputStream? = null
        var f: FileOutputStream? = null
        return try {
            f = context.applicationContext.openFileOutput(filename, Context.MODE_PRIVATE)
            out = ObjectOutputStream(f)
            out.writeObject(obj)
            // Forces the bytes to disk before reporting success. out is flushed first so that
            // buffered object data reaches the file.
            out.flush()
            f.fd.sync()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the partial file so a later read does not find a truncated stream.
            delete(context, filename)
            false
        } finally {
            out?.let {
                try {
                    // Closing the object stream also closes f, and the second close below is
                    // harmless.
                    it.close()
                } catch (ignore: IOException) {
                }
            }
            f?.let {
                try {
                    it.close()
                } catch (ignore: IOException) {
                }
            }
        }
    }

    /**
     * The caller must cast the result. Null means the file was missing or unreadable, or it held a
     * serialized null.
     */
    fun read(context: Context, filename: String): Any? {
        var obj: Any? = null
        var f: FileInputStream? = null
        var stream: ObjectInputStream? = null
        try {
            f = context.applicationContext.openFileInput(filename)
            stream = ObjectInputStream(f)
            obj = stream.readObject()
        } catch (nfe: FileNotFoundException) {
            Log.i(ObjectToFile::class.java.name, "ObjectToFile: File not found: $filename")
        } catch (e: Exception) {
            Log.i(ObjectToFile::class.java.name, e.message?:"")
            // Any failure other than a missing file, such as a corrupt stream or an unknown class,
            // deletes the file.
            delete(context, filename)
        } finally {
            stream?.let {
                try {
                    it.close()
                } catch (ignore: IOException) {
                }
            }
            f?.let {
                try {
                    it.close()
                } catch (ignore: IOException) {
                }
            }
        }
        return obj
    }

    @Throws(IOException::class)
    fun read(file: File): String {
        val sb = StringBuffer()
        val fr = FileReader(file)
        val br = BufferedReader(fr)
        // Lines are concatenated without separators, so a file holding "a\nb" reads as "ab".
        br.forEachLine {
            sb.append(it)
        }
        br.close()
        return sb.toString()
    }

    fun delete(context: Context, filename: String?): Boolean {
        return context.applicationContext.deleteFile(filename)
    }

    fun exists(context: Context, filename: String?): Boolean {
        return try {
            // Existence is tested by opening the file, so any failure to open counts as absent.
            context.applicationContext.openFileInput(filename).close()
            true
        } catch (e: Exception) {
            false
        }
    }
}
