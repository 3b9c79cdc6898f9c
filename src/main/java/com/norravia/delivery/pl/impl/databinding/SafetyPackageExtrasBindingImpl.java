/*
 * Fills the safety package extras views. On a full rebind it sets bullet and bold spans from
 * string resources. Whenever the clickable-item map changes, or a full rebind runs, it hands that
 * map to the asterisk text view. Setting the map marks bit 0x2 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, then runs each block whose mask
 * matches. The view model is stored but never read while binding, so setting it updates no view.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class SafetyPackageExtrasBindingImpl extends SafetyPackageExtrasBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views known only by id take slots 5 to 10. Slots 0 to 4 hold the root layout and the
        // four text views found by their binding tags.
        sViewsWithIds.put(R.id.sd_shield, 5);
        sViewsWithIds.put(R.id.sd_safety_package_extras_title, 6);
        sViewsWithIds.put(R.id.sd_tick_first, 7);
        sViewsWithIds.put(R.id.sd_safety_package_first, 8);
        sViewsWithIds.put(R.id.sd_tick_second, 9);
        sViewsWithIds.put(R.id.sd_safety_package_second, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SafetyPackageExtrasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, four bound text views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SafetyPackageExtrasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // The root LinearLayout is held only here, since the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the four views with binding expressions carried tags that need clearing.
        this.sdSafetyPackageAsterisk.setTag(null);
        this.sdSafetyPackageDescFirst.setTag(null);
        this.sdSafetyPackageDotFirst.setTag(null);
        this.sdSafetyPackageDotSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind-all bit makes the first pass apply both the static spans and the
                // current map.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel Vm) {
        // Unlike setClickableItem, this sets no dirty bit, sends no property-change notification
        // and requests no rebind.
        this.mVm = Vm;
    }
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            // Bit 0x2 alone does not match the span block, which needs 0x4, so only the clickable
            // content is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the bits inside the lock keeps a concurrent setter's bit for the next pass
            // instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> clickableItem = mClickableItem;

        // These strings come from resources, not from variables, so they are applied only on a
        // full rebind, such as the first one after construction.
        if ((dirtyFlags & 0x4L) != 0) {



            com.norravia.databinding.OlxBindingAdaptersKt.bindBulletSpan(this.sdSafetyPackageAsterisk, sdSafetyPackageAsterisk.getResources().getString(com.norravia.ui.R.string.sd_safety_package_dot_second));


            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdSafetyPackageDescFirst, sdSafetyPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_safety_package_desc_first_bold), false);


            com.norravia.databinding.OlxBindingAdaptersKt.bindBulletSpan(this.sdSafetyPackageDotFirst, sdSafetyPackageDotFirst.getResources().getString(com.norravia.ui.R.string.sd_safety_package_dot_first));


            com.norravia.databinding.OlxBindingAdaptersKt.bindBulletSpan(this.sdSafetyPackageDotSecond, sdSafetyPackageDotSecond.getResources().getString(com.norravia.ui.R.string.sd_safety_package_dot_second));
        }
        // Mask 0x6 runs this block on a map change or a full rebind, and a null map is passed on
        // as is. In a full pass it runs after the bullet span has already been set on the same
        // view.
        if ((dirtyFlags & 0x6L) != 0) {



            com.norravia.databinding.OlxBindingAdaptersKt.bindClickableContent(this.sdSafetyPackageAsterisk, clickableItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): clickableItem
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
