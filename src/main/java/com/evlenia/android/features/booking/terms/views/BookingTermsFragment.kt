/*
 * Shows the booking terms step and lets the base fragment's next-step flow run only when the
 * agreement checkbox is ticked. onCreateView stores the inflated layout in mFragmentView,
 * onViewCreated binds the checkbox and adapts the inherited buttons, and proceedNext gates
 * navigation.
 */
package com.evlenia.android.features.booking.terms.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import com.evlenia.android.R
import com.evlenia.android.features.booking.base.manager.Booking
import com.evlenia.android.features.booking.base.views.BookingBaseFragment
import com.evlenia.android.util.Util

/**
 * BookingTermsFragment
 * Requires the user to accept the terms before proceeding with the booking
 */
class BookingTermsFragment : BookingBaseFragment() {

    /**
     * Bound in onViewCreated, so proceedNext throws if called before the view exists.
     */
    private lateinit var cbAgree: AppCompatCheckBox

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_booking_terms, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cbAgree = view.findViewById(R.id.cbAgree)

        mSaveDraftButton?.visibility = View.GONE

        // Abort finishes the whole hosting activity, not just this step.
        mAbortButton?.setOnClickListener { activity?.finish() }

        mNextButton?.text = getString(R.string.accept)
        mNextButton?.setBackgroundResource(R.drawable.booking_save_draft_bg)
    }

    override fun currentRoute(): Booking.Route {
        return Booking.Route.TERMS
    }

    override fun proceedNext() {
        // An unchecked box keeps the user here with an alert instead of calling the base
        // navigation.
        if (cbAgree.isChecked) {
            super.proceedNext()
        } else {
            Util.showAlertMessage(requireContext(), getString(R.string.agreement_to_terms), getString(R.string.please_accept_terms_to_proceed))
        }
    }
}
