/*
 * Adds only the hosting activity to the message methods inherited from UserMessageView.
 */
package com.evlenia.android.features.common.views;

import androidx.fragment.app.FragmentActivity;

/**
 * The view side of a presenter: the screen's user messages and the activity that hosts it.
 * Presenters read the activity as {@code view.activityF}, which is null once the view is detached.
 */
public interface BaseView extends UserMessageView {

    FragmentActivity getActivityF();
}
