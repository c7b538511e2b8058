/*
 * Shows a banner for loading, success, error and retry messages, which slides down into place and
 * leaves by sliding back up or fading out. Each public show method posts its work to a Handler
 * tied to the thread that built the view. That work sets the progress bar, the refresh icon, the
 * background colour and the loading flag, then calls showMessage, or fades the banner in directly
 * for a loading message. showMessage and hideMessage each cancel the opposite animation still
 * running before starting their own. The two animating flags and mAnimator are shared state, and
 * endShowAnimation and endHideAnimation reset it; mIsLoadingMessage decides whether a hide fades
 * or slides.
 */
package com.evlenia.android.features.common.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenia.android.R

class UserMessageViewImpl : RelativeLayout, UserMessageView {

    private lateinit var mMessageTextView: TextView

    private lateinit var mProgressBar: ProgressBar
    private lateinit var mRefreshIcon: ImageView
    private lateinit var mHandler: Handler

    /**
     * Holds the show or hide animator that is running so the opposite call can cancel it; the end
     * methods set it back to null.
     */
    private var mAnimator: ViewPropertyAnimator? = null
    private var mIsLoadingMessage: Boolean = false

    /**
     * Set in each animation's onAnimationStart and cleared by the matching end method, so they are
     * true only while that slide or fade runs.
     */
    internal var mIsAnimatingToShow: Boolean = false
    internal var mIsAnimatingToHide: Boolean = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        val view = inflate(context, R.layout.view_user_message, this)
        mMessageTextView = view.findViewById(R.id.tv_user_message)
        mProgressBar = view.findViewById(R.id.pb_user_message)
        mRefreshIcon = view.findViewById(R.id.iv_user_message_refresh)
        // The no-argument Handler binds to the Looper of the thread running the constructor, so
        // posted work runs there.
        mHandler = Handler()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor the banner stays visible for preview; at runtime it starts
        // invisible until a show call.
        if (isInEditMode.not()) {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Not posted to the handler itself: the fade branch starts its animator on the calling thread,
     * while the slide branch posts its work.
     */
    @Synchronized
    override fun hideUserMessage() {
        hideMessage(THREE_SECONDS_DELAY)
    }

    @Synchronized
    private fun hideMessage(animationDuration: Int) {

        // endShowAnimation snaps translationY to 0, so a hide that interrupts a show starts from
        // the fully shown position.
        if (mIsAnimatingToShow && mAnimator != null) {
            mAnimator?.cancel()
            endShowAnimation()
        }

        when {
            // A loading message leaves by fading alpha to 0 over the 200 ms fade time, and
            // animationDuration is not used here.
            isShown && mIsLoadingMessage -> {
                if (!mIsAnimatingToHide) {

                    mAnimator = animate().apply {
                        alpha(0.0f)
                        duration = FADE_IN_ANIMATION_DURATION.toLong()
                        setListener(object : Animator.AnimatorListener {

                            override fun onAnimationStart(animator: Animator) {
                                mIsAnimatingToHide = true
                                mIsAnimatingToShow = false
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                endHideAnimation()
                            }

                            override fun onAnimationCancel(animator: Animator) {}

                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                    }

                    mAnimator?.start()
                }
            }
            // Other messages slide up by their own height; with a height of 120 px, translationY
            // goes from 0 to -120 over animationDuration.
            isShown && !mIsAnimatingToHide -> {

                mHandler.post {
                    mAnimator = animate().apply {
                        translationY(-height.toFloat())
                        duration = animationDuration.toLong()
                        setListener(object : AnimatorListenerAdapter() {

                            override fun onAnimationStart(animation: Animator) {
                                mIsAnimatingToHide = true
                                mIsAnimatingToShow = false
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                endHideAnimation()
                            }
                        })
                    }

                    mAnimator?.start()
                    // Drops any retry listener so the hidden banner no longer reacts to taps.
                    setOnClickListener(null)
                }
            }
            else -> {
                // Ignore
            }
        }
    }

    @Synchronized
    internal fun endHideAnimation() {
        visibility = View.INVISIBLE
        // Parks the view one height above its place; it keeps whatever alpha a fade left, which
        // the non-loading show methods later reset.
        translationY = -height.toFloat()
        mIsAnimatingToHide = false
        mAnimator = null
    }

    override fun showUserMessageLoading(message: CharSequence) {

        mHandler.post {

            // A second loading call while a loading message is showing is dropped, so neither the
            // text nor the fade restarts.
            if (isShown && mIsLoadingMessage) {
                return@post
            }

            mProgressBar.visibility = View.VISIBLE
            mRefreshIcon.visibility = View.INVISIBLE
            mMessageTextView.text = message
            visibility = View.VISIBLE

            // Loading enters by fading from alpha 0 at translationY 0 instead of sliding down.
            if (alpha > 0.0f) {
                alpha = 0.0f
            }

            translationY = 0.0f
            mIsLoadingMessage = true
            setBackgroundColor(ContextCompat.getColor(context, R.color.black_75))

            animate().apply {
                alpha(1.0f)
                duration = FADE_IN_ANIMATION_DURATION.toLong()
                setListener(null)
            }.start()
        }
    }

    override fun showUserMessageSuccess(message: CharSequence, autoHide: Boolean) {

        mHandler.post {
            mProgressBar.visibility = View.GONE
            mRefreshIcon.visibility = View.INVISIBLE
            // Clearing the flag makes a later hide slide up instead of fading.
            mIsLoadingMessage = false

            // A previous loading fade-out can leave alpha at 0, so it is brought back to full
            // before showing.
            if (alpha < 1.0f) {
                alpha = 1.0f
            }

            setBackgroundColor(ContextCompat.getColor(context, R.color.user_message_success))
            showMessage(message, autoHide, THREE_SECONDS_DELAY)
        }
    }

    override fun showUserMessageError(message: CharSequence, autoHide: Boolean) {

        mHandler.post {
            mProgressBar.visibility = View.GONE
            mRefreshIcon.visibility = View.INVISIBLE

            if (alpha < 1.0f) {
                alpha = 1.0f
            }

            mIsLoadingMessage = false
            setBackgroundColor(ContextCompat.getColor(context, R.color.error))
            showMessage(message, autoHide, THREE_SECONDS_DELAY)
        }
    }

    override fun showUserMessageRetry(message: CharSequence, listener: View.OnClickListener) {

        mHandler.post {
            mProgressBar.visibility = View.GONE
            mRefreshIcon.visibility = View.VISIBLE

            mIsLoadingMessage = false

            if (alpha < 1.0f) {
                alpha = 1.0f
            }

            setBackgroundColor(ContextCompat.getColor(context, R.color.black_75))
            // Retry messages never auto-hide; the listener makes the whole banner clickable until
            // a sliding hide clears it.
            showMessage(message, false, THREE_SECONDS_DELAY)
            setOnClickListener(listener)
        }
    }

    @Synchronized
    private fun showMessage(message: CharSequence, autoHide: Boolean, animationDuration: Int) {

        if (mIsAnimatingToHide && mAnimator != null) {
            mAnimator?.cancel()
            endHideAnimation()
        }

        // isShown is false if any ancestor is hidden; when the banner is already on screen, only
        // the text changes and it stays in place.
        if (!isShown && !mIsAnimatingToShow) {

            visibility = View.INVISIBLE
            mMessageTextView.text = message

            // The height is known only after the new text is laid out. The listener removes itself
            // so that it runs once; it then places the view at -height and slides it to 0.
            mMessageTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mMessageTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    translationY = -height.toFloat()
                    visibility = View.VISIBLE

                    mAnimator = animate().apply {
                        translationY(0f)
                        duration = animationDuration.toLong()
                        setListener(object : AnimatorListenerAdapter() {

                            override fun onAnimationStart(animation: Animator) {
                                mIsAnimatingToShow = true
                                mIsAnimatingToHide = false
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                endShowAnimation()
                            }
                        })
                    }

                    // The show animator sets its flag only in onAnimationStart, so
                    // mIsAnimatingToShow stays false between this call and the first frame.
                    mAnimator!!.start()
                }
            })
            invalidate()
        } else {
            mMessageTextView.text = message
        }

        // The delay is always three seconds from this call; animationDuration only sets how long the
        // slide-up takes.
        if (autoHide) {
            mHandler.postDelayed({ hideMessage(animationDuration) }, THREE_SECONDS_DELAY.toLong())
        }
    }

    @Synchronized
    internal fun endShowAnimation() {
        translationY = 0f
        mIsAnimatingToShow = false
        mAnimator = null
    }

    companion object {
        /**
         * Used both as the auto-hide delay and as the slide duration for showing and hiding.
         */
        private const val THREE_SECONDS_DELAY = 3000
        /**
         * Length of the loading fade-in and fade-out.
         */
        private const val FADE_IN_ANIMATION_DURATION = 200
    }
}
