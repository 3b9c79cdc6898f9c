/*
 * Binds a delivery provider row to one shipping method config. The setter stores the config, marks
 * a dirty bit under the instance lock and requests a rebind; executeBindings then takes and clears
 * the bits and copies the config's logo id, name, subtitle, enabled state and editable state into
 * the five views. With a null config every view gets a default: no logo id, a null name, and a
 * switch that is unchecked and hidden. No views are looked up by id, so all five come from layout
 * tags.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDeliveryProviderConfigBindingImpl extends ItemDeliveryProviderConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is reached through its tag, so no extra id lookups are
        // needed.
        sViewsWithIds = null;
    }

    public ItemDeliveryProviderConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected, one for each view, and slot 0 is the root item layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryProviderConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            );
        this.providerIcon.setTag(null);
        this.providerItem.setTag(null);
        this.providerName.setTag(null);
        this.providerType.setTag(null);
        this.shippingSwitch.setTag(null);
        setRootTag(root);
        // Marks a full rebind so every view is filled on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full rebind bit falls inside the 0x3 mask, so one pass refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the config's variable id is accepted; every other id returns false.
        if (171 == variableId) {
            setShippingMethodConfig((pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShippingMethodConfig(@Nullable pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig ShippingMethodConfig) {
        this.mShippingMethodConfig = ShippingMethodConfig;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so a change arriving during a
            // pass waits for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.velvolin.features.safedeal.domain.model.ShippingMethodConfig shippingMethodConfig = mShippingMethodConfig;
        pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod shippingMethodConfigGetShippingId = null;
        java.lang.String shippingMethodConfigGetName = null;
        boolean shippingMethodConfigGetEditable = false;
        boolean shippingMethodConfigGetEnabled = false;
        int shippingMethodConfigGetEditableViewVISIBLEViewGONE = 0;

        // Either a new config or a full rebind enters this block; for a null config the reads are
        // skipped, leaving the defaults declared above.
        if ((dirtyFlags & 0x3L) != 0) {

                if (shippingMethodConfig != null) {
                    // read shippingMethodConfig.getShippingId()
                    shippingMethodConfigGetShippingId = shippingMethodConfig.getShippingId();
                    // read shippingMethodConfig.getEditable()
                    shippingMethodConfigGetEditable = shippingMethodConfig.getEditable();
                    // read shippingMethodConfig.getName()
                    shippingMethodConfigGetName = shippingMethodConfig.getName();
                    // read shippingMethodConfig.getEnabled()
                    shippingMethodConfigGetEnabled = shippingMethodConfig.getEnabled();
                }
            // The editable branch bits are set only on the local copy and are not tested again in
            // this pass.
            if(shippingMethodConfigGetEditable) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

                // read shippingMethodConfig.getEditable() ? View.VISIBLE : View.GONE
                shippingMethodConfigGetEditableViewVISIBLEViewGONE = shippingMethodConfigGetEditable ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.setShippingMethodLogo(this.providerIcon, shippingMethodConfigGetShippingId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerName, shippingMethodConfigGetName);
            // The subtitle adapter receives the whole config, which may be null, rather than one
            // of the values read above.
            pl.velvolin.features.safedeal.ui.config.DeliveryProviderConfigAdapterKt.setShippingConfigSubtitle(this.providerType, shippingMethodConfig);
            // The switch shows the enabled value as its checked state, while editable only decides
            // whether the switch is shown.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shippingSwitch, shippingMethodConfigGetEnabled);
            this.shippingSwitch.setVisibility(shippingMethodConfigGetEditableViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the full rebind
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shippingMethodConfig
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): shippingMethodConfig.getEditable() is false
        flag 3 (0x8L): shippingMethodConfig.getEditable() is true
    flag mapping end*/
}
