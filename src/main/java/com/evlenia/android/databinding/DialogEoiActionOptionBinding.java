/*
 * Gives typed access to the dialog_eoi_action_option layout: a title text view and eight action
 * buttons inside a LinearLayout. inflate builds the layout and hands its root to bind, which finds
 * each button and the title by ID in a fixed order. bind takes the options container from the root
 * itself rather than from a lookup. A missing child ends in an exception naming it. Otherwise the
 * private constructor stores all the references, which stay fixed for the life of the binding.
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
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogEoiActionOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in optionsContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnyButton cancelBtn;

  @NonNull
  public final AnyButton deleteBtn;

  /**
   * This is the same LinearLayout object as rootView, because bind fills both fields from the one
   * root. Changes to either one affect the other.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final AnyButton printAndEmailBtn;

  @NonNull
  public final AnyButton printBtn;

  @NonNull
  public final AnyButton reviewBtn;

  @NonNull
  public final AnyButton transferBtn;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final AnyButton viewBtn;

  @NonNull
  public final AnyButton withdrawBtn;

  /**
   * Private, so bind is the only way to build an instance, and every button it receives has passed
   * a null check.
   */
  private DialogEoiActionOptionBinding(@NonNull LinearLayout rootView, @NonNull AnyButton cancelBtn,
      @NonNull AnyButton deleteBtn, @NonNull LinearLayout optionsContainer,
      @NonNull AnyButton printAndEmailBtn, @NonNull AnyButton printBtn,
      @NonNull AnyButton reviewBtn, @NonNull AnyButton transferBtn, @NonNull AnyTextView tvTitle,
      @NonNull AnyButton viewBtn, @NonNull AnyButton withdrawBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.optionsContainer = optionsContainer;
    this.printAndEmailBtn = printAndEmailBtn;
    this.printBtn = printBtn;
    this.reviewBtn = reviewBtn;
    this.transferBtn = transferBtn;
    this.tvTitle = tvTitle;
    this.viewBtn = viewBtn;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEoiActionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEoiActionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The false argument leaves attaching to the
    // flag check below.
    View root = inflater.inflate(R.layout.dialog_eoi_action_option, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEoiActionOptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Lookups run in this fixed order. The first absent view stops the search, so later ones are
      // not reported.
      id = R.id.cancelBtn;
      AnyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AnyButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup. It needs no null
      // check and does not change id. A wrong root type fails here with ClassCastException, not
      // with the missing-view exception.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.printAndEmailBtn;
      AnyButton printAndEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (printAndEmailBtn == null) {
        break missingId;
      }

      id = R.id.printBtn;
      AnyButton printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.reviewBtn;
      AnyButton reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      AnyButton transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      AnyButton viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      AnyButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as optionsContainer, both cast to
      // LinearLayout.
      return new DialogEoiActionOptionBinding((LinearLayout) rootView, cancelBtn, deleteBtn,
          optionsContainer, printAndEmailBtn, printBtn, reviewBtn, transferBtn, tvTitle, viewBtn,
          withdrawBtn);
    }
    // Example: if reviewBtn is absent, id holds R.id.reviewBtn at the break. The message then ends
    // in a resource name of the form package:id/reviewBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
