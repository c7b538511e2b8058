/*
 * Binds the main screen layout, whose LinearLayout root holds a content frame, a drawer layout, a
 * left menu, a title bar and four maintenance-named views: two LinearLayouts, an ImageView and an
 * AnyTextView. inflate builds the view tree and hands it to bind, which searches for eight views
 * by id in field order, reuses the root as mainView, and throws on the first view it cannot find.
 * The resulting object keeps the root and all nine views as final fields.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.evlenia.android.features.common.ui.views.LeftMenu;
import com.evlenia.android.features.common.ui.views.TitleBar;
import com.wg.helperlibrary.views.AnyTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same LinearLayout object as mainView; both come from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivMaintenanceArrow;

  @NonNull
  public final LeftMenu leftMenu;

  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final LinearLayout llMaintenanceInner;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final AnyTextView tvMaintenanceMsg;

  /**
   * Called only from bind after every lookup succeeded, so each field is non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivMaintenanceArrow,
      @NonNull LeftMenu leftMenu, @NonNull LinearLayout llMaintenance,
      @NonNull LinearLayout llMaintenanceInner, @NonNull LinearLayout mainView,
      @NonNull TitleBar toolbar, @NonNull AnyTextView tvMaintenanceMsg) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.ivMaintenanceArrow = ivMaintenanceArrow;
    this.leftMenu = leftMenu;
    this.llMaintenance = llMaintenance;
    this.llMaintenanceInner = llMaintenanceInner;
    this.mainView = mainView;
    this.toolbar = toolbar;
    this.tvMaintenanceMsg = tvMaintenanceMsg;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; attachToParent true then adds the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss; the id assigned just before that miss
    // is what the message names.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ivMaintenanceArrow;
      ImageView ivMaintenanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceArrow == null) {
        break missingId;
      }

      id = R.id.leftMenu;
      LeftMenu leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.llMaintenance;
      LinearLayout llMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenance == null) {
        break missingId;
      }

      id = R.id.llMaintenanceInner;
      LinearLayout llMaintenanceInner = ViewBindings.findChildViewById(rootView, id);
      if (llMaintenanceInner == null) {
        break missingId;
      }

      // The root doubles as mainView, so no id is set here and this entry can never be reported
      // missing.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.toolbar;
      TitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the eight searches; reaching the return below means all were found.
      id = R.id.tvMaintenanceMsg;
      AnyTextView tvMaintenanceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceMsg == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, contentFrame, drawerLayout,
          ivMaintenanceArrow, leftMenu, llMaintenance, llMaintenanceInner, mainView, toolbar,
          tvMaintenanceMsg);
    }
    // For example, a layout without ivMaintenanceArrow stops at that lookup, so the message names
    // that id and leftMenu onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
