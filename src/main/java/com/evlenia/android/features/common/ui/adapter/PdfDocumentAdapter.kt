/*
 * Streams an existing PDF file on disk to the Android print framework. onLayout describes one
 * document named fileName with an unknown page count. onWrite then copies the file at pathName
 * byte for byte into the descriptor that the print system supplies, so the file must already be a
 * finished PDF.
 */
package com.evlenia.android.features.common.ui.adapter

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class PdfDocumentAdapter(private val fileName: String, private  val pathName:String) :
    PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        bundle: Bundle
    ) {
        // A layout request that was cancelled before it ran gets onLayoutCancelled, and no
        // document info is built.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
        } else {
            val builder = PrintDocumentInfo.Builder(fileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build()
            callback.onLayoutFinished(builder, newAttributes == oldAttributes)
        }
    }

    override fun onWrite(
        pageRanges: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        // The whole file is copied whatever pageRanges asks for, and the result claims ALL_PAGES.
        // Both streams are closed by use even when the copy throws.
        try {
            FileInputStream(File(pathName)).use { inputStream ->
                FileOutputStream(destination.fileDescriptor).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            // Cancellation is checked only after the copy ends, so a cancelled job has already
            // written the full file.
            if (cancellationSignal?.isCanceled == true) {
                callback.onWriteCancelled()
            } else {
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            // Any exception, such as a missing file at pathName, is reported as a failed write
            // with its message.
            callback.onWriteFailed(e.message)
        }
    }

}
