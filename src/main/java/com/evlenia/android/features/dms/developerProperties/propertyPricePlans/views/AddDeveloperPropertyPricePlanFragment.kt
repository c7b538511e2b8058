/*
 * A screen for creating a developer-property price plan that switches between an editable form and
 * a locked summary of the same fields. onViewCreated wires every listener: two radio groups show
 * or hide dependent views, Proceed and Edit both go through enableDisableFields, and the units
 * button navigates by key through NavigationManager. Dates chosen in the picker come back through
 * applyOnDateTime, which writes them into tvApplyOn. Every listener reads binding, so binding has
 * to be set in onCreateView first.
 */
package com.evlenia.android.features.dms.developerProperties.propertyPricePlans.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.evlenia.android.R
import com.evlenia.android.databinding.FragmentAddDeveloperPropertyPricePlanBinding
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Util
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddDeveloperPropertyPricePlanFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddDeveloperPropertyPricePlanBinding

    override fun setTitleBar(toolbar: TitleBar) {
        // Back finishes the whole host activity rather than popping this fragment.
        toolbar.showBackButton { requireActivity().finish() }
        toolbar.showMiddleLogo(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = FragmentAddDeveloperPropertyPricePlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvApplyOn.setOnClickListener {
            // The picker reports the chosen Date through applyOnDateTime, which formats it into
            // tvApplyOn.
            Util.setDateAndTimePickerOnTouch(it, requireContext(), applyOnDateTime)
        }
        binding.btnProceed.setOnClickListener {
            // Proceed locks the form into its summary state, and Edit below reverses it.
            enableDisableFields(false)
        }
        binding.btnEdit.setOnClickListener {
            enableDisableFields(true)
        }
        // The apply-on row shows only while the "yes" button is checked. Any other id, including
        // -1 when the group is cleared, hides it.
        binding.rgScheduleListPrice.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbYesListPrice)
                binding.llApplyOn.visibility = View.VISIBLE
            else binding.llApplyOn.visibility = View.GONE
        }

        binding.rgForceApply.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbYesForceApply)
                binding.tvForceApplyInfo.visibility = View.VISIBLE
            else binding.tvForceApplyInfo.visibility = View.GONE
        }

        binding.btnSelectedUnit.setOnClickListener {
            val navigationManager = NavigationManager.getInstance()
            // When getInstance returns null, the tap does nothing.
            if (navigationManager != null) {
                // Navigates by string key with an empty argument map, so no plan data travels to
                // the unit selection screen.
                val destination = Destination(
                    "SELECT_DEVELOPER_PROPERTY_PRICE_PLAN_UNITS",
                    HashMap()
                )
                navigationManager.navigateTo(destination, context as AppCompatActivity)
            }
        }
    }

    /**
     * true shows the editable create form with Cancel and Proceed. false shows the update summary
     * with Edit and the units row. Every field's enabled flag follows the argument.
     */
    private fun enableDisableFields(enable: Boolean) {
        binding.tvSelectedUnits.isEnabled = enable
        binding.tvForceApplyInfo.isEnabled = enable
        binding.rbNoForceApply.isEnabled = enable
        binding.rbYesForceApply.isEnabled = enable
        binding.rgForceApply.isEnabled = enable
        binding.tvApplyOn.isEnabled = enable
        binding.rbNoListPrice.isEnabled = enable
        binding.rbYesListPrice.isEnabled = enable
        binding.rgScheduleListPrice.isEnabled = enable
        binding.etName.isEnabled = enable
        binding.tvTitle.isEnabled = enable
        if (enable) {
            binding.tvTitle.text = getString(R.string.create_price_plan)
            // Only the enable branch touches the toolbar, and the safe call skips it when toolBar
            // is null.
            toolBar?.hideRightText()
            binding.btnEdit.visibility = View.GONE
            binding.llUnits.visibility = View.GONE
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnProceed.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = getString(R.string.update_price_plan)
            binding.btnEdit.visibility = View.VISIBLE
            binding.llUnits.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.btnProceed.visibility = View.GONE
            binding.tvSelectedUnits.text = 188.toString()
        }
    }

    /**
     * Initialised at construction, so it already exists when onViewCreated passes it. it.time is
     * epoch milliseconds, which DateFormat accepts as a Number. An evening time of 9:05 shows as
     * 21:05 after the date.
     */
    private val applyOnDateTime: (Date) -> Unit = {
        val formatter: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        val strDate: String = formatter.format(it.time)
        binding.tvApplyOn.text = strDate
    }

    companion object {

        /**
         * Lets Java callers use newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() =
            AddDeveloperPropertyPricePlanFragment()
    }
}
