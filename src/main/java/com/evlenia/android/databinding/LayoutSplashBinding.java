/*
 * Inflates or wraps the layout_splash layout and exposes its RelativeLayout root plus two
 * ImageViews and two AnyTextViews as public final fields. Each inflate overload ends in bind,
 * which fetches the children by id in declaration order. bind builds the instance only when every
 * lookup succeeds, so a built instance holds no null field. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final AnyTextView tvAppVersion;

  @NonNull
  public final AnyTextView tvUserMessage;

  private LayoutSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSplashLogo, @NonNull AnyTextView tvAppVersion,
      @NonNull AnyTextView tvUserMessage) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSplashLogo = ivSplashLogo;
    this.tvAppVersion = tvAppVersion;
    this.tvUserMessage = tvUserMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below attaches the root only on request, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup is what lets the error path report the right view; if only
    // tvUserMessage is missing, the first three lookups succeed and the message names
    // tvUserMessage.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AnyTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvUserMessage;
      AnyTextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new LayoutSplashBinding((RelativeLayout) rootView, ivLogo, ivSplashLogo, tvAppVersion,
          tvUserMessage);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
