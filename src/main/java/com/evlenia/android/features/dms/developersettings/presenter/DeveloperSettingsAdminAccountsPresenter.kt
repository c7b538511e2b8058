/*
 * Loads the developer's user accounts into a list view and handles taps on its items. init and
 * every retry go through getDataFromApi, which shows a loading message and makes the request. The
 * GetDeveloperUserAccountsEvent then reaches the subscribed handler, which shows a retry prompt on
 * error, or hides the message and passes the users to setData. As the click listener, the
 * presenter navigates to the own-account destination only when the tapped id belongs to the
 * logged-in user.
 */
package com.evlenia.android.features.dms.developersettings.presenter

import android.view.View

import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.dms.developersettings.eventbus.GetDeveloperUserAccountsEvent
import com.evlenia.android.features.dms.developersettings.interfaces.IDeveloperSettingsAdminAccountsView
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.squareup.otto.Subscribe
import com.wg.helperlibrary.interfaces.IClickListeners

import androidx.appcompat.app.AppCompatActivity

class DeveloperSettingsAdminAccountsPresenter(private val mRetrofitManager: RetrofitManager) :
    AbstractPresenter<IDeveloperSettingsAdminAccountsView>(), IClickListeners {

    override fun init() {
        if (!isValidView){
            return
        }
        getDataFromApi()
    }

    fun getDataFromApi(){
        if (isValidView){
            // Requires activity to be non-null whenever the view is valid, because the !! throws
            // otherwise.
            view?.showUserMessageLoading(activity!!.getString(R.string.loading))
        }
        // Runs even with no valid view, so the request is still made; the result is simply dropped
        // by the handler's isValidView check.
        mRetrofitManager.developerUsersAccounts
    }

    @Subscribe
    fun onGetDeveloperUserAccountsEvent(event: GetDeveloperUserAccountsEvent?){
        if (!isValidView){
            return
        }
        // The event is assumed non-null, and the !! throws on null.
        if(event!!.error){
            view?.showUserMessageRetry(event.errorMessage
                ?: EvleniaApplication.getsInstance().getString(R.string.an_error_occurred_please_retry))
            { getDataFromApi() }
        }else{
            // Defaults to empty, so a successful response without userModels still clears the list
            // instead of skipping setData.
            var list: List<UserModel> = ArrayList()
            if (event.developerUserAccountsResponseModel?.userModels != null && view != null) {
                list = event.developerUserAccountsResponseModel!!.userModels!!
            }

            if (view != null) {
                view?.hideUserMessage()
                // Passes a new mutable copy, so the view does not hold the response's own list.
                view?.setData(list.toMutableList())
            }
        }
    }

    /**
     * Method to handle the Click event; opens the own account screen when the
     * clicked user is the logged-in user
     *
     * @param view      The View being clicked
     * @param id        The id of the user being clicked
     * @param mDataSet  The associated data for the View being clicked
     */
    override fun onItemClicked(view: View?, id: Int, mDataSet: Any?) {
        // Both the LoginManager instance and its userModel are forced non-null, so a tap with no
        // logged-in user throws.
        val user = LoginManager.getInstance()!!.userModel!!
        // Taps on any other user are ignored; for example, logged-in id 12 with tapped id 15
        // returns without navigating.
        if (user.id != id) {
            return
        }

        val destination = Destination("DEV_ADMIN_MY_ACCOUNT", null)
        // The clicked view must be non-null, and its context must be an AppCompatActivity for the
        // cast to succeed.
        NavigationManager.getInstance()!!.navigateTo(destination, view!!.context as AppCompatActivity )
    }

}
