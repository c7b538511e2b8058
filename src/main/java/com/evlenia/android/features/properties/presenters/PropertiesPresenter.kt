/*
 * Presenter for the property list that opens a property's detail screen on item click.
 * onItemClicked puts the clicked Property's id, as a string, under "extra_asset_id_string". It
 * then asks NavigationManager to go to "PROPERTY_DETAIL_PAGE" from the current activity.
 */
package com.evlenia.android.features.properties.presenters

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evlenia.android.features.common.presenters.AbstractPresenter
import com.evlenia.android.features.properties.interfaces.IPropertiesView
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.wg.helperlibrary.interfaces.IClickListeners

class PropertiesPresenter : AbstractPresenter<IPropertiesView>(), IClickListeners {

    override fun init() {
        isValidView()
    }

    override fun onItemClicked(view: View?, id: Int, item: Any?) {
        // The item must be a non-null Property, or the cast throws.
        val mProperty = item as Property
        // navigate properties details screen
        val params: MutableMap<String?, String?> = HashMap()
        params["extra_asset_id_string"] = mProperty.id.toString()
        val destination = Destination("PROPERTY_DETAIL_PAGE", params)
        NavigationManager.getInstance()!!.navigateTo(destination, getActivity() as AppCompatActivity)
    }
}
