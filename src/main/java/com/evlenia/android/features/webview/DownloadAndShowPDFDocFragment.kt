/*
 * Fragment that downloads a document from a URL passed in its arguments and shows it with a
 * PDFView. onCreate reads the URL. onCreateView binds the views and picks a fixed file in app
 * storage. onViewCreated calls loadDocument, which deletes any old copy and starts
 * DownloadFileAsync. The task's background step streams the response into that file. Its
 * main-thread step then shows the PDF if the file exists, or an error alert if it does not.
 */
package com.evlenia.android.features.webview

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pdfview.PDFView
import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util
import java.io.File
import java.io.InputStream
import java.net.URL

class DownloadAndShowPDFDocFragment : BookingBaseFragment() {

    private var url: String? = null

    private var view_pdf: PDFView? = null
    private var tvWebView: TextView? = null

    /**
     * Assigned in onCreateView. It must be set before loadDocument or the task runs, or lateinit
     * access throws.
     */
    private lateinit var file: File

    private var inputStream: InputStream? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: Bundle? = arguments
        args?.let {
            if (args.containsKey("EXTRA_ASSET")) {
                // If the key is missing, url stays null. The download then fails inside
                // doInBackground's catch, so no file is written and the alert is shown.
                url = args.getString("EXTRA_ASSET")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_download_and_show_pdf_doc, container, false)
        tvWebView = rootView.findViewById(R.id.tvWebView)
        view_pdf = rootView.findViewById(R.id.view_pdf)
        // The fixed file name means every load overwrites the same file in the app's private files
        // directory.
        file = File(context?.filesDir, "test_special.pdf")
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view_pdf?.visibility = View.GONE
        tvWebView?.visibility = View.VISIBLE
        loadDocument()
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.CONFIRMATION
    }

    companion object {
        fun newInstance(): DownloadAndShowPDFDocFragment {
            return DownloadAndShowPDFDocFragment()
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            if (activity != null) requireActivity().finish()
        }
    }

    /**
     * Inner class, so it reads and writes the fragment's file, inputStream and views directly.
     */
    inner class DownloadFileAsync : AsyncTask<String?, String?, String?>() {
        override fun onPreExecute() {
            ProgressDialogUtil.show(activity)
            super.onPreExecute()
        }

        /**
         * Any exception, including a bad or null URL or a network error, is printed and swallowed.
         * Success or failure is signalled only by whether the file exists afterwards.
         */
        override fun doInBackground(vararg aurl: String?): String? {
            try {
                val url = URL(aurl[0])
                val conn = url.openConnection()
                conn.connect()

                conn.readTimeout = 20000
                conn.connectTimeout = 25000
                inputStream = conn.getInputStream()

                inputStream?.let { Util.copyStreamToFile(it, file) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The UI is updated only while the fragment is visible. The progress dialog is hidden in
         * both branches of that check.
         */
        override fun onPostExecute(unused: String?) {
            if (isVisible) {
                // This check can be relied on because loadDocument deleted the previous copy
                // before starting the task.
                if (file.exists()) {
                    view_pdf?.fromFile(file)?.show()
                    ProgressDialogUtil.hide()
                } else {
                    ProgressDialogUtil.hide()
                    view_pdf?.visibility = View.GONE
                    tvWebView?.visibility = View.VISIBLE
                    Util.showAlertMessage(
                        requireContext(),
                        getString(R.string.error),
                        getString(R.string.sorry_there_seems_to_be_some_issue_while_loading_this_document_please_try_again_later)
                    )
                }
            }
        }
    }

    fun loadDocument() {
        view_pdf?.visibility = View.VISIBLE
        tvWebView?.visibility = View.GONE
        //Delete file if exist to load again
        if (file.exists()) {
            file.delete()
        }
        DownloadFileAsync().execute(url)
    }
}
