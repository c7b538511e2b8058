/*
 * Shows a vertical list of names taken from the launching intent and hands a picked entry back
 * through CompareListAdapter. It reads an integer list under "id" and a string list under "list",
 * and a missing extra becomes an empty list.
 */
package com.evlenia.android.features.tools.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R

class CompareList : AppCompatActivity() {

    private var adapter: CompareListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_properties)

        if (intent != null) {
            val recyclerview = findViewById<RecyclerView>(R.id.properties_recyclerview)
            val compareIDs = intent.getIntegerArrayListExtra("id")
            val compareList = intent.getStringArrayListExtra("list")
            // The two lists are matched by index, and the adapter counts rows from the name list,
            // so the id list needs at least as many entries as the name list.
            adapter = CompareListAdapter(this, compareIDs ?: ArrayList(), compareList ?: ArrayList())
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation =
                LinearLayoutManager.VERTICAL;
            recyclerview.layoutManager = layoutManager
            recyclerview.adapter = adapter
        }
    }
}
