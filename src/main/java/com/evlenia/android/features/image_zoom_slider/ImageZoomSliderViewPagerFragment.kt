/*
 * A full-screen image slider. A companion helper packs a URL list and a starting index into a
 * navigation destination. The fragment reads them back from its arguments, and an inner pager
 * adapter builds one zoomable PhotoView per URL. onCreateView fills imagesUrls and defaultIndex,
 * which onViewCreated and the adapter then read on every page. A missing or empty list finishes
 * the host activity, and so does the close icon.
 */
package com.evlenia.android.features.image_zoom_slider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.CirclePageIndicator
import com.evlenia.android.managers.navigation.Destination
import com.evlenia.android.managers.navigation.NavigationManager
import com.evlenia.android.util.ImageLoader

class ImageZoomSliderViewPagerFragment : BaseFragment() {
    private var mViewPager: HackyViewPager? = null
    private var defaultIndex: Int = 0
    private var imagesUrls: java.util.ArrayList<String>? = null
    private var ivCross: ImageView? = null

    private var circlePageIndicator: CirclePageIndicator? = null

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.visibility =  View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFragmentView = inflater.inflate(R.layout.image_zoom_slider_view_pager, null)
        // The keys match those written by openImageZoomSliderView, and the list is cast unchecked.
        // If "EXTRA_ASSET2" is absent, getInt returns 0, so the slider opens at the first image.
        arguments?.let { bundle ->
            imagesUrls =  bundle.getSerializable("EXTRA_ASSET") as ArrayList<String>?
            defaultIndex =  bundle.getInt("EXTRA_ASSET2")
        }

        // nothing to show, so just finish page
        if (imagesUrls.isNullOrEmpty())
            // finish() does not end this method, so the view is still returned and onViewCreated
            // still runs.
            requireActivity().finish()

        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewPager = mFragmentView!!.findViewById<View>(R.id.view_pager) as HackyViewPager
        ivCross = mFragmentView!!.findViewById<View>(R.id.ivCross) as ImageView
        circlePageIndicator = mFragmentView!!.findViewById<View>(R.id.circlePageIndicator) as CirclePageIndicator
        ivCross!!.setOnClickListener{
            requireActivity().finish()
        }


        // Only null is guarded here, so an empty list still gets an adapter with a count of 0.
        if(imagesUrls != null){

            mViewPager?.adapter = ImageZoomSliderViewPager()

            circlePageIndicator?.setViewPager(mViewPager)

            // This is set after the adapter is assigned, so the pager has pages to select. For
            // example, index 2 with five URLs opens on the third image.
            mViewPager?.currentItem =  defaultIndex
        }
    }


    /**
     * This is an inner class so it can read the fragment's imagesUrls directly. Each page object
     * is the PhotoView itself, which is why isViewFromObject compares by equality and destroyItem
     * casts the object back to a View.
     */
    private inner class ImageZoomSliderViewPager : PagerAdapter() {

        override fun getCount(): Int {
            return imagesUrls!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = PhotoView(container.context)

            ImageLoader.loadImageWithPredefineUrl(photoView.context, imagesUrls!![position], photoView, false)

            // The page must be attached to the container here, because the pager only shows views
            // the adapter adds.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`


    }

    companion object {

        /**
         * The context must be an AppCompatActivity. The two extra keys match the ones onCreateView
         * reads.
         */
        @JvmStatic
        fun openImageZoomSliderView(context: Context?, currentIndex: Int, arrayList: java.util.ArrayList<String>?){

            val extraData = HashMap<String, Any?>().also {
                it["EXTRA_ASSET"] = arrayList
                it["EXTRA_ASSET2"] = currentIndex
            }
            val destination = Destination("IMAGE_ZOOM_SLIDER_PAGE", extraData)

            NavigationManager.instance!!.navigateTo(destination, (context as AppCompatActivity?)!!)

        }
        
    }


}
