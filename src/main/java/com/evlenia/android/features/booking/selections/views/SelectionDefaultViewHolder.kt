/*
 * Provides the shared base for selection rows in a RecyclerView. On construction it looks up the
 * title, total, PDF icon, skip checkbox and main layout views in the item view, and it routes
 * clicks on the PDF icon to the abstract showPDFClicked. Subclasses fill these views through the
 * protected accessors. They must call setSelection before anything reads the selection.
 */
package com.evlenia.android.features.booking.selections.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.booking.selections.interfaces.ISelectionsQuestionsListener
import com.evlenia.android.features.properties.models.PropertySelectionModel
import com.wg.helperlibrary.views.AnyTextView

abstract class SelectionDefaultViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Subclasses assign this in their setData. It is null until then, so every call through it
     * uses a safe call and does nothing.
     */
    @JvmField protected var listener: ISelectionsQuestionsListener? = null
    @JvmField protected var tvTitle: AnyTextView? = null
    /**
     * Reading this before setSelection throws UninitializedPropertyAccessException. The JvmName on
     * its accessors keeps them from clashing with the explicit getSelection and setSelection
     * below.
     */
    @get:JvmName("selection") @set:JvmName("selection") protected lateinit var selection: PropertySelectionModel
    @JvmField protected var tvTotal: AnyTextView? = null
    @JvmField protected var ivShowPdf: ImageView? = null
    @JvmField protected var cbSkipSelection: AppCompatCheckBox? = null
    @JvmField protected var llMainLayout: LinearLayout? = null

    /**
     * This block runs before any subclass init block, so subclass fields are still unassigned when
     * it runs.
     */
    init {
        bindViews()
    }


    protected fun getListener(): ISelectionsQuestionsListener? {
        return listener
    }

    protected fun setListener(listener: ISelectionsQuestionsListener?) {
        this.listener = listener
    }

    protected fun getSelection(): PropertySelectionModel {
        return selection
    }

    protected fun setSelection(selection: PropertySelectionModel) {
        this.selection = selection
    }

    protected fun getTvTitle(): AnyTextView? {
        return tvTitle
    }

    protected fun setTvTitle(tvTitle: AnyTextView?) {
        this.tvTitle = tvTitle
    }

    protected fun getTvTotal(): AnyTextView? {
        return tvTotal
    }

    protected fun setTvTotal(tvTotal: AnyTextView?) {
        this.tvTotal = tvTotal
    }

    protected fun getIvShowPdf(): ImageView? {
        return ivShowPdf
    }

    protected fun setIvShowPdf(ivShowPdf: ImageView?) {
        this.ivShowPdf = ivShowPdf
    }

    protected fun getCbSkipSelection(): AppCompatCheckBox? {
        return cbSkipSelection
    }

    protected fun setCbSkipSelection(cbSkipSelection: AppCompatCheckBox?) {
        this.cbSkipSelection = cbSkipSelection
    }

    protected fun getLlMainLayout(): LinearLayout? {
        return llMainLayout
    }

    protected fun setLlMainLayout(llMainLayout: LinearLayout?) {
        this.llMainLayout = llMainLayout
    }


    abstract fun showPDFClicked()

    /**
     * Each field stays null when the inflated layout has no view with that id, which is why every
     * view field is nullable.
     */
    private fun bindViews() {
        tvTitle = itemView.findViewById<AnyTextView>(R.id.tvTitle)
        tvTotal = itemView.findViewById<AnyTextView>(R.id.tvTotal)
        ivShowPdf = itemView.findViewById<ImageView>(R.id.ivShowPdf)
        cbSkipSelection = itemView.findViewById(R.id.cbSkipSelection)
        llMainLayout = itemView.findViewById(R.id.llMainLayout)

        // The lambda calls showPDFClicked only when the icon is clicked, so the subclass override
        // runs even though the subclass is not yet constructed here.
        ivShowPdf?.setOnClickListener { showPDFClicked() }
    }


}
