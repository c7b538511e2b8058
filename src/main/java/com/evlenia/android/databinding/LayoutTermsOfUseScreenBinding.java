/*
 * Inflates or wraps the layout_terms_of_use_screen layout and exposes its RelativeLayout root, a
 * Button, an ImageView and an EvleNiaWebView as public final fields. The inflate overloads both
 * finish in bind, which looks up the three children in order. bind creates the instance only when
 * every lookup succeeds, so a built instance holds no null field. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.webview.EvleNiaWebView;

public final class LayoutTermsOfUseScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final EvleNiaWebView wTermsOfUsage;

  private LayoutTermsOfUseScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull ImageView ivCross,
      @NonNull EvleNiaWebView wTermsOfUsage) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivCross = ivCross;
    this.wTermsOfUsage = wTermsOfUsage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsOfUseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsOfUseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params because attachToRoot is false; addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_terms_of_use_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsOfUseScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnAccept, ivCross, wTermsOfUsage; id is set before each, so if ivCross is
    // absent the break carries ivCross's id to the error path.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.wTermsOfUsage;
      EvleNiaWebView wTermsOfUsage = ViewBindings.findChildViewById(rootView, id);
      if (wTermsOfUsage == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new LayoutTermsOfUseScreenBinding((RelativeLayout) rootView, btnAccept, ivCross,
          wTermsOfUsage);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
