/*
 * Binds the views of the dialog_keyhandover_mark_as_key_collected layout to final fields of one
 * object: a Button, an ImageButton and three text views under a ScrollView root. The field names
 * and ids match those of the document-generated-date binding, but the layout file and the class
 * differ, so one cannot stand in for the other. inflate produces the tree, bind fills the fields
 * or throws, and getRoot gives back the ScrollView.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;
import com.wg.helperlibrary.views.AnyTextView;

public final class DialogKeyhandoverMarkAsKeyCollectedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final AnyTextView tvMessage;

  @NonNull
  public final AnyTextView tvSetCollectionDate;

  @NonNull
  public final AnyTextView tvTitle;

  /**
   * Reached only from bind, so all five arguments have already been checked as non-null.
   */
  private DialogKeyhandoverMarkAsKeyCollectedBinding(@NonNull ScrollView rootView,
      @NonNull Button btnContinue, @NonNull ImageButton ivCross, @NonNull AnyTextView tvMessage,
      @NonNull AnyTextView tvSetCollectionDate, @NonNull AnyTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivCross = ivCross;
    this.tvMessage = tvMessage;
    this.tvSetCollectionDate = tvSetCollectionDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyhandoverMarkAsKeyCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyhandoverMarkAsKeyCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_keyhandover_mark_as_key_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyhandoverMarkAsKeyCollectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each null check jump straight to the error path with the failing id
    // still in id.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AnyTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSetCollectionDate;
      AnyTextView tvSetCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCollectionDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AnyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ScrollView.
      return new DialogKeyhandoverMarkAsKeyCollectedBinding((ScrollView) rootView, btnContinue,
          ivCross, tvMessage, tvSetCollectionDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, tvTitle is the only absent view, the four earlier lookups pass and the message
    // names tvTitle's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
