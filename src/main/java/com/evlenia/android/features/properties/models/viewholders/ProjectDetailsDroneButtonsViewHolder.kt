/*
 * Shows up to nine drone-camera buttons, one for each key in a map from camera name to drone image
 * list. onBind sorts the keys, labels the buttons in that order and hides the buttons left over.
 * Clicking a button shows a disclaimer. On acceptance, that camera's list is stored in the shared
 * ApplicationState and the app navigates to the drone detail page. Listeners look the list up in
 * the map from the most recent bind when clicked.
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

class ProjectDetailsDroneButtonsViewHolder constructor(var mView: View) : RecyclerView.ViewHolder(mView) {
  /**
   * Read at click time, so every listener uses the map from the latest onBind.
   */
  var mDroneImageModelHashMap : HashMap<String, ArrayList<PropertyDroneImageModel>>? = null
  private var ctx : Context? = null
  /**
   * The order matters: button i shows the i-th sorted key.
   */
  private  val mViews = ArrayList<View>()
    init {
      mViews.add(mView.findViewById(R.id.viewDrone1))
      mViews.add(mView.findViewById(R.id.viewDrone2))
      mViews.add(mView.findViewById(R.id.viewDrone3))
      mViews.add(mView.findViewById(R.id.viewDrone4))
      mViews.add(mView.findViewById(R.id.viewDrone5))
      mViews.add(mView.findViewById(R.id.viewDrone6))
      mViews.add(mView.findViewById(R.id.viewDrone7))
      mViews.add(mView.findViewById(R.id.viewDrone8))
      mViews.add(mView.findViewById(R.id.viewDrone9))
    }


    fun onBind(context: Context?, droneImageModelHashMap : HashMap<String,ArrayList<PropertyDroneImageModel>>){
      mDroneImageModelHashMap = droneImageModelHashMap
      val keys = droneImageModelHashMap.keys.toMutableList()
      // Strings sort lexicographically, so a key "10" comes before "2".
      keys.sort()
      val size = mViews.size
      for (count in 0 until size){
        // For example, a map with 3 keys labels buttons 0–2 and hides buttons 3–8; with more than
        // nine keys, only the first nine sorted keys get buttons.
        if(count >= droneImageModelHashMap.size){
          mViews[count].visibility = View.GONE
        }else{
          populateDroneButton(mViews[count], keys[count])
        }
      }
    }

  private fun populateDroneButton(viewDrone: View, camName:String) {
    (viewDrone as Button).text = EvleniaApplication.getsInstance().resources.getString(R.string.drone_cam)+camName
    viewDrone.setOnClickListener {
      // The state change and navigation happen only inside accepted().
      Util.showDisclaimerDialog("CAMERA_DRONE", mView.context, object :IDisclaimerListener{
        override fun accepted() {
          // The chosen camera's list goes into ApplicationState; the Destination carries only the
          // page name.
          ApplicationState.getInstance().droneImageModels = mDroneImageModelHashMap!![camName]
          // `it` is the clicked button, whose context must be an AppCompatActivity or the cast
          // throws.
          NavigationManager.getInstance()!!
          .navigateTo(Destination("DRONE_DETAIL_PAGE"), it.context as AppCompatActivity)
        }
      })
    }
  }


}
