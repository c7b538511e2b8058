/*
 * Holds the view a presenter drives through a weak reference, and subscribes the presenter to the
 * shared event bus while a view is attached. attachView must come before the view, activity or
 * validity checks are used. detachView unregisters from the bus and drops the reference, after
 * which isValidView reports false.
 */
package com.evlenia.android.features.common.presenters

import androidx.fragment.app.FragmentActivity

import com.evlenia.android.eventbus.SSBus
import com.evlenia.android.features.common.views.BaseView

import java.lang.ref.WeakReference

abstract class AbstractPresenter<V : BaseView> : BasePresenter<V> {

    private val ssBus: SSBus

    // Presenters use the view, the checks and the activity both as properties and as functions;
    // the properties keep JVM names of their own so the two forms don't clash.
    @get:JvmName("view")
    var view: V? = null
        protected set
    private var viewR: WeakReference<V>? = null

    @get:JvmName("isValidViewValue")
    protected val isValidView: Boolean
        get() = viewR != null

    @get:JvmName("isValidActivityValue")
    protected val isValidActivity: Boolean
        get() = viewR != null && viewR!!.get()!!.activityF != null && !viewR!!.get()!!.activityF!!.isFinishing

    @get:JvmName("activity")
    protected val activity: FragmentActivity?
        get() = if (viewR != null) {
            viewR!!.get()!!.activityF
        } else null

    fun getView(): V? = view
    protected fun isValidView(): Boolean = isValidView
    protected fun isValidActivity(): Boolean = isValidActivity
    protected fun getActivity(): FragmentActivity? = activity

    init {
        this.ssBus = SSBus.getInstance()
        // viewR is always null when this runs, so view starts out null until attachView.
        this.view = if (viewR != null) viewR!!.get() else null
    }

    override fun attachView(view: V?) {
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
