/*
 * Binds the statistics_activity layout, whose root is a NestedScrollView, to typed fields for a
 * tab strip, a ViewPager2 pager, a refresh button, a Group of screen content, an included loading
 * container, and two optional views, an ad title and a photo. inflate builds the tree and calls
 * bind. bind requires five of the views and throws a NullPointerException naming the first one
 * missing, while the title and photo are looked up but allowed to be absent. Callers must
 * therefore null-check adTitle and photo before use.
 */
package com.norravia.myads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norravia.myads.R;

public final class StatisticsActivityBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * May be null: bind stores whatever the lookup returns without checking it.
     */
    @Nullable
    public final TextView adTitle;

    /**
     * Wraps the included loading layout, so its progress wheel is reached as
     * loadingContainer.progressWheel.
     */
    @NonNull
    public final ContentLoadingBinding loadingContainer;

    @NonNull
    public final ViewPager2 pager;

    @Nullable
    public final ImageView photo;

    @NonNull
    public final Button refreshAdButton;

    @NonNull
    public final Group screenContent;

    @NonNull
    public final TabLayout tabs;

    private StatisticsActivityBinding(@NonNull NestedScrollView rootView, @Nullable TextView adTitle,
            @NonNull ContentLoadingBinding loadingContainer, @NonNull ViewPager2 pager,
            @Nullable ImageView photo, @NonNull Button refreshAdButton,
            @NonNull Group screenContent, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.adTitle = adTitle;
        this.loadingContainer = loadingContainer;
        this.pager = pager;
        this.photo = photo;
        this.refreshAdButton = refreshAdButton;
        this.screenContent = screenContent;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation; attaching is done afterwards,
        // and with attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.statistics_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // adTitle has no null check, so if adTitle is missing the field is left null and the
            // lookup moves on; this id value is overwritten at once.
            id = R.id.adTitle;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);

            id = R.id.loadingContainer;
            View loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }
            // Binding the included view casts it to ConstraintLayout and requires its
            // progressWheel child, so an incomplete loading container throws from
            // ContentLoadingBinding.bind with that child's ID.
            ContentLoadingBinding binding_loadingContainer = ContentLoadingBinding.bind(loadingContainer);

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Like adTitle, photo is optional and may be null in the binding.
            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);

            id = R.id.refreshAdButton;
            Button refreshAdButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshAdButton == null) {
                break missingId;
            }

            id = R.id.screenContent;
            Group screenContent = ViewBindings.findChildViewById(rootView, id);
            if (screenContent == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            return new StatisticsActivityBinding((NestedScrollView) rootView, adTitle,
                    binding_loadingContainer, pager, photo, refreshAdButton, screenContent, tabs);
        }
        // Only the five checked lookups reach here, so the reported ID is always one of
        // loadingContainer, pager, refreshAdButton, screenContent or tabs, whichever is missing
        // first in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
