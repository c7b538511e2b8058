/*
 * Gives typed access to the views of the payment-details layout,
 * R.layout.view_booking_payment_details. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up every child view by id and hands all of them to the private
 * constructor, which stores them in final fields. If any id is missing, bind throws before an
 * instance exists, so a returned binding always holds a reference for every field. getRoot returns
 * the root, which the caller places on screen. The fields then let callers reach each child
 * without calling findViewById again.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.buyerperticulars.views.SwitchYesNoView;
import com.evlenia.android.features.common.ui.views.customSearchSpinner.SearchableSpinner;
import com.wg.helperlibrary.views.AnyEditTextView;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Each public field points to a view inside the tree under rootView. A binding is only useful for
 * as long as that inflated tree is in use. Building a second binding from the same root finds the
 * same view objects again.
 */
public final class ViewBookingPaymentDetailsBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout there. getRoot returns this field, so
   * the layout's top-level element must stay a LinearLayout or that cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is never null once
   * bind has returned, because bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final LinearLayout accountHolderNameContainerView;

  @NonNull
  public final AnyEditTextView accountHolderNameEditText;

  @NonNull
  public final SwitchCompat accountHolderNoNameSwitch;

  @NonNull
  public final LinearLayout amountReferenceView;

  @NonNull
  public final AnyEditTextView amountReferenceViewEditText;

  @NonNull
  public final LinearLayout bankInDateContainerView;

  /**
   * This field has the EditText-style name, but it is typed as AnyTextView rather than
   * AnyEditTextView, unlike most other fields ending in EditText. Callers get only what
   * AnyTextView offers.
   */
  @NonNull
  public final AnyTextView bankInDateEditText;

  @NonNull
  public final AnyTextView bankInDateTextView;

  /**
   * This is the searchable spinner type from the app's own views. cardCompanySp, nonBuyerPayeeSp
   * and paymentTypeSp use the plain android.widget.Spinner instead, so code that expects search
   * behaviour only works on this field and relationshipsSp.
   */
  @NonNull
  public final SearchableSpinner banksSp;

  @NonNull
  public final LinearLayout cardCompanyContainer;

  @NonNull
  public final Spinner cardCompanySp;

  @NonNull
  public final LinearLayout chequeDateContainerView;

  /**
   * This is typed AnyTextView like bankInDateEditText, not AnyEditTextView, even though the name
   * ends in EditText.
   */
  @NonNull
  public final AnyTextView chequeDateEditText;

  @NonNull
  public final LinearLayout chequeFromSameBuyerContainerView;

  /**
   * The type here is the app's own SwitchYesNoView, not the SwitchCompat used by
   * accountHolderNoNameSwitch. Code that reads the state of the two switches must use the API of
   * each type.
   */
  @NonNull
  public final SwitchYesNoView chequeFromSameBuyerSwitch;

  @NonNull
  public final AnyTextView chequeFromSameBuyerTitle;

  @NonNull
  public final LinearLayout chequeNoContainerView;

  @NonNull
  public final AnyEditTextView chequeNoEditText;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final LinearLayout imageContainerView;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivQRCode;

  @NonNull
  public final LinearLayout llChequeLayout;

  @NonNull
  public final LinearLayout llDevAccountInfo;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout noNameSwitchContainer;

  @NonNull
  public final LinearLayout nonBuyerPayeeContainerView;

  @NonNull
  public final Spinner nonBuyerPayeeSp;

  @NonNull
  public final LinearLayout otherBankContainerView;

  @NonNull
  public final AnyEditTextView otherBankEditText;

  @NonNull
  public final LinearLayout otherRelationshipContainerView;

  @NonNull
  public final AnyEditTextView otherRelationshipEditText;

  @NonNull
  public final Spinner paymentTypeSp;

  @NonNull
  public final LinearLayout relationshipContainerView;

  @NonNull
  public final LinearLayout relationshipNonBuyerPayeeContainer;

  /**
   * This is the second SearchableSpinner, looked up near the end of bind after
   * relationshipNonBuyerPayeeContainer.
   */
  @NonNull
  public final SearchableSpinner relationshipsSp;

  @NonNull
  public final AnyTextView telegraphicTransferNoteTV;

  @NonNull
  public final AnyTextView tvAccountTitle;

  @NonNull
  public final AnyTextView tvAccountValue;

  @NonNull
  public final AnyTextView tvCheckNo;

  @NonNull
  public final AnyTextView tvChequeDate;

  @NonNull
  public final AnyTextView tvDocumentName;

  @NonNull
  public final AnyTextView tvEditImage;

  @NonNull
  public final AnyTextView tvFivePercentAmount;

  @NonNull
  public final AnyTextView tvImageMessage;

  @NonNull
  public final AnyTextView tvNameOfAccountHolderText;

  @NonNull
  public final AnyTextView tvQrCode;

  /**
   * The constructor is private and only bind calls it, so every instance comes from a successful
   * lookup pass. Many parameters share a type, for example twenty-one LinearLayouts. If two
   * arguments are swapped in the call in bind, the code still compiles but puts the wrong view in
   * a field, so that call must keep this exact order.
   */
  private ViewBookingPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountHolderNameContainerView,
      @NonNull AnyEditTextView accountHolderNameEditText,
      @NonNull SwitchCompat accountHolderNoNameSwitch, @NonNull LinearLayout amountReferenceView,
      @NonNull AnyEditTextView amountReferenceViewEditText,
      @NonNull LinearLayout bankInDateContainerView, @NonNull AnyTextView bankInDateEditText,
      @NonNull AnyTextView bankInDateTextView, @NonNull SearchableSpinner banksSp,
      @NonNull LinearLayout cardCompanyContainer, @NonNull Spinner cardCompanySp,
      @NonNull LinearLayout chequeDateContainerView, @NonNull AnyTextView chequeDateEditText,
      @NonNull LinearLayout chequeFromSameBuyerContainerView,
      @NonNull SwitchYesNoView chequeFromSameBuyerSwitch,
      @NonNull AnyTextView chequeFromSameBuyerTitle,
      @NonNull LinearLayout chequeNoContainerView, @NonNull AnyEditTextView chequeNoEditText,
      @NonNull RelativeLayout imageContainer, @NonNull LinearLayout imageContainerView,
      @NonNull ImageView ivDocument, @NonNull AppCompatImageView ivQRCode,
      @NonNull LinearLayout llChequeLayout, @NonNull LinearLayout llDevAccountInfo,
      @NonNull LinearLayout llLayout1, @NonNull LinearLayout llLayout2,
      @NonNull LinearLayout noNameSwitchContainer,
      @NonNull LinearLayout nonBuyerPayeeContainerView, @NonNull Spinner nonBuyerPayeeSp,
      @NonNull LinearLayout otherBankContainerView, @NonNull AnyEditTextView otherBankEditText,
      @NonNull LinearLayout otherRelationshipContainerView,
      @NonNull AnyEditTextView otherRelationshipEditText, @NonNull Spinner paymentTypeSp,
      @NonNull LinearLayout relationshipContainerView,
      @NonNull LinearLayout relationshipNonBuyerPayeeContainer,
      @NonNull SearchableSpinner relationshipsSp,
      @NonNull AnyTextView telegraphicTransferNoteTV, @NonNull AnyTextView tvAccountTitle,
      @NonNull AnyTextView tvAccountValue, @NonNull AnyTextView tvCheckNo,
      @NonNull AnyTextView tvChequeDate, @NonNull AnyTextView tvDocumentName,
      @NonNull AnyTextView tvEditImage, @NonNull AnyTextView tvFivePercentAmount,
      @NonNull AnyTextView tvImageMessage, @NonNull AnyTextView tvNameOfAccountHolderText,
      @NonNull AnyTextView tvQrCode) {
    // References are stored exactly as bind passes them in. The constructor does no further checks
    // of its own and relies on bind having rejected nulls.
    this.rootView = rootView;
    this.accountHolderNameContainerView = accountHolderNameContainerView;
    this.accountHolderNameEditText = accountHolderNameEditText;
    this.accountHolderNoNameSwitch = accountHolderNoNameSwitch;
    this.amountReferenceView = amountReferenceView;
    this.amountReferenceViewEditText = amountReferenceViewEditText;
    this.bankInDateContainerView = bankInDateContainerView;
    this.bankInDateEditText = bankInDateEditText;
    this.bankInDateTextView = bankInDateTextView;
    this.banksSp = banksSp;
    this.cardCompanyContainer = cardCompanyContainer;
    this.cardCompanySp = cardCompanySp;
    this.chequeDateContainerView = chequeDateContainerView;
    this.chequeDateEditText = chequeDateEditText;
    this.chequeFromSameBuyerContainerView = chequeFromSameBuyerContainerView;
    this.chequeFromSameBuyerSwitch = chequeFromSameBuyerSwitch;
    this.chequeFromSameBuyerTitle = chequeFromSameBuyerTitle;
    this.chequeNoContainerView = chequeNoContainerView;
    this.chequeNoEditText = chequeNoEditText;
    this.imageContainer = imageContainer;
    this.imageContainerView = imageContainerView;
    this.ivDocument = ivDocument;
    this.ivQRCode = ivQRCode;
    this.llChequeLayout = llChequeLayout;
    this.llDevAccountInfo = llDevAccountInfo;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.noNameSwitchContainer = noNameSwitchContainer;
    this.nonBuyerPayeeContainerView = nonBuyerPayeeContainerView;
    this.nonBuyerPayeeSp = nonBuyerPayeeSp;
    this.otherBankContainerView = otherBankContainerView;
    this.otherBankEditText = otherBankEditText;
    this.otherRelationshipContainerView = otherRelationshipContainerView;
    this.otherRelationshipEditText = otherRelationshipEditText;
    this.paymentTypeSp = paymentTypeSp;
    this.relationshipContainerView = relationshipContainerView;
    this.relationshipNonBuyerPayeeContainer = relationshipNonBuyerPayeeContainer;
    this.relationshipsSp = relationshipsSp;
    this.telegraphicTransferNoteTV = telegraphicTransferNoteTV;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAccountValue = tvAccountValue;
    this.tvCheckNo = tvCheckNo;
    this.tvChequeDate = tvChequeDate;
    this.tvDocumentName = tvDocumentName;
    this.tvEditImage = tvEditImage;
    this.tvFivePercentAmount = tvFivePercentAmount;
    this.tvImageMessage = tvImageMessage;
    this.tvNameOfAccountHolderText = tvNameOfAccountHolderText;
    this.tvQrCode = tvQrCode;
  }

  /**
   * This returns the same LinearLayout object on every call. That is the object bind received, so
   * a caller that inflated with attachToParent true gets the child it added, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's own layout
   * attributes from the XML are not applied. The caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ViewBookingPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly. When attachToParent is false, a non-null parent still lets the inflater build the
   * root's LayoutParams from its XML attributes.
   */
  @NonNull
  public static ViewBookingPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. If it were true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would search and cast the wrong
    // view. Attaching is therefore done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_booking_payment_details, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If a required child is missing, the exception leaves
      // the partly bound layout already added to parent.
      parent.addView(root);
    }
    // Any exception thrown by bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or any view whose descendants carry all of these
   * ids. It must also be a LinearLayout. That cast happens only at construction, so a wrong root
   * type fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ViewBookingPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out
    // with its id so the error below can name it.
    int id;
    // A break from this labeled block skips the return and jumps to the error path below, with id
    // still holding the id that failed. Lookups run in field order, so if both banksSp and
    // tvQrCode were missing, only banksSp would be named.
    missingId: {
      id = R.id.accountHolderNameContainerView;
      // findChildViewById is generic, so the cast to LinearLayout happens on assignment. A view
      // that has this id but a different class throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout accountHolderNameContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameContainerView == null) {
        break missingId;
      }

      id = R.id.accountHolderNameEditText;
      AnyEditTextView accountHolderNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameEditText == null) {
        break missingId;
      }

      id = R.id.accountHolderNoNameSwitch;
      SwitchCompat accountHolderNoNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNoNameSwitch == null) {
        break missingId;
      }

      id = R.id.amountReferenceView;
      LinearLayout amountReferenceView = ViewBindings.findChildViewById(rootView, id);
      if (amountReferenceView == null) {
        break missingId;
      }

      id = R.id.amountReferenceViewEditText;
      AnyEditTextView amountReferenceViewEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountReferenceViewEditText == null) {
        break missingId;
      }

      id = R.id.bankInDateContainerView;
      LinearLayout bankInDateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bankInDateContainerView == null) {
        break missingId;
      }

      // A view with this id must be an AnyTextView, or a subclass of it, to pass the implicit
      // cast, matching the field's declared type.
      id = R.id.bankInDateEditText;
      AnyTextView bankInDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankInDateEditText == null) {
        break missingId;
      }

      id = R.id.bankInDateTextView;
      AnyTextView bankInDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankInDateTextView == null) {
        break missingId;
      }

      // A plain Spinner with this id would fail the cast, because the field is declared as
      // SearchableSpinner.
      id = R.id.banksSp;
      SearchableSpinner banksSp = ViewBindings.findChildViewById(rootView, id);
      if (banksSp == null) {
        break missingId;
      }

      id = R.id.cardCompanyContainer;
      LinearLayout cardCompanyContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCompanyContainer == null) {
        break missingId;
      }

      id = R.id.cardCompanySp;
      Spinner cardCompanySp = ViewBindings.findChildViewById(rootView, id);
      if (cardCompanySp == null) {
        break missingId;
      }

      id = R.id.chequeDateContainerView;
      LinearLayout chequeDateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chequeDateContainerView == null) {
        break missingId;
      }

      id = R.id.chequeDateEditText;
      AnyTextView chequeDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (chequeDateEditText == null) {
        break missingId;
      }

      id = R.id.chequeFromSameBuyerContainerView;
      LinearLayout chequeFromSameBuyerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chequeFromSameBuyerContainerView == null) {
        break missingId;
      }

      // The view with this id must be a SwitchYesNoView, not a SwitchCompat, for the cast on
      // assignment to succeed.
      id = R.id.chequeFromSameBuyerSwitch;
      SwitchYesNoView chequeFromSameBuyerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chequeFromSameBuyerSwitch == null) {
        break missingId;
      }

      id = R.id.chequeFromSameBuyerTitle;
      AnyTextView chequeFromSameBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chequeFromSameBuyerTitle == null) {
        break missingId;
      }

      id = R.id.chequeNoContainerView;
      LinearLayout chequeNoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chequeNoContainerView == null) {
        break missingId;
      }

      id = R.id.chequeNoEditText;
      AnyEditTextView chequeNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (chequeNoEditText == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      LinearLayout imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      // The declared type is AppCompatImageView, which is stricter than the plain ImageView used
      // for ivDocument. A bare ImageView with this id would fail the cast.
      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.llChequeLayout;
      LinearLayout llChequeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChequeLayout == null) {
        break missingId;
      }

      id = R.id.llDevAccountInfo;
      LinearLayout llDevAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevAccountInfo == null) {
        break missingId;
      }

      id = R.id.llLayout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.llLayout2;
      LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.noNameSwitchContainer;
      LinearLayout noNameSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (noNameSwitchContainer == null) {
        break missingId;
      }

      id = R.id.nonBuyerPayeeContainerView;
      LinearLayout nonBuyerPayeeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nonBuyerPayeeContainerView == null) {
        break missingId;
      }

      id = R.id.nonBuyerPayeeSp;
      Spinner nonBuyerPayeeSp = ViewBindings.findChildViewById(rootView, id);
      if (nonBuyerPayeeSp == null) {
        break missingId;
      }

      id = R.id.otherBankContainerView;
      LinearLayout otherBankContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherBankContainerView == null) {
        break missingId;
      }

      id = R.id.otherBankEditText;
      AnyEditTextView otherBankEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherBankEditText == null) {
        break missingId;
      }

      id = R.id.otherRelationshipContainerView;
      LinearLayout otherRelationshipContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRelationshipContainerView == null) {
        break missingId;
      }

      id = R.id.otherRelationshipEditText;
      AnyEditTextView otherRelationshipEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherRelationshipEditText == null) {
        break missingId;
      }

      id = R.id.paymentTypeSp;
      Spinner paymentTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSp == null) {
        break missingId;
      }

      id = R.id.relationshipContainerView;
      LinearLayout relationshipContainerView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipContainerView == null) {
        break missingId;
      }

      id = R.id.relationshipNonBuyerPayeeContainer;
      LinearLayout relationshipNonBuyerPayeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relationshipNonBuyerPayeeContainer == null) {
        break missingId;
      }

      id = R.id.relationshipsSp;
      SearchableSpinner relationshipsSp = ViewBindings.findChildViewById(rootView, id);
      if (relationshipsSp == null) {
        break missingId;
      }

      id = R.id.telegraphicTransferNoteTV;
      AnyTextView telegraphicTransferNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (telegraphicTransferNoteTV == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      AnyTextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAccountValue;
      AnyTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tvCheckNo;
      AnyTextView tvCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNo == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      AnyTextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      AnyTextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvEditImage;
      AnyTextView tvEditImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEditImage == null) {
        break missingId;
      }

      id = R.id.tvFivePercentAmount;
      AnyTextView tvFivePercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFivePercentAmount == null) {
        break missingId;
      }

      id = R.id.tvImageMessage;
      AnyTextView tvImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMessage == null) {
        break missingId;
      }

      id = R.id.tvNameOfAccountHolderText;
      AnyTextView tvNameOfAccountHolderText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfAccountHolderText == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all forty-nine local view references are
      // non-null, so the constructor call below always gets complete input.
      id = R.id.tvQrCode;
      AnyTextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Adding a view means adding
      // it in the same position in the field list, the constructor and this call.
      return new ViewBookingPaymentDetailsBinding((LinearLayout) rootView,
          accountHolderNameContainerView, accountHolderNameEditText, accountHolderNoNameSwitch,
          amountReferenceView, amountReferenceViewEditText, bankInDateContainerView,
          bankInDateEditText, bankInDateTextView, banksSp, cardCompanyContainer, cardCompanySp,
          chequeDateContainerView, chequeDateEditText, chequeFromSameBuyerContainerView,
          chequeFromSameBuyerSwitch, chequeFromSameBuyerTitle, chequeNoContainerView,
          chequeNoEditText, imageContainer, imageContainerView, ivDocument, ivQRCode,
          llChequeLayout, llDevAccountInfo, llLayout1, llLayout2, noNameSwitchContainer,
          nonBuyerPayeeContainerView, nonBuyerPayeeSp, otherBankContainerView, otherBankEditText,
          otherRelationshipContainerView, otherRelationshipEditText, paymentTypeSp,
          relationshipContainerView, relationshipNonBuyerPayeeContainer, relationshipsSp,
          telegraphicTransferNoteTV, tvAccountTitle, tvAccountValue, tvCheckNo, tvChequeDate,
          tvDocumentName, tvEditImage, tvFivePercentAmount, tvImageMessage,
          tvNameOfAccountHolderText, tvQrCode);
    }
    // This line runs only after a break. getResourceName gives the full package:type/entry form,
    // for example "com.evlenia.android:id/banksSp", which points straight to the missing entry. If
    // the id is unknown to these resources, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null return, so callers of bind and both inflate
    // overloads never receive a binding with missing views. A failure surfaces as this exception
    // at the point where the binding is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
