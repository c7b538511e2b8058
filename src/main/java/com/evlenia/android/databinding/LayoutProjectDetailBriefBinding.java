/*
 * Binds the layout_project_detail_brief layout to typed fields under a LinearLayout root: two
 * LinearLayout groups, llLessView and llMoreView, and four AnyTextView widgets. An instance is
 * created through inflate, which inflates the layout and passes its root to bind, or through bind
 * on an existing root. bind requires all six ids beneath the root and throws a
 * NullPointerException naming the first one that is not found. The resulting fields never change
 * after construction.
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
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutProjectDetailBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLessView;

  @NonNull
  public final LinearLayout llMoreView;

  @NonNull
  public final AnyTextView tvProjectBriefJustify;

  @NonNull
  public final AnyTextView tvProjectBriefJustifyShort;

  @NonNull
  public final AnyTextView tvViewLess;

  @NonNull
  public final AnyTextView tvViewMore;

  /**
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded.
   */
  private LayoutProjectDetailBriefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLessView, @NonNull LinearLayout llMoreView,
      @NonNull AnyTextView tvProjectBriefJustify,
      @NonNull AnyTextView tvProjectBriefJustifyShort, @NonNull AnyTextView tvViewLess,
      @NonNull AnyTextView tvViewMore) {
    this.rootView = rootView;
    this.llLessView = llLessView;
    this.llMoreView = llMoreView;
    this.tvProjectBriefJustify = tvProjectBriefJustify;
    this.tvProjectBriefJustifyShort = tvProjectBriefJustifyShort;
    this.tvViewLess = tvViewLess;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectDetailBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed for layout params only. The view is attached by addView when attachToParent
   * is true, and that path then requires a non-null parent.
   */
  @NonNull
  public static LayoutProjectDetailBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_project_detail_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, from llLessView to tvViewMore. For example, if only
   * tvViewLess is absent, four lookups succeed and the fifth breaks out with id set to
   * R.id.tvViewLess. The thrown message then carries that id's resource name.
   */
  @NonNull
  public static LayoutProjectDetailBriefBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llLessView;
      LinearLayout llLessView = ViewBindings.findChildViewById(rootView, id);
      if (llLessView == null) {
        break missingId;
      }

      id = R.id.llMoreView;
      LinearLayout llMoreView = ViewBindings.findChildViewById(rootView, id);
      if (llMoreView == null) {
        break missingId;
      }

      id = R.id.tvProjectBriefJustify;
      AnyTextView tvProjectBriefJustify = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectBriefJustify == null) {
        break missingId;
      }

      id = R.id.tvProjectBriefJustifyShort;
      AnyTextView tvProjectBriefJustifyShort = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectBriefJustifyShort == null) {
        break missingId;
      }

      id = R.id.tvViewLess;
      AnyTextView tvViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLess == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AnyTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException here.
      return new LayoutProjectDetailBriefBinding((LinearLayout) rootView, llLessView, llMoreView,
          tvProjectBriefJustify, tvProjectBriefJustifyShort, tvViewLess, tvViewMore);
    }
    // The failing id is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
