/*
 * Declares the view fields and bindable variables for the shutdown banner layout, leaving the
 * setters abstract for a subclass that stores each value and schedules a rebind. Every inflate and
 * bind overload ends at ViewDataBinding.inflateInternal or bind with the
 * view_rating_shutdown_banner layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Getters just return the protected fields, so they reflect
 * the last value given to a setter.
 */
package com.norravia.sellerreputation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRatingShutdownBannerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout shutdownBanner;
    @NonNull
    public final ImageButton shutdownBannerCloseButton;
    @NonNull
    public final ImageView shutdownBannerIcon;
    @NonNull
    public final Button shutdownBannerLearnMoreCta;
    @NonNull
    public final TextView shutdownBannerText;
    /**
     * Maps a string to a no-argument callback; the subclass hands this map to the clickable-span
     * adapter for the banner text.
     */
    @Bindable
    protected java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> mClickableItem;
    /**
     * Supplies the banner's text and bold-text resource ids.
     */
    @Bindable
    protected com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown mData;
    /**
     * Raw Function0 callbacks, invoked with no arguments when the close or learn-more button is
     * clicked.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0 mOnCloseClicked;
    @Bindable
    protected kotlin.jvm.functions.Function0 mOnLearnMoreClicked;
    /**
     * The view arguments arrive already resolved from the layout; _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    public ViewRatingShutdownBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout shutdownBanner,
            ImageButton shutdownBannerCloseButton, ImageView shutdownBannerIcon, Button shutdownBannerLearnMoreCta,
            TextView shutdownBannerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shutdownBanner = shutdownBanner;
        this.shutdownBannerCloseButton = shutdownBannerCloseButton;
        this.shutdownBannerIcon = shutdownBannerIcon;
        this.shutdownBannerLearnMoreCta = shutdownBannerLearnMoreCta;
        this.shutdownBannerText = shutdownBannerText;
    }
    /**
     * Implementations must store into mClickableItem so that getClickableItem returns the new
     * value.
     */
    public abstract void setClickableItem(@Nullable java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem);
    @Nullable
    public java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>> getClickableItem() {
        return mClickableItem;
    }
    public abstract void setData(@Nullable com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown Data);
    @Nullable
    public com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingShutdown getData() {
        return mData;
    }
    public abstract void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked);
    @Nullable
    public kotlin.jvm.functions.Function0 getOnCloseClicked() {
        return mOnCloseClicked;
    }
    public abstract void setOnLearnMoreClicked(@Nullable kotlin.jvm.functions.Function0 OnLearnMoreClicked);
    @Nullable
    public kotlin.jvm.functions.Function0 getOnLearnMoreClicked() {
        return mOnLearnMoreClicked;
    }
    @NonNull
    public static ViewRatingShutdownBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRatingShutdownBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewRatingShutdownBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the inflated view is not added anywhere
        // and the caller must place it.
        return ViewDataBinding.<ViewRatingShutdownBannerBinding>inflateInternal(inflater, com.norravia.sellerreputation.R.layout.view_rating_shutdown_banner, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ViewRatingShutdownBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed straight through to the layout inflation.
        return ViewDataBinding.<ViewRatingShutdownBannerBinding>inflateInternal(inflater, com.norravia.sellerreputation.R.layout.view_rating_shutdown_banner, root, attachToRoot, component);
    }
    /**
     * Attaches a binding to a view already inflated from view_rating_shutdown_banner.
     */
    public static ViewRatingShutdownBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRatingShutdownBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for that layout id is of this type.
        return (ViewRatingShutdownBannerBinding)bind(component, view, com.norravia.sellerreputation.R.layout.view_rating_shutdown_banner);
    }
}
