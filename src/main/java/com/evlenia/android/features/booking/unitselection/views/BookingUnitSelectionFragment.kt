/*
 * Drives the unit-selection step of a booking and keeps the chosen units in
 * `booking.mTempSelectedUnits`, a list of unit slots, each holding an ordered list of nullable
 * choices. The presenter is created in `onCreate` and started in `onViewCreated`; `setData` then
 * fills the cached lists, seeds an empty slot for editable bookings and, for sale bookings, opens
 * a booking session. The add-unit and add-choice views call back into this fragment, and those
 * callbacks edit the shared slot list in place. `proceedNext` drops the empty choices, saves units
 * and ids through `booking.updateUnits`, and only then hands over to the base fragment.
 */
package com.evlenia.android.features.booking.unitselection.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlenia.android.R
import com.evlenia.android.features.agents.eoi.AgentRoleEnum
import com.evlenia.android.features.agents.eoi.iterfaces.IPropertyUnitChoiceItemCallBacks
import com.evlenia.android.features.agents.eoi.iterfaces.IPropertyUnitItemCallBacks
import com.evlenia.android.features.agents.eoi.models.BKAgent
import com.evlenia.android.features.agents.eoi.views.PropertyAddChoiceView
import com.evlenia.android.features.agents.eoi.views.PropertyAddUnitView
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.features.booking.unitselection.interfaces.IBookingUnitSelectionView
import com.evlenia.android.features.booking.unitselection.presenters.BookingUnitSelectionPresenter
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.properties.enums.PropertySettingsType
import com.evlenia.android.features.properties.models.details.PropertyUnitsStatsModel
import com.evlenia.android.features.tools.views.TitleWithSubtitle
import com.evlenia.android.features.tools.views.TitleWithTwoDivider
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

