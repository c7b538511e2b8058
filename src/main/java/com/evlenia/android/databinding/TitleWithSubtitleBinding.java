/*
 * Wraps a LinearLayout root holding three AnyTextViews, for a title, a subtitle and a
 * bulk-purchase label. The inflate overloads build the view and pass it to bind. bind finds the
 * three children in a fixed order and throws on the first that is absent, so a returned binding
 * always has all three.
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

public final class TitleWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyTextView tvBulkPurchase;

  @NonNull
  public final AnyTextView tvSubtitle;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Private; only bind constructs it, after every argument has been checked for null.
   */
  private TitleWithSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull AnyTextView tvBulkPurchase, @NonNull AnyTextView tvSubtitle,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.tvBulkPurchase = tvBulkPurchase;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleWithSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; a true flag
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.title_with_subtitle, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleWithSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id naming that view, which the code after the
    // block turns into an exception.
    missingId: {
      id = R.id.tvBulkPurchase;
      AnyTextView tvBulkPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkPurchase == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AnyTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TitleWithSubtitleBinding((LinearLayout) rootView, tvBulkPurchase, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both tvSubtitle and tvTitle are absent, tvSubtitle is checked first, so only
    // its name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
