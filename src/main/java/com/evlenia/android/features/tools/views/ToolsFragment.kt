/*
 * Fragment that lists three tool rows: comparing properties, a payment schedule and a SIBOR guide.
 * onCreateView inflates the layout and keeps the three ToolsCell references. onViewCreated then
 * labels them and attaches click listeners, so it relies on those fields being set first. The
 * compare row navigates inside the app through NavigationManager. The other two rows open web
 * pages in a custom tab.
 */
package com.evlenia.android.features.tools.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util

class ToolsFragment : BaseFragment(), View.OnClickListener  {

    private var llCompare: ToolsCell? = null
    private var llPaymentSchedule: ToolsCell? = null
    private var llSiborGuide: ToolsCell? = null

    /**
     * The cast requires the hosting activity to be an AppCompatActivity. The destination is looked
     * up by its string key, with no extra data.
     */
    private val onCompareClick = View.OnClickListener {
        val destination = Destination("COMPARE_PROPERTIES_UNIT", null)
        NavigationManager.instance!!.navigateTo(destination, context as AppCompatActivity)
    }


    private val onPaymentScheduleClick = View.OnClickListener {
        // The page address is the SS_URL base with a fixed path appended. The SIBOR row builds its
        // address the same way.
        openCustomTab(AppEnvironment.SS_URL + "/tools/general-payment-schedule")
    }


   private val onSiborGuideClick = View.OnClickListener {
       openCustomTab(AppEnvironment.SS_URL + "/tools/sibor-guide")
   }





    /**
     * Registering this fragment as the listener routes the hamburger button's taps to onClick
     * below.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ToolsFragment {
            return ToolsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_tools, container, false)
        // Each cast requires the matching id in fragment_tools to be a ToolsCell.
        llCompare = rootView.findViewById<View>(R.id.llCompare) as ToolsCell
        llPaymentSchedule = rootView.findViewById<View>(R.id.llPaymentSchedule) as ToolsCell
        llSiborGuide = rootView.findViewById<View>(R.id.llSiborGuide) as ToolsCell

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels come from string resources, so they follow the app's locale.
        llCompare!!.setUpCell(getString(R.string.compare))
        llPaymentSchedule!!.setUpCell(getString(R.string.payment_schedule))
        llSiborGuide!!.setUpCell(getString(R.string.sibor_guide))

        llCompare!!.setOnClickListener(onCompareClick)
        llPaymentSchedule!!.setOnClickListener(onPaymentScheduleClick)
        llSiborGuide!!.setOnClickListener(onSiborGuideClick)
    }


    /**
     * requireContext throws if the fragment is no longer attached when a row is tapped.
     */
    private fun openCustomTab(s:String) {
        Util.openCustomTabWithAuth(requireContext(),s)
    }

    /**
     * Only the title bar's left button is handled here. The rows use their own listeners.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            mainActivity!!.performRightBtnOperation()
        }
    }

}
