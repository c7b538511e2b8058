/*
 * Binds the views of the register-and-balloting listing layout to typed public fields, so callers
 * reach them without their own lookups. An instance comes either from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or from calling bind directly on an already
 * inflated root. bind looks up each required child by id in a fixed order and throws on the first
 * one missing, so every field of a returned binding is non-null. The root is a SwipeRefreshLayout
 * and is exposed both through getRoot and through the sRefresh field.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.LoadMoreRecyclerView;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentRegisterAndBallotingListingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind sets it to the same object it
   * stores in sRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnScanToQueue;

  @NonNull
  public final Button btnScanToRegister;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LoadMoreRecyclerView rvPropertiesLoadMoreRecycler;

  /**
   * Filled without a lookup: bind stores the root view itself here, so sRefresh and getRoot()
   * return one object.
   */
  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final AnyTextView tvTitle;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private, so instances come only from bind, which has already checked each view for null before
   * calling this.
   */
  private FragmentRegisterAndBallotingListingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnScanToQueue, @NonNull Button btnScanToRegister,
      @NonNull RelativeLayout container, @NonNull RelativeLayout rlHeader,
      @NonNull LoadMoreRecyclerView rvPropertiesLoadMoreRecycler,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull AnyTextView tvTitle,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.btnScanToQueue = btnScanToQueue;
    this.btnScanToRegister = btnScanToRegister;
    this.container = container;
    this.rlHeader = rlHeader;
    this.rvPropertiesLoadMoreRecycler = rvPropertiesLoadMoreRecycler;
    this.sRefresh = sRefresh;
    this.tvTitle = tvTitle;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAndBallotingListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller adds it later, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAndBallotingListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout params; attaching is done by addView below. An attachToParent of true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_and_balloting_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAndBallotingListingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; only a run that finds every view reaches the return.
    missingId: {
      id = R.id.btnScanToQueue;
      Button btnScanToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnScanToQueue == null) {
        break missingId;
      }

      id = R.id.btnScanToRegister;
      Button btnScanToRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnScanToRegister == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_properties_load_more_recycler;
      LoadMoreRecyclerView rvPropertiesLoadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvPropertiesLoadMoreRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a SwipeRefreshLayout.
      SwipeRefreshLayout sRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_no_content;
      NoContentView viewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (viewNoContent == null) {
        break missingId;
      }

      id = R.id.view_user_message;
      UserMessageViewImpl viewUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewUserMessage == null) {
        break missingId;
      }

      return new FragmentRegisterAndBallotingListingBinding((SwipeRefreshLayout) rootView,
          btnScanToQueue, btnScanToRegister, container, rlHeader, rvPropertiesLoadMoreRecycler,
          sRefresh, tvTitle, viewNoContent, viewUserMessage);
    }
    // For example, if btnScanToQueue is found but btnScanToRegister is not, the block exits with
    // id equal to R.id.btnScanToRegister, and the message names that resource in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
