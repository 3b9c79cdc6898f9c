/*
 * Declares the view references and bindable variables for the rating dashboard header layout, plus
 * static factories that produce a binding for it. bind attaches to a view that is already
 * inflated, and inflate creates the layout. The variants without a component pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding's bind or
 * inflateInternal with the layout view_rating_dashboard_header_detail. A concrete subclass
 * supplies the setters, which store into the protected m fields that the getters here return.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem;

import kotlin.jvm.functions.Function0;

/**
 * Abstract because the five variable setters have no body here; the object returned by bind or
 * inflate is a concrete subclass that supplies them.
 */
public abstract class ViewRatingDashboardHeaderDetailBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final View divider1;
    @NonNull
    public final TextView feedbackTitle;
    @NonNull
    public final ChipGroup filterGroup;
    @NonNull
    public final TextView filterTitle;
    @NonNull
    public final TextView improveText;
    @NonNull
    public final ConstraintLayout improveView;


    @NonNull
    public final Chip negative;
    @NonNull
    public final Chip positive;
    @NonNull
    public final TextView visibilityText;

    /**
     * Each bindable field stays null until the subclass setter writes it, and the matching getter
     * returns it as is.
     */
    @Bindable
    protected RatingDashboardItem.RatingHeader mData;
    @Bindable
    protected Function0 mOnImproveLinkClicked;
    @Bindable
    protected Function0 mOnNegativeFilterClicked;
    @Bindable
    protected Function0 mOnPositiveFilterClicked;
    @Bindable
    protected Function0 mOnViewCategoriesClicked;


    /**
     * The views arrive already located, and _localFieldCount is passed unchanged to
     * ViewDataBinding.
     */
    public ViewRatingDashboardHeaderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, View divider1, TextView feedbackTitle, ChipGroup filterGroup,
        TextView filterTitle, TextView improveText, ConstraintLayout improveView,
        Chip negative, Chip positive, TextView visibilityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;

        this.divider1 = divider1;
        this.feedbackTitle = feedbackTitle;
        this.filterGroup = filterGroup;
        this.filterTitle = filterTitle;
        this.improveText = improveText;
        this.improveView = improveView;

        this.negative = negative;
        this.positive = positive;
        this.visibilityText = visibilityText;
    }




    /**
     * Delegates to the deprecated two-argument form, passing DataBindingUtil's default component.
     */
    public static ViewRatingDashboardHeaderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRatingDashboardHeaderDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view was inflated from view_rating_dashboard_header_detail,
        // since the binding is resolved from that layout id.
        return (ViewRatingDashboardHeaderDetailBinding)bind(component, view, R.layout.view_rating_dashboard_header_detail);
    }

    @NonNull
    public static ViewRatingDashboardHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRatingDashboardHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRatingDashboardHeaderDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ViewRatingDashboardHeaderDetailBinding)inflateInternal(inflater, R.layout.view_rating_dashboard_header_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewRatingDashboardHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout parameters are applied to
        // the root view.
        return (ViewRatingDashboardHeaderDetailBinding)inflateInternal(inflater, R.layout.view_rating_dashboard_header_detail, null, false, component);
    }

    /**
     * Setters are abstract; getData and the other getters return only what the subclass setter
     * stored.
     */
    public abstract void setData(@Nullable RatingDashboardItem.RatingHeader data);
    @Nullable
    public RatingDashboardItem.RatingHeader getData() {
        return mData;
    }


    public abstract void setOnImproveLinkClicked(@Nullable Function0 OnImproveLinkClicked);
    @Nullable
    public Function0 getOnImproveLinkClicked() {
        return mOnImproveLinkClicked;
    }



    public abstract void setOnNegativeFilterClicked(@Nullable Function0 OnNegativeFilterClicked);
    @Nullable
    public Function0 getOnNegativeFilterClicked() {
        return mOnNegativeFilterClicked;
    }

    public abstract void setOnPositiveFilterClicked(@Nullable Function0 OnPositiveFilterClicked);
    @Nullable
    public Function0 getOnPositiveFilterClicked() {
        return mOnPositiveFilterClicked;
    }


    public abstract void setOnViewCategoriesClicked(@Nullable Function0 OnViewCategoriesClicked);
    @Nullable
    public Function0 getOnViewCategoriesClicked() {
        return mOnViewCategoriesClicked;
    }

}
