/*
 * Runs a mortgage calculator screen where two text fields (price, down payment) and two seek bars
 * (term in years, annual rate) update the shared fields price, downPayment, term and rate. Every
 * change ends in calculateAmount, which reformats both text fields and recomputes loan amount,
 * monthly payment and the first month's split into principal and interest. onCreateView must run
 * first, because later code dereferences the cached views with !!. onViewCreated sets the starting
 * seek bar positions before attaching listeners, then computes once with the defaults.
 */
package com.evlenia.android.features.mortgagecalculator.views

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.Util
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

import kotlin.math.pow

class MortgageCalculatorFragment : BaseFragment()
{
    private var tvScreenTitle: AnyTextView? = null
    private var tvCalculatedAmount: AnyTextView? = null
    private var tvStartingPrinciple: AnyTextView? = null
    private var tvStartingInterest: AnyTextView? = null
    private var etvPrice: AnyEditTextView? = null
    private var etvDownpayment: AnyEditTextView? = null
    private var tvLoanAmount: AnyTextView? = null
    private var sYears: SeekBar? = null
    private var tvYears: AnyTextView? = null
    private var sPercentage: SeekBar? = null
    private var tvPercentage: AnyTextView? = null
    /**
     * Defaults give a loan of 1,500,000 − 500,000 = 1,000,000 at 1.2% a year over 30 years.
     */
    private val DEFAULT_PRICE = 1500000.0
    private val DEFAULT_DOWN_PAYMENT = 500000.0
    private val DEFAULT_RATE = 1.2
    private val DEFAULT_TERM = 30
    private var term = DEFAULT_TERM
    private var rate = DEFAULT_RATE
    private var price = DEFAULT_PRICE
    private var downPayment = DEFAULT_DOWN_PAYMENT

    companion object
    {
        fun newInstance(): MortgageCalculatorFragment
        {
            return MortgageCalculatorFragment()
        }

        @Suppress("deprecation")
        fun fromHtml(html: String?): Spanned
        {
            val result: Spanned? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            }
            else Html.fromHtml(html)
            return result!!
        }
    }

    override fun setTitleBar (toolbar: TitleBar)
    {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // The back button finishes the host activity, but only while the fragment is attached to
        // one.
        toolbar.showBackButton(View.OnClickListener {
            if (activity != null)
                requireActivity().finish()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_mortgage_calculator_view, container, false)
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle)
        tvCalculatedAmount = view.findViewById(R.id.tvCalculatedAmount)
        tvStartingPrinciple = view.findViewById(R.id.tvStartingPrinciple)
        tvStartingInterest = view.findViewById(R.id.tvStartingInterest)
        etvPrice = view.findViewById(R.id.etvPrice)
        etvDownpayment = view.findViewById(R.id.etvDownpayment)
        tvLoanAmount = view.findViewById(R.id.tvLoanAmount)
        sYears = view.findViewById(R.id.sYears)
        tvYears = view.findViewById(R.id.tvYears)
        sPercentage = view.findViewById(R.id.sPercentage)
        tvPercentage = view.findViewById(R.id.tvPercentage)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        tvScreenTitle!!.text = getString(R.string.mortgage_calculator)
        // Set before the listener is attached, so this does not trigger a calculation; progress
        // 29 is the 30-year term.
        sYears!!.progress = term - 1
        sYears!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
            {
                // Progress maps to years as progress + 1, so 0 gives a 1-year term and 29 gives
                // 30.
                term = progress + 1
                calculateAmount()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar)
            {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar)
            {
            }
        })
        // Progress 2 gives (2 + 10) / 10 = 1.2%, the starting rate.
        sPercentage!!.progress = 2
        sPercentage!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
        {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
            {
                // Rate moves in 0.1-point steps starting at 1.0%: progress 0 gives 1.0, 5 gives
                // 1.5. Progress does not go below 0 here, so the rate is never zero.
                rate = (progress + 10).toDouble()/10
                calculateAmount()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar)
            {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar)
            {
            }
        })
        etvDownpayment!!.addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged (s: Editable)
            {
                // Commas are stripped before parsing; empty or unparsable text keeps the last good
                // value. The equality check ends a loop: calculateAmount's setText fires this
                // watcher again, and reformatted text that parses to the same number returns here
                // instead of recalculating.
                val text = s.toString().replace(",", "")
                if (text.isEmpty())
                    return
                val number = text.toDoubleOrNull() ?: return
                if (downPayment == number)
                    return
                downPayment = number
                calculateAmount()
            }

            override fun beforeTextChanged (s: CharSequence, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged (s: CharSequence, start: Int, before: Int, count: Int)
            {
            }

        })
        etvPrice!!.addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged (s: Editable)
            {
                // Same parsing and re-entry guard as the down payment field.
                val text = s.toString().replace(",", "")
                if (text.isEmpty())
                    return
                val number = text.toDoubleOrNull() ?: return
                if (price == number)
                    return
                price = number
                calculateAmount()
            }

            override fun beforeTextChanged (s: CharSequence, start: Int, count: Int, after: Int)
            {
            }

            override fun onTextChanged (s: CharSequence, start: Int, before: Int, count: Int)
            {
            }

        })
        // The first calculation fills both text fields and all results from the default values.
        calculateAmount()
    }

    private fun calculateAmount()
    {
        val strPrice = Util.formatPrice(price, false, ApplicationState.getInstance().propertyTempData)
        // setText re-enters the text watchers, and their equality checks stop the recursion. The
        // cursor is then moved to the end, because setText resets the selection.
        etvPrice!!.setText(strPrice)
        etvPrice!!.setSelection(strPrice.length)
        val strDownPayment = Util.formatPrice(downPayment, false, ApplicationState.getInstance().propertyTempData)
        etvDownpayment!!.setText(strDownPayment)
        etvDownpayment!!.setSelection(strDownPayment.length)
        val loanAmount = price - downPayment
        tvLoanAmount!!.text = Util.formatPrice(loanAmount, true, ApplicationState.getInstance().propertyTempData)
        val LA = price - downPayment
        // IN turns the annual percentage into a monthly fraction (1.2 / 1200 = 0.001). PMT is the
        // number of monthly payments (30 years gives 360).
        val IN = rate/1200;
        val PMT = term * 12.0;
        // amortised monthly repayment over the whole term
        val payment = (1 + IN).pow(PMT) * IN * LA/((1 + IN).pow(PMT)-1);
        // Interest for the first month only: 0.001 × 1,000,000 = 1,000, leaving about 2,309.5 of
        // the first payment as principal.
        val interest = IN * LA;
        // The result is parsed as HTML so the "/mon" suffix shows in the smaller size of the small
        // tag.
        tvCalculatedAmount!!.text = fromHtml(Util.formatPrice(payment, true, ApplicationState.getInstance().propertyTempData) + "<small>/mon</small>")
        tvStartingPrinciple!!.text = Util.formatPrice(payment - interest, true, ApplicationState.getInstance().propertyTempData)
        tvStartingInterest!!.text = Util.formatPrice(interest, true, ApplicationState.getInstance().propertyTempData)
        // The term and rate labels are rewritten on every calculation, so they always match the
        // seek bars.
        tvYears!!.text = String.format(getString(R.string.years_text), term)
        tvPercentage!!.text = String.format(getString(R.string.percentage_text), rate)
    }

}
