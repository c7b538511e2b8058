/*
 * Turns S3 transfer events into a progress notification, a toast on error and calls to an optional
 * ITransferCallback. Construction creates the notification channel on Android O and later, plus
 * one builder that every progress update reuses under the transfer id. Cancelled and failed states
 * are routed into onError, so the callback gets onTransferError for them. A completed transfer
 * removes its notification and reports onTransferDone with the path looked up from the shared
 * AWS3Controller. The callback must be set through setiResponseCallback before events arrive for
 * it to be told of them.
 */
package com.evlenia.android.aws

import android.content.Context
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.evlenia.android.R
import com.wg.helperlibrary.HelperLibrary
import com.wg.helperlibrary.interfaces.ITransferCallback
import java.io.File

/**
 * The given file is handed back to the callback with every done or error report.
 */
class AWSTransferListener(private val mContext: Context, private var file: File) : TransferListener {

    private val notificationManager: NotificationManager =
        mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var iTransferCallback: ITransferCallback? = null

    private val DOWNLOAD_CHANNEL_ID_TEXT="EvleNiaChannelDownload"
    private val DOWNLOAD_CHANNEL_NAME="EvleNiaChannel"
    private val mBuilder: NotificationCompat.Builder

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                DOWNLOAD_CHANNEL_ID_TEXT,
                DOWNLOAD_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }


        // One builder is kept and changed on each update, so the title and icon are set only once,
        // here.
        mBuilder = NotificationCompat.Builder(mContext, DOWNLOAD_CHANNEL_ID_TEXT)
        mBuilder.setContentTitle(mContext.resources.getString(R.string.app_name))
            .setSmallIcon(R.drawable.downloads_icon)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }

    fun setiResponseCallback(iResponseCallback: ITransferCallback) {
        this.iTransferCallback = iResponseCallback
    }


    override fun onStateChanged(id: Int, state: TransferState) {
        if (state == TransferState.IN_PROGRESS) {
            // progress is reported through onProgressChanged
        } else if (state == TransferState.CANCELED) {
            // Cancelled and failed transfers share onError, so they also get the toast and have
            // their notification removed.
            this.onError(
                id,
                Exception("User Canceled")
            )
        } else if (state == TransferState.FAILED) {
            this.onError(
                id,
                Exception("Upload Failed")
            )
        } else if (state == TransferState.COMPLETED) {
            // The progress notification was posted under this transfer id, so cancelling by id
            // removes it.
            notificationManager.cancel(id)
            if (iTransferCallback != null) {
                iTransferCallback!!.onTransferDone(
                    AWS3Controller.getController().transferUtility.getTransferById(id)?.getAbsoluteFilePath(),
                    file
                )
            }
        }
        // else WAITING_FOR_NETWORK, WAITING, PAUSED, PENDING_CANCEL, PENDING_PAUSE,
        // PENDING_NETWORK_DISCONNECT
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

        mBuilder.setProgress(bytesTotal.toInt(), bytesCurrent.toInt(), false)

        mBuilder.setContentText(
            String.format(
                HelperLibrary.getApplicationContext()
                    .getString(R.string.download_progress_text),
                bytesCurrent,
                bytesTotal
            )
        )

        // Posting again with the same id updates the existing notification instead of adding
        // another.
        notificationManager.notify(id, mBuilder.build())
        if (iTransferCallback != null) {
            // For example, 512 of 2048 bytes gives 0.25 * 100 = 25.
            val progress = (bytesCurrent.toDouble() / bytesTotal * 100).toInt()
            iTransferCallback!!.onProgressChanged(progress)
        }
    }

    /**
     * Also called from onStateChanged and by AWS3Controller when offline, where no transfer may
     * match the id; the safe call then passes a null path.
     */
    override fun onError(id: Int, ex: Exception) {
        Toast.makeText(
            HelperLibrary.getApplicationContext(),
            ex.message ?: mContext.getString(R.string.failed),
            Toast.LENGTH_SHORT
        ).show()
        notificationManager.cancel(id)
        if (iTransferCallback != null) {

            iTransferCallback!!.onTransferError(
                AWS3Controller.getController().transferUtility.getTransferById(id)
                    ?.getAbsoluteFilePath(), file, ex
            )
        }
    }


}
