/*
 * Supplies one ImageView per property asset to a list-style widget, loading each asset's fileUri
 * through ImageLoader.
 */
package com.evlenia.android.features.properties.adapters.details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import com.evlenia.android.features.properties.models.PropertyAsset
import com.evlenia.android.util.ImageLoader

class DeveloperDetailImageAdapter(private val mContext: Context, private val assets: List<PropertyAsset>) : BaseAdapter() {

    override fun getCount(): Int {
        return assets.size
    }

    override fun getItem(position: Int): PropertyAsset {
        return assets[position]
    }

    override fun getItemId(position: Int): Long {
        // Every position reports id 0, so items cannot be told apart by id.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as it is. Only a freshly created ImageView gets
        // wrap-content layout params, FIT_CENTER scaling and adjusted bounds, and the image is
        // reloaded in both cases.
        var imvDeveloperImage: ImageView? = convertView as ImageView?
        if (imvDeveloperImage == null) {
            imvDeveloperImage = ImageView(mContext)
            imvDeveloperImage.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            imvDeveloperImage.scaleType = ImageView.ScaleType.FIT_CENTER
            imvDeveloperImage.adjustViewBounds = true
        }
        ImageLoader.loadFromAmazonBucketImage(mContext, getItem(position).fileUri, imvDeveloperImage, true)
        return imvDeveloperImage
    }
}
