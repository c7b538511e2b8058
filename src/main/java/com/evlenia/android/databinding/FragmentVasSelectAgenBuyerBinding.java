/*
 * Binds the fragment_vas_select_agen_buyer layout to seventeen typed child views plus its
 * RelativeLayout root. The children include a save button, add-agent and add-buyer images, agent
 * and buyer lists with their containers, and slot, status and created-by rows with their texts.
 * Control runs from either inflate overload into bind. bind checks every id in declaration order,
 * throws a NullPointerException naming the first one it cannot find, and otherwise passes all
 * views to the private constructor. Callers can therefore use every field without null checks once
 * they hold an instance.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyButton;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentVasSelectAgenBuyerBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnyButton btnSave;

  @NonNull
  public final ImageView ivAddAgent;

  @NonNull
  public final ImageView ivAddBuyer;

  @NonNull
  public final LinearLayout llAgents;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llBuyers;

  @NonNull
  public final LinearLayout llCreatedBy;

  @NonNull
  public final LinearLayout llSlot;

  @NonNull
  public final LinearLayout llSlotStatus;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * rvAgents and rvBuyers are separate RecyclerViews, each resolved by its own id, so each can
   * carry its own adapter.
   */
  @NonNull
  public final RecyclerView rvAgents;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final AnyTextView tvCreatedBy;

  @NonNull
  public final AnyTextView tvDateTime;

  @NonNull
  public final AnyTextView tvSlotNo;

  @NonNull
  public final AnyTextView tvStatus;

  /**
   * Typed as plain View, so code that needs a specific subclass must cast it itself.
   */
  @NonNull
  public final View vBar;

  /**
   * Private, so bind is the single path to an instance, and every argument it passes has passed a
   * null check.
   */
  private FragmentVasSelectAgenBuyerBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyButton btnSave, @NonNull ImageView ivAddAgent, @NonNull ImageView ivAddBuyer,
      @NonNull LinearLayout llAgents, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llBuyers, @NonNull LinearLayout llCreatedBy,
      @NonNull LinearLayout llSlot, @NonNull LinearLayout llSlotStatus,
      @NonNull LinearLayout llStatus, @NonNull RecyclerView rvAgents, @NonNull RecyclerView rvBuyers,
      @NonNull AnyTextView tvCreatedBy, @NonNull AnyTextView tvDateTime,
      @NonNull AnyTextView tvSlotNo, @NonNull AnyTextView tvStatus, @NonNull View vBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAddAgent = ivAddAgent;
    this.ivAddBuyer = ivAddBuyer;
    this.llAgents = llAgents;
    this.llButtons = llButtons;
    this.llBuyers = llBuyers;
    this.llCreatedBy = llCreatedBy;
    this.llSlot = llSlot;
    this.llSlotStatus = llSlotStatus;
    this.llStatus = llStatus;
    this.rvAgents = rvAgents;
    this.rvBuyers = rvBuyers;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDateTime = tvDateTime;
    this.tvSlotNo = tvSlotNo;
    this.tvStatus = tvStatus;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVasSelectAgenBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVasSelectAgenBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot keeps the returned view the layout root, which bind requires; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_vas_select_agen_buyer, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVasSelectAgenBuyerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups run in the same order as the fields. If btnSave through rvBuyers are found but
    // tvCreatedBy is absent, the break fires with id equal to R.id.tvCreatedBy. The lookups for
    // tvDateTime, tvSlotNo, tvStatus and vBar never run.
    missingId: {
      id = R.id.btnSave;
      AnyButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAddAgent;
      ImageView ivAddAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAgent == null) {
        break missingId;
      }

      id = R.id.ivAddBuyer;
      ImageView ivAddBuyer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBuyer == null) {
        break missingId;
      }

      id = R.id.llAgents;
      LinearLayout llAgents = ViewBindings.findChildViewById(rootView, id);
      if (llAgents == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llBuyers;
      LinearLayout llBuyers = ViewBindings.findChildViewById(rootView, id);
      if (llBuyers == null) {
        break missingId;
      }

      id = R.id.llCreatedBy;
      LinearLayout llCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedBy == null) {
        break missingId;
      }

      id = R.id.llSlot;
      LinearLayout llSlot = ViewBindings.findChildViewById(rootView, id);
      if (llSlot == null) {
        break missingId;
      }

      id = R.id.llSlotStatus;
      LinearLayout llSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSlotStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rvAgents;
      RecyclerView rvAgents = ViewBindings.findChildViewById(rootView, id);
      if (rvAgents == null) {
        break missingId;
      }

      id = R.id.rvBuyers;
      RecyclerView rvBuyers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyers == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      AnyTextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AnyTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSlotNo;
      AnyTextView tvSlotNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AnyTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last required lookup; a non-null result here means all seventeen children exist.
      id = R.id.vBar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException only at this point.
      return new FragmentVasSelectAgenBuyerBinding((RelativeLayout) rootView, btnSave, ivAddAgent,
          ivAddBuyer, llAgents, llButtons, llBuyers, llCreatedBy, llSlot, llSlotStatus, llStatus,
          rvAgents, rvBuyers, tvCreatedBy, tvDateTime, tvSlotNo, tvStatus, vBar);
    }
    // getResourceName converts the numeric id left in id into a package:type/entry name, so the
    // exception text names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