class BookingUnitSelectionFragment : BookingBaseFragment(), IBookingUnitSelectionView,
    IPropertyUnitItemCallBacks, IPropertyUnitChoiceItemCallBacks {

    /**
     * Cached by `setData` and handed to the choice view each time a slot is selected, together
     * with the unit stats below.
     */
    private var mUnitsList: List<PropertyUnitModel>? = null
    private var mPropertyUnitStats: PropertyUnitsStatsModel? = null

    private lateinit var addUnitLayout: PropertyAddUnitView
    private lateinit var propertyAddChoiceLayout: PropertyAddChoiceView
    private lateinit var propertyTitleLayout: TitleWithTwoDivider
    private lateinit var propertyUnitTitleLayout: TitleWithSubtitle

    private var presenter: BookingUnitSelectionPresenter? = null
    /**
     * Set as soon as `buyersVerified` runs, so any later `setData` call on a sale booking does not
     * open a second booking session.
     */
    var buyersAlreadyVerified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the base fragment's `booking` and the Retrofit instance already present; either
        // being null throws here.
        presenter = BookingUnitSelectionPresenter(RetrofitManager.getInstance()!!, booking!!)
        presenter!!.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_booking_unit_selection,
            container, false
        )
        propertyTitleLayout = view.findViewById(R.id.propertyTitleLayout)
        addUnitLayout = view.findViewById(R.id.addUnitLayout)
        propertyUnitTitleLayout = view.findViewById(R.id.propertyUnitTitleLayout)
        propertyAddChoiceLayout = view.findViewById(R.id.propertyAddChoiceLayout)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views get their title and callbacks before the presenter starts, so they are wired when
        // data arrives.
        initialise()
        presenter!!.init()
    }

    /**
     * initialising views and setting the unit and choice item callbacks...
     */
    private fun initialise() {
        propertyTitleLayout.setTitle(booking!!.propertyName)
        addUnitLayout.setUpPropeties(this)
        propertyAddChoiceLayout.setUpPropeties(this)
        propertyUnitTitleLayout.setTvSubTitle(resources.getString(R.string.unit_item_subtitle))
    }


    override fun currentRoute(): Booking.Route {
        return Booking.Route.UNIT_SELECTION
    }


    override fun showProgressDialog(show: Boolean) {
        if (show) ProgressDialogUtil.show(context) else ProgressDialogUtil.hide()
    }


    override fun setData(
        units: List<PropertyUnitModel>?,
        propertyUnitsStats: PropertyUnitsStatsModel?,
        selectedUnits: MutableList<MutableList<PropertyUnitModel?>>?
    ) {
        mUnitsList = units
        mPropertyUnitStats = propertyUnitsStats

        booking?.mTempSelectedUnits = selectedUnits
        booking?.units = units

        // For an EOI booking with no saved selection, this seeds one empty slot and one null
        // choice in slot 0. The order matters: `onChoiceAddView` adds nothing while there are no
        // slots.
        if (isEditAble) {
            if (selectedUnits!!.size == 0) {
                onAddView()
                onChoiceAddView(0)
            }
        }
        addUnitLayout.setData(isEditAble, selectedUnits!!.size)

        // A sale booking skips buyer checks here: the unit title is hidden and a session is opened
        // with the "phone" method.
        if (booking!!.isSale && !buyersAlreadyVerified) {
            propertyUnitTitleLayout.visibility = View.GONE
            buyersVerified("phone")
        }

        // A resumed booking jumps straight to `proceedNext` with the units just set; otherwise the
        // resume flag is cleared.
        if (booking != null && booking!!.shouldResumeBooking) {
            proceedNext()
        } else if (booking != null) {
            booking!!.setResumeBooking(false)
        }
    }


    override fun buyersVerified(authMethod: String) {
        buyersAlreadyVerified = true
        // The flag above is set even when this is not a sale booking, but a session is only
        // requested for sales.
        if (booking != null && booking?.isSale == true) {
            BookingManager.shared()?.startBookingSession(
                requireContext(),
                bookingAuthCallback,
                authMethod
            )
        }
    }


    private val bookingAuthCallback: BookingAuthCallback = object : BookingAuthCallback {
        override fun authFailed(error: Error?) {
            // Only errors carrying an exception are shown, and closing that dialog aborts; any
            // other failure aborts at once.
            if (error?.mException != null) {
                DialogUtils.showDialog(context, getString(R.string.error), error.toString(),
                    { dialog: DialogInterface?, which: Int -> abort() }, false
                )
            } else {
                abort()
            }
        }

        // Closes the code dialog and opens a new session with the method the user picked.
        override fun authResend(authMethod: String, bookingAuthDialog: BookingAuthDialog) {
            bookingAuthDialog.dismiss()
            buyersVerified(authMethod)
        }

        override fun authSuccess(saleData: OpenSaleSessionResponse?) {
            booking?.updateSaleData(saleData)

            // Fall back to the app config when the launch has no session length set
            var minutes = booking?.launchModel?.bookingSessionMinutes
            // A null or zero launch value falls back to the app config. For example, 15 minutes
            // gives 15 × 60000 = 900000 ms; if both are missing the timer starts at 0 ms.
            if (minutes == null || minutes == 0) {
                minutes = ApplicationState.getInstance().configModel?.bookNowSessionMinutes
            }
            startTimer((minutes ?: 0) * 60000L)

            val eoiModel = booking?.eoi
            // When the logged-in user is not the EOI's broker, they are added to its broker list
            // as a TEAM_IC / TEAM_LEAD agent. A missing user id becomes 0.
            if (booking != null && eoiModel != null && !eoiModel.isUserCurrentBroker) {
                val brokers = booking?.eoi?.brokers
                if (brokers != null) {
                    val bkAgent = BKAgent()
                    bkAgent.eoiId = booking?.eoi?.id
                    bkAgent.brokerUserId = LoginManager.getInstance()?.userModel?.id ?: 0
                    bkAgent.brokerRole = AgentRoleEnum.TEAM_IC.value
                    bkAgent.projectBrokerType = PropertySettingsType.AgentCoreTeamRole.TEAM_LEAD
                    brokers.add(bkAgent)
                }
            }
            // Unit details are only fetched once the sale session is open.
            presenter?.fetchUnitDetail()
        }
    }

    /**
     * Maps slot indices 0, 1 and 2 to their ordinal words; any other index yields an empty string.
     */
    private fun getUniItemText(unitId: Int): String {
        var text = ""
        when (unitId) {
            0 -> text = resources.getString(R.string.first)
            1 -> text = resources.getString(R.string.second)
            2 -> text = resources.getString(R.string.third)
        }
        return text
    }


    /**
     * Only EOI bookings let the user add or remove slots and choices.
     */
    private val isEditAble: Boolean
        get() = booking!!.isEoi

    /**
     * Unit item callback functionality
     */
    override fun onRemoveView(itemId: Int) {
        // Bulk purchase shows only with more than one slot. For example, removing one of two slots
        // leaves 1, which hides it.
        booking?.mTempSelectedUnits?.removeAt (itemId)
        propertyUnitTitleLayout.setBulkPurchaseVisible(booking?.mTempSelectedUnits!!.size > 1)
    }


    override fun onAddView() {
        booking?.mTempSelectedUnits?.add(mutableListOf())
        propertyUnitTitleLayout.setBulkPurchaseVisible(booking?.mTempSelectedUnits!!.size > 1)
    }


    /**
     * The title format string gets the slot's ordinal, and the choice view gets that slot's own
     * choice list.
     */
    override fun onItemSelected(unitId: Int) {
        var title = resources.getString(R.string.unit_item_title)
        title = String.format(title, getUniItemText(unitId))
        propertyUnitTitleLayout.setTitle(title)
        propertyAddChoiceLayout.setData(
            isEditAble,
            unitId,
            mUnitsList,
            mPropertyUnitStats,
            booking?.mTempSelectedUnits!![unitId]
        )
    }


    /**
     * Unit Choice item callback functionality.
     */
    override fun onChoiceRemoveView(unitIndex: Int, itemIndex: Int) {
        // Both indices must exist in the shared list, or `removeAt` throws.
        val units = booking?.mTempSelectedUnits!![unitIndex]
        units.removeAt(itemIndex)
    }


    override fun onChoiceAddView(unitIndex: Int) {
        // With no slots there is nothing to attach to, so nothing is added. Otherwise a null
        // placeholder is appended for the choice view to fill.
        val unitLength = booking?.mTempSelectedUnits?.size ?: 0
        if (unitLength > 0) {
            val units = booking?.mTempSelectedUnits!![unitIndex]
            units.add(null)
        }
    }


    override fun onChoiceItemSelected(unitIndex: Int, choiceIndex: Int, unit: PropertyUnitModel?) {
        val units = booking?.mTempSelectedUnits!![unitIndex]
        // `set` only replaces an existing position, so a placeholder must already have been added
        // by `onChoiceAddView` at `choiceIndex`.
        units.set(choiceIndex, unit)
    }


    override fun buyerVerificationFailed(error: Error?) {
        abort()
    }


    /**
     * Detaching the presenter from this view
     */
    override fun onDestroy() {
        // Detaches before the base teardown so the presenter stops calling back into this view.
        if (presenter != null) {
            presenter!!.detachView()
        }
        super.onDestroy()
    }


    override fun proceedNext() {
        // Builds parallel lists of units and their ids, dropping null placeholders and any slot
        // left with no real choice. For example, [[A, null], [null], [B]] becomes [[A], [B]] and
        // [[A.id], [B.id]].
        val units = mutableListOf<MutableList<PropertyUnitModel?>>()
        val unitsIds = mutableListOf<MutableList<Int>>()
        for (i in 0 until booking?.mTempSelectedUnits!!.size) {
            val unitModelLists = booking?.mTempSelectedUnits!![i]
            val tempUnitLists = mutableListOf<PropertyUnitModel?>()
            val tempUnitIdLists = mutableListOf<Int>()
            for (j in unitModelLists.indices) {
                if (unitModelLists[j] != null) {
                    tempUnitLists.add(unitModelLists[j])
                    tempUnitIdLists.add(unitModelLists[j]!!.id)
                }
            }
            if (tempUnitIdLists.size > 0) {
                units.add(tempUnitLists)
                unitsIds.add(tempUnitIdLists)
            }
        }
        // Saves only when at least one unit was chosen; otherwise the user is asked to select one.
        if (unitsIds.size > 0 && unitsIds[0].isNotEmpty()) {
            ProgressDialogUtil.show(context)
            booking!!.updateUnits(units, unitsIds,
                object : Booking.BookingDataUpdateInterface {
                    override fun onSuccess() {
                        ProgressDialogUtil.hide()
                        // The base fragment's `proceedNext` runs only after the booking accepted
                        // the new units.
                        super@BookingUnitSelectionFragment.proceedNext()
                    }

                    override fun onFail(error: Error?) {
                        ProgressDialogUtil.hide()
                        // As in `authFailed`, errors without an exception just close the progress
                        // dialog, and the user stays on this step.
                        if (error?.mException != null) {
                            Util.showAlertMessage(
                                requireContext(),
                                getString(R.string.error),
                                error.toString()
                            )
                        }
                    }
                })
        } else {
            Util.showAlertMessage(
                requireContext(), getString(R.string.error),
                getString(R.string.please_select_unit)
            )
        }
    }
}
