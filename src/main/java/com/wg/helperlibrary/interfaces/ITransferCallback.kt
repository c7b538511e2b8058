/*
 * Transfer callbacks for completion and failure, while progress has an empty default, so
 * overriding it is optional.
 */
package com.wg.helperlibrary.interfaces

import java.io.File

interface ITransferCallback {
    fun onTransferDone(filePath: Any?, file: File?)
    fun onTransferError(filePath: Any?, file: File?, e: Exception?)
    fun onProgressChanged(percent: Int) {}
}
