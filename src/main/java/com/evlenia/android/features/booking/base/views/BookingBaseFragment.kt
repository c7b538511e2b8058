/*
 * Serves as the shared base for booking-step screens, which always read the current booking from
 * BookingManager and never keep their own copy. When the view is created it builds the step header
 * from a route list chosen by the booking's flags and wires the abort, next and save-draft toolbar
 * buttons. A countdown shows the session time in the header and writes the remaining time back
 * into the booking, so onResume can restart it from there. Aborting finishes the activity with
 * ABORT_RESULT_CODE, and onActivityResult repeats this for each step activity below it on return.
 */
package com.evlenia.android.features.booking.base.views

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import retrofit2.Response

import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.api.responses.BasicResponseModel
import com.evlenia.android.features.agents.eoi.models.BKSaleSessionData
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.manager.Booking.Route.AGENTS
import com.evlenia.android.features.booking.base.manager.Booking.Route.BUYER_DOCUMENTS
import com.evlenia.android.features.booking.base.manager.Booking.Route.BUYER_OVERVIEW
import com.evlenia.android.features.booking.base.manager.Booking.Route.SALE_DOCUMENTS
import com.evlenia.android.features.booking.base.manager.Booking.Route.SELECTIONS
import com.evlenia.android.features.booking.base.manager.Booking.Route.SUMMARY
import com.evlenia.android.features.booking.base.manager.Booking.Route.UNIT_SELECTION
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil
import com.evlenia.android.util.Util

// Base class of the steps within the booking flow
//   as tracked by the BookingHeaderView at the top.
abstract class BookingBaseFragment : BaseFragment(), View.OnClickListener {

    private var headerView: BookingHeaderView? = null
    /**
     * Set as the activity result when aborting; a parent step receiving this code in
     * onActivityResult aborts too, so the finish passes back down the activity stack.
     */
    private val ABORT_RESULT_CODE = 100
    /**
     * Non-null while a countdown runs; startTimer creates no second one until this is cleared by
     * proceedNext, onAbort, onDestroyView or onFinish.
     */
    internal var timer: CountDownTimer? = null

    @JvmField
    protected var mAbortButton: Button? = null
    private var viewAbortSpace: View? = null
    @JvmField
    protected var mNextButton: Button? = null
    @JvmField
    protected var mSaveDraftButton: Button? = null

    /**
     * Selects the highlighted header step and title, and is the input to booking.nextRoute.
     */
    protected abstract fun currentRoute(): Booking.Route

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no current booking in the manager the step cannot work, so the activity is finished
        // before any view is built.
        if (booking == null) {
            // think of abort(), but without the manager call
            onAbort()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAbortButton = view.findViewById<Button>(R.id.bookingToolbarAbortButton)
        viewAbortSpace = view.findViewById<View>(R.id.viewAbortSpace)
        mNextButton = view.findViewById<Button>(R.id.bookingToolbarNextButton)
        mSaveDraftButton = view.findViewById<Button>(R.id.bookingToolbarSaveDraftButton)

        // Runs after the button lookups because it sets the abort button's visibility and the next
        // button's text.
        initializeHeader()
        mAbortButton?.setOnClickListener { onClickAbort() }

        mNextButton?.apply {
            setOnClickListener { onClickNext() }
        }

        mSaveDraftButton?.apply {
            setOnClickListener { onClickSaveDraft() }
        }
    }

    protected fun getViewAbortSpace(): View? {
        return viewAbortSpace
    }

    protected fun setViewAbortSpace(value: View?) {
        viewAbortSpace = value
    }

    protected fun getMNextButton(): Button? {
        return mNextButton
    }

    protected fun setMNextButton(value: Button?) {
        mNextButton = value
    }

    protected fun getMSaveDraftButton(): Button? {
        return mSaveDraftButton
    }

    protected fun setMSaveDraftButton(value: Button?) {
        mSaveDraftButton = value
    }

