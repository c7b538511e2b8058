/*
 * Binds the visitor_agent_buyer_row_item layout, rooted at a RelativeLayout, to seven children: an
 * actions container, a delete icon, call and email containers, and texts for the contact number,
 * email and name. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each child by id in field order and returns an instance only when all seven are found.
 * Otherwise it throws a NullPointerException naming the first id it missed. Each call to bind
 * repeats all seven searches, so keeping the returned instance avoids doing them again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class VisitorAgentBuyerRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final AnyTextView tvContactNumber;

  @NonNull
  public final AnyTextView tvEmail;

  @NonNull
  public final AnyTextView tvName;

  /**
   * Private, so instances exist only through bind, which passes nothing unchecked.
   */
  private VisitorAgentBuyerRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actions, @NonNull ImageView ivDelete, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llEmail, @NonNull AnyTextView tvContactNumber,
      @NonNull AnyTextView tvEmail, @NonNull AnyTextView tvName) {
    this.rootView = rootView;
    this.actions = actions;
    this.ivDelete = ivDelete;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.tvContactNumber = tvContactNumber;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorAgentBuyerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorAgentBuyerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent instead of the
    // row's root. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.visitor_agent_buyer_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorAgentBuyerRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so only the first gap is reported. For example, with both
      // llEmail and tvName absent, the message names llEmail and tvName is never looked up.
      id = R.id.actions;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      // The generic result is cast to ImageView on assignment, so a view of another type with this
      // id throws ClassCastException rather than breaking out.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      AnyTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AnyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AnyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new VisitorAgentBuyerRowItemBinding((RelativeLayout) rootView, actions, ivDelete,
          llCall, llEmail, tvContactNumber, tvEmail, tvName);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
