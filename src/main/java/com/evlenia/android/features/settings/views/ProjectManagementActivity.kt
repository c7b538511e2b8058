/*
 * Hosts a vertical list backed by ProjectManagementAdapter under a title bar whose back button
 * closes the screen. The right-hand reset action overwrites the "ProjectPreference" string set in
 * the preferences returned by Util.getSharedPrefs, then refreshes the list.
 */
package com.evlenia.android.features.settings.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.settings.adapters.ProjectManagementAdapter
import com.evlenia.android.util.Util
import java.util.HashSet

class ProjectManagementActivity : AppCompatActivity() {
    private var titleBar: TitleBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_management)

        val recyclerView = findViewById<RecyclerView>(R.id.management_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = ProjectManagementAdapter(this)
        recyclerView.adapter = adapter

        titleBar = findViewById(R.id.toolbar)
        // The !! throws if the layout has no R.id.toolbar, since titleBar comes straight from
        // findViewById.
        titleBar!!.run {
            setTxtTitle(resources.getString(R.string.hidden_projects))
            showBackButton {
                finish()
            }

            showRightText({
                // The stored set is replaced with an empty one; if the key is absent, an empty set
                // is written.
                Util.getSharedPrefs(this@ProjectManagementActivity).edit().putStringSet("ProjectPreference", HashSet()).apply()
                // Rebinds every visible row after the write. apply() updates the in-memory
                // preferences at once and writes to disk later, so a row that reads them sees the
                // empty set.
                adapter.notifyDataSetChanged()
            }, resources.getString(R.string.reset))

        }
    }
}