    private fun initializeHeader() {
        // Without a header view the method returns here, so button visibility and text stay as the
        // layout defines them.
        headerView = requireView()?.findViewById(R.id.bookingHeaderView)
        if (headerView == null) {
            return
        }

        var routes = arrayListOf(UNIT_SELECTION, BUYER_OVERVIEW, SALE_DOCUMENTS, BUYER_DOCUMENTS, AGENTS, SUMMARY)

        // Project selection inserts SELECTIONS after BUYER_OVERVIEW, giving seven steps.
        if (this.booking?.property?.isProjectSelectionAvailable == true) {
            routes = arrayListOf(UNIT_SELECTION, BUYER_OVERVIEW, SELECTIONS, SALE_DOCUMENTS, BUYER_DOCUMENTS, AGENTS, SUMMARY)
        }

        // Steps without the sale documents step, used when the booking is not a sale.
        val routesForUnitBooking = arrayListOf(UNIT_SELECTION, BUYER_OVERVIEW, BUYER_DOCUMENTS, AGENTS, SUMMARY)

        // A non-sale booking replaces either list, so SELECTIONS never appears for it; a null
        // booking keeps the sale list because null is not false.
        if (booking?.isSale() == false) {
            routes = routesForUnitBooking
        }

        // Applied after the list is chosen; for example a sale with project selection and this
        // flag set shows six steps.
        if (booking?.property?.isUploadBuyerDocsAndPaymentsStepDisabled(booking?.isEoi() == true) == true) {
            routes.removeAll { it == BUYER_DOCUMENTS }
        }

        val titles = ArrayList<String>()
        var selectedIdx = 0

        val maxSteps = routes.size
        // If currentRoute is not in the list, selectedIdx stays 0 and the first step is
        // highlighted.
        for (i in 0 until maxSteps) {
            titles.add(routes[i].shortTitle(context, booking?.isEoi() == true) ?: "")
            if (routes[i] == currentRoute()) {
                selectedIdx = i
            }
        }

        headerView?.apply {
            initialize(titles)

            // The header counts steps from 1; AGENTS at index 4 in the default list becomes step
            // 5.
            setSelectedStep(selectedIdx + 1)

            setTitle(currentRoute().title(this@BookingBaseFragment.context, booking?.isEoi() == true))
        }

        // Abort is offered only for sales; a null booking also hides it.
        if (booking?.isSale() == true) {
            mAbortButton?.visibility = View.VISIBLE
            viewAbortSpace?.visibility = View.VISIBLE
        } else {
            mAbortButton?.visibility = View.GONE
            viewAbortSpace?.visibility = View.GONE
        }

        mSaveDraftButton?.apply {
            visibility = View.VISIBLE
        }

        mNextButton?.apply {
            text = getString(R.string.booking_next_text)
        }
    }

    protected open fun startTimer(timeInMillis: Long) {
        // No header view means no countdown and no update of the booking's remaining time.
        if (headerView != null) {
            startTimer(headerView!!, timeInMillis)
        }
    }

