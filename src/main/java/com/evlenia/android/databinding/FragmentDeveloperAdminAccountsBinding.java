/*
 * Binds the fragment_developer_admin_accounts layout, rooted in a LinearLayout, to typed fields
 * for a container, a RecyclerView and two views of the project types NoContentView and
 * UserMessageViewImpl. inflate creates the tree and passes its root to bind, which looks up the
 * four views in field order and builds the binding only when all of them are present. The first
 * absent id ends the lookups and is named in a NullPointerException, so an instance never holds a
 * null view.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.views.NoContentView;
import com.evlenia.android.features.common.views.UserMessageViewImpl;

public final class FragmentDeveloperAdminAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView rvAdminUserAccounts;

  @NonNull
  public final NoContentView viewNoContent;

  @NonNull
  public final UserMessageViewImpl viewUserMessage;

  /**
   * Private and reached only from bind; it stores the views as given, without checks.
   */
  private FragmentDeveloperAdminAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerView rvAdminUserAccounts,
      @NonNull NoContentView viewNoContent, @NonNull UserMessageViewImpl viewUserMessage) {
    this.rootView = rootView;
    this.container = container;
    this.rvAdminUserAccounts = rvAdminUserAccounts;
    this.viewNoContent = viewNoContent;
    this.viewUserMessage = viewUserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and does not attach, which leaves the caller to place the root in a
   * hierarchy.
   */
  @NonNull
  public static FragmentDeveloperAdminAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentDeveloperAdminAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_developer_admin_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperAdminAccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: if rv_admin_user_accounts is absent, the break fires with id set to it, the two
    // later views are skipped, and the message names rv_admin_user_accounts.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_admin_user_accounts;
      RecyclerView rvAdminUserAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAdminUserAccounts == null) {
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

      // Casting requires a LinearLayout root; otherwise a ClassCastException is thrown, but only
      // after all four lookups have succeeded.
      return new FragmentDeveloperAdminAccountsBinding((LinearLayout) rootView, container,
          rvAdminUserAccounts, viewNoContent, viewUserMessage);
    }
    // getResourceName gives the full resource name for the message and throws its own exception if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
