package com.evlenia.android.features.common.presenters

import androidx.fragment.app.FragmentActivity

import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.views.BaseView

import java.lang.ref.WeakReference

abstract class AbstractPresenter<V : BaseView> : BasePresenter<V> {

    private val ssBus: SSBus
    var view: V? = null
        protected set
    private var viewR: WeakReference<V>? = null

    /**
     * This is true between attachView and detachView. It does not check whether the weak referent
     * is still alive.
     */
    protected val isValidView: Boolean
        get() = viewR != null

    protected val isValidActivity: Boolean
        get() = viewR != null && viewR!!.get()!!.activityF != null && !viewR!!.get()!!.activityF!!.isFinishing

    protected val activity: FragmentActivity?
        get() = if (viewR != null) {
            viewR!!.get()!!.activityF
        } else null

    init {
        this.ssBus = SSBus.getInstance()
        // viewR is always null while the object is being built, so view starts as null until
        // attachView is called.
        this.view = if (viewR != null) viewR!!.get() else null
    }

    /**
     * The view is held weakly and the presenter registers on the bus. detachView must follow to
     * unregister it.
     */
    override fun attachView(view: V) {
        viewR = WeakReference(view)
        this.view = viewR!!.get()
        ssBus.register(this)
    }

    override fun detachView() {
        ssBus.unregister(this)
        if (viewR != null) {
            viewR!!.clear()
            viewR = null
        }
    }
}
