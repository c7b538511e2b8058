/*
 * Shows one local image file in a modal dialog that closes only through its cross button, and can
 * block screenshots of its window.
 */
package com.evlenia.android.features.common.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evlenia.android.R
import java.io.File

class ImageDisplayDialog(
    private val mContext: Context,
    val imageFile: File,
    val isScreenshotAllow: Boolean = true
) : Dialog(mContext, R.style.Dialog_90) {
    private var ivCross: ImageView? = null
    private var ivImage: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate and setContentView, so the window is already
        // secure when isScreenshotAllow is false.
        if (!isScreenshotAllow)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_display_dialog)
        // Outside touches and back cancellation are both turned off, so the click listener on
        // ivCross is the only path to dismiss().
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        ivCross = findViewById<View>(R.id.ivCross) as ImageView
        ivImage = findViewById<View>(R.id.ivImage) as ImageView
        // The placeholder drawable shows while Glide loads and also stays in place if loading
        // fails. fitCenter scales the image to fit ivImage.
        val options = RequestOptions()
            .placeholder(R.drawable.placeholder_image)
            .error(R.drawable.placeholder_image)
            .fitCenter()

        Glide.with(context).load(imageFile)
            .apply(options)
            .into(ivImage!!)
        ivCross?.setOnClickListener {
            dismiss()
        }
    }
}
