/*
 * Shows a signature screen with a date label and reset and done buttons, and turns a signature
 * bitmap into a result for the host activity. bindViews, run from onViewCreated, finds the views
 * and sends both button clicks to this fragment's onClick. finishWithBitmap encodes the bitmap as
 * Base64 PNG text off the main thread. It then sets RESULT_CODE_SIGNATURE with the extra
 * encodedBitmap and finishes the activity.
 */
package com.evlenia.android.features.booking.documentsigning.views

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.util.Constants
import com.evlenia.android.util.ProgressDialogUtil

import java.io.ByteArrayOutputStream

class SignatureFragment : BaseFragment(), View.OnClickListener {
    private var dateTV: TextView? = null
    private var resetButton: Button? = null
    private var doneBtutton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_signature, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Uses requireView, so it must run after onCreateView has returned the inflated layout.
     */
    private fun bindViews(){
        dateTV = requireView().findViewById(R.id.tvDate)
        resetButton = requireView().findViewById(R.id.resetSignatureBtn)
        doneBtutton = requireView().findViewById(R.id.doneBtn)

        resetButton!!.setOnClickListener(this)
        doneBtutton!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
    }

    /**
     * The progress dialog shows on the calling thread before the work starts and is hidden on the
     * UI thread once encoding ends.
     */
    private fun finishWithBitmap(bitmap: Bitmap){
        ProgressDialogUtil.show(context)
        Thread{
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            // Base64.DEFAULT inserts line breaks into the encoded text, so readers of
            // encodedBitmap get multi-line Base64.
            val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)

            val resultIntent = Intent()
            resultIntent.putExtra("encodedBitmap", encoded)

            // setResult, finish and hiding the dialog touch the UI, so they are posted back from
            // the worker thread to the UI thread.
            requireActivity().runOnUiThread {
                ProgressDialogUtil.hide()
                requireActivity().setResult(Constants.RESULT_CODE_SIGNATURE, resultIntent)
                requireActivity().finish()
            }
        }.start()
    }

    override fun setTitleBar(toolbar: TitleBar) {
    }
}
