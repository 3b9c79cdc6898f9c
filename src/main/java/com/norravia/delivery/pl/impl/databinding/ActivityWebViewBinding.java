/*
 * Holds the single WebView of the web view layout and offers static factories that inflate that
 * layout or bind to an existing view. The layout declares no variables, so there are no bindable
 * fields or setters, and the WebView reference is fixed at construction. The short overloads
 * supply DataBindingUtil's default component and delegate to deprecated ones that name the layout
 * resource.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityWebViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webview;


    /**
     * The WebView is stored as given; the subclass passes the root view itself, because it is the
     * layout's only view.
     */
    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }



    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout rather than inflating a new one.
     */
    public static ActivityWebViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.activity_web_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, com.norravia.delivery.pl.impl.R.layout.activity_web_view, null, false, component);
    }
    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityWebViewBinding)bind(component, view, com.norravia.delivery.pl.impl.R.layout.activity_web_view);
    }
}
