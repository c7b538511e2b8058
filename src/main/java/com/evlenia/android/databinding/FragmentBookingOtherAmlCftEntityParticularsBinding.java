/*
 * Connects a scroll-view layout to typed references for its three named child views, so calling
 * code can reach them without doing its own id lookups. Either inflate overload builds the view
 * tree from the layout resource and passes it to bind. bind finds each required child in a fixed
 * order and builds the instance only when all of them are present. If any is missing, it throws an
 * exception naming the first missing id, and the finished instance holds only these references and
 * the root.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.booking.otheramlcftentries.views.OtherAMLCFTEntityParticularsBasicView;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentBookingOtherAmlCftEntityParticularsBinding implements ViewBinding {
  /**
   * The root is private and is returned by getRoot, typed as the ScrollView that bind cast it to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OtherAMLCFTEntityParticularsBasicView beneficiaryParticularsView;

  @NonNull
  public final AnyTextView buyerParticularsSectionTitle;

  @NonNull
  public final LinearLayout llContent;

  private FragmentBookingOtherAmlCftEntityParticularsBinding(
      @NonNull ScrollView rootView,
      @NonNull OtherAMLCFTEntityParticularsBasicView beneficiaryParticularsView,
      @NonNull AnyTextView buyerParticularsSectionTitle, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.beneficiaryParticularsView = beneficiaryParticularsView;
    this.buyerParticularsSectionTitle = buyerParticularsSectionTitle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingOtherAmlCftEntityParticularsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingOtherAmlCftEntityParticularsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the addView
    // call below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_other_aml_cft_entity_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingOtherAmlCftEntityParticularsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.beneficiaryParticularsView;
      OtherAMLCFTEntityParticularsBasicView beneficiaryParticularsView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryParticularsView == null) {
        break missingId;
      }

      id = R.id.buyerParticularsSectionTitle;
      AnyTextView buyerParticularsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerParticularsSectionTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new FragmentBookingOtherAmlCftEntityParticularsBinding((ScrollView) rootView,
          beneficiaryParticularsView, buyerParticularsSectionTitle, llContent);
    }
    // For example, if only llContent is missing, id still holds R.id.llContent, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
