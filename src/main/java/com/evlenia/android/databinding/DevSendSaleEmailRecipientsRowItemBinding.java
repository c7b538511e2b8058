/*
 * Binds the two views of an email-recipient row, a check box and a text view, to typed fields
 * under a LinearLayoutCompat root. Both inflate overloads defer to bind, which looks up both
 * children and throws with the missing view's name if either is absent.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DevSendSaleEmailRecipientsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbEmail;

  @NonNull
  public final AnyTextView tvEmail;

  private DevSendSaleEmailRecipientsRowItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbEmail, @NonNull AnyTextView tvEmail) {
    this.rootView = rootView;
    this.cbEmail = cbEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSendSaleEmailRecipientsRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout parameters to the inflater; attaching is done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DevSendSaleEmailRecipientsRowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_send_sale_email_recipients_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cbEmail is looked up before tvEmail, so if both are missing the exception names cbEmail. A
   * root that is not a LinearLayoutCompat passes both lookups and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static DevSendSaleEmailRecipientsRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbEmail;
      AppCompatCheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new DevSendSaleEmailRecipientsRowItemBinding((LinearLayoutCompat) rootView, cbEmail,
          tvEmail);
    }
    // id still holds whichever lookup returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
