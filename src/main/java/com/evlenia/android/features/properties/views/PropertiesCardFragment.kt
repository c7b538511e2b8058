/*
 * Shows the non-hidden properties as cards in a RecyclerView grid: one column on phones, and two
 * or three on large devices depending on orientation. The menu selection type is set through
 * newInstance, written to the saved state under "Type", and read back in onCreate when the
 * fragment is recreated. The adapter gets the parent fragment as its IPropertiesMainFragment
 * callback, and the hamburger button forwards to the main activity.
 */
package com.evlenia.android.features.properties.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.ProjectsMenuSelectionType
import com.evlenia.android.features.properties.adapters.main.PropertiesCardAdapter
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.Util

class PropertiesCardFragment : BaseFragment(), View.OnClickListener {
    private lateinit var propertiesRecyclerView: RecyclerView
    private lateinit var propertiesListAdapter: PropertiesCardAdapter
    private var gm: GridLayoutManager? = null
    private var mProjectsMenuSelectionType: ProjectsMenuSelectionType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only while the field is still null, so a value already set on a live instance
        // is not overwritten. After recreation the saved int is mapped back through
        // permissiveValueOf.
        if (savedInstanceState != null && mProjectsMenuSelectionType == null) {
            val menuValue = savedInstanceState.getInt("Type")
            mProjectsMenuSelectionType = ProjectsMenuSelectionType.permissiveValueOf(menuValue)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_properties, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        propertiesRecyclerView = view.findViewById(R.id.properties_recyclerview)
        // The property list is read from the repository singleton each time the view is created.
        val propertiesNotHidden = PropertyRepository.instance!!.getPropertiesNotHidden(activity)
        // With the nullable cast, a missing parent is passed as null, while a parent of another
        // type throws a ClassCastException.
        propertiesListAdapter = PropertiesCardAdapter(propertiesNotHidden, parentFragment as IPropertiesMainFragment?)
        propertiesRecyclerView.adapter = propertiesListAdapter
        // Starts with one column; tabletGridConfiguration then raises the span on large devices
        // before the manager is attached.
        gm = GridLayoutManager(activity, 1)
        tabletGridConfiguration(gm)
        propertiesRecyclerView.layoutManager = gm
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the span after rotation; for example, 2 in portrait becomes 3 in landscape on
        // a large device.
        tabletGridConfiguration(gm)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    /**
     * setTitleBar registers this fragment as the left button's listener, so that button's click
     * reaches here.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            (mainActivity)?.performRightBtnOperation()
        }
    }
    override fun onResume() {
        super.onResume()
        // Logs the landing event on every resume, including returns from other screens.
        application.analyticsLog("HM_PG_LANDING_VIEWS", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the int value under the same "Type" key that onCreate reads.
        outState.putInt("Type", mProjectsMenuSelectionType!!.intVal)
        super.onSaveInstanceState(outState)
    }

    /**
     * Devices that are not large keep whatever span the manager already has, which is 1 from
     * onViewCreated.
     */
    private fun tabletGridConfiguration(grid: GridLayoutManager?) {
        if (Util.isLargeDevice()) {
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                grid!!.spanCount = 3
            else grid!!.spanCount = 2
        }
    }

    companion object {
        /**
         * The type is set as a field rather than as an argument, so after recreation it comes back
         * only through onSaveInstanceState.
         */
        fun newInstance(projectsMenuSelectionType: ProjectsMenuSelectionType?): PropertiesCardFragment {
            val fragment = PropertiesCardFragment()
            fragment.mProjectsMenuSelectionType = projectsMenuSelectionType
            return fragment
        }
    }
}
