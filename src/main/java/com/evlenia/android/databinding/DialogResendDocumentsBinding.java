/*
 * Binds the dialog_resend_documents layout, rooted in a NestedScrollView, to nine typed child
 * views: three AnyButtons, two LinearLayoutCompat containers, a LinearLayout and three
 * RecyclerViews. Both inflate overloads route the inflated root into bind, which searches the
 * root's descendants in a fixed order. The private constructor is called only when all nine are
 * found; otherwise a NullPointerException names the first absent id.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;

public final class DialogResendDocumentsBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot, which keeps the NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Shares its name with a field in the lead-transfer binding but has a different type, AnyButton,
   * because each binding follows the element class in its own layout.
   */
  @NonNull
  public final AnyButton btnCancel;

  @NonNull
  public final AnyButton btnSendEmail;

  @NonNull
  public final AnyButton btnSendSMS;

  /**
   * Declared as LinearLayoutCompat, so the layout element must be that class or a subclass for the
   * assignment cast in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llNonBuyerPayees;

  @NonNull
  public final LinearLayoutCompat llWitnesses;

  /**
   * optionsContainer here is a child found by id, not the root, so the layout must give one of the
   * root's descendants that id.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final RecyclerView rvNonBuyerPayees;

  @NonNull
  public final RecyclerView rvWitnesses;

  private DialogResendDocumentsBinding(@NonNull NestedScrollView rootView,
      @NonNull AnyButton btnCancel, @NonNull AnyButton btnSendEmail, @NonNull AnyButton btnSendSMS,
      @NonNull LinearLayoutCompat llNonBuyerPayees, @NonNull LinearLayoutCompat llWitnesses,
      @NonNull LinearLayout optionsContainer, @NonNull RecyclerView rvBuyers,
      @NonNull RecyclerView rvNonBuyerPayees, @NonNull RecyclerView rvWitnesses) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSendEmail = btnSendEmail;
    this.btnSendSMS = btnSendSMS;
    this.llNonBuyerPayees = llNonBuyerPayees;
    this.llWitnesses = llWitnesses;
    this.optionsContainer = optionsContainer;
    this.rvBuyers = rvBuyers;
    this.rvNonBuyerPayees = rvNonBuyerPayees;
    this.rvWitnesses = rvWitnesses;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResendDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResendDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so the returned root is always
    // the inflated scroll view.
    View root = inflater.inflate(R.layout.dialog_resend_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: the buttons, then the containers, then the three lists.
   */
  @NonNull
  public static DialogResendDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      AnyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      AnyButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnSendSMS;
      AnyButton btnSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSMS == null) {
        break missingId;
      }

      id = R.id.llNonBuyerPayees;
      LinearLayoutCompat llNonBuyerPayees = ViewBindings.findChildViewById(rootView, id);
      if (llNonBuyerPayees == null) {
        break missingId;
      }

      id = R.id.llWitnesses;
      LinearLayoutCompat llWitnesses = ViewBindings.findChildViewById(rootView, id);
      if (llWitnesses == null) {
        break missingId;
      }

      // Searched by id among the descendants; the root itself is never matched by this search,
      // even if it carried this id.
      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.rvNonBuyerPayees;
      RecyclerView rvNonBuyerPayees = ViewBindings.findChildViewById(rootView, id);
      if (rvNonBuyerPayees == null) {
        break missingId;
      }

      id = R.id.rvWitnesses;
      RecyclerView rvWitnesses = ViewBindings.findChildViewById(rootView, id);
      if (rvWitnesses == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView top-level element, matching the return type of
      // getRoot.
      return new DialogResendDocumentsBinding((NestedScrollView) rootView, btnCancel, btnSendEmail,
          btnSendSMS, llNonBuyerPayees, llWitnesses, optionsContainer, rvBuyers, rvNonBuyerPayees,
          rvWitnesses);
    }
    // Reached only through a break, with id holding the failed lookup; if rvBuyers is the first
    // absent view, the message names rvBuyers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
