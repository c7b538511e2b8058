/*
 * Shows one row per name; tapping a row returns that row's id and name to the hosting activity as
 * an OK result and finishes it. The id and name lists are read as parallel lists at the same
 * position.
 */
package com.evlenia.android.features.tools.views

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R

class CompareListAdapter(
    private val activity: Activity,
    private val compareIDs: List<Int>,
    private val compareList: List<String>
) : RecyclerView.Adapter<CompareListAdapter.itemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): itemViewHolder {
        val inflateView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_compare_item, parent, false)
        return itemViewHolder(
            inflateView
        )
    }


    override fun onBindViewHolder(holder: itemViewHolder, position: Int) {

        // Row count comes from the name list, so position indexes it; the id list must also have
        // an entry at this position or the click throws.
        holder.label.text = compareList[position]
        holder.container.setOnClickListener {
            val returnIntent= Intent()
            // The position captured at bind time is used, so the returned pair matches the text
            // shown when the row was bound.
            returnIntent.putExtra("id", compareIDs[position])
            returnIntent.putExtra("name", compareList[position])
            activity.setResult(Activity.RESULT_OK,returnIntent)
            activity.finish()
        }

    }


    override fun getItemCount(): Int {
        return compareList.size
    }


    inner class itemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
        var label: TextView = itemView.findViewById(R.id.item)
    }

}
