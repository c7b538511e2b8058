package com.evlenia.android.features.settings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.Util

/**
 * Lists every property with a switch; a checked switch means its named id is in the
 * "ProjectPreference" string set, which is written back on every toggle.
 */
class ProjectManagementAdapter(
  private val context: Context
) : RecyclerView.Adapter<ProjectManagementAdapter.ProjectManagmentViewHolder>() {
  /**
   * Read once at construction, so later repository changes are not seen and positions assume this
   * list stays the same size.
   */
  private val properties: List<Property> = PropertyRepository.getInstance()!!.getProperties()
  // Copied so the set held by SharedPreferences is never mutated in place
  private val projectHiddenList: MutableSet<String> = HashSet(
    Util.getSharedPrefs(context)!!.getStringSet(
      "ProjectPreference",
      HashSet<String>()
    )!!
  )

  inner class ProjectManagmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var projectSwitch: Switch = itemView.findViewById<Switch>(R.id.project_switch)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectManagmentViewHolder {
    val view: View = LayoutInflater.from(context)
      .inflate(R.layout.layout_project_management_item, parent, false)
    return ProjectManagmentViewHolder(view)
  }

  override fun onBindViewHolder(holder: ProjectManagmentViewHolder, position: Int) {
    val mProjectItem = properties[position]
    holder.projectSwitch.text = mProjectItem.name
    // The old listener is cleared first, so a recycled holder does not save a state for the
    // previously bound position.
    holder.projectSwitch.setOnCheckedChangeListener(null)
    holder.projectSwitch.setChecked(projectHiddenList.contains(mProjectItem.getNamedId()))

    // Captures the bind-time position; if items move without a rebind, the wrong property would be
    // toggled.
    holder.projectSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        projectHiddenList.add(properties.get(position).getNamedId() ?: "")
      } else {
        projectHiddenList.remove(properties.get(position).getNamedId())
      }
      // Saves a copy of the adapter's set, so the next edit does not mutate the instance handed to
      // SharedPreferences.
      Util.getSharedPrefs(context)!!.edit().putStringSet(
        "ProjectPreference",
        HashSet(projectHiddenList)
      ).apply()
    }
  }

  override fun getItemCount(): Int {
    return properties.size
  }
}
