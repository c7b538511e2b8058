/*
 * Supplies a fixed four-row account screen: profile picture, basic details, additional info and
 * account deletion, chosen by position alone. getItemViewType maps positions 0 to 2 to their
 * segments and every later position to deletion. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it from the logged-in user held by LoginManager. The deletion row
 * goes through a confirmation dialog, then a verification dialog, then a delete request, and ends
 * with logout and a restart at the app's launch activity.
 */
package com.evlenia.android.features.portfolio.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.evlenia.android.R
import com.evlenia.android.api.interfaces.ICallback
import com.evlenia.android.features.booking.auth2fa.interfaces.BookingAuthCallback
import com.evlenia.android.features.booking.auth2fa.responses.OpenSaleSessionResponse
import com.evlenia.android.features.booking.auth2fa.views.BookingAuthDialog
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.models.error.Error
import com.evlenia.android.features.portfolio.models.BuyerModel
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.DialogUtils
import com.evlenia.android.util.ProgressDialogUtil

import retrofit2.Response

/**
 * mFragment is passed only to the profile-picture holder. Row content comes from LoginManager's
 * current user.
 */
class MyFolioAdapter(private val buyersList: List<BuyerModel>?, private val mFragment: Fragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The segment ids serve as both view types and positions 0 to 3, and EXTRA_SEGMENTS is the row
     * count. Adding a row therefore needs a new id, a getItemViewType case, a create branch, a
     * bind branch and a higher count.
     */
    var PROFILE_PIC_SEGMENT = 0
        private set
    val EXTRA_SEGMENTS = 4
    val BASIC_DETAIL_SEGMENT = 1
    val ADDITIONAL_SEGMENT = 2
    val ACCOUNT_DELETION = 3

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder?
        if(viewType == PROFILE_PIC_SEGMENT) {
            val  view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_profile_pic_item, viewGroup, false)
            holder = ProfilePictureViewHolder(view, mFragment)
        }
        else if(viewType == BASIC_DETAIL_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_basic_detail_item, viewGroup, false)
            holder = BasicInformationViewHolder(view)
        }
        else if(viewType == ADDITIONAL_SEGMENT) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_additional_info_item, viewGroup, false)
            holder = AdditionalInfoViewHolder(view)
        }
        else if(viewType == ACCOUNT_DELETION) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_account_deletion_item, viewGroup, false)
            holder = AccountDeleteViewHolder(view)
        } else {
            holder = null
        }
        // A view type outside the four segments leaves holder null and throws here.
        // getItemViewType returns only those four.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position instead of from the holder's class. The
        // casts below hold only while this matches the type onCreateViewHolder received.
        val viewType = getItemViewType(position)
        if(viewType == PROFILE_PIC_SEGMENT) {
            val _holder = holder as ProfilePictureViewHolder
            val context = _holder.mView.context
            // Every branch needs a logged-in user. With no LoginManager instance or no user model,
            // the !! throws during binding.
            val userModel = LoginManager.getInstance()!!.userModel!!
            _holder.onBind(context, userModel.photo)
        } else if(viewType == BASIC_DETAIL_SEGMENT) {
            val _holder = holder as BasicInformationViewHolder
            val context = _holder.mView.context
            val userModel = LoginManager.getInstance()!!.userModel!!
            // The basic-details row also receives the password saved by LoginManager.
            _holder.onBind(context, userModel, LoginManager.getSavedPassword())
        } else if(viewType == ADDITIONAL_SEGMENT) {
            val _holder = holder as AdditionalInfoViewHolder
            val context = _holder.mView.context
            val userModel = LoginManager.getInstance()!!.userModel!!
            _holder.onBind(context, userModel)
        } else if(viewType == ACCOUNT_DELETION) {
            val _holder = holder as AccountDeleteViewHolder
            val context = _holder.mView.context
            val userModel = LoginManager.getInstance()!!.userModel!!
            _holder.onBind(context, userModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> PROFILE_PIC_SEGMENT
            1 -> BASIC_DETAIL_SEGMENT
            // Every position from 3 up maps to ACCOUNT_DELETION. With a count of 4, only position
            // 3 reaches it.
            2 ->ADDITIONAL_SEGMENT
            else -> ACCOUNT_DELETION
        }
    }

    override fun getItemCount(): Int {
        return EXTRA_SEGMENTS
    }

    class AccountDeleteViewHolder(var mView: View): RecyclerView.ViewHolder(mView) {

        private val btnDelete: Button = mView.findViewById(R.id.btnDelete)

        fun onBind(context: Context, userModel: UserModel) {
            // Each bind replaces the click listener, so a recycled holder keeps only one handler.
            btnDelete.setOnClickListener {
                DialogUtils.showDialogWithCustomPositiveNegativeButtonName(
                    mView.context,
                    mView.context.getString(R.string.confirmation),
                    mView.context.getText(R.string.are_you_sure_you_would_like_to_delete_this_profile_from_evlenia),
                    DialogInterface.OnClickListener { _, _ ->
                        verifyCurrentUser()
                    },
                    DialogInterface.OnClickListener { _, _ ->

                    }, R.string.delete, R.string.cancel)
            }
        }

        // Verifies by phone when the user has one, otherwise by e-mail
        private fun verifyCurrentUser() {
            // isNullOrEmpty is true on a null chain, so a missing LoginManager, user or phone1 all
            // choose "email". For example, with no user logged in the result is "email".
            val authMethod = LoginManager.getInstance()?.userModel?.phone1.isNullOrEmpty().let {
                if(it) "email" else "phone"
            }
            val callback = object : BookingAuthCallback {
                // Deletion starts only after verification succeeds. The failure and resend
                // handlers are empty, so a failed check leaves the account in place.
                override fun authSuccess(saleData: OpenSaleSessionResponse?) {
                    deleteUserProfile()
                }

                override fun authFailed(error: Error?) {

                }

                override fun authResend(
                    authMethod: String,
                    bookingAuthDialog: BookingAuthDialog
                ) {
                }

            }
            BookingAuthDialog(mView.context, authMethod, callback).show()
        }

        private fun deleteUserProfile() {
            // The progress dialog is hidden as soon as any reply arrives, before the result is
            // checked.
            ProgressDialogUtil.show(mView.context)
            RetrofitManager.getInstance()?.deleteBuyerAccount(object :
                ICallback<JsonObject> {
                override fun onComplete(
                    error: Error?,
                    response: Response<com.evlenia.android.api.responses.BasicResponseModel<JsonObject>?>?
                ) {
                    ProgressDialogUtil.hide()
                    // A null response, or one with a non-success status, stops here with no
                    // message. The error argument is not read.
                    if (response == null || (response?.isSuccessful?.not() ?: false)) return
                    // Logout happens before the relaunch so the app restarts with no user.
                    // CLEAR_TOP and CLEAR_TASK on the launch intent drop the activities of the
                    // current task.
                    LoginManager.getInstance()?.logout()
                    val mStartActivity: Intent? = mView.context.packageManager.getLaunchIntentForPackage(mView.context.packageName)
                    mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mView.context.startActivity(mStartActivity)
                }

            })
        }
    }

}
