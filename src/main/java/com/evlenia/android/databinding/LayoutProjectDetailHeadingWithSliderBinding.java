/*
 * Binds the layout_project_detail_heading_with_slider layout to typed fields under a LinearLayout
 * root: two LinearLayout groups, llLessView and llMoreView, and six AnyTextView widgets. An
 * instance comes from inflate, which inflates the layout and hands the root to bind, or from bind
 * on an existing tree. bind checks all eight ids in a fixed order and constructs the binding only
 * when every one is found. The first id that is not found is reported in a NullPointerException,
 * and each field is final and set once from that lookup.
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

public final class LayoutProjectDetailHeadingWithSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLessView;

  @NonNull
  public final LinearLayout llMoreView;

  @NonNull
  public final AnyTextView tvDetails;

  @NonNull
  public final AnyTextView tvDetailsHeadingLess;

  @NonNull
  public final AnyTextView tvDetailsHeadingMore;

  @NonNull
  public final AnyTextView tvDetailsMore;

  @NonNull
  public final AnyTextView tvViewLess;

  @NonNull
  public final AnyTextView tvViewMore;

  /**
   * The constructor is private; only bind calls it, with views it has already checked are
   * non-null.
   */
  private LayoutProjectDetailHeadingWithSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLessView, @NonNull LinearLayout llMoreView,
      @NonNull AnyTextView tvDetails, @NonNull AnyTextView tvDetailsHeadingLess,
      @NonNull AnyTextView tvDetailsHeadingMore, @NonNull AnyTextView tvDetailsMore,
      @NonNull AnyTextView tvViewLess, @NonNull AnyTextView tvViewMore) {
    this.rootView = rootView;
    this.llLessView = llLessView;
    this.llMoreView = llMoreView;
    this.tvDetails = tvDetails;
    this.tvDetailsHeadingLess = tvDetailsHeadingLess;
    this.tvDetailsHeadingMore = tvDetailsHeadingMore;
    this.tvDetailsMore = tvDetailsMore;
    this.tvViewLess = tvViewLess;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot itself, and the layout_ attributes
   * on the root are not applied at inflation.
   */
  @NonNull
  public static LayoutProjectDetailHeadingWithSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but never lets the inflater attach the view. Attaching happens
   * through addView only when attachToParent is true, and that path requires a non-null parent.
   */
  @NonNull
  public static LayoutProjectDetailHeadingWithSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_project_detail_heading_with_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before each lookup, so the value it holds when the block is left belongs to
   * the failing lookup. For example, with tvDetails and tvViewMore both absent, the third lookup
   * breaks out and the message names tvDetails only.
   */
  @NonNull
  public static LayoutProjectDetailHeadingWithSliderBinding bind(@NonNull View rootView) {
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

      id = R.id.tvDetails;
      AnyTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDetailsHeadingLess;
      AnyTextView tvDetailsHeadingLess = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHeadingLess == null) {
        break missingId;
      }

      id = R.id.tvDetailsHeadingMore;
      AnyTextView tvDetailsHeadingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsHeadingMore == null) {
        break missingId;
      }

      id = R.id.tvDetailsMore;
      AnyTextView tvDetailsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsMore == null) {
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

      // This is reached only after all eight lookups succeed. Casting to LinearLayout throws a
      // ClassCastException if the root is of a different type.
      return new LayoutProjectDetailHeadingWithSliderBinding((LinearLayout) rootView, llLessView,
          llMoreView, tvDetails, tvDetailsHeadingLess, tvDetailsHeadingMore, tvDetailsMore,
          tvViewLess, tvViewMore);
    }
    // The id is turned into its resource name so the exception shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
