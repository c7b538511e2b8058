/*
 * Fills a developer-info card in a RecyclerView. On its first bind it inflates one developer row
 * for the model's own profile, when there is one, and one row for each of the property's
 * developers, all into a single linear container. Each row's logo is loaded through ImageLoader.
 * It then queries Realm for two asset types of the property and gives each result to a grid
 * adapter, hiding that grid's label when the result is empty. The hasInit flag means the inflation
 * and queries run once per holder instance, while the heading is set on every call.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.properties.adapters.details.DeveloperDetailImageAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.models.PropertyAsset
import com.evlenia.android.features.properties.models.details.DeveloperModel
import com.evlenia.android.util.ImageLoader

import io.realm.Realm

class ProjectDetailsDeveloperDetailViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

    /**
     * The heading is set on every bind, outside the hasInit guard.
     */
    private val tvDeveloperHeading: TextView = mView.findViewById(R.id.tvPorpertyDetailHeading)

    private val tvMainContractor: TextView = mView.findViewById(R.id.tvMainContractor)
    private val tvProjectArchitect: TextView = mView.findViewById(R.id.tvProjectArchitect)

    private val gridProjectArchitect: GridView = mView.findViewById(R.id.gridProjectArchitect)
    private val gridMainContractor: GridView = mView.findViewById(R.id.gridMainContractor)

    private val llPropertyDevelopers: LinearLayout = mView.findViewById(R.id.llPropertyDevelopers)

    /**
     * Set on the first onBind and never reset, so later binds of this holder only refresh the
     * heading and keep the rows and grids built the first time.
     */
    private var hasInit = false

    fun onBind(property: Property, data: DeveloperModel) {

        tvDeveloperHeading.text = mView.context.getString(R.string.developer_info)

        if (!hasInit) {
            hasInit = true
            // Rows are appended only into an empty container, so rows already present are never
            // duplicated.
            if (llPropertyDevelopers.childCount == 0) {

                // A null profile adds no row for the model's own developer, but the property's
                // developer list below is still processed.
                if (data.profile == null) {
                } else {
                    val developmentList: View = LayoutInflater.from(mView.context)
                        .inflate(R.layout.layout_developer_info, llPropertyDevelopers, false)


                    // The profile is non-null in this branch, so the `!!` cannot throw here.
                    developmentList.findViewById<TextView>(R.id.tvDeveloperBrief).text =
                        data.profile!!.about
                    // The logo comes from data.logoFile, not from the profile object, while the
                    // brief text comes from the profile.
                    ImageLoader.loadFromAmazonBucketImage(
                        developmentList.findViewById<ImageView>(R.id.ivDeveloper).context,
                        data.logoFile,
                        developmentList.findViewById(R.id.ivDeveloper),
                        false
                    )

                    // The row was inflated with attachToRoot set to false, so this call attaches
                    // it exactly once.
                    llPropertyDevelopers.addView(developmentList)
                }

                // propertyDevelopers must be non-null here or `!!` throws; an empty list adds no
                // rows.
                if (property.propertyDevelopers!!.isEmpty()) {
                } else {
                    // One row per developer, appended after the profile row in list order.
                    for (developers in property.propertyDevelopers!!) {
                        val developmentList: View = LayoutInflater.from(mView.context)
                            .inflate(R.layout.layout_developer_info, llPropertyDevelopers, false)

                        developmentList.findViewById<TextView>(R.id.tvDeveloperBrief).text =
                            developers.about
                        ImageLoader.loadFromAmazonBucketImage(
                            developmentList.findViewById<ImageView>(R.id.ivDeveloper).context,
                            developers.logoFile,
                            developmentList.findViewById(R.id.ivDeveloper),
                            false
                        )

                        llPropertyDevelopers.addView(developmentList)
                    }
                }

            }

            // Asset type 20: project architect images
            val projectArchitects = Realm.getDefaultInstance()
                .where(PropertyAsset::class.java)
                .equalTo("propertyId", property.id)
                .equalTo("type", 20)
                .findAll()


            // These queries run inside the hasInit guard but outside the childCount check, so they
            // happen once per holder even if the container already had rows.
            if (projectArchitects.isNotEmpty()) {
                gridProjectArchitect.adapter = DeveloperDetailImageAdapter(mView.context, projectArchitects)
            } else {
                // Only the label is hidden; the grid stays in the layout with no adapter.
                tvProjectArchitect.visibility = View.GONE
            }

            // Asset type 21: main contractor images
            val mainContractor = Realm.getDefaultInstance()
                .where(PropertyAsset::class.java)
                .equalTo("propertyId", property.id)
                .equalTo("type", 21)
                .findAll()


            if (mainContractor.isNotEmpty()) {
                gridMainContractor.adapter = DeveloperDetailImageAdapter(mView.context, mainContractor)
            } else {
                tvMainContractor.visibility = View.GONE
            }
        }
    }

}
