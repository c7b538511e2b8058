/*
 * Shows a fast-scrollable list of drone images for a property, each with its picture and a caption
 * built from its camera and level. The image list is read from the shared ApplicationState in
 * onCreateView, and the adapter keeps that reference when onViewCreated builds it. onDestroy sets
 * the shared list to null, so the list must be put back into ApplicationState before each new
 * fragment is created. The screen is held in landscape from onResume until onStop returns it to
 * portrait.
 */
package com.evlenia.android.features.properties.views.details

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.activities.EvleniaApplication
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.properties.models.details.PropertyDroneImageModel
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.util.ImageLoader

import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView

import java.util.Locale

class PropertyDetailsDroneCamFragment : BaseFragment() {
    private var mRecyclerView: IndexFastScrollRecyclerView? = null
    /**
     * The same list ApplicationState held when onCreateView ran; null or empty means the recycler
     * never gets an adapter.
     */
    private var imageModels: ArrayList<PropertyDroneImageModel>? = null

    /**
     * Binds each image model to a row and gives the fast-scroll index bar one section per distinct
     * level.
     */
    inner class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>(), SectionIndexer {
        /**
         * Captured once when the adapter is constructed, so a later reassignment of imageModels
         * does not reach an existing adapter.
         */
        private val mDataArray: ArrayList<PropertyDroneImageModel>? = imageModels
        /**
         * Runs in step with the array returned by getSections: entry k is the adapter position for
         * section k. It stays null until getSections has run.
         */
        private var mSectionPositions: ArrayList<Int>? = null

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mImageView: ImageView = itemView.findViewById(R.id.ivInfo)
            var tvImageName: TextView = itemView.findViewById(R.id.tvImageName)
        }

        override fun getItemCount(): Int {
            // A null list gives zero rows.
            return mDataArray?.size?:0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_image_view, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Loads the image at fileUri into the row's ImageView. The non-null assertion holds
            // here because rows exist only when getItemCount is above zero.
            ImageLoader.loadFromAmazonBucketImage(
                holder.mImageView.context,
                mDataArray!![position].fileUri,
                holder.mImageView,
                false
            )

            // The caption is a template holding two placeholder tokens. Each token is replaced
            // case-sensitively (the false argument) by the model's camera or level, and resource
            // strings are used when a value is null.
            var drone_name_layout = EvleniaApplication.getsInstance().resources.getString(R.string.drone_came_and_level)
            val camPlaceHolder = EvleniaApplication.getsInstance().resources.getString(R.string.cam_placeholder)
            val levelPlaceholder = EvleniaApplication.getsInstance().resources.getString(R.string.level_placeholder)
            drone_name_layout = drone_name_layout.replace(camPlaceHolder, if(mDataArray[position].camera==null) EvleniaApplication.getsInstance().resources.getString(R.string.camera) else mDataArray[position].camera!!, false)
            drone_name_layout = drone_name_layout.replace(levelPlaceholder,if (mDataArray[position].level==null) EvleniaApplication.getsInstance().resources.getString(R.string.level_placeholder) else mDataArray[position].level!!, false)
            holder.tvImageName.text = drone_name_layout
        }


        // Section part
        override fun getSections(): Array<String> {
            val sectionList: ArrayList<String> = ArrayList(5)
            // Rebuilt on every call, so the positions always match the sections returned most
            // recently.
            mSectionPositions = ArrayList(5)
            // Walking from the end means each level is first met at its last occurrence, so each
            // recorded position is the highest index of that level. Example: levels [A, A, B] give
            // sections [B, A] with positions [2, 1].
            var i = mDataArray!!.size - 1
           
            while (i >= 0) {
                // A null level becomes the section "NULL", because toString on null yields "null"
                // before uppercasing.
                val section = mDataArray[i].level.toString().uppercase(Locale.ROOT)
                if (!sectionList.contains(section)) {
                    sectionList.add(section)
                    mSectionPositions?.add(i)
                }
                i--
            }
            return sectionList.toTypedArray()
        }

        override fun getPositionForSection(sectionIndex: Int):  Int {
            // Throws if getSections has not run yet or if sectionIndex is outside the list it
            // built.
            return mSectionPositions!![sectionIndex]
        }

        override fun getSectionForPosition(position: Int):  Int {
            return 0
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent and kept in mFragmentView, where onViewCreated looks up the
        // recycler.
        mFragmentView = inflater.inflate(R.layout.fragment_drone_details, null)

        // Read here, before onViewCreated, which uses it to decide whether to build the list.
        imageModels = ApplicationState.getInstance().droneImageModels
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = mFragmentView!!.findViewById(R.id.fastScrollerRecycler)
        // With no images the recycler is left without a layout manager or adapter, so nothing is
        // shown.
        if(imageModels!=null && imageModels!!.size > 0){
            //Enabling Fast Scroll
            mRecyclerView?.layoutManager = LinearLayoutManager(activity)
            val recyclerViewAdapter = RecyclerViewAdapter()
            mRecyclerView?.adapter = recyclerViewAdapter
            // Styles the index bar that shows the labels from getSections. Text size, colours,
            // corner radius and transparency are passed to the library as given.
            mRecyclerView?.setIndexTextSize(16)
            mRecyclerView?.setIndexBarColor("#33334c")
            mRecyclerView?.setIndexBarCornerRadius(5)
            mRecyclerView?.setIndexBarTransparentValue(0.4f)
            mRecyclerView?.setIndexBarTextColor("#FFFFFF")
            mRecyclerView?.setIndexBarVisibility(true)
            mRecyclerView?.setIndexbarHighLightTextColor("#33334c")
            mRecyclerView?.setIndexBarHighLightTextVisibility(true)
        }
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.hideAll()
        toolbar.showMiddleLogo(R.drawable.company_logo)
        // Back closes the whole hosting activity rather than only this fragment.
        toolbar.showBackButton {
            if(activity != null) {
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if(activity != null) {
            // Forced to landscape while the fragment is visible; onStop switches back to portrait.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onStop() {
        super.onStop()
        if(activity != null) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list so it is not kept after the screen is gone. A fragment created
        // later sees null until the list is set again.
        ApplicationState.getInstance().droneImageModels = null
    }
}
