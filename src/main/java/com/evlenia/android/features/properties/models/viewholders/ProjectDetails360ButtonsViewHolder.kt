/*
 * Binds a row of up to six buttons, one per drone camera key in a map. onBind sorts the keys,
 * labels the first buttons in that order and hides the unused ones. Tapping a button shows a
 * disclaimer dialog. Only after it is accepted does the code put that camera's image list into
 * ApplicationState and navigate to the drone detail page. The map is kept in a field so the tap
 * handler reads the most recently bound data.
 */
package com.evlenia.android.features.properties.models.viewholders

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.properties.interfaces.IDisclaimerListener
import com.evlenia.android.features.properties.models.details.PropertyDroneImageModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.Util

class ProjectDetails360ButtonsViewHolder(
    var mView: View
) : RecyclerView.ViewHolder(mView) {


    private var ctx : Context? = null
    /**
     * onBind sets this before any button gets a listener, so the non-null read in accepted holds
     * for every button wired here.
     */
    internal var mDroneImageModelHashMap: HashMap<String, ArrayList<PropertyDroneImageModel>>? = null
    /**
     * The six slots in fixed order; slot i pairs with the i-th sorted key.
     */
    private val mViews = ArrayList<View>()

    init {
        mViews.add(mView.findViewById(R.id.viewDrone1))
        mViews.add(mView.findViewById(R.id.viewDrone2))
        mViews.add(mView.findViewById(R.id.viewDrone3))
        mViews.add(mView.findViewById(R.id.viewDrone4))
        mViews.add(mView.findViewById(R.id.viewDrone5))
        mViews.add(mView.findViewById(R.id.viewDrone6))
    }

    fun onBind(context: Context?,droneImageModelHashMap: HashMap<String, ArrayList<PropertyDroneImageModel>>){
        mDroneImageModelHashMap = droneImageModelHashMap
        // Sorting gives a stable label order whatever the HashMap iteration order. For example,
        // keys C, A, B label buttons 1–3 as A, B, C and hide buttons 4–6. Keys beyond the sixth
        // get no button.
        val keys = ArrayList(droneImageModelHashMap.keys)
        keys.sort()
        for (index in 0 until mViews.size) {
            if(index >= droneImageModelHashMap.size){
                mViews[index].visibility = View.GONE
            }else{
                populateDroneButton(mViews[index],keys[index])
            }
        }
    }

    private fun populateDroneButton(viewDrone: View, camName: String) {
        // Each slot view must be a Button, or this cast throws.
        val button = viewDrone as Button
        // The label is the drone_cam string followed directly by the camera key.
        button.text = EvleniaApplication.getsInstance().resources.getString(R.string.drone_cam)+camName
        button.setOnClickListener{v->
            val context = mView.context
            Util.showDisclaimerDialog("CAMERA_DRONE" ,context,
                object : IDisclaimerListener{
                    // The list is looked up at acceptance time, so it comes from whatever map was
                    // bound last, and a missing key yields null. The tapped view's context must be
                    // an AppCompatActivity for the navigation cast.
                    override fun accepted(){
                        val droneImageModels: ArrayList<PropertyDroneImageModel>? =
                            mDroneImageModelHashMap!![camName]
                        ApplicationState.instance.droneImageModels = droneImageModels
                        NavigationManager.instance!!.navigateTo(
                            Destination("DRONE_DETAIL_PAGE"),
                            (v.context as AppCompatActivity)
                        )
                    }
                }
            )
        }
    }
}
