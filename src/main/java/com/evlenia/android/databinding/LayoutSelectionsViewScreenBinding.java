/*
 * Binds a selections screen layout, `R.layout.layout_selections_view_screen`, with a
 * `RelativeLayout` root. `inflate` loads the layout and passes its root to `bind`, which resolves
 * a close `ImageView`, an inner `RelativeLayout`, a `TableLayout` and a send-email `AnyTextView`,
 * in that order. The binding keeps them in final fields. Binding fails with a
 * `NullPointerException` naming the first child that is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class LayoutSelectionsViewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCross;

  /**
   * An inner `RelativeLayout` found among the root's children by id; it is a different view from
   * the root, although both have the same type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The `TableLayout` is bound once here, so any rows a caller adds or removes later do not change
   * this reference.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final AnyTextView tvSendEmail;

  private LayoutSelectionsViewScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCross, @NonNull RelativeLayout relativeLayout,
      @NonNull TableLayout table, @NonNull AnyTextView tvSendEmail) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.relativeLayout = relativeLayout;
    this.table = table;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionsViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionsViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent only supplies layout params and the
    // result is the screen root itself.
    View root = inflater.inflate(R.layout.layout_selections_view_screen, parent, false);
    // A true flag with a null parent throws from `addView`, so callers must supply a parent when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionsViewScreenBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      AnyTextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // The root must itself be a `RelativeLayout`, or this cast throws a `ClassCastException`.
      return new LayoutSelectionsViewScreenBinding((RelativeLayout) rootView, ivCross,
          relativeLayout, table, tvSendEmail);
    }
    // `getResourceName` maps the failed id to its package:type/entry name for the message; for
    // example, a missing table is reported by its name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
