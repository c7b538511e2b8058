/*
 * Wraps the slider item footer, a LinearLayout with a circular progress view and eight text views,
 * in typed fields. The inflate overloads inflate the footer and hand its root to bind. bind finds
 * all nine children in a fixed order and builds the binding only when each is present. Otherwise
 * it throws for the first missing id.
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

import at.grabner.circleprogress.CircleProgressView;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Every field is final and set once in the private constructor, so a binding comes only from bind
 * or inflate and always holds all nine views.
 */
public final class LayoutSliderItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView pvCustom;

  @NonNull
  public final AnyTextView tvAddress;

  @NonNull
  public final AnyTextView tvAvailable;

  @NonNull
  public final AnyTextView tvDistrict;

  @NonNull
  public final AnyTextView tvPropertyName;

  @NonNull
  public final AnyTextView tvPsf;

  @NonNull
  public final AnyTextView tvSold;

  @NonNull
  public final AnyTextView tvTenure;

  @NonNull
  public final AnyTextView tvUpdateAt;

  private LayoutSliderItemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView pvCustom, @NonNull AnyTextView tvAddress,
      @NonNull AnyTextView tvAvailable, @NonNull AnyTextView tvDistrict,
      @NonNull AnyTextView tvPropertyName, @NonNull AnyTextView tvPsf, @NonNull AnyTextView tvSold,
      @NonNull AnyTextView tvTenure, @NonNull AnyTextView tvUpdateAt) {
    this.rootView = rootView;
    this.pvCustom = pvCustom;
    this.tvAddress = tvAddress;
    this.tvAvailable = tvAvailable;
    this.tvDistrict = tvDistrict;
    this.tvPropertyName = tvPropertyName;
    this.tvPsf = tvPsf;
    this.tvSold = tvSold;
    this.tvTenure = tvTenure;
    this.tvUpdateAt = tvUpdateAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added to it only when attachToParent is true,
    // and true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_slider_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups sets id before searching, from pvCustom through tvUpdateAt; with
    // tvPsf and tvTenure both missing, only tvPsf is reported, because the first break ends the
    // block.
    missingId: {
      id = R.id.pvCustom;
      // The progress view is looked up as a CircleProgressView, so the layout must place that type
      // under pvCustom.
      CircleProgressView pvCustom = ViewBindings.findChildViewById(rootView, id);
      if (pvCustom == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AnyTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      AnyTextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AnyTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      AnyTextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tvPsf;
      AnyTextView tvPsf = ViewBindings.findChildViewById(rootView, id);
      if (tvPsf == null) {
        break missingId;
      }

      id = R.id.tvSold;
      AnyTextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tvTenure;
      AnyTextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      // tvUpdateAt is checked last, so its absence is reported only after the other eight were all
      // found.
      id = R.id.tvUpdateAt;
      AnyTextView tvUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAt == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException for any other root type.
      return new LayoutSliderItemFooterBinding((LinearLayout) rootView, pvCustom, tvAddress,
          tvAvailable, tvDistrict, tvPropertyName, tvPsf, tvSold, tvTenure, tvUpdateAt);
    }
    // The message is the resource name of the recorded id, so a missing tvSold gives a message
    // ending in id/tvSold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
