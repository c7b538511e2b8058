/*
 * Builds each slide's view for the slider library on demand. getView inflates a fresh layout, sets
 * the image's aspect handling and the click callback, and starts a Glide load of the url inherited
 * from BaseSliderView. The loading bar is shown before the request, and the request listener hides
 * it whichever way the load ends.
 */
package com.evlenia.android.features.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evlenia.android.databinding.LayoutSliderGenericViewBinding
import com.glide.slider.library.slidertypes.BaseSliderView
import com.wg.helperlibrary.views.AspectAwareImageView

/**
 * One slide of a SliderLayout: the image at the slide's URL, sized to the given aspect ratio along
 * imgAdjust, with a loading bar until the image has loaded. A tap on the slide calls onClick.
 */
class CustomSliderView(
    context: Context?,
    private val imgAdjust: AspectAwareImageView.Adjust,
    private val aspectRatio: Float,
    private val onClick: (View?) -> Unit
) : BaseSliderView(context) {

    override fun getView(): View {
        val binding = LayoutSliderGenericViewBinding.inflate(LayoutInflater.from(context))
        val imageView = binding.daimajiaSliderImage
        imageView.adjust = imgAdjust
        imageView.aspectRatio = aspectRatio
        // The click goes to the layout root, and that view is what onClick receives.
        binding.root.setOnClickListener { onClick(it) }

        val loadingBar = binding.glideSliderLoadingBar
        loadingBar.visibility = View.VISIBLE
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    loadingBar.visibility = View.GONE
                    // Returning false leaves the target's own failure handling to Glide; the
                    // listener only hides the bar.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    loadingBar.visibility = View.GONE
                    // Returning false lets Glide put the image into imageView itself.
                    return false
                }
            })
            .into(imageView)
        return binding.root
    }
}
