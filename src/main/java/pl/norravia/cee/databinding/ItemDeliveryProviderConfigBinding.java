/*
 * Declares the view holder for a delivery provider row: five layout views handed in through the
 * constructor, plus one bindable shipping method config whose setter subclasses implement. Every
 * static inflate and bind method resolves to the item_delivery_provider_config layout, and the
 * shorter forms pass the default binding component.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDeliveryProviderConfigBinding extends ViewDataBinding {

    /**
     * The localFieldCount is passed straight to the base class; the views are stored in the order
     * given and, as the annotations state, must not be null.
     */
    public ItemDeliveryProviderConfigBinding(Object bindingComponent, View root, int localFieldCount
, android.widget.ImageView providerIcon
, androidx.constraintlayout.widget.ConstraintLayout providerItem
, android.widget.TextView providerName
, android.widget.TextView providerType
, android.widget.Switch shippingSwitch
) {
        super(bindingComponent, root, localFieldCount);
        this.providerIcon = providerIcon;
        this.providerItem = providerItem;
        this.providerName = providerName;
        this.providerType = providerType;
        this.shippingSwitch = shippingSwitch;
    }
    /**
     * Holds the config most recently given to the setter; the getter returns it as is, and it may
     * be null.
     */
    @Bindable
    protected pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig mShippingMethodConfig;
    @NonNull
    public final android.widget.ImageView providerIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout providerItem;
    @NonNull
    public final android.widget.TextView providerName;
    @NonNull
    public final android.widget.TextView providerType;
    @NonNull
    public final android.widget.Switch shippingSwitch;

    /**
     * Implementations store the config and schedule the views to be refreshed from it.
     */
    public abstract void setShippingMethodConfig(@Nullable pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig shippingMethodConfig);
    @Nullable
    public pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig getShippingMethodConfig() {
        return mShippingMethodConfig;
    }

    @NonNull
    public static ItemDeliveryProviderConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one; the view is attached to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeliveryProviderConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemDeliveryProviderConfigBinding) ViewDataBinding.inflateInternal(inflater, pl.norravia.cee.R.layout.item_delivery_provider_config, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDeliveryProviderConfigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDeliveryProviderConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so container layout params are not applied and the view is not
        // attached.
        return (ItemDeliveryProviderConfigBinding) ViewDataBinding.inflateInternal(inflater, pl.norravia.cee.R.layout.item_delivery_provider_config, null, false, component);
    }
    public static ItemDeliveryProviderConfigBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeliveryProviderConfigBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from this layout.
        return (ItemDeliveryProviderConfigBinding)bind(component, view, pl.norravia.cee.R.layout.item_delivery_provider_config);
    }
}
