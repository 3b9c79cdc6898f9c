/*
 * Defines the binding type for the discount button layout. It exposes final fields for its four
 * child views, holds fragment and view model variables with abstract setters, and offers static
 * inflate and bind helpers for that layout.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.norravia.myolx.ui.MyOlxFragment;

public abstract class OlxMyolxDiscountButtonBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView discountDescription;
    @NonNull
    public final android.widget.ImageView discountIcon;
    @NonNull
    public final android.widget.ImageView discountIndicator;
    @NonNull
    public final android.widget.TextView discountTimer;
    // variables
    @Bindable
    public MyOlxFragment mFragment;
    @Bindable
    public pl.norravia.myolx.data.MyOlxViewModel mViewmodel;

    /**
     * The four view references are assigned once here and stay final; the subclass supplies them
     * from its bindings array.
     */
    public OlxMyolxDiscountButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView discountDescription, android.widget.ImageView discountIcon, android.widget.ImageView discountIndicator, android.widget.TextView discountTimer) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.discountDescription = discountDescription;
        this.discountIcon = discountIcon;
        this.discountIndicator = discountIndicator;
        this.discountTimer = discountTimer;
    }
    /**
     * Implemented by a subclass that stores the value and schedules a rebind; getFragment returns
     * null until one is set.
     */
    public abstract void setFragment(@Nullable MyOlxFragment Fragment);
    @Nullable
    public MyOlxFragment getFragment() {
        return mFragment;
    }
    /**
     * Works the same way for the view model; getViewmodel returns null until one is set.
     */
    public abstract void setViewmodel(@Nullable pl.norravia.myolx.data.MyOlxViewModel Viewmodel);
    @Nullable
    public pl.norravia.myolx.data.MyOlxViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static OlxMyolxDiscountButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view is attached nowhere.
     */
    @NonNull
    public static OlxMyolxDiscountButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both deprecated overloads end in inflateInternal with this layout's resource id; the
     * caller's component is passed through unchanged.
     */
    @Deprecated
    @NonNull
    public static OlxMyolxDiscountButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OlxMyolxDiscountButtonBinding>inflateInternal(inflater, pl.norravia.cee.R.layout.olx_myolx_discount_button, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static OlxMyolxDiscountButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<OlxMyolxDiscountButtonBinding>inflateInternal(inflater, pl.norravia.cee.R.layout.olx_myolx_discount_button, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout with the default component, and casts the
     * result to this type.
     */
    public static OlxMyolxDiscountButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OlxMyolxDiscountButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (OlxMyolxDiscountButtonBinding)bind(bindingComponent, view, pl.norravia.cee.R.layout.olx_myolx_discount_button);
    }
}
