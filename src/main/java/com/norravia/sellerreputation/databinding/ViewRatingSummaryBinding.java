/*
 * Declares the rating summary layout's view fields, including a nested binding for the rating
 * bucket view, and two bindable variables: the summary data item and a help-page callback. Setters
 * are abstract, and the getters return the last stored values. The static inflate and bind
 * overloads end at inflateInternal or bind with view_rating_summary, and the ones without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.ratings.ui.RatingProgressView;

public abstract class ViewRatingSummaryBinding extends ViewDataBinding {
    @NonNull
    public final RatingProgressView progressView;
    @NonNull
    public final TextView rateHelpButton;
    /**
     * Holds a binding for a nested layout rather than a plain view, so that layout's own views are
     * reached through it.
     */
    @NonNull
    public final ViewRatingBucketExperimentBinding ratingView;
    @Bindable
    protected com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingSummary mData;
    /**
     * A Function0 taking no arguments; implementations decide when it is invoked.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0 mOnHelpPage;
    /**
     * Takes the resolved views and the nested binding; the local field count is for the observable
     * fields the subclass tracks.
     */
    public ViewRatingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingProgressView progressView,
            TextView rateHelpButton, ViewRatingBucketExperimentBinding ratingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.rateHelpButton = rateHelpButton;
        this.ratingView = ratingView;
    }
    public abstract void setData(@Nullable com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingSummary Data);
    @Nullable
    public com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingSummary getData() {
        return mData;
    }
    /**
     * Implementations must store into mOnHelpPage so that getOnHelpPage returns the new value.
     */
    public abstract void setOnHelpPage(@Nullable kotlin.jvm.functions.Function0 OnHelpPage);
    @Nullable
    public kotlin.jvm.functions.Function0 getOnHelpPage() {
        return mOnHelpPage;
    }
    @NonNull
    public static ViewRatingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRatingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewRatingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false: the returned root is not attached to any view
        // group.
        return ViewDataBinding.<ViewRatingSummaryBinding>inflateInternal(inflater, R.layout.view_rating_summary, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ViewRatingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRatingSummaryBinding>inflateInternal(inflater, R.layout.view_rating_summary, root, attachToRoot, component);
    }
    /**
     * Binds a view already inflated from view_rating_summary.
     */
    public static ViewRatingSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRatingSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for that layout id being of this type.
        return (ViewRatingSummaryBinding)bind(component, view, R.layout.view_rating_summary);
    }
}
