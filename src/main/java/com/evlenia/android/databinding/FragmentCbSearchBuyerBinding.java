/*
 * Collects the twenty required views of the fragment_cb_search_buyer layout into typed final
 * fields under a LinearLayout root. They include four buttons, a CountryCodePicker, a RadioGroup
 * and four RadioButtons, two EditTexts, each inside its own LinearLayout, a RecyclerView, and
 * several AnyTextViews and containers. Both inflate methods build the tree and call bind, and bind
 * may also be called on a tree already inflated elsewhere. bind looks the views up in a fixed
 * order and returns a binding only when all twenty exist; otherwise it throws, naming the first
 * absent view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentCbSearchBuyerBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind and returned by getRoot; it is the outer view, separate from
   * the container field, which is a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnMobileNo;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CountryCodePicker ccpMobileNoNoSearch;

  @NonNull
  public final RadioButton companyRadioButton;

  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the view with ID container_2, not container2; the field name drops the underscore.
   */
  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final RadioButton emailRadioButton;

  @NonNull
  public final EditText etEmailSearch;

  @NonNull
  public final EditText etMobileSearch;

  @NonNull
  public final AnyTextView label;

  @NonNull
  public final LinearLayout llEmailSearch;

  @NonNull
  public final LinearLayout llMobileSearch;

  @NonNull
  public final RadioButton mobileRadioButton;

  @NonNull
  public final RadioButton passportRadioButton;

  @NonNull
  public final RadioGroup radioGroupSearchTypes;

  /**
   * Filled from the view with ID rv_search_items; the field name and the resource name differ.
   */
  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final AnyTextView searchTitleTextView;

  @NonNull
  public final AnyTextView tvErrorMessage;

  /**
   * Arguments are matched by position; many neighbours share a type (Button, RadioButton,
   * EditText, LinearLayout), so an ordering mistake in bind still compiles but binds the wrong
   * view.
   */
  private FragmentCbSearchBuyerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnEmail, @NonNull Button btnMobileNo, @NonNull Button btnProceed,
      @NonNull CountryCodePicker ccpMobileNoNoSearch, @NonNull RadioButton companyRadioButton,
      @NonNull LinearLayout container, @NonNull RelativeLayout container2,
      @NonNull RadioButton emailRadioButton, @NonNull EditText etEmailSearch,
      @NonNull EditText etMobileSearch, @NonNull AnyTextView label,
      @NonNull LinearLayout llEmailSearch, @NonNull LinearLayout llMobileSearch,
      @NonNull RadioButton mobileRadioButton, @NonNull RadioButton passportRadioButton,
      @NonNull RadioGroup radioGroupSearchTypes, @NonNull RecyclerView rvSearchItems,
      @NonNull AnyTextView searchTitleTextView, @NonNull AnyTextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEmail = btnEmail;
    this.btnMobileNo = btnMobileNo;
    this.btnProceed = btnProceed;
    this.ccpMobileNoNoSearch = ccpMobileNoNoSearch;
    this.companyRadioButton = companyRadioButton;
    this.container = container;
    this.container2 = container2;
    this.emailRadioButton = emailRadioButton;
    this.etEmailSearch = etEmailSearch;
    this.etMobileSearch = etMobileSearch;
    this.label = label;
    this.llEmailSearch = llEmailSearch;
    this.llMobileSearch = llMobileSearch;
    this.mobileRadioButton = mobileRadioButton;
    this.passportRadioButton = passportRadioButton;
    this.radioGroupSearchTypes = radioGroupSearchTypes;
    this.rvSearchItems = rvSearchItems;
    this.searchTitleTextView = searchTitleTextView;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbSearchBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbSearchBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only shapes layout parameters; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_cb_search_buyer, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCbSearchBuyerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup; if btnCancel and btnEmail are found but
      // btnMobileNo is not, id holds R.id.btnMobileNo at the break and the message names it.
      id = R.id.btnCancel;
      // findChildViewById searches below rootView only and returns null for an absent ID, which
      // leaves the block through the break.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnMobileNo;
      Button btnMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileNo == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ccpMobileNoNoSearch;
      CountryCodePicker ccpMobileNoNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (ccpMobileNoNoSearch == null) {
        break missingId;
      }

      // Each RadioButton is found by its own ID and stored on its own, so a field does not depend
      // on which RadioGroup holds that button.
      id = R.id.companyRadioButton;
      RadioButton companyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (companyRadioButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The resource ID keeps its underscore while the local variable and field are named
      // container2.
      id = R.id.container_2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.emailRadioButton;
      RadioButton emailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (emailRadioButton == null) {
        break missingId;
      }

      id = R.id.etEmailSearch;
      EditText etEmailSearch = ViewBindings.findChildViewById(rootView, id);
      if (etEmailSearch == null) {
        break missingId;
      }

      id = R.id.etMobileSearch;
      EditText etMobileSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMobileSearch == null) {
        break missingId;
      }

      id = R.id.label;
      AnyTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.llEmailSearch;
      LinearLayout llEmailSearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmailSearch == null) {
        break missingId;
      }

      id = R.id.llMobileSearch;
      LinearLayout llMobileSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMobileSearch == null) {
        break missingId;
      }

      id = R.id.mobileRadioButton;
      RadioButton mobileRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileRadioButton == null) {
        break missingId;
      }

      id = R.id.passportRadioButton;
      RadioButton passportRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (passportRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroupSearchTypes;
      RadioGroup radioGroupSearchTypes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSearchTypes == null) {
        break missingId;
      }

      // The lookup uses rv_search_items, so renaming the field does not change which view is
      // found.
      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.searchTitleTextView;
      AnyTextView searchTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTextView == null) {
        break missingId;
      }

      // Last of the twenty checks; passing it means no field of the binding will be null.
      id = R.id.tvErrorMessage;
      AnyTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCbSearchBuyerBinding((LinearLayout) rootView, btnCancel, btnEmail,
          btnMobileNo, btnProceed, ccpMobileNoNoSearch, companyRadioButton, container, container2,
          emailRadioButton, etEmailSearch, etMobileSearch, label, llEmailSearch, llMobileSearch,
          mobileRadioButton, passportRadioButton, radioGroupSearchTypes, rvSearchItems,
          searchTitleTextView, tvErrorMessage);
    }
    // Reached only through a break; id is the first missing ID, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods return either a
    // complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
