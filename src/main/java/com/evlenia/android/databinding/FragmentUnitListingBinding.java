/*
 * Binds the fragment_unit_listing layout, whose root is a RelativeLayout, to typed fields for its
 * two type buttons, bedroom filter containers, update-time text, recycler view and user-message
 * view. Either inflate overload creates the tree and passes its root to bind. bind looks up each
 * child id in order and throws a NullPointerException naming the first absent one. Otherwise it
 * builds the binding through the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.UserMessageViewImpl;
import com.wg.helperlibrary.views.AnyTextView;

public final class FragmentUnitListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bedroomFilterContainer;

  @NonNull
  public final Button btnBlockTypes;

  @NonNull
  public final Button btnFloorTypes;

  @NonNull
  public final RelativeLayout container;

  /**
   * Resolved from R.id.container_1, a RelativeLayout found under the root, as distinct from
   * container.
   */
  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final LinearLayout llBedroomCircleMain;

  @NonNull
  public final AnyTextView tvUnitUpdateAt;

  @NonNull
  public final RecyclerView unitsRecyclerView;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private, so only bind can create instances, after its null checks.
   */
  private FragmentUnitListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bedroomFilterContainer, @NonNull Button btnBlockTypes,
      @NonNull Button btnFloorTypes, @NonNull RelativeLayout container,
      @NonNull RelativeLayout container1, @NonNull LinearLayout llBedroomCircleMain,
      @NonNull AnyTextView tvUnitUpdateAt, @NonNull RecyclerView unitsRecyclerView,
      @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.bedroomFilterContainer = bedroomFilterContainer;
    this.btnBlockTypes = btnBlockTypes;
    this.btnFloorTypes = btnFloorTypes;
    this.container = container;
    this.container1 = container1;
    this.llBedroomCircleMain = llBedroomCircleMain;
    this.tvUnitUpdateAt = tvUnitUpdateAt;
    this.unitsRecyclerView = unitsRecyclerView;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which
    // would otherwise be handed to bind; the parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_unit_listing, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitListingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bedroomFilterContainer;
      LinearLayout bedroomFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (bedroomFilterContainer == null) {
        break missingId;
      }

      id = R.id.btnBlockTypes;
      Button btnBlockTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockTypes == null) {
        break missingId;
      }

      id = R.id.btnFloorTypes;
      Button btnFloorTypes = ViewBindings.findChildViewById(rootView, id);
      if (btnFloorTypes == null) {
        break missingId;
      }

      // There is no lookup or null check here: container is the root itself, so container and
      // getRoot() return the same object. The cast throws ClassCastException if the root is
      // another type, before the remaining ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.container_1;
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.llBedroomCircleMain;
      LinearLayout llBedroomCircleMain = ViewBindings.findChildViewById(rootView, id);
      if (llBedroomCircleMain == null) {
        break missingId;
      }

      id = R.id.tvUnitUpdateAt;
      AnyTextView tvUnitUpdateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitUpdateAt == null) {
        break missingId;
      }

      // The resource id is spelled units_recyclerView while the field is unitsRecyclerView, so an
      // error message for this view shows the id's spelling.
      id = R.id.units_recyclerView;
      RecyclerView unitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_user_message;
      UserMessageViewImpl viewUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewUserMessage == null) {
        break missingId;
      }

      return new FragmentUnitListingBinding((RelativeLayout) rootView, bedroomFilterContainer,
          btnBlockTypes, btnFloorTypes, container, container1, llBedroomCircleMain, tvUnitUpdateAt,
          unitsRecyclerView, viewUserMessage);
    }
    // If every lookup succeeds up to llBedroomCircleMain but tvUnitUpdateAt is absent, id is
    // R.id.tvUnitUpdateAt here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
