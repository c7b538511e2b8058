/*
 * Holds one lazily built S3 transfer helper for the app: the first getController call creates a
 * Cognito credentials provider, an S3 client for AP_SOUTHEAST_1 and a TransferUtility from that
 * client, in that order. Uploads and downloads go to the bucket named in the application config.
 * Their progress and outcome reach the caller through the AWSTransferListener it passes in. When
 * no network is available, that listener's onError is called at once and no transfer is started.
 */
package com.evlenia.android.aws

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.managers.ApplicationState
import com.wg.helperlibrary.utils.ConnectivityUtils
import java.io.File
import java.io.IOException

class AWS3Controller private constructor() {

    private val sCredProvider: CognitoCachingCredentialsProvider
    private var sS3Client: AmazonS3Client? = null
    val transferUtility: TransferUtility
    /**
     * Trimmed bucket name read once when the controller is built, so this instance never sees
     * later changes to the config.
     */
    private val AWS_BUCKET_NAME: String = ApplicationState.getInstance().configModel?.getAssetsBucket()?.trim() ?: ""

    init {

        sCredProvider = getCredentialsProvider(EvleniaApplication.getsInstance())
        // Must run before the TransferUtility is built below, because the builder reads sS3Client.
        createAmazonS3Client(sCredProvider)

        transferUtility =
            TransferUtility.builder().context(EvleniaApplication.getsInstance()).s3Client(sS3Client)
                .build()
    }

    private fun getCredentialsProvider(context: Context): CognitoCachingCredentialsProvider {
        return CognitoCachingCredentialsProvider(
            context.applicationContext,
            ApplicationState.getInstance().configModel?.getAwsIdentityPoolId(),
            Regions.AP_SOUTHEAST_1
        )
    }

    private fun createAmazonS3Client(credentialsProvider: CognitoCachingCredentialsProvider) {

        sS3Client =
            AmazonS3Client(credentialsProvider, Region.getRegion(Regions.AP_SOUTHEAST_1))
    }

    fun uploadFileToS3(key: String, uploadToS3: File, listener: AWSTransferListener) {


        if (ConnectivityUtils.isNetworkAvailable(EvleniaApplication.getsInstance())) {
            // The listener is attached to the returned observer, so the ids it receives are the
            // transfer ids that AWSTransferListener later uses to look up file paths.
            transferUtility.upload(AWS_BUCKET_NAME, key, uploadToS3).setTransferListener(listener)
        } else {
            // The missing network is reported through the same error path as a failed transfer,
            // with id 0 since no transfer exists.
            listener.onError(
                0,
                IOException(EvleniaApplication.getsInstance().getString(R.string.no_internet_msg))
            )
        }
    }

    fun downloadFileFromS3(key: String, downloadFromS3: File, listener: AWSTransferListener) {
        if (ConnectivityUtils.isNetworkAvailable(EvleniaApplication.getsInstance())) {
            transferUtility.download(AWS_BUCKET_NAME, key, downloadFromS3)
                .setTransferListener(listener)
        } else {
            listener.onError(
                0,
                IOException(EvleniaApplication.getsInstance().getString(R.string.no_internet_msg))
            )
        }
    }

    /**
     * Cancels every download the transfer utility tracks, not only those started by the current
     * caller.
     */
    fun cancelAllDownloads() {
        transferUtility.cancelAllWithType(TransferType.DOWNLOAD)
    }

    fun cancelAllUploads() {
        transferUtility.cancelAllWithType(TransferType.UPLOAD)
    }

    companion object {

        private lateinit var instance: AWS3Controller

        fun getController(): AWS3Controller {
            // Builds the controller on first use; each later call returns that same instance.
            if (!this::instance.isInitialized) {
                instance = AWS3Controller()
            }
            return instance
        }

        // Callers also read it as AWS3Controller.controller; the property keeps a JVM name of its
        // own so it doesn't clash with getController().
        @get:JvmName("controller")
        val controller: AWS3Controller
            get() = getController()
    }
}
