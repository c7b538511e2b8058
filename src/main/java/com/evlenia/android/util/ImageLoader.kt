/*
 * Loads images into an ImageView through Glide, turning a relative path into a full URL by
 * prefixing the bucket URL held in ApplicationState. A null, empty or literal "null" path never
 * reaches the network; a bundled drawable is shown instead. Every load is skipped when the context
 * is null or ExtensionMethods.isValidGlideContext rejects it. Once a load goes ahead, imageView is
 * asserted with !!, so callers must pass a non-null view whenever the context is usable.
 * loadFromAmazonBucketImage only builds the URL and hands off to loadImageWithPredefineUrl, which
 * does the actual request.
 */
package com.evlenia.android.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evlenia.android.R
import com.evlenia.android.managers.ApplicationState

object ImageLoader {

    /**
     * Set image from amazon bucket
     * @param imageUrl :- image path relative to the bucket url
     */
    @JvmOverloads
    fun loadFromAmazonBucketImage(context: Context?, imageUrl: String?, imageView: ImageView?, isFitCenter: Boolean = true) {
        // The text "null" counts as missing, so a serialized null value is never appended to the
        // bucket URL; such input goes to the not-found drawable.
        if (imageUrl.isNullOrEmpty() || imageUrl == "null") {
            loadImageWithPredefineUrl(context, null, imageView, isFitCenter)
        } else {
            // The two parts are joined as they are, with no separator added, so any slash between
            // the bucket URL and the path must already be in one of them.
            val baseImage = ApplicationState.instance.amazonBucketUrl
            loadImageWithPredefineUrl(context, baseImage + imageUrl, imageView, isFitCenter)
        }
    }

    fun loadImageWithPredefineUrl(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        isFitCenter: Boolean,
    ) {
        // Goes through LogUtil, so the URL is logged only in debug builds; a null URL is logged as
        // "Null".
        LogUtil.i(ImageLoader::class.java.name, imageUrl ?:  "Null")

        // Declared var so the fitCenter result can be reassigned below. The placeholder shows
        // while loading and the error drawable shows if the load fails.
        var requestOption = RequestOptions()
            .placeholder(R.drawable.image_loading)
            .error(R.drawable.image_not_found)

        if (isFitCenter) {
            requestOption = requestOption.fitCenter()
        }

        // The third check catches a full URL that was built elsewhere by appending "/null" to the
        // bucket URL, and treats it like a missing path.
        if (imageUrl.isNullOrEmpty() || imageUrl == "null" || imageUrl == ApplicationState.instance.amazonBucketUrl + "/null") {
            context?.let {
                if (ExtensionMethods.isValidGlideContext(it)) {
                    Glide.with(it)
                        .load(R.drawable.image_not_found)
                        .apply(requestOption)
                        .into(imageView!!)

                }
            }
        }
        else {
            context?.let {
                if (ExtensionMethods.isValidGlideContext(it)) {
                    Glide.with(it)
                        .load(imageUrl)
                        .apply(requestOption)
                        .into(imageView!!)
                }
            }
        }
    }

    /**
     * Set user profile image from amazon bucket
     * @param imageUrl :- image path relative to the bucket url
     */
    fun loadUserImageWithPredefineUrl(context: Context?, imageUrl: String?, imageView: ImageView?) {
        // Profile variant: a missing path shows placeholder_image rather than image_not_found, a
        // failed load also falls back to placeholder_image, and fitCenter is always applied.
        if (imageUrl.isNullOrEmpty() || imageUrl == "null") {
            context?.let {
                if (ExtensionMethods.isValidGlideContext(it)) {
                    Glide.with(it)
                        .load(R.drawable.placeholder_image)
                        .fitCenter()
                        .into(imageView!!)
                }
            }
        } else {
            val baseImage = ApplicationState.instance.amazonBucketUrl
            val completeUrl = baseImage + imageUrl
            LogUtil.i(ImageLoader::class.java.name, completeUrl)

            val requestOption = RequestOptions()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.placeholder_image)
                .fitCenter()

            context?.let {
                if (ExtensionMethods.isValidGlideContext(it)) {
                    Glide.with(it)
                        .load(completeUrl)
                        .apply(requestOption)
                        .into(imageView!!)
                }
            }
        }
    }

    /**
     * Load image from the local drawable.
     * @param resourcesId :-  Image resource id
     * @param isShowCircularImage :- loaded image as circular image. Default = true
     */
    fun loadImage(context: Context?, resourcesId : Int, imageView: ImageView?, isShowCircularImage : Boolean= true) {
        // Default true: the drawable is circle-cropped. When false, it is loaded with no extra
        // options.
        if (isShowCircularImage) {
            context?.let {
                if (ExtensionMethods.isValidGlideContext(it)) {
                    Glide.with(it)
                        .load(resourcesId)
                        .apply(RequestOptions().circleCrop())
                        .into(imageView!!)
                }
            }
        } else {
            context?.let {
                if (ExtensionMethods.isValidGlideContext(it)) {
                    Glide.with(it)
                        .load(resourcesId)
                        .into(imageView!!)
                }
            }
        }
    }
}
