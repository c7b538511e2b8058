/*
 * Fills a list row with a user's basic particulars and wires two links through NavigationManager:
 * one opens the basic-particulars edit screen and the other opens the change-password screen,
 * neither with parameters. The password text is supplied by the caller instead of being read from
 * the UserModel, and it may be null. Both click handlers cast the view's context to
 * AppCompatActivity, so the row must be shown inside one.
 */
package com.evlenia.android.features.portfolio.views

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView

class BasicInformationViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    private val onEditTextClick = View.OnClickListener {
        // Null is passed as the parameters here, while the additional-info row passes an empty
        // map.
        NavigationManager.instance!!.navigateTo(Destination("EDIT_BASIC_PARTICULARS", null), mView.context as AppCompatActivity)
    }

    private val onEditPasswordButtonClick = View.OnClickListener {
        NavigationManager.instance!!.navigateTo(Destination("CHANGE_PASSWORD", null), mView.context as AppCompatActivity)
    }

    private val tvTitle: AnyTextView = mView.findViewById(R.id.tvTitle)
    private val tvName: AnyEditTextView = mView.findViewById(R.id.tvName)
    private val tvEmail: AnyEditTextView = mView.findViewById(R.id.tvEmail)
    private val tvPassword: AnyTextView = mView.findViewById(R.id.tvPassword)
    private val tvContactNumber: AnyEditTextView = mView.findViewById(R.id.tvContactNumber)
    private val tvAddress: AnyEditTextView = mView.findViewById(R.id.tvAddress)
    private val tvEditPassword: AnyTextView = mView.findViewById(R.id.tvEditPassword)
    private val tvEdit: AnyTextView = mView.findViewById(R.id.tvEdit)

    fun onBind(context: Context, user: UserModel, password: String?) {
        tvTitle.text = context.resources.getString(R.string.basic_particular)
        tvName.setText(user.displayName)
        tvEmail.setText(user.email)
        // This shows whatever password text the caller supplied; it is not read from user.
        tvPassword.text = password
        tvContactNumber.setText(user.phone1)
        tvAddress.setText(user.address)

        // Listeners are set again on every bind because RecyclerView reuses holders, and each call
        // replaces the previous listener.
        tvEditPassword.setOnClickListener(onEditPasswordButtonClick)
        tvEdit.setOnClickListener(onEditTextClick)
    }
}
