/*
 * Declares the abstract binding for the ad header layout: four views as public final fields plus
 * one AdHeaderUI variable, with setAdHeader and the binding logic left to a subclass. Every static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.partial_ad_header. DataBindingUtil's default component is used when no component
 * object is given.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;

public abstract class PartialAdHeaderBinding extends ViewDataBinding {


    // variables
    @Bindable protected AdHeaderUI mAdHeader;

    public PartialAdHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView adImage,
        TextView adTitle,
        TextView buyerLabel,
        ImageView imageView2) {
        // _localFieldCount is how many observable fields the base class tracks; the subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.adTitle = adTitle;
        this.buyerLabel = buyerLabel;
        this.imageView2 = imageView2;
    }

    public abstract void setAdHeader(@Nullable AdHeaderUI AdHeader);

    @Nullable
    public AdHeaderUI getAdHeader() {
        return mAdHeader;
    }

    @NonNull
    public static PartialAdHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartialAdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PartialAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object componentObject) {
        // A null parent and attachToRoot false leave the inflated root without a parent.
        return (PartialAdHeaderBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.partial_ad_header, null, false, componentObject);
    }
    @Deprecated
    @NonNull
    public static PartialAdHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object componentObject) {
        // With attachToRoot true, the inflated layout is added to root.
        return (PartialAdHeaderBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.partial_ad_header,root, attachToRoot, componentObject);
    }
    public static PartialAdHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartialAdHeaderBinding bind(@NonNull View view,
        @Nullable Object componentObject) {
        // Binds to a view already inflated from this layout rather than inflating a new one.
        return (PartialAdHeaderBinding) ViewDataBinding.bind(componentObject, view, R.layout.partial_ad_header);
    }



	@NonNull
	public final ImageView adImage;
	@NonNull
	public final TextView adTitle;
	@NonNull
	public final TextView buyerLabel;
	@NonNull
	public final ImageView imageView2;

}
