/*
 * Holds typed references to the views of the fragment_booking_buyers_family layout, rooted in a
 * NestedScrollView. Inflation through either overload ends in bind, which searches the root's
 * descendants for eighteen required ids one after another. It constructs the binding only after
 * all of them are found. The fields are public and final, so code using the binding reads them
 * directly but cannot reassign them. A missing view aborts with a NullPointerException naming the
 * first failed id, and a root of the wrong type aborts with a ClassCastException in bind.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingBuyersFamilyBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView, the class bind casts the given root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AnyTextView buyerParticularsSectionTitle;

  /**
   * buyerSp is a plain Spinner while relationSp below is a SearchableSpinner, so code that
   * configures them must use each type's own API.
   */
  @NonNull
  public final Spinner buyerSp;

  @NonNull
  public final LinearLayout eOINRICPassportContainerView;

  /**
   * AnyEditTextView fields hold the library's view type, so its own methods are reachable without
   * a cast.
   */
  @NonNull
  public final AnyEditTextView eoiEditText;

  @NonNull
  public final AnyTextView eoiNoTitle;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final AnyEditTextView nricPassportEditText;

  @NonNull
  public final AnyTextView nricPassportTitle;

  @NonNull
  public final LinearLayout otherRelationshipContainerView;

  @NonNull
  public final SearchableSpinner relationSp;

  @NonNull
  public final LinearLayout relationshipContainerView;

  @NonNull
  public final AnyEditTextView relationshipEditText;

  @NonNull
  public final AnyTextView tvFamilyName;

  @NonNull
  public final AnyTextView tvProceedWithEmail;

  @NonNull
  public final AnyTextView tvProceedWithSMS;

  /**
   * Takes the root plus eighteen views in the same order bind finds them. Being private, it is
   * reached only once every lookup has returned non-null.
   */
  private FragmentBookingBuyersFamilyBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull AnyTextView buyerParticularsSectionTitle,
      @NonNull Spinner buyerSp, @NonNull LinearLayout eOINRICPassportContainerView,
      @NonNull AnyEditTextView eoiEditText, @NonNull AnyTextView eoiNoTitle,
      @NonNull LinearLayout llAuth, @NonNull LinearLayout llContent, @NonNull LinearLayout llFamily,
      @NonNull AnyEditTextView nricPassportEditText, @NonNull AnyTextView nricPassportTitle,
      @NonNull LinearLayout otherRelationshipContainerView, @NonNull SearchableSpinner relationSp,
      @NonNull LinearLayout relationshipContainerView,
      @NonNull AnyEditTextView relationshipEditText, @NonNull AnyTextView tvFamilyName,
      @NonNull AnyTextView tvProceedWithEmail, @NonNull AnyTextView tvProceedWithSMS) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buyerParticularsSectionTitle = buyerParticularsSectionTitle;
    this.buyerSp = buyerSp;
    this.eOINRICPassportContainerView = eOINRICPassportContainerView;
    this.eoiEditText = eoiEditText;
    this.eoiNoTitle = eoiNoTitle;
    this.llAuth = llAuth;
    this.llContent = llContent;
    this.llFamily = llFamily;
    this.nricPassportEditText = nricPassportEditText;
    this.nricPassportTitle = nricPassportTitle;
    this.otherRelationshipContainerView = otherRelationshipContainerView;
    this.relationSp = relationSp;
    this.relationshipContainerView = relationshipContainerView;
    this.relationshipEditText = relationshipEditText;
    this.tvFamilyName = tvFamilyName;
    this.tvProceedWithEmail = tvProceedWithEmail;
    this.tvProceedWithSMS = tvProceedWithSMS;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBuyersFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false. The root comes back detached, and layout
    // parameters from the XML root are not applied because no parent exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBuyersFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If it were, it would return parent instead of the
    // NestedScrollView, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_booking_buyers_family, parent, false);
    // Attaching here needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBuyersFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for all eighteen failures. id is written before each
    // lookup, so the error path knows which lookup stopped it.
    missingId: {
      // Lookups follow declaration order. For example, if llAuth and tvFamilyName are both absent,
      // the check on llAuth, the seventh lookup, breaks first. The remaining eleven lookups are
      // skipped, and only llAuth is reported.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buyerParticularsSectionTitle;
      AnyTextView buyerParticularsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerParticularsSectionTitle == null) {
        break missingId;
      }

      id = R.id.buyerSp;
      Spinner buyerSp = ViewBindings.findChildViewById(rootView, id);
      if (buyerSp == null) {
        break missingId;
      }

      id = R.id.eOINRICPassportContainerView;
      LinearLayout eOINRICPassportContainerView = ViewBindings.findChildViewById(rootView, id);
      if (eOINRICPassportContainerView == null) {
        break missingId;
      }

      id = R.id.eoiEditText;
      AnyEditTextView eoiEditText = ViewBindings.findChildViewById(rootView, id);
      if (eoiEditText == null) {
        break missingId;
      }

      id = R.id.eoiNoTitle;
      AnyTextView eoiNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (eoiNoTitle == null) {
        break missingId;
      }

      id = R.id.llAuth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFamily;
      LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.nricPassportEditText;
      AnyEditTextView nricPassportEditText = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportEditText == null) {
        break missingId;
      }

      id = R.id.nricPassportTitle;
      AnyTextView nricPassportTitle = ViewBindings.findChildViewById(rootView, id);
      if (nricPassportTitle == null) {
        break missingId;
      }

      id = R.id.otherRelationshipContainerView;
      LinearLayout otherRelationshipContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRelationshipContainerView == null) {
        break missingId;
      }

      id = R.id.relationSp;
      // The result type comes from the variable being assigned. If the view under this id is not a
      // SearchableSpinner, the assignment throws ClassCastException before the null check runs.
      SearchableSpinner relationSp = ViewBindings.findChildViewById(rootView, id);
      if (relationSp == null) {
        break missingId;
      }

      id = R.id.relationshipContainerView;
      LinearLayout relationshipContainerView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipContainerView == null) {
        break missingId;
      }

      id = R.id.relationshipEditText;
      AnyEditTextView relationshipEditText = ViewBindings.findChildViewById(rootView, id);
      if (relationshipEditText == null) {
        break missingId;
      }

      id = R.id.tvFamilyName;
      AnyTextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tvProceedWithEmail;
      AnyTextView tvProceedWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedWithEmail == null) {
        break missingId;
      }

      id = R.id.tvProceedWithSMS;
      AnyTextView tvProceedWithSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedWithSMS == null) {
        break missingId;
      }

      // Reached only when all eighteen variables are non-null; the NestedScrollView cast is the
      // last step that can fail.
      return new FragmentBookingBuyersFamilyBinding((NestedScrollView) rootView, btnNext,
          buyerParticularsSectionTitle, buyerSp, eOINRICPassportContainerView, eoiEditText,
          eoiNoTitle, llAuth, llContent, llFamily, nricPassportEditText, nricPassportTitle,
          otherRelationshipContainerView, relationSp, relationshipContainerView,
          relationshipEditText, tvFamilyName, tvProceedWithEmail, tvProceedWithSMS);
    }
    // getResourceName turns the int into package:type/entry text, so the exception message names
    // the layout id, such as the llAuth id from the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
