/*
 * Defines the binding type for the buy-package button layout. It holds the fragment variable,
 * leaves setting it to a subclass, and offers static inflate and bind helpers that create a
 * binding for that layout.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OlxMyolxBuypackageButtonBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    public pl.norravia.myolx.ui.MyOlxFragment mFragment;

    /**
     * Passes the local field count straight to ViewDataBinding; this layout exposes no view fields
     * of its own.
     */
    public OlxMyolxBuypackageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    /**
     * Implemented by a subclass that stores the value and schedules a rebind; getFragment returns
     * null until a fragment is set.
     */
    public abstract void setFragment(@Nullable pl.norravia.myolx.ui.MyOlxFragment Fragment);
    @Nullable
    public pl.norravia.myolx.ui.MyOlxFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static OlxMyolxBuypackageButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the new view is attached nowhere.
     */
    @NonNull
    public static OlxMyolxBuypackageButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated overloads end in inflateInternal with this layout's resource id; the
     * caller's component is passed through unchanged.
     */
    @Deprecated
    @NonNull
    public static OlxMyolxBuypackageButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OlxMyolxBuypackageButtonBinding>inflateInternal(inflater, pl.norravia.cee.R.layout.olx_myolx_buypackage_button, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OlxMyolxBuypackageButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OlxMyolxBuypackageButtonBinding>inflateInternal(inflater, pl.norravia.cee.R.layout.olx_myolx_buypackage_button, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout using the default component, and casts the
     * result to this type.
     */
    public static OlxMyolxBuypackageButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OlxMyolxBuypackageButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OlxMyolxBuypackageButtonBinding)bind(bindingComponent, view, pl.norravia.cee.R.layout.olx_myolx_buypackage_button);
    }
}
