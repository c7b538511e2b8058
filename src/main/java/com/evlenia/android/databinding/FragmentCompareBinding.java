/*
 * Binds the fragment_compare layout, whose root is a ScrollView, to typed fields. These are twelve
 * Buttons in three groups of four, the CompareProjectLevel and CompareUnitLevel views, two
 * TitleWithTwoDivider headers, and a nested TitleLayoutBinding for an included title layout.
 * inflate creates the tree and passes it to bind, which resolves the ids one by one in a fixed
 * order and throws NullPointerException with the resource name of the first id that has no view.
 * The nested title binding is built inside bind from the view found under R.id.title, so it exists
 * before this binding is constructed and is held as a field rather than as a raw View.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.tools.views.CompareProjectLevel;
import com.evlenia.android.features.tools.views.CompareUnitLevel;
import com.evlenia.android.features.tools.views.TitleWithTwoDivider;

public final class FragmentCompareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bProject1;

  @NonNull
  public final Button bProject2;

  @NonNull
  public final Button bProject3;

  @NonNull
  public final Button bProject4;

  @NonNull
  public final Button bUnit1;

  @NonNull
  public final Button bUnit2;

  @NonNull
  public final Button bUnit3;

  @NonNull
  public final Button bUnit4;

  @NonNull
  public final Button bUnitStats1;

  @NonNull
  public final Button bUnitStats2;

  @NonNull
  public final Button bUnitStats3;

  @NonNull
  public final Button bUnitStats4;

  @NonNull
  public final CompareProjectLevel compareProjectLevel;

  @NonNull
  public final CompareUnitLevel compareUnitLevel;

  @NonNull
  public final TitleWithTwoDivider projectLevelTitle;

  /**
   * Unlike the other fields, this is a binding rather than a view: it is built by
   * TitleLayoutBinding.bind from the view found under R.id.title, and the title layout's own views
   * are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding title;

  @NonNull
  public final TitleWithTwoDivider unitLevelTitle;

  /**
   * Private; bind is the only caller, and it passes the nested title binding in the position where
   * a view would otherwise go.
   */
  private FragmentCompareBinding(@NonNull ScrollView rootView, @NonNull Button bProject1,
      @NonNull Button bProject2, @NonNull Button bProject3, @NonNull Button bProject4,
      @NonNull Button bUnit1, @NonNull Button bUnit2, @NonNull Button bUnit3,
      @NonNull Button bUnit4, @NonNull Button bUnitStats1, @NonNull Button bUnitStats2,
      @NonNull Button bUnitStats3, @NonNull Button bUnitStats4,
      @NonNull CompareProjectLevel compareProjectLevel, @NonNull CompareUnitLevel compareUnitLevel,
      @NonNull TitleWithTwoDivider projectLevelTitle, @NonNull TitleLayoutBinding title,
      @NonNull TitleWithTwoDivider unitLevelTitle) {
    this.rootView = rootView;
    this.bProject1 = bProject1;
    this.bProject2 = bProject2;
    this.bProject3 = bProject3;
    this.bProject4 = bProject4;
    this.bUnit1 = bUnit1;
    this.bUnit2 = bUnit2;
    this.bUnit3 = bUnit3;
    this.bUnit4 = bUnit4;
    this.bUnitStats1 = bUnitStats1;
    this.bUnitStats2 = bUnitStats2;
    this.bUnitStats3 = bUnitStats3;
    this.bUnitStats4 = bUnitStats4;
    this.compareProjectLevel = compareProjectLevel;
    this.compareUnitLevel = compareUnitLevel;
    this.projectLevelTitle = projectLevelTitle;
    this.title = title;
    this.unitLevelTitle = unitLevelTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root ScrollView take layout params from the parent
    // without being attached; addView below does the attaching when requested, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run top to bottom, so if both bUnit3 and compareUnitLevel were missing, the
      // exception would name only bUnit3, because its check comes first.
      id = R.id.bProject1;
      Button bProject1 = ViewBindings.findChildViewById(rootView, id);
      if (bProject1 == null) {
        break missingId;
      }

      id = R.id.bProject2;
      Button bProject2 = ViewBindings.findChildViewById(rootView, id);
      if (bProject2 == null) {
        break missingId;
      }

      id = R.id.bProject3;
      Button bProject3 = ViewBindings.findChildViewById(rootView, id);
      if (bProject3 == null) {
        break missingId;
      }

      id = R.id.bProject4;
      Button bProject4 = ViewBindings.findChildViewById(rootView, id);
      if (bProject4 == null) {
        break missingId;
      }

      id = R.id.bUnit1;
      Button bUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (bUnit1 == null) {
        break missingId;
      }

      id = R.id.bUnit2;
      Button bUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (bUnit2 == null) {
        break missingId;
      }

      id = R.id.bUnit3;
      Button bUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (bUnit3 == null) {
        break missingId;
      }

      id = R.id.bUnit4;
      Button bUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (bUnit4 == null) {
        break missingId;
      }

      id = R.id.bUnitStats1;
      Button bUnitStats1 = ViewBindings.findChildViewById(rootView, id);
      if (bUnitStats1 == null) {
        break missingId;
      }

      id = R.id.bUnitStats2;
      Button bUnitStats2 = ViewBindings.findChildViewById(rootView, id);
      if (bUnitStats2 == null) {
        break missingId;
      }

      id = R.id.bUnitStats3;
      Button bUnitStats3 = ViewBindings.findChildViewById(rootView, id);
      if (bUnitStats3 == null) {
        break missingId;
      }

      id = R.id.bUnitStats4;
      Button bUnitStats4 = ViewBindings.findChildViewById(rootView, id);
      if (bUnitStats4 == null) {
        break missingId;
      }

      id = R.id.compareProjectLevel;
      CompareProjectLevel compareProjectLevel = ViewBindings.findChildViewById(rootView, id);
      if (compareProjectLevel == null) {
        break missingId;
      }

      id = R.id.compareUnitLevel;
      CompareUnitLevel compareUnitLevel = ViewBindings.findChildViewById(rootView, id);
      if (compareUnitLevel == null) {
        break missingId;
      }

      id = R.id.projectLevelTitle;
      TitleWithTwoDivider projectLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectLevelTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because the included layout is wrapped in its own binding on the
      // next step rather than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before unitLevelTitle is checked, so the nested binding is created even when this
      // binding later fails on a missing unitLevelTitle; any exception thrown by
      // TitleLayoutBinding.bind propagates directly from this call instead of reaching the
      // missing-id throw below.
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      id = R.id.unitLevelTitle;
      TitleWithTwoDivider unitLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitLevelTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView to match getRoot's return type; this is reached only when
      // all seventeen lookups succeeded.
      return new FragmentCompareBinding((ScrollView) rootView, bProject1, bProject2, bProject3,
          bProject4, bUnit1, bUnit2, bUnit3, bUnit4, bUnitStats1, bUnitStats2, bUnitStats3,
          bUnitStats4, compareProjectLevel, compareUnitLevel, projectLevelTitle, binding_title,
          unitLevelTitle);
    }
    // id here is the last one assigned before the break, for example R.id.unitLevelTitle when that
    // view is absent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
