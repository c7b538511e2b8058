/*
 * Replaces a spinner's own drop-down with a dialog that is built on each click: a search box above
 * a list of the adapter's item texts. On every keystroke, filter rebuilds two parallel lists,
 * positions and labels. A tap maps the list row back through positions to the spinner's own index.
 * The title from setAdapter is read when the dialog is built, so it has to be set before the
 * click.
 */
package com.evlenia.android.features.common.ui.views.customSearchSpinner

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatSpinner

import com.evlenia.android.R

/**
 * A spinner whose choices open in a dialog with a search box: typing narrows the list to the items
 * whose text contains the query (ignoring case), and tapping one selects it in the spinner. The
 * dialog's title is the prompt given with the adapter.
 */
class SearchableSpinner : AppCompatSpinner {

    private var title: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sets the choices and the title of the search dialog.
     */
    fun setAdapter(arrayAdapter: ArrayAdapter<*>?, prompt: String?) {
        title = prompt
        adapter = arrayAdapter
    }

    override fun performClick(): Boolean {
        val choices = adapter
        // A disabled spinner, or one with no adapter, keeps the stock behaviour.
        if (!isEnabled || choices == null) return super.performClick()

        // Positions in the spinner's adapter of the items that are listed, in order.
        val positions = ArrayList<Int>()
        val labels = ArrayList<String>()
        val listAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, labels)

        // positions and labels always grow together, so list row n is item positions[n] of the
        // spinner's adapter. Example: items Apple, Banana and Cherry with query "an" give
        // positions [1] and labels [Banana]; tapping row 0 selects position 1.
        fun filter(query: String) {
            positions.clear()
            labels.clear()
            for (i in 0 until choices.count) {
                // Items are matched on their toString text. A null item is listed as an empty line
                // and is matched only by an empty query.
                val label = choices.getItem(i)?.toString() ?: ""
                if (label.contains(query, ignoreCase = true)) {
                    positions.add(i)
                    labels.add(label)
                }
            }
            listAdapter.notifyDataSetChanged()
        }

        val searchBox = EditText(context)
        searchBox.hint = context.getString(R.string.search)
        val listView = ListView(context)
        listView.adapter = listAdapter
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(searchBox)
        content.addView(listView)
        // The empty query lists every item before the dialog first shows.
        filter("")

        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString() ?: "")
            }
        })
        listView.setOnItemClickListener { _, _, index, _ ->
            setSelection(positions[index])
            dialog.dismiss()
        }
        dialog.show()
        // super.performClick is not called on this path, so the stock drop-down never opens; true
        // reports the click as handled.
        return true
    }
}
