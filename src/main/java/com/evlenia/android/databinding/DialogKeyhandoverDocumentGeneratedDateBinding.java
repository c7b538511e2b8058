/*
 * Binds the views of the dialog_keyhandover_document_generated_date layout, whose root is a
 * ScrollView, to final fields: a Button, an ImageButton and three text views. Callers inflate it
 * through one of the inflate overloads or pass an existing tree to bind, then read the fields and
 * getRoot. bind either returns a binding with all five views or throws, so no partially filled
 * binding can exist.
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

public final class DialogKeyhandoverDocumentGeneratedDateBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is ScrollView because bind casts the root to it.
   */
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
   * Stores the references without further checks, relying on bind to pass only views it found.
   */
  private DialogKeyhandoverDocumentGeneratedDateBinding(@NonNull ScrollView rootView,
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
  public static DialogKeyhandoverDocumentGeneratedDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyhandoverDocumentGeneratedDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params from the root's layout_ attributes
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_keyhandover_document_generated_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyhandoverDocumentGeneratedDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Runs the five lookups in order; any null exits through break and skips the constructor.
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

      // A root of another type here causes ClassCastException, not the missing-view exception
      // below.
      return new DialogKeyhandoverDocumentGeneratedDateBinding((ScrollView) rootView, btnContinue,
          ivCross, tvMessage, tvSetCollectionDate, tvTitle);
    }
    // id still holds the id of the lookup that failed, for example R.id.tvMessage if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
