/*
 * Lays out arbitrary tag values as tappable chips that flow left to right and wrap into rows,
 * followed by an EditText that always stays the last child. The tags list and the children are
 * kept in step: the chip for tags[i] is child i and the input comes after every chip, and
 * removeTag and setTagList rely on that. Tags come in through addTag, which TagAddCallback can
 * veto, or through setTagList, which calls no callbacks. They leave through a chip tap or
 * removeTag, both of which notify TagDeletedCallback. onMeasure and onLayout run the same
 * row-wrapping walk, so the measured height matches where the children are placed.
 */
package com.wg.helperlibrary.views.editTagView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/**
 * A tag input: the tags as chips that wrap over several lines, followed by a text field. Tapping
 * a chip deletes its tag. Typed text becomes a tag on "done" only when manual tags are allowed;
 * a tag is added only when TagAddCallback.onTagAdd accepts it.
 */
class EditTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * onTagAdd runs before the chip exists, and only an explicit false blocks the tag. onTagAdded
     * runs after the chip is in place.
     */
    interface TagAddCallback {
        fun onTagAdd(tagValue: Any?): Boolean
        fun onTagAdded(tagValue: Any?)
    }

    interface TagDeletedCallback {
        fun onTagDelete(tagValue: Any?)
    }

    interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    /**
     * The index of a tag here is also the child index of its chip, because addChip inserts at
     * tags.size - 1, just ahead of the input.
     */
    private val tags = ArrayList<Any>()
    private val input = EditText(context)
    /**
     * This is 4dp in pixels (8px at density 2). It is the gap between chips and between rows, and
     * it also sizes chip padding and corners.
     */
    private val spacing = (4 * resources.displayMetrics.density).toInt()
    private var manualTagAllow = true
    private var tagAddCallback: TagAddCallback? = null
    private var tagDeletedCallback: TagDeletedCallback? = null
    private val textChangeListeners = ArrayList<OnTextChangeListener>()

    /**
     * Returns a copy, so changes the caller makes never reach the view's own list.
     */
    val tagList: List<Any>
        get() = ArrayList(tags)

    init {
        input.background = null
        input.minWidth = (80 * resources.displayMetrics.density).toInt()
        input.setSingleLine()
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        input.setOnEditorActionListener { v, actionId, event ->
            val done = actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER
            // With manual tags off, Done is still consumed but the text is left as it is.
            if (done && manualTagAllow && v.text.isNotBlank()) {
                // The field is cleared only when the tag is accepted, so text that was refused
                // stays for editing. Clearing it also notifies the text listeners with "".
                if (addTag(v.text.toString().trim())) v.text = ""
            }
            // Returning true for Done or Enter keeps the IME from handling that action itself.
            done
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Listeners get the whole current text after every edit, and a null Editable is
                // passed as "".
                textChangeListeners.forEach { it.onTextChange(s?.toString() ?: "") }
            }
        })
        addView(input)
    }

    fun setManualTagAllow(allow: Boolean) {
        manualTagAllow = allow
    }

    fun setTagAddCallBack(callback: TagAddCallback?) {
        tagAddCallback = callback
    }

    fun setTagDeletedCallback(callback: TagDeletedCallback?) {
        tagDeletedCallback = callback
    }

    fun addOnTextChangeListener(listener: OnTextChangeListener) {
        textChangeListeners.add(listener)
    }

    fun removeOnTextChangeListener(listener: OnTextChangeListener) {
        textChangeListeners.remove(listener)
    }

    /** Replaces every tag without calling the callbacks. */
    fun setTagList(list: List<Any>?) {
        tags.clear()
        // Removes every chip from the front and stops when only the input, the last child, is
        // left.
        while (childCount > 1) removeViewAt(0)
        list?.forEach { addChip(it) }
    }

    fun addTag(tag: Any): Boolean {
        // A missing callback lets every tag through.
        if (tagAddCallback?.onTagAdd(tag) == false) return false
        addChip(tag)
        tagAddCallback?.onTagAdded(tag)
        return true
    }

    fun removeTag(tag: Any) {
        val index = tags.indexOf(tag)
        if (index < 0) return
        tags.removeAt(index)
        // The tag's index is the chip's child index. indexOf matches by equals, so with equal tags
        // the first one found is removed.
        removeViewAt(index)
        tagDeletedCallback?.onTagDelete(tag)
    }

    fun requestFocusManual() {
        input.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun addChip(tag: Any) {
        val chip = TextView(context)
        // The tag's toString followed by a cross, marking the chip as tappable to delete.
        chip.text = "$tag  \u00D7"
        chip.setTextColor(Color.WHITE)
        chip.setPadding(spacing * 2, spacing, spacing * 2, spacing)
        chip.background = GradientDrawable().apply {
            setColor(Color.rgb(96, 125, 139))
            cornerRadius = spacing * 3f
        }
        chip.setOnClickListener { removeTag(tag) }
        tags.add(tag)
        // Adding the tag first makes tags.size - 1 its own index, which puts the chip just before
        // the input.
        addView(chip, tags.size - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The first child of a row never wraps, even when it is wider than maxWidth. For
            // example, with maxWidth 300 and spacing 8, chips of 120 and 120 end at x = 256, so a
            // 160-wide input wraps to y = rowHeight + 8.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // x already includes the trailing spacing, so widest counts one extra gap per row.
            widest = maxOf(widest, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Width is content-sized only when the parent leaves it unbounded. Otherwise the full
        // offered width is taken.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) widest + paddingLeft + paddingRight
        else MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This wraps on the same condition as onMeasure. If the two walks differed, children would
        // fall outside the measured height.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
