package com.evlenia.android.features.booking.selections.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import com.evlenia.android.R

/**
 * Radio group that also tracks radio buttons nested one level down inside child LinearLayouts, so
 * composite rows can take part in single selection.
 */
class CustomSelectionsRadioGroup : LinearLayout {

    /**
     * Id of the checked radio button, or -1 when none is checked.
     */
    private var checkedRadioButtonId = -1

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * While true, CheckedStateTracker ignores check events, so unchecking the old button here does
     * not re-enter the selection logic.
     */
    private var protectFromCheckedChange = false

    private val childOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CheckedStateTracker()

    private val passThroughListener = PassThroughHierarchyChangeListener()

    /**
     * {@inheritDoc}
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        // Calls super directly because the override below only stores the listener in the
        // pass-through and would never install it.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    /**
     * {@inheritDoc}
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    /**
     * {@inheritDoc}
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A checked radio button inside an added row takes over the selection: the old one is
        // unchecked first, then the new id is recorded and reported.
        var newCheckedId = -1
        if (child is LinearLayout) {
            if (child.childCount > 0) {
                child.children.forEach {
                    if (it is RadioButton && it.isChecked) {
                        protectFromCheckedChange = true
                        // Guarding with -1 skips the lookup when nothing was checked yet.
                        if (checkedRadioButtonId != -1) {
                            setCheckedStateForView(checkedRadioButtonId, false)
                        }
                        protectFromCheckedChange = false
                        newCheckedId = it.id
                    }
                }
            }
        } else {
            if (child is RadioButton && child.isChecked) {
                protectFromCheckedChange = true
                if (checkedRadioButtonId != -1) {
                    setCheckedStateForView(checkedRadioButtonId, false)
                }
                protectFromCheckedChange = false
                newCheckedId = child.id
            }
        }
        // The checked state is settled before super adds the view, so the hierarchy listener wires
        // up children that already hold the right state.
        super.addView(child, index, params)
        if (newCheckedId != -1) {
            setCheckedId(newCheckedId)
        }
    }


    /**
     * Sets the listener to be called when the selected radio button has changed.
     *
     * @param listener the listener to call
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * Unselect any button in the group
     *
     *
     */
    fun clearCheck() {
        check(-1)
    }

    /**
     * Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking [.clearCheck].
     *
     * @param id the unique id of the radio button to select in this group
     *
     *
     * @see .clearCheck
     */
    fun check(id: Int) {
        // don't even bother
        if (id != -1 && id == checkedRadioButtonId) {
            return
        }
        if (checkedRadioButtonId != -1) {
            setCheckedStateForView(checkedRadioButtonId, false)
        }
        if (id != -1) {
            setCheckedStateForView(id, true)
        }
        setCheckedId(id)
    }

    /**
     * {@inheritDoc}
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        passThroughListener.mOnHierarchyChangeListener = listener
    }

    /**
     * Sets the currently checked radio button id and notifies listeners.
     */
    private fun setCheckedId(id: Int) {
        checkedRadioButtonId = id
        if (onCheckedChangeListener != null) {
            // With id -1 or an id no longer in the tree, no RadioButton is found and the listener
            // gets an empty text.
            val radioButton = findViewById<View>(id)
            var text = ""
            if (radioButton != null && radioButton is RadioButton) {
                text = radioButton.text.toString()
            }
            // Fires on every id change, including clears, so listeners must accept -1.
            onCheckedChangeListener?.onCheckedChanged(this, checkedRadioButtonId, text)
        }
    }

    /**
     * Sets the checked state of the specified view.
     *
     * @param viewId  the radio button unique id
     * @param checked the new checked state of the view
     */
    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        // Searches the whole subtree, which is how nested radio buttons inside rows are reached.
        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is RadioButton) {
            checkedView.isChecked = checked
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is [.NO_ID].</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         * @param text      the description of the newly checked radio button
         */
        fun onCheckedChanged(group: CustomSelectionsRadioGroup, checkedId: Int, text: String)
    }

    /**
     * Fires for both unchecking and checking; the guard drops the uncheck events caused by
     * setCheckedStateForView, so only a newly checked button becomes the selection.
     */
    private inner class CheckedStateTracker : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (protectFromCheckedChange) {
                return
            }
            protectFromCheckedChange = true
            if (checkedRadioButtonId != -1) {
                setCheckedStateForView(checkedRadioButtonId, false)
            }

            protectFromCheckedChange = false
            val id = buttonView.id
            setCheckedId(id)
        }
    }

    /**
     * <p>Pass-through listener.</p>
     */
    private inner class PassThroughHierarchyChangeListener :
        ViewGroup.OnHierarchyChangeListener {
        /**
         * The hierarchy change listener of LinearLayout.
         */
        var mOnHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null

        /**
         * Walks the added subtree depth first, giving every RadioButton an id and the shared
         * tracker, so nested buttons act like direct children.
         */
        fun traverseTree(view: View) {
            if (view is RadioButton) {
                if (view.id == View.NO_ID) {
                    view.id = View.generateViewId()
                }
                view.setOnCheckedChangeListener(childOnCheckedChangeListener)
            }
            if (view is ViewGroup) {
                val v = view
                // An empty ViewGroup has nothing to visit.
                if (v.childCount == 0) return
                val childCount = v.childCount
                for (i in 0 until childCount) {
                    val childAt = v.getChildAt(i)
                    traverseTree(childAt)
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun onChildViewAdded(parent: View, child: View) {
            traverseTree(child)
            // Direct RadioButton children were already handled by traverseTree; this repeats the
            // same id and listener setup for them.
            if (parent === this@CustomSelectionsRadioGroup && child is RadioButton) {
                if (child.getId() == NO_ID) {
                    // the user didn't specify a radio button id, generate one for them
                    child.id = generateViewId()
                }
                child.setOnCheckedChangeListener(childOnCheckedChangeListener)
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener?.onChildViewAdded(parent, child)
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun onChildViewRemoved(parent: View, child: View) {
            // Only direct RadioButton children lose the tracker; nested ones keep theirs.
            if (parent === this@CustomSelectionsRadioGroup && child is RadioButton) {
                child.setOnCheckedChangeListener(null)
            }
            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener?.onChildViewRemoved(parent, child)
            }
        }
    }

    /**
     * Add CustomView on CustomSelectionsRadioGroup
     * Gives the view's radio button a new id and remembers it when it is already checked.
     *
     */
    fun addCustomView(view: View) {
        // Assumes the row holds a RadioButton with id rb_general; a missing one throws.
        val rbGeneral = view.findViewById<RadioButton>(R.id.rb_general)
        // Rows inflated from the same layout share rb_general, so each gets a unique id or
        // findViewById would always hit the first row.
        rbGeneral.id = View.generateViewId()
        if (rbGeneral.isChecked) {
            if (checkedRadioButtonId != -1) {
                protectFromCheckedChange = true
                setCheckedStateForView(checkedRadioButtonId, false)
                protectFromCheckedChange = false
            }
            // Set directly, without notifying the listener; addView then sees the checked button
            // and reports it.
            checkedRadioButtonId = rbGeneral.id
        }
        addView(view)
    }
}
