/*
 * Shows one selection of projects as three tabbed pages: grid, list and map. newInstance stores
 * the selection type on the fragment. onCreateView builds a pager adapter on the child fragment
 * manager and links it to the tab strip. The adapter hands that same type to each page it creates,
 * and the title bar shows only the centred logo.
 */
package com.evlenia.android.features.properties.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.ProjectsMenuSelectionType

class PropertiesMainFragment : BaseFragment(), IPropertiesMainFragment {

    private var mAdapter: MyPagerAdapter? = null
    /**
     * Used when the fragment is built without newInstance; the adapter reads it each time it
     * creates a page.
     */
    private var mProjectsMenuSelectionType = ProjectsMenuSelectionType.ALL_PROJECTS

    companion object {
        const val MENU_TYPE_SELECTION_KEY = "Type"

        @JvmStatic
        fun newInstance(type: ProjectsMenuSelectionType) : PropertiesMainFragment {
            val fragment = PropertiesMainFragment()
            // Set straight on the field before the fragment is attached, so pages created later in
            // getItem see this value.
            fragment.mProjectsMenuSelectionType = type
            return fragment
        }
    }


    /* ===================================================================================
     *
     * Override Methods
     *
     * ===================================================================================
     */

    override fun setTitleBar(toolbar: TitleBar) {
        // Clearing everything first leaves the logo as the only item on the bar.
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_properties, null)
        val viewPager = view.findViewById<View>(R.id.viewpager) as ViewPager
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mAdapter = MyPagerAdapter(childFragmentManager)
        // With three pages, a limit of three keeps every page alive once created, so switching
        // tabs does not rebuild them.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = mAdapter
        val slidingStrip = view.findViewById<TabLayout>(R.id.slidingStrip)
        // Adds one tab per adapter page, labelled from getPageTitle.
        slidingStrip.setupWithViewPager(viewPager)
        return view
    }


    /* ===================================================================================
     *
     * Interface Methods
     *
     * ===================================================================================
     */

    override fun provideAnalyticData(projectViews: String) {
        application.analyticsLog(projectViews, null)
    }


    /* ===================================================================================
     *
     * Inner Class
     *
     * ===================================================================================
     */

    private inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The order here must match the positions in getItem, since getCount and the tab labels
         * both come from this array.
         */
        var titles: Array<String> = arrayOf(getString(R.string.grid), getString(R.string.list), getString(R.string.map))

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * The adapter calls this only for a page it has not yet created, so each page is built
         * once per adapter.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return PropertiesCardFragment.newInstance(mProjectsMenuSelectionType)
                1 -> return PropertiesListFragment.newInstance(mProjectsMenuSelectionType)
                2 -> return PropertiesMapFragment.newInstance(mProjectsMenuSelectionType)
            }
            // Unknown positions fall back to the grid page
            return PropertiesCardFragment.newInstance(mProjectsMenuSelectionType)
        }

    }

}
