/*
 * Binds the image display dialog layout, a RelativeLayout root with a close image and a main
 * image, to typed fields. Inflating and binding run in one path: inflate builds the view tree, and
 * bind checks ivCross and then ivImage, so a binding is only returned when both exist.
 */
package com.evlenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlenia.android.R;

public final class ImageDisplayDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivImage;

    /**
     * Only bind calls this, after both image views were found.
     */
    private ImageDisplayDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCross,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivCross = ivCross;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageDisplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageDisplayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater so that root is the inflated layout itself, which bind
        // requires.
        View root = inflater.inflate(R.layout.image_display_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageDisplayDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error below.
        int id;
        missingId: {
            // Checked before ivImage, so a layout missing both reports ivCross.
            id = R.id.ivCross;
            ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Both images were found, so the binding is complete; the root must be a
            // RelativeLayout for the cast to succeed.
            return new ImageDisplayDialogBinding((RelativeLayout) rootView, ivCross, ivImage);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
