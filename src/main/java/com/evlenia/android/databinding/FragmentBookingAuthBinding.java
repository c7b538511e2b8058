/*
 * Holds typed references to the views of the fragment_booking_auth layout, whose root is a
 * LinearLayout. Either inflate overload creates the view tree and hands it to bind. Code can also
 * call bind directly on a view that is already inflated. bind looks up eleven required descendants
 * by id and passes them, with the root, to the private constructor. A missing child stops
 * construction with an exception naming the first id that failed in lookup order, so a returned
 * binding has every field set.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingAuthBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once, to the descendant of the root that bind found
   * under the matching layout id.
   */
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final EditText otpTextField;

  @NonNull
  public final AnyTextView tvCodePrefix;

  @NonNull
  public final AnyTextView tvDidNotReceive;

  @NonNull
  public final AnyTextView tvResendCode;

  @NonNull
  public final AnyTextView tvResendOther;

  @NonNull
  public final AnyTextView tvTimer;

  @NonNull
  public final AnyTextView txtDescription;

  @NonNull
  public final AnyTextView txtTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references and performs no checks of its own.
   */
  private FragmentBookingAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull ImageButton ivCross, @NonNull AppCompatImageView ivIcon,
      @NonNull EditText otpTextField, @NonNull AnyTextView tvCodePrefix,
      @NonNull AnyTextView tvDidNotReceive, @NonNull AnyTextView tvResendCode,
      @NonNull AnyTextView tvResendOther, @NonNull AnyTextView tvTimer,
      @NonNull AnyTextView txtDescription, @NonNull AnyTextView txtTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivCross = ivCross;
    this.ivIcon = ivIcon;
    this.otpTextField = otpTextField;
    this.tvCodePrefix = tvCodePrefix;
    this.tvDidNotReceive = tvDidNotReceive;
    this.tvResendCode = tvResendCode;
    this.tvResendOther = tvResendOther;
    this.tvTimer = tvTimer;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container and the view comes back detached.
   */
  @NonNull
  public static FragmentBookingAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be generated for it, but attach is always
    // false. Attaching is done by hand below, so bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_booking_auth, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // updated before each lookup, so after a break it still holds the id that failed.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // btn_proceed is found but ivCross is not, the block exits at the ivCross check and the nine
      // later ids are never searched.
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.otp_textField;
      EditText otpTextField = ViewBindings.findChildViewById(rootView, id);
      if (otpTextField == null) {
        break missingId;
      }

      id = R.id.tvCodePrefix;
      AnyTextView tvCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePrefix == null) {
        break missingId;
      }

      id = R.id.tvDidNotReceive;
      AnyTextView tvDidNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDidNotReceive == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      AnyTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvResendOther;
      AnyTextView tvResendOther = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOther == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AnyTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AnyTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AnyTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentBookingAuthBinding((LinearLayout) rootView, btnProceed, ivCross, ivIcon,
          otpTextField, tvCodePrefix, tvDidNotReceive, tvResendCode, tvResendOther, tvTimer,
          txtDescription, txtTitle);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry resource
    // name, so the message identifies the view, for example one ending in id/ivCross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
