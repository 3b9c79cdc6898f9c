/*
 * Gives typed access to the item_reposting_page layout: a ConstraintLayout root with a title, a
 * description and an icon. bind checks that each of the three children exists and returns a
 * binding holding them. inflate first builds the view tree and then calls bind, and getRoot
 * returns the root so the caller can place it in a parent.
 */
package com.norravia.myads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.myads.R;

public final class ItemRepostingPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ItemRepostingPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepostingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepostingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout parameters only; attaching happens below and only when
        // asked, so with attachToParent true a null parent throws NullPointerException from
        // addView.
        View root = inflater.inflate(R.layout.item_reposting_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepostingPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order description, icon, title, and id is set before each one. If
        // icon is missing, the block exits with id equal to R.id.icon, the exception names that
        // ID, and title is never searched.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three views were found, so every field of the binding is
            // non-null; the cast requires a ConstraintLayout root.
            return new ItemRepostingPageBinding((ConstraintLayout) rootView, description, icon,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
