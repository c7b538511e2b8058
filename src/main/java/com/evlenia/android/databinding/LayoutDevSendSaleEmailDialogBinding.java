/*
 * Wraps the layout_dev_send_sale_email_dialog layout in an object holding typed references to its
 * views, so callers reach each view through a field instead of repeated id lookups. Callers either
 * start from an inflate method, which inflates the layout and hands the root to bind, or call bind
 * directly on a view tree inflated elsewhere. bind resolves each required id under the root in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. The fields are final, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

/**
 * Implements the androidx ViewBinding contract, whose only required member is getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class LayoutDevSendSaleEmailDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to NestedScrollView, so a root of any other class fails with a
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  /**
   * Six sections share a suffix: Agents, BuyerLawyers, Buyers, Developers, PropertyLawyers and
   * TeamICs. Each has a cb checkbox, an ivExpand image, an ll layout and an rv list, so callers
   * can treat a section as one matching group of four views.
   */
  @NonNull
  public final AppCompatCheckBox cbAgents;

  @NonNull
  public final AppCompatCheckBox cbBuyerLawyers;

  @NonNull
  public final AppCompatCheckBox cbBuyers;

  @NonNull
  public final AppCompatCheckBox cbDevelopers;

  @NonNull
  public final AppCompatCheckBox cbPropertyLawyers;

  @NonNull
  public final AppCompatCheckBox cbTeamICs;

  /**
   * Typed as ImageButton, unlike the ivExpand fields, which are plain ImageView instances; bind
   * looks it up with that type.
   */
  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final ImageView ivExpandAgents;

  @NonNull
  public final ImageView ivExpandBuyerLawyers;

  @NonNull
  public final ImageView ivExpandBuyers;

  @NonNull
  public final ImageView ivExpandDevelopers;

  @NonNull
  public final ImageView ivExpandPropertyLawyers;

  @NonNull
  public final ImageView ivExpandTeamICs;

  @NonNull
  public final LinearLayout llAgents;

  @NonNull
  public final LinearLayout llBuyerLawyers;

  @NonNull
  public final LinearLayout llBuyers;

  @NonNull
  public final LinearLayout llDevelopers;

  @NonNull
  public final LinearLayout llPropertyLawyers;

  @NonNull
  public final LinearLayout llTeamICs;

  /**
   * rbCustom, rbDefault and rgDocumentsSelection are looked up independently, so callers can read
   * a button directly or ask the group for its checked id. Whether the buttons sit inside that
   * group is decided by the layout file; this binding does not check it.
   */
  @NonNull
  public final AppCompatRadioButton rbCustom;

  @NonNull
  public final AppCompatRadioButton rbDefault;

  @NonNull
  public final RadioGroup rgDocumentsSelection;

  @NonNull
  public final RecyclerView rvAgents;

  @NonNull
  public final RecyclerView rvBuyerLawyers;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final RecyclerView rvDevelopers;

  /**
   * rvDocuments is the one list without a matching checkbox, expand image or layout, so it stands
   * apart from the six suffix-matched sections.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final RecyclerView rvPropertyLawyers;

  @NonNull
  public final RecyclerView rvTeamICs;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Runs only from bind, after every argument has been found and is non-null; the body just stores
   * each argument in the field of the same name.
   */
  private LayoutDevSendSaleEmailDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnSend, @NonNull AppCompatCheckBox cbAgents,
      @NonNull AppCompatCheckBox cbBuyerLawyers, @NonNull AppCompatCheckBox cbBuyers,
      @NonNull AppCompatCheckBox cbDevelopers, @NonNull AppCompatCheckBox cbPropertyLawyers,
      @NonNull AppCompatCheckBox cbTeamICs, @NonNull ImageButton ivCross,
      @NonNull ImageView ivExpandAgents, @NonNull ImageView ivExpandBuyerLawyers,
      @NonNull ImageView ivExpandBuyers, @NonNull ImageView ivExpandDevelopers,
      @NonNull ImageView ivExpandPropertyLawyers, @NonNull ImageView ivExpandTeamICs,
      @NonNull LinearLayout llAgents, @NonNull LinearLayout llBuyerLawyers,
      @NonNull LinearLayout llBuyers, @NonNull LinearLayout llDevelopers,
      @NonNull LinearLayout llPropertyLawyers, @NonNull LinearLayout llTeamICs,
      @NonNull AppCompatRadioButton rbCustom, @NonNull AppCompatRadioButton rbDefault,
      @NonNull RadioGroup rgDocumentsSelection, @NonNull RecyclerView rvAgents,
      @NonNull RecyclerView rvBuyerLawyers, @NonNull RecyclerView rvBuyers,
      @NonNull RecyclerView rvDevelopers, @NonNull RecyclerView rvDocuments,
      @NonNull RecyclerView rvPropertyLawyers, @NonNull RecyclerView rvTeamICs,
      @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.cbAgents = cbAgents;
    this.cbBuyerLawyers = cbBuyerLawyers;
    this.cbBuyers = cbBuyers;
    this.cbDevelopers = cbDevelopers;
    this.cbPropertyLawyers = cbPropertyLawyers;
    this.cbTeamICs = cbTeamICs;
    this.ivCross = ivCross;
    this.ivExpandAgents = ivExpandAgents;
    this.ivExpandBuyerLawyers = ivExpandBuyerLawyers;
    this.ivExpandBuyers = ivExpandBuyers;
    this.ivExpandDevelopers = ivExpandDevelopers;
    this.ivExpandPropertyLawyers = ivExpandPropertyLawyers;
    this.ivExpandTeamICs = ivExpandTeamICs;
    this.llAgents = llAgents;
    this.llBuyerLawyers = llBuyerLawyers;
    this.llBuyers = llBuyers;
    this.llDevelopers = llDevelopers;
    this.llPropertyLawyers = llPropertyLawyers;
    this.llTeamICs = llTeamICs;
    this.rbCustom = rbCustom;
    this.rbDefault = rbDefault;
    this.rgDocumentsSelection = rgDocumentsSelection;
    this.rvAgents = rvAgents;
    this.rvBuyerLawyers = rvBuyerLawyers;
    this.rvBuyers = rvBuyers;
    this.rvDevelopers = rvDevelopers;
    this.rvDocuments = rvDocuments;
    this.rvPropertyLawyers = rvPropertyLawyers;
    this.rvTeamICs = rvTeamICs;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, so callers that need the whole
   * layout use this rather than any single field.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against, and
   * the view stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutDevSendSaleEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the addView call below
   * dereferences it. When a parent is given but attachToParent is false, the parent only supplies
   * layout params for the root.
   */
  @NonNull
  public static LayoutDevSendSaleEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout root and not the
    // parent. bind needs that root; with true, it would receive the parent instead.
    View root = inflater.inflate(R.layout.layout_dev_send_sale_email_dialog, parent, false);
    // Adding the view by hand gives the same tree as attaching during inflation, while keeping the
    // returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws here, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout, and each required id must resolve
   * beneath it.
   */
  @NonNull
  public static LayoutDevSendSaleEmailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the constructor call to the shared error path below. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups follow field declaration order. When several ids are missing, the exception
      // reports the earliest one in this sequence, for example btnCancel ahead of btnSend.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbAgents;
      AppCompatCheckBox cbAgents = ViewBindings.findChildViewById(rootView, id);
      if (cbAgents == null) {
        break missingId;
      }

      id = R.id.cbBuyerLawyers;
      AppCompatCheckBox cbBuyerLawyers = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyerLawyers == null) {
        break missingId;
      }

      id = R.id.cbBuyers;
      AppCompatCheckBox cbBuyers = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyers == null) {
        break missingId;
      }

      id = R.id.cbDevelopers;
      AppCompatCheckBox cbDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (cbDevelopers == null) {
        break missingId;
      }

      id = R.id.cbPropertyLawyers;
      AppCompatCheckBox cbPropertyLawyers = ViewBindings.findChildViewById(rootView, id);
      if (cbPropertyLawyers == null) {
        break missingId;
      }

      id = R.id.cbTeamICs;
      AppCompatCheckBox cbTeamICs = ViewBindings.findChildViewById(rootView, id);
      if (cbTeamICs == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivExpandAgents;
      ImageView ivExpandAgents = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandAgents == null) {
        break missingId;
      }

      id = R.id.ivExpandBuyerLawyers;
      ImageView ivExpandBuyerLawyers = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandBuyerLawyers == null) {
        break missingId;
      }

      id = R.id.ivExpandBuyers;
      ImageView ivExpandBuyers = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandBuyers == null) {
        break missingId;
      }

      id = R.id.ivExpandDevelopers;
      ImageView ivExpandDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandDevelopers == null) {
        break missingId;
      }

      id = R.id.ivExpandPropertyLawyers;
      ImageView ivExpandPropertyLawyers = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandPropertyLawyers == null) {
        break missingId;
      }

      id = R.id.ivExpandTeamICs;
      ImageView ivExpandTeamICs = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandTeamICs == null) {
        break missingId;
      }

      id = R.id.llAgents;
      LinearLayout llAgents = ViewBindings.findChildViewById(rootView, id);
      if (llAgents == null) {
        break missingId;
      }

      id = R.id.llBuyerLawyers;
      LinearLayout llBuyerLawyers = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerLawyers == null) {
        break missingId;
      }

      id = R.id.llBuyers;
      LinearLayout llBuyers = ViewBindings.findChildViewById(rootView, id);
      if (llBuyers == null) {
        break missingId;
      }

      id = R.id.llDevelopers;
      LinearLayout llDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (llDevelopers == null) {
        break missingId;
      }

      id = R.id.llPropertyLawyers;
      LinearLayout llPropertyLawyers = ViewBindings.findChildViewById(rootView, id);
      if (llPropertyLawyers == null) {
        break missingId;
      }

      id = R.id.llTeamICs;
      LinearLayout llTeamICs = ViewBindings.findChildViewById(rootView, id);
      if (llTeamICs == null) {
        break missingId;
      }

      id = R.id.rbCustom;
      AppCompatRadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      AppCompatRadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rgDocumentsSelection;
      RadioGroup rgDocumentsSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgDocumentsSelection == null) {
        break missingId;
      }

      id = R.id.rvAgents;
      RecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.rvBuyerLawyers;
      RecyclerView rvBuyerLawyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyerLawyers == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.rvDevelopers;
      RecyclerView rvDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (rvDevelopers == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.rvPropertyLawyers;
      RecyclerView rvPropertyLawyers = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertyLawyers == null) {
        break missingId;
      }

      id = R.id.rvTeamICs;
      RecyclerView rvTeamICs = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamICs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument is null. The cast of rootView
      // happens here, so a root of the wrong class surfaces at this point.
      return new LayoutDevSendSaleEmailDialogBinding((NestedScrollView) rootView, btnCancel,
          btnSend, cbAgents, cbBuyerLawyers, cbBuyers, cbDevelopers, cbPropertyLawyers, cbTeamICs,
          ivCross, ivExpandAgents, ivExpandBuyerLawyers, ivExpandBuyers, ivExpandDevelopers,
          ivExpandPropertyLawyers, ivExpandTeamICs, llAgents, llBuyerLawyers, llBuyers,
          llDevelopers, llPropertyLawyers, llTeamICs, rbCustom, rbDefault, rgDocumentsSelection,
          rvAgents, rvBuyerLawyers, rvBuyers, rvDevelopers, rvDocuments, rvPropertyLawyers,
          rvTeamICs, tvTitle);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a full package:type/entry name, so the message shows a readable name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers, who read the fields without checks, never hold
    // a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
