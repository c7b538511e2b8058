/*
 * Shows the non-hidden properties as a one-column list in a RecyclerView, using the same layout
 * and selection-type handling as the card view. The selection type comes from newInstance, is
 * saved under "Type", and is restored in onCreate after recreation. The adapter reports to the
 * parent fragment through IPropertiesMainFragment, and the title bar's left button forwards to the
 * main activity.
 */
package com.evlenia.android.features.properties.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.ProjectsMenuSelectionType
import com.evlenia.android.features.properties.adapters.main.PropertiesListAdapter
import com.evlenia.android.repositories.PropertyRepository
import com.evlenia.android.util.Util

class PropertiesListFragment : BaseFragment(), View.OnClickListener {
    private var propertiesRecyclerView: RecyclerView? = null
    private var mPropertiesListAdapter: PropertiesListAdapter? = null
    private var gm: GridLayoutManager? = null
    private var mProjectsMenuSelectionType: ProjectsMenuSelectionType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only when no type was set through newInstance. The saved int goes back through
        // permissiveValueOf.
        if (savedInstanceState != null && mProjectsMenuSelectionType == null) {
            val menuValue = savedInstanceState.getInt("Type")
            mProjectsMenuSelectionType = ProjectsMenuSelectionType.permissiveValueOf(menuValue)
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_properties, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        propertiesRecyclerView = view.findViewById(R.id.properties_recyclerview)

        // A span of 1 stacks the items in a single column.
        gm = GridLayoutManager(activity, 1)
        propertiesRecyclerView?.layoutManager = gm
        val propertiesNotHidden = PropertyRepository.instance!!.getPropertiesNotHidden(activity)
        // A null parent fragment is passed on as null, while a parent that is not an
        // IPropertiesMainFragment throws a ClassCastException.
        mPropertiesListAdapter = PropertiesListAdapter(propertiesNotHidden, parentFragment as IPropertiesMainFragment?)
        propertiesRecyclerView?.adapter = mPropertiesListAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for every item lets other handlers process the menu selection.
        return false
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            // Reached from the hamburger button registered in setTitleBar.
            mainActivity?.performRightBtnOperation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs this event on each resume of the list view.
        application.analyticsLog("HM_PG_LISTVW_CLICKS", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the "Type" key that onCreate reads back.
        outState.putInt("Type", mProjectsMenuSelectionType!!.intVal)
        super.onSaveInstanceState(outState)
    }

    /**
     * On large devices, picks 3 columns in landscape and 2 in portrait; on other devices the span
     * is left unchanged.
     */
    private fun tabletGridConfiguration(grid: GridLayoutManager?) {
        if (Util.isLargeDevice()) {
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                grid?.spanCount = 3
            else grid?.spanCount = 2
        }
    }

    companion object {
        /**
         * The type lives only in a field, so it is kept across recreation only by
         * onSaveInstanceState.
         */
        fun newInstance(projectsMenuSelectionType: ProjectsMenuSelectionType?): PropertiesListFragment {
            val fragment = PropertiesListFragment()
            fragment.mProjectsMenuSelectionType = projectsMenuSelectionType
            return fragment
        }
    }
}
