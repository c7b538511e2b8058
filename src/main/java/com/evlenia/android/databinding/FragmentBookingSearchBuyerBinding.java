/*
 * Holds typed references to the thirty-one child views that bind looks up in the
 * fragment_booking_search_buyer layout, together with its NestedScrollView root. Instances come
 * only from the static methods, because the constructor is private. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up every required id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so an instance exists only
 * when all lookups succeeded. getRoot returns the root that the lookups ran against.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingSearchBuyerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the incoming view to
   * NestedScrollView after all lookups pass, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor. Because bind checks every lookup for
   * null before constructing, none of these fields is null on a built instance.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnMobileNo;

  @NonNull
  public final Button btnPassportNo;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnUENNo;

  @NonNull
  public final CountryCodePicker ccpMobileNoNoSearch;

  @NonNull
  public final LinearLayout container;

  /**
   * Filled from R.id.container_2; the field name drops the underscore, so searching the layout for
   * "container2" will not find this view.
   */
  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final EditText etEmailSearch;

  @NonNull
  public final EditText etMobileSearch;

  @NonNull
  public final EditText etPassportNoSearch;

  @NonNull
  public final EditText etUENNoSearch;

  @NonNull
  public final LinearLayout llEmailSearch;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llMobileSearch;

  @NonNull
  public final LinearLayout llNationality;

  @NonNull
  public final LinearLayout llPassportNoSearch;

  @NonNull
  public final LinearLayout llUENNoSearch;

  @NonNull
  public final RadioButton rbCorporate;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbForeigner;

  @NonNull
  public final RadioButton rbIndividual;

  @NonNull
  public final RadioButton rbMobile;

  @NonNull
  public final RadioButton rbSingaporean;

  @NonNull
  public final RadioGroup rgMobile;

  @NonNull
  public final RadioGroup rgNationality;

  @NonNull
  public final RadioGroup rgProfile;

  /**
   * Filled from R.id.rv_search_items; as with container2, the field name is the camel-case form of
   * the resource id.
   */
  @NonNull
  public final RecyclerView rvSearchItems;

  @NonNull
  public final AnyTextView tvErrorMessage;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Parameter order must match the argument order in the constructor call at the end of bind.
   * Swapping two views of the same type there would still compile but would silently bind the
   * wrong widget to a field.
   */
  private FragmentBookingSearchBuyerBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnEmail, @NonNull Button btnMobileNo,
      @NonNull Button btnPassportNo, @NonNull Button btnProceed, @NonNull Button btnUENNo,
      @NonNull CountryCodePicker ccpMobileNoNoSearch, @NonNull LinearLayout container,
      @NonNull RelativeLayout container2, @NonNull EditText etEmailSearch,
      @NonNull EditText etMobileSearch, @NonNull EditText etPassportNoSearch,
      @NonNull EditText etUENNoSearch, @NonNull LinearLayout llEmailSearch,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llMobileSearch,
      @NonNull LinearLayout llNationality, @NonNull LinearLayout llPassportNoSearch,
      @NonNull LinearLayout llUENNoSearch, @NonNull RadioButton rbCorporate,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbForeigner,
      @NonNull RadioButton rbIndividual, @NonNull RadioButton rbMobile,
      @NonNull RadioButton rbSingaporean, @NonNull RadioGroup rgMobile,
      @NonNull RadioGroup rgNationality, @NonNull RadioGroup rgProfile,
      @NonNull RecyclerView rvSearchItems, @NonNull AnyTextView tvErrorMessage,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEmail = btnEmail;
    this.btnMobileNo = btnMobileNo;
    this.btnPassportNo = btnPassportNo;
    this.btnProceed = btnProceed;
    this.btnUENNo = btnUENNo;
    this.ccpMobileNoNoSearch = ccpMobileNoNoSearch;
    this.container = container;
    this.container2 = container2;
    this.etEmailSearch = etEmailSearch;
    this.etMobileSearch = etMobileSearch;
    this.etPassportNoSearch = etPassportNoSearch;
    this.etUENNoSearch = etUENNoSearch;
    this.llEmailSearch = llEmailSearch;
    this.llMobile = llMobile;
    this.llMobileSearch = llMobileSearch;
    this.llNationality = llNationality;
    this.llPassportNoSearch = llPassportNoSearch;
    this.llUENNoSearch = llUENNoSearch;
    this.rbCorporate = rbCorporate;
    this.rbEmail = rbEmail;
    this.rbForeigner = rbForeigner;
    this.rbIndividual = rbIndividual;
    this.rbMobile = rbMobile;
    this.rbSingaporean = rbSingaporean;
    this.rgMobile = rgMobile;
    this.rgNationality = rgNationality;
    this.rgProfile = rgProfile;
    this.rvSearchItems = rvSearchItems;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that bind received, not a newly created one.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build layout params for the root element.
   * The returned root is detached and must be added to a container by the caller.
   */
  @NonNull
  public static FragmentBookingSearchBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSearchBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params of the parent's type.
    // Attaching is always turned off here and done by hand below, so the root is inflated the same
    // way whether or not it is attached. A true attachToParent requires a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_booking_search_buyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a required id is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree contains these ids, for example the view a
   * fragment receives after inflation. The lookups have no side effects until the constructor runs
   * at the end.
   */
  @NonNull
  public static FragmentBookingSearchBuyerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break therefore leaves
    // id holding the failing resource. For example, if btnCancel is found but btnEmail is not, id
    // equals R.id.btnEmail after the break, and later lookups are skipped. When several views are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btnCancel;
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

      id = R.id.btnPassportNo;
      Button btnPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (btnPassportNo == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnUENNo;
      Button btnUENNo = ViewBindings.findChildViewById(rootView, id);
      if (btnUENNo == null) {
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

      id = R.id.container_2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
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

      id = R.id.etPassportNoSearch;
      EditText etPassportNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNoSearch == null) {
        break missingId;
      }

      id = R.id.etUENNoSearch;
      EditText etUENNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etUENNoSearch == null) {
        break missingId;
      }

      id = R.id.llEmailSearch;
      LinearLayout llEmailSearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmailSearch == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.llMobileSearch;
      LinearLayout llMobileSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMobileSearch == null) {
        break missingId;
      }

      id = R.id.llNationality;
      LinearLayout llNationality = ViewBindings.findChildViewById(rootView, id);
      if (llNationality == null) {
        break missingId;
      }

      id = R.id.llPassportNoSearch;
      LinearLayout llPassportNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (llPassportNoSearch == null) {
        break missingId;
      }

      id = R.id.llUENNoSearch;
      LinearLayout llUENNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (llUENNoSearch == null) {
        break missingId;
      }

      id = R.id.rbCorporate;
      RadioButton rbCorporate = ViewBindings.findChildViewById(rootView, id);
      if (rbCorporate == null) {
        break missingId;
      }

      id = R.id.rbEmail;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rbForeigner;
      RadioButton rbForeigner = ViewBindings.findChildViewById(rootView, id);
      if (rbForeigner == null) {
        break missingId;
      }

      id = R.id.rbIndividual;
      RadioButton rbIndividual = ViewBindings.findChildViewById(rootView, id);
      if (rbIndividual == null) {
        break missingId;
      }

      id = R.id.rbMobile;
      RadioButton rbMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbMobile == null) {
        break missingId;
      }

      id = R.id.rbSingaporean;
      RadioButton rbSingaporean = ViewBindings.findChildViewById(rootView, id);
      if (rbSingaporean == null) {
        break missingId;
      }

      id = R.id.rgMobile;
      RadioGroup rgMobile = ViewBindings.findChildViewById(rootView, id);
      if (rgMobile == null) {
        break missingId;
      }

      id = R.id.rgNationality;
      RadioGroup rgNationality = ViewBindings.findChildViewById(rootView, id);
      if (rgNationality == null) {
        break missingId;
      }

      id = R.id.rgProfile;
      RadioGroup rgProfile = ViewBindings.findChildViewById(rootView, id);
      if (rgProfile == null) {
        break missingId;
      }

      id = R.id.rv_search_items;
      RecyclerView rvSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchItems == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AnyTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The cast of rootView is the
      // last check that can fail.
      return new FragmentBookingSearchBuyerBinding((NestedScrollView) rootView, btnCancel, btnEmail,
          btnMobileNo, btnPassportNo, btnProceed, btnUENNo, ccpMobileNoNoSearch, container,
          container2, etEmailSearch, etMobileSearch, etPassportNoSearch, etUENNoSearch,
          llEmailSearch, llMobile, llMobileSearch, llNationality, llPassportNoSearch,
          llUENNoSearch, rbCorporate, rbEmail, rbForeigner, rbIndividual, rbMobile, rbSingaporean,
          rgMobile, rgNationality, rgProfile, rvSearchItems, tvErrorMessage, tvTitle);
    }
    // The label above and this local are both called missingId but live in separate Java
    // namespaces. getResourceName gives the full "package:type/entry" form, such as
    // com.evlenia.android:id/btnEmail in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle an incomplete layout have to catch NullPointerException, since
    // no more specific exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
