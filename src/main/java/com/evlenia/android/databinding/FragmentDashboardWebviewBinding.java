/*
 * Inflates the fragment_dashboard_webview layout or wraps an existing tree, and resolves its two
 * child views by id, tvTitle first and then wvUrls, before the private constructor runs, so both
 * fields are non-null once built. If either view is absent, bind throws a NullPointerException
 * naming the first id it could not find.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.webview.EvleNiaWebView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * View binding for the dashboard web view layout: a title and a EvleNiaWebView under a
 * LinearLayout root.
 */
public final class FragmentDashboardWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final EvleNiaWebView wvUrls;

  private FragmentDashboardWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvTitle, @NonNull EvleNiaWebView wvUrls) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.wvUrls = wvUrls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the root is added only after inflation, so that
   * bind gets the inflated view and not the parent.
   */
  @NonNull
  public static FragmentDashboardWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If tvTitle is absent, id still holds its id when the break fires, so the message names
    // tvTitle and wvUrls is never looked up.
    missingId: {
      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvUrls;
      EvleNiaWebView wvUrls = ViewBindings.findChildViewById(rootView, id);
      if (wvUrls == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentDashboardWebviewBinding((LinearLayout) rootView, tvTitle, wvUrls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
