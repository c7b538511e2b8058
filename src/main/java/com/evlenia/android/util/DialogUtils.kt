/*
 * Shows modal dialogs: confirmation alerts built on IOSAlertDialog, a text-input prompt, a
 * single-choice list and one shared progress spinner. The alert helpers chain down to
 * showDialogWithCustomPositiveNegativeButtonName, each filling a default such as the OK label or
 * no negative button. The spinner lives in the singleton field sProgressDialog, so
 * showProgressDialog and hideProgressDialog act as a pair. Showing is posted to the main thread
 * while hiding runs at once on the caller's thread, so a hide only takes effect after the posted
 * show has run.
 */
package com.evlenia.android.util

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evlenia.android.R
import com.wg.helperlibrary.views.IOSAlertDialog

object DialogUtils {
    /**
     * The one progress dialog shared by all callers; null before the first show and after
     * hideProgressDialog.
     */
    private var sProgressDialog: Dialog? = null

    @JvmOverloads
    fun showDialog(context: Context?, title: String?, msg: String?, clickListener: DialogInterface.OnClickListener? = null, isCancelable: Boolean = true) {
        showDialogWithCustomPositiveButtonName(context, title, msg, clickListener, R.string.ok, isCancelable)
    }

    fun showDialogWithCustomPositiveButtonName(context: Context?, title: String?, msg: String?, clickListener: DialogInterface.OnClickListener?, resourceId: Int, isCancelable: Boolean = true) {
        showDialogWithCustomPositiveNegativeButtonName(context, title, msg, clickListener, null, resourceId, null, isCancelable)
    }

    fun showDialogWithCustomPositiveNegativeButtonName(context: Context?, title: String?, msg: CharSequence?, positiveClickListener: DialogInterface.OnClickListener?, negativeClickListener: DialogInterface.OnClickListener?, positiveResourceId: Int, negativeResourceId: Int?, isCancelable: Boolean = true) {
        // Posting lets any thread call this, but the dialog is built later, so context must still
        // be non-null when the post runs or the !! throws.
        Handler(Looper.getMainLooper()).post {
            val dialog = IOSAlertDialog(context!!)
            dialog.setTitle(title)
            dialog.setSubtitle(msg)
            dialog.setCancelable(isCancelable)
            // A null negativeResourceId leaves out the negative button, which is how showDialog
            // gets a single OK button.
            if (negativeResourceId != null) {
                dialog.setNegativeLabel(context.resources
                        .getString(negativeResourceId))
                // The caller's listener runs first with the button constant, then the dialog is
                // dismissed, so it closes whether or not a listener was given.
                dialog.setNegativeListener { view: View? ->
                    negativeClickListener?.onClick(dialog.getDialog(), DialogInterface.BUTTON_NEGATIVE)
                    dialog.dismiss()
                }
            }
            dialog.setPositiveLabel(context.resources
                    .getString(positiveResourceId))
            dialog.setPositiveListener { view: View? ->
                positiveClickListener?.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE)
                dialog.dismiss()
            }
            dialog.setBoldPositiveLabel(true)
            dialog.setBoldNegativeLabel(false)
            dialog.show()
        }
    }

    fun showAlertMessageWithInput(context: Context, title: String?, message: String?, inputHint: String,
                                  returnData: (String, IOSAlertDialog) -> Unit) {
        val dialog = IOSAlertDialog(context)
        dialog.setTitle(title)
        dialog.setSubtitle(message)
        dialog.setInputHint(inputHint)
        dialog.setNegativeLabel(context.resources.getString(R.string.cancel))
        dialog.setPositiveLabel(context.resources.getString(R.string.ok))
        dialog.setBoldPositiveLabel(false)
        dialog.setBoldNegativeLabel(false)
        dialog.setNegativeListener { view: View? -> dialog.dismiss() }
        // Positive does not dismiss; returnData gets the dialog so the caller closes it, for
        // example after checking the input. Nothing here is posted, so call this on the main
        // thread.
        dialog.setPositiveListener { view: View? -> returnData(dialog.getInputText(), dialog) }
        dialog.show()
    }

    fun hideProgressDialog() {
        sProgressDialog?.let {
            try {
                it.cancel()
            } catch (e: Exception) {
                Log.e(DialogUtils::class.java.name, " progress dialog error")
            }
        }

        // Cleared even when cancel threw, so the next show builds a new dialog.
        sProgressDialog = null
    }

    fun showWaitProgressDialog(context: Context?) {
        showProgressDialog(context, "wait...")
    }

    fun showProgressDialog(context: Context?, message: String?) {
        Handler(Looper.getMainLooper()).post {
            val current = sProgressDialog
            val owner = current?.ownerActivity
            // Skips only when the current dialog is showing and its owner is absent or still
            // alive; a dialog tied to a finishing or destroyed activity is replaced.
            if (current != null && current.isShowing && (owner == null || !(owner.isFinishing || owner.isDestroyed))) return@post
            // The owner is set only for an Activity context, so other contexts leave owner null
            // and a showing dialog is then always kept.
            sProgressDialog = ProgressDialog.show(context, "", message).apply { (context as? Activity)?.let { setOwnerActivity(it) } }
        }
    }

    fun showRadioButtonDialog(context: Context,
                              title: String?,
                              items: Array<CharSequence>?,
                              selectedIndex: Int,
                              clickListener: DialogInterface.OnClickListener?) {

        // Null or empty items show nothing and never call the listener.
        if (items == null || items.isEmpty()) return
        Handler(Looper.getMainLooper()).post {
            val builder = AlertDialog.Builder(context)
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title)
            }
            // Indexes outside 1 until size fall back to 0: with three items, -1 or 5 preselects
            // the first.
            builder.setSingleChoiceItems(items,
                    if (selectedIndex in 1 until items.size) selectedIndex else 0) { di: DialogInterface?, i: Int ->
                clickListener?.onClick(di, i)
                // Picking an item reports its index and closes the dialog at once; there is no
                // confirm button.
                di?.dismiss()
            }
            builder.setNegativeButton(context.getString(R.string.cancel)) { di, _ ->
                di?.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }
}
