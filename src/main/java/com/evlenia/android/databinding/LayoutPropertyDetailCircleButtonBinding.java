package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutPropertyDetailCircleButtonBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot typed as HorizontalScrollView; this is the view to
   * add to a container.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final AnyTextView ll360View;

  @NonNull
  public final AnyTextView ll3D;

  @NonNull
  public final AnyTextView llAirView;

  @NonNull
  public final AnyTextView llArchitectural360View;

  @NonNull
  public final AnyTextView llDroneEye;

  @NonNull
  public final AnyTextView llImage;

  @NonNull
  public final AnyTextView llPresentWithShowcase;

  @NonNull
  public final AnyTextView llShowGallery360View;

  @NonNull
  public final AnyTextView llShowcaseAnalytics;

  @NonNull
  public final AnyTextView llVideo;

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private LayoutPropertyDetailCircleButtonBinding(@NonNull HorizontalScrollView rootView,
      @NonNull AnyTextView ll360View, @NonNull AnyTextView ll3D, @NonNull AnyTextView llAirView,
      @NonNull AnyTextView llArchitectural360View, @NonNull AnyTextView llDroneEye,
      @NonNull AnyTextView llImage, @NonNull AnyTextView llPresentWithShowcase,
      @NonNull AnyTextView llShowGallery360View, @NonNull AnyTextView llShowcaseAnalytics,
      @NonNull AnyTextView llVideo) {
    this.rootView = rootView;
    this.ll360View = ll360View;
    this.ll3D = ll3D;
    this.llAirView = llAirView;
    this.llArchitectural360View = llArchitectural360View;
    this.llDroneEye = llDroneEye;
    this.llImage = llImage;
    this.llPresentWithShowcase = llPresentWithShowcase;
    this.llShowGallery360View = llShowGallery360View;
    this.llShowcaseAnalytics = llShowcaseAnalytics;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the returned root is detached and carries no parent-specific layout
   * params.
   */
  @NonNull
  public static LayoutPropertyDetailCircleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropertyDetailCircleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than here, because inflating with attach true
    // would return parent, not the HorizontalScrollView that bind casts. Parent is still passed so
    // the root's layout params match it.
    View root = inflater.inflate(R.layout.layout_property_detail_circle_button, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the ten IDs has no view under rootView. Throws
   * ClassCastException if rootView is not a HorizontalScrollView or a found view is not an
   * AnyTextView.
   */
  @NonNull
  public static LayoutPropertyDetailCircleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported: with both ll3D and llVideo
      // missing, ll3D is found absent first and is the one named.
      AnyTextView ll360View = ViewBindings.findChildViewById(rootView, R.id.ll360View);
      if (ll360View == null) {
        id = R.id.ll360View;
        break missingId;
      }

      AnyTextView ll3D = ViewBindings.findChildViewById(rootView, R.id.ll3D);
      if (ll3D == null) {
        id = R.id.ll3D;
        break missingId;
      }

      AnyTextView llAirView = ViewBindings.findChildViewById(rootView, R.id.llAirView);
      if (llAirView == null) {
        id = R.id.llAirView;
        break missingId;
      }

      AnyTextView llArchitectural360View = ViewBindings.findChildViewById(rootView, R.id.llArchitectural360View);
      if (llArchitectural360View == null) {
        id = R.id.llArchitectural360View;
        break missingId;
      }

      AnyTextView llDroneEye = ViewBindings.findChildViewById(rootView, R.id.llDroneEye);
      if (llDroneEye == null) {
        id = R.id.llDroneEye;
        break missingId;
      }

      AnyTextView llImage = ViewBindings.findChildViewById(rootView, R.id.llImage);
      if (llImage == null) {
        id = R.id.llImage;
        break missingId;
      }

      AnyTextView llPresentWithShowcase = ViewBindings.findChildViewById(rootView, R.id.llPresentWithShowcase);
      if (llPresentWithShowcase == null) {
        id = R.id.llPresentWithShowcase;
        break missingId;
      }

      AnyTextView llShowGallery360View = ViewBindings.findChildViewById(rootView, R.id.llShowGallery360View);
      if (llShowGallery360View == null) {
        id = R.id.llShowGallery360View;
        break missingId;
      }

      AnyTextView llShowcaseAnalytics = ViewBindings.findChildViewById(rootView, R.id.llShowcaseAnalytics);
      if (llShowcaseAnalytics == null) {
        id = R.id.llShowcaseAnalytics;
        break missingId;
      }

      AnyTextView llVideo = ViewBindings.findChildViewById(rootView, R.id.llVideo);
      if (llVideo == null) {
        id = R.id.llVideo;
        break missingId;
      }

      // All ten lookups passed, so every argument is non-null as the constructor requires.
      return new LayoutPropertyDetailCircleButtonBinding((HorizontalScrollView) rootView,
          ll360View, ll3D, llAirView, llArchitectural360View, llDroneEye, llImage,
          llPresentWithShowcase, llShowGallery360View, llShowcaseAnalytics, llVideo);
    }
    // getResourceName gives the entry's full name, such as package:id/llVideo, so the message
    // identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