    private fun startTimer(headerView: BookingHeaderView, timeInMillis: Long) {
        // The booking is updated on every call, even when a countdown already runs and no new one
        // is created.
        booking?.sessionRemainingTimeInMillis = timeInMillis
        booking?.startTimer(timeInMillis)
        // Start a timer only if not already executed
        if (timer == null) {
            // Ticks once per second, and each tick stores the remaining time in the booking for a
            // later onResume restart.
            timer = object : CountDownTimer(timeInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    headerView.setTimer(Util.getRemainingTimeForBookingHeader(millisUntilFinished))
                    booking?.sessionRemainingTimeInMillis = millisUntilFinished
                }

                override fun onFinish() {
                    headerView.setTimer(null)
                    // Cleared before the alert so a restart from the callback can create a fresh
                    // countdown.
                    timer = null
                    booking?.showRefreshSessionAlert(context, object :
                        ICallback<BKSaleSessionData> {
                        override fun onComplete(
                            error: Error?,
                            response: Response<BasicResponseModel<BKSaleSessionData>>?
                        ) {
                            // On error the whole booking is aborted through the manager.
                            ProgressDialogUtil.hide()
                            if (error != null) {
                                abort()
                                return
                            }
                            // remainingMinute is converted to milliseconds, so 5 minutes restarts
                            // at 300000; the call goes through the open startTimer, so overrides
                            // also see restarts.
                            if (response?.body()?.data != null) {
                                response.body()?.let {
                                    startTimer(
                                        ((it.data?.remainingMinute ?: 0) * 60000).toLong()
                                    )
                                }
                            }
                        }
                    })
                }
            }
            timer?.start()
        }
    }

    protected open fun proceedNext() {
        // A null booking passes a null route to the manager.
        proceedNext(booking?.nextRoute(currentRoute()))
    }

    protected open fun proceedNext(nextRoute: Booking.Route?) {
        // Stopped before navigating so it no longer drives this step's header.
        timer?.cancel()
        timer = null
        BookingManager.shared()?.navigateToRoute(nextRoute, activity as AppCompatActivity?)
    }

    private fun onAbort() {
        try {
            booking?.apply {
                // A zero remaining time makes onResume skip restarting the countdown.
                sessionRemainingTimeInMillis = 0
                timer?.cancel()
                timer = null
            }

            timer?.cancel()
            timer = null
            activity?.setResult(ABORT_RESULT_CODE)
            activity?.finish()
        } catch (e: Exception) {

        }

    }

    open fun abort() {
        // The manager is told first, then the screen is torn down; onCreate and the save-draft
        // dialog use onAbort alone and skip the manager.
        BookingManager.shared()?.abort()
        onAbort()
    }

    protected open fun onClickAbort() {
        showAbortDialog()
    }

    private fun onClickSaveDraft() {
        showSaveDraftDialog()
    }

    private fun onClickNext() {
        proceedNext()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the title-bar back button registered in setTitleBar lands here; it finishes
            // without ABORT_RESULT_CODE, so earlier steps are not closed.
            R.id.btnLeft -> {
                requireActivity().finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == ABORT_RESULT_CODE) {
            onAbort()
        }
    }

    override fun onResume() {
        super.onResume()
        // Zero marks an expired or aborted session, so no countdown starts; otherwise it resumes
        // from the time saved by the last tick.
        if (booking?.sessionRemainingTimeInMillis != null) {
            // If session is expired. Then don't start timer.
            if (booking != null && booking!!.sessionRemainingTimeInMillis == 0L) {
                return
            }
            startTimer(booking!!.sessionRemainingTimeInMillis)
        }
    }

    override fun onDestroyView() {
        // The countdown holds the header view, so it stops with the view; a step shown again
        // restarts it in onResume from the booking's stored remaining time.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    protected open fun showSaveDraftDialog() {
        // OK closes the flow through onAbort without BookingManager.abort; cancel does nothing.
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(
            R.string.save_as_draft
        ), getString(R.string.save_booking_as_draft_msg),
            { dialog, _ -> onAbort() },
            {_, _ -> }, R.string.ok, R.string.cancel)
    }

    protected open fun showAbortDialog() {
        // OK runs abort(), which also notifies the manager.
        DialogUtils.showDialogWithCustomPositiveNegativeButtonName(context, getString(R.string.abort),
            getText(R.string.are_you_sure_you_want_to_abort), { dialog, which -> abort() }, { dialog, which -> {} }, R.string.ok, R.string.cancel)
    }

    val booking: Booking?
        get() {
            return BookingManager.shared()?.current()
        }

    // Callers use both booking and getBooking(); the function keeps a JVM name of its own.
    @JvmName("currentBooking") fun getBooking(): Booking? = booking

}
