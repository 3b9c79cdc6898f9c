/*
 * Holds typed references to the views of the content_loading layout: a ConstraintLayout root that
 * doubles as contentLoading, and its progressWheel child. inflate builds the view tree and hands
 * it to bind, which looks up the child. bind can also be called directly on an already inflated
 * view, as the other bindings here do for an included loading container.
 */
package com.norravia.myads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.myads.R;
import com.norravia.ui.view.OlxIndefiniteProgressBar;

public final class ContentLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLoading;

    @NonNull
    public final OlxIndefiniteProgressBar progressWheel;

    private ContentLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLoading, @NonNull OlxIndefiniteProgressBar progressWheel
    ) {
        this.rootView = rootView;
        this.contentLoading = contentLoading;
        this.progressWheel = progressWheel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters; a true
        // flag adds the view afterwards, which needs a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root itself is the contentLoading view, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than with the missing-ID error.
            ConstraintLayout contentLoading = (ConstraintLayout) rootView;

            id = R.id.progressWheel;
            OlxIndefiniteProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            return new ContentLoadingBinding((ConstraintLayout) rootView, contentLoading, progressWheel
            );
        }
        // id still holds R.id.progressWheel when the lookup broke out, so getResourceName yields a
        // name of the form package:id/progressWheel for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
