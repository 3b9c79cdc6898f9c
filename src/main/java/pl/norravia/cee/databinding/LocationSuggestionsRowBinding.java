/*
 * Declares the binding for the location_suggestions_row layout: three view references, two
 * bindable variables, and static factories that inflate or bind that layout through
 * ViewDataBinding. The setters are abstract; LocationSuggestionsRowBindingImpl stores the value,
 * marks it dirty and requests a rebind. The getters here return the stored fields.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.listing.AdsTotal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;

public abstract class LocationSuggestionsRowBinding extends ViewDataBinding {

    /**
     * Called by the implementation with views taken from its bindings array: description from slot
     * 1, details from slot 3 and icon from slot 2.
     */
    public LocationSuggestionsRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView details, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.details = details;
        this.icon = icon;
    }

    public abstract void setDistanceSuggestion(@Nullable AdsTotal.NoResultDistance DistanceSuggestion);

    public abstract void setOnClick(@Nullable Function0<Unit> OnClick);
    /**
     * The getters return the last value passed to the matching setter, and null until one is set.
     */
    @Nullable
    public AdsTotal.NoResultDistance getDistanceSuggestion() {
        return mDistanceSuggestion;
    }

    @Nullable
    public Function0<Unit> getOnClick() {
        return mOnClick;
    }
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView details;
    @NonNull
    public final ImageView icon;

    /**
     * These fields are written only through the implementation's setters, which also mark them
     * dirty so the views are rebound.
     */
    @Bindable
    protected AdsTotal.NoResultDistance mDistanceSuggestion;

    @Bindable
    protected Function0<Unit> mOnClick;

    /**
     * The overloads without a component use DataBindingUtil's default component. Every inflate
     * variant passes the same layout id, and the cast holds only if that layout produces this
     * binding type.
     */
    @NonNull
    public static LocationSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LocationSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LocationSuggestionsRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.location_suggestions_row, root, attachToRoot, component);
    }
    @NonNull
    public static LocationSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LocationSuggestionsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LocationSuggestionsRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.location_suggestions_row, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static LocationSuggestionsRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LocationSuggestionsRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (LocationSuggestionsRowBinding)ViewDataBinding.bind(component, view, R.layout.location_suggestions_row);
    }
}
