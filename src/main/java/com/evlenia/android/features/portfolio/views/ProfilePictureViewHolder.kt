/*
 * Binds a profile picture into a circular image view in a RecyclerView row. The image view is
 * looked up once when the holder is built, and onBind loads the given picture URL into it through
 * ImageLoader.
 */
package com.evlenia.android.features.portfolio.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.util.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class ProfilePictureViewHolder(var mView: View, var mFragment: Fragment) : RecyclerView.ViewHolder(mView) {

    private val cvProfilePicture: CircleImageView = mView.findViewById<View>(R.id.civImageView) as CircleImageView;

    /**
     * Loads the profile picture
     */
    fun onBind(context: Context?, picUrl: String?) {
        // A null or empty URL skips the load, so the view keeps whatever image it already held.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoader.loadFromAmazonBucketImage(context, picUrl, cvProfilePicture, false)
        }

        //Click Event
        cvProfilePicture.setOnClickListener {
        }
    }

}
