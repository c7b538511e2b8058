/*
 * Binds the sale OTP representative details layout, giving typed access to the name, identity
 * number, email and contact number views, their titles, and the clIndividual container. The
 * inflate overloads inflate the layout and pass its LinearLayout root to bind. bind looks up nine
 * required children in a fixed order and stops at the first one that is missing. Only bind calls
 * the private constructor, so every instance holds a complete set of non-null references into one
 * view tree.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSummarySaleOtpRepresentativeDetailsBinding implements ViewBinding {
  /**
   * Root LinearLayout, exposed through getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout looked up the same way as the text views, so the layout must give it this
   * id under the root.
   */
  @NonNull
  public final ConstraintLayout clIndividual;

  @NonNull
  public final AnyTextView contactNumber;

  @NonNull
  public final AnyTextView contactNumberTitle;

  @NonNull
  public final AnyTextView email;

  @NonNull
  public final AnyTextView emailTitle;

  @NonNull
  public final AnyTextView fullName;

  @NonNull
  public final AnyTextView fullNameTitle;

  @NonNull
  public final AnyTextView identityNumber;

  @NonNull
  public final AnyTextView identityNumberTitle;

  /**
   * Private so that only bind, after all nine lookups succeed, can create an instance.
   */
  private FragmentBookingSummarySaleOtpRepresentativeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIndividual, @NonNull AnyTextView contactNumber,
      @NonNull AnyTextView contactNumberTitle, @NonNull AnyTextView email,
      @NonNull AnyTextView emailTitle, @NonNull AnyTextView fullName,
      @NonNull AnyTextView fullNameTitle, @NonNull AnyTextView identityNumber,
      @NonNull AnyTextView identityNumberTitle) {
    this.rootView = rootView;
    this.clIndividual = clIndividual;
    this.contactNumber = contactNumber;
    this.contactNumberTitle = contactNumberTitle;
    this.email = email;
    this.emailTitle = emailTitle;
    this.fullName = fullName;
    this.fullNameTitle = fullNameTitle;
    this.identityNumber = identityNumber;
    this.identityNumberTitle = identityNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSummarySaleOtpRepresentativeDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummarySaleOtpRepresentativeDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and the view is added
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_summary_sale_otp_representative_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummarySaleOtpRepresentativeDetailsBinding bind(
      @NonNull View rootView) {
    // Kept outside the labeled block so it still identifies the failed lookup after a break.
    int id;
    // Each missing child breaks out of the block. For example, if email were absent, clIndividual,
    // contactNumber and contactNumberTitle are found, id stays at R.id.email, and the thrown
    // message names the email view.
    missingId: {
      id = R.id.clIndividual;
      ConstraintLayout clIndividual = ViewBindings.findChildViewById(rootView, id);
      if (clIndividual == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      AnyTextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contactNumberTitle;
      AnyTextView contactNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTitle == null) {
        break missingId;
      }

      id = R.id.email;
      AnyTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      AnyTextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.fullName;
      AnyTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameTitle;
      AnyTextView fullNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitle == null) {
        break missingId;
      }

      id = R.id.identityNumber;
      AnyTextView identityNumber = ViewBindings.findChildViewById(rootView, id);
      if (identityNumber == null) {
        break missingId;
      }

      id = R.id.identityNumberTitle;
      AnyTextView identityNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityNumberTitle == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentBookingSummarySaleOtpRepresentativeDetailsBinding((LinearLayout) rootView, clIndividual,
          contactNumber, contactNumberTitle, email, emailTitle, fullName, fullNameTitle,
          identityNumber, identityNumberTitle);
    }
    // Resolves the failed id to its resource name, so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
