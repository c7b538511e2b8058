/*
 * Holds typed references to every view of the activity_search_buyer layout, so callers can reach
 * them without their own lookups. Callers get an instance through an inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind directly on a view tree that
 * is already inflated. bind resolves all twenty-one children by resource ID and then either builds
 * the binding or throws. A returned instance therefore has every public field set and non-null.
 * The root must be a LinearLayout because bind casts it.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.RadioGridGroup;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyTextView;

public final class ActivitySearchBuyerBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; each public field below is a
   * descendant of it, never the root itself.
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
  public final LinearLayout container;

  /**
   * Filled from R.id.container_2; the resource name keeps its underscore while the field drops it.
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
  public final RadioButton nricRadioButton;

  @NonNull
  public final RadioButton passportRadioButton;

  @NonNull
  public final RadioGridGroup radioGroupSearchTypes;

  /**
   * Filled from R.id.rv_search_items, so a search for the field name alone will not find the
   * layout ID.
   */
  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final AnyTextView searchTitleTextView;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final AnyTextView tvErrorMessage;

  /**
   * Private so instances come only from bind, which has already checked each argument for null;
   * the constructor stores references and does no checking of its own.
   */
  private ActivitySearchBuyerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnEmail, @NonNull Button btnMobileNo, @NonNull Button btnProceed,
      @NonNull CountryCodePicker ccpMobileNoNoSearch, @NonNull LinearLayout container,
      @NonNull RelativeLayout container2, @NonNull RadioButton emailRadioButton,
      @NonNull EditText etEmailSearch, @NonNull EditText etMobileSearch, @NonNull AnyTextView label,
      @NonNull LinearLayout llEmailSearch, @NonNull LinearLayout llMobileSearch,
      @NonNull RadioButton mobileRadioButton, @NonNull RadioButton nricRadioButton,
      @NonNull RadioButton passportRadioButton, @NonNull RadioGridGroup radioGroupSearchTypes,
      @NonNull RecyclerView rvSearchItems, @NonNull AnyTextView searchTitleTextView,
      @NonNull TitleBar toolbar, @NonNull AnyTextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEmail = btnEmail;
    this.btnMobileNo = btnMobileNo;
    this.btnProceed = btnProceed;
    this.ccpMobileNoNoSearch = ccpMobileNoNoSearch;
    this.container = container;
    this.container2 = container2;
    this.emailRadioButton = emailRadioButton;
    this.etEmailSearch = etEmailSearch;
    this.etMobileSearch = etMobileSearch;
    this.label = label;
    this.llEmailSearch = llEmailSearch;
    this.llMobileSearch = llMobileSearch;
    this.mobileRadioButton = mobileRadioButton;
    this.nricRadioButton = nricRadioButton;
    this.passportRadioButton = passportRadioButton;
    this.radioGroupSearchTypes = radioGroupSearchTypes;
    this.rvSearchItems = rvSearchItems;
    this.searchTitleTextView = searchTitleTextView;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
  }

  /**
   * Returns the same object bind received, narrowed to LinearLayout so callers can attach it
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a parent and
   * is returned detached.
   */
  @NonNull
  public static ActivitySearchBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is wanted, because LayoutInflater returns
    // the parent rather than the layout's root when it attaches; adding the view by hand keeps
    // root pointing at the layout root that bind needs, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_search_buyer, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBuyerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the constructor; id always
    // holds the ID last attempted, so after a break it names the missing view. For example, if
    // etEmailSearch and toolbar are both absent, the break happens at etEmailSearch and only that
    // name is reported.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only below rootView, so the root's own ID is never matched; if
      // a view with this ID has another type, the assignment throws ClassCastException instead of
      // the missing-view error.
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The layout must keep the ID spelled container_2, or bind stops at this step.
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

      id = R.id.nricRadioButton;
      RadioButton nricRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nricRadioButton == null) {
        break missingId;
      }

      id = R.id.passportRadioButton;
      RadioButton passportRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (passportRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroupSearchTypes;
      RadioGridGroup radioGroupSearchTypes = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSearchTypes == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AnyTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type passes all
      // lookups and then fails here with ClassCastException.
      return new ActivitySearchBuyerBinding((LinearLayout) rootView, btnCancel, btnEmail, btnMobileNo,
          btnProceed, ccpMobileNoNoSearch, container, container2, emailRadioButton, etEmailSearch,
          etMobileSearch, label, llEmailSearch, llMobileSearch, mobileRadioButton, nricRadioButton,
          passportRadioButton, radioGroupSearchTypes, rvSearchItems, searchTitleTextView, toolbar,
          tvErrorMessage);
    }
    // Runs only on failure and turns the numeric ID into its package:type/entry name, such as
    // com.evlenia.android:id/btnCancel, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that catches the failure has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
