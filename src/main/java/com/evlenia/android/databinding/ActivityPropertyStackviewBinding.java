/*
 * Binds the property stack view layout, whose LinearLayout root holds two HorizontalScrollViews,
 * three LinearLayouts, three AnyTextViews, a TitleBar and a GridLayout. inflate builds the view
 * tree and passes it to bind, which searches for all ten child views by id in field order and
 * stops at the first one absent, throwing with that view's resource name. The returned object
 * keeps the root and the ten views as final fields for the screen's code to fill or read.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyTextView;

public final class ActivityPropertyStackviewBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are assigned once in the private constructor and each is non-null, since bind builds
   * the object only after all lookups succeed.
   */
  @NonNull
  public final LinearLayout bedroomButtonContainer;

  @NonNull
  public final HorizontalScrollView bedroomButtonHorizontalScrollView;

  @NonNull
  public final LinearLayout propertyBlockContainer;

  @NonNull
  public final HorizontalScrollView propertyBlockHorizontalScrollView;

  @NonNull
  public final AnyTextView text;

  @NonNull
  public final AnyTextView textView2;

  @NonNull
  public final AnyTextView textView3;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final GridLayout unitLevelGrid;

  @NonNull
  public final LinearLayout unitLevelTextContainer;

  /**
   * Argument order matches the order of the lookups in bind; swapping two same-typed arguments,
   * such as text and textView2, would still compile but attach the wrong views.
   */
  private ActivityPropertyStackviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bedroomButtonContainer,
      @NonNull HorizontalScrollView bedroomButtonHorizontalScrollView,
      @NonNull LinearLayout propertyBlockContainer,
      @NonNull HorizontalScrollView propertyBlockHorizontalScrollView,
      @NonNull AnyTextView text, @NonNull AnyTextView textView2, @NonNull AnyTextView textView3,
      @NonNull TitleBar toolbar, @NonNull GridLayout unitLevelGrid,
      @NonNull LinearLayout unitLevelTextContainer) {
    this.rootView = rootView;
    this.bedroomButtonContainer = bedroomButtonContainer;
    this.bedroomButtonHorizontalScrollView = bedroomButtonHorizontalScrollView;
    this.propertyBlockContainer = propertyBlockContainer;
    this.propertyBlockHorizontalScrollView = propertyBlockHorizontalScrollView;
    this.text = text;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.unitLevelGrid = unitLevelGrid;
    this.unitLevelTextContainer = unitLevelTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyStackviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyStackviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true adds the view
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_property_stackview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyStackviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so when a break leaves the block it holds the first
    // missing view's id.
    missingId: {
      id = R.id.bedroomButtonContainer;
      LinearLayout bedroomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bedroomButtonContainer == null) {
        break missingId;
      }

      // The scroll view and its container are each looked up separately, so both ids must be
      // present in the layout.
      id = R.id.bedroomButtonHorizontalScrollView;
      HorizontalScrollView bedroomButtonHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bedroomButtonHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.propertyBlockContainer;
      LinearLayout propertyBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyBlockContainer == null) {
        break missingId;
      }

      id = R.id.propertyBlockHorizontalScrollView;
      HorizontalScrollView propertyBlockHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (propertyBlockHorizontalScrollView == null) {
        break missingId;
      }

      // The three AnyTextViews differ only by id, so their names, not their types, keep them
      // apart.
      id = R.id.text;
      AnyTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView2;
      AnyTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AnyTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The found view is cast to android.widget.GridLayout on assignment, so a different class
      // under this id throws ClassCastException.
      id = R.id.unitLevelGrid;
      GridLayout unitLevelGrid = ViewBindings.findChildViewById(rootView, id);
      if (unitLevelGrid == null) {
        break missingId;
      }

      id = R.id.unitLevelTextContainer;
      LinearLayout unitLevelTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (unitLevelTextContainer == null) {
        break missingId;
      }

      // Reached only after all ten searches succeed.
      return new ActivityPropertyStackviewBinding((LinearLayout) rootView, bedroomButtonContainer,
          bedroomButtonHorizontalScrollView, propertyBlockContainer,
          propertyBlockHorizontalScrollView, text, textView2, textView3, toolbar, unitLevelGrid,
          unitLevelTextContainer);
    }
    // Example: a layout lacking unitLevelGrid passes the first eight searches, breaks at the ninth
    // and names that id; unitLevelTextContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
