/*
 * Binds the safety-package info sheet to its three variables and updates only the views whose
 * inputs changed, using bits in mDirtyFlags. Each setter stores its value, sets its bit, notifies
 * observers and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and applies text, spans and clickable content by bit. The seller flag picks between two pairs of
 * asterisk strings. Fixed bold and bullet spans and the close listener are applied only on the
 * initial-binding bit. The listener invokes onCloseClicked as it stands at click time.
 */
package com.norravia.delivery.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.returns.BR;
import com.norravia.ui.R;

public class SafetyPackageInfoBindingImpl extends SafetyPackageInfoBinding implements com.norravia.delivery.returns.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 7);
        sViewsWithIds.put(R.id.sd_shield, 8);
        sViewsWithIds.put(R.id.sd_safety_package_desc_title, 9);
        sViewsWithIds.put(R.id.sd_tick_first, 10);
        sViewsWithIds.put(R.id.sd_safety_package_first, 11);
        sViewsWithIds.put(R.id.sd_tick_second, 12);
        sViewsWithIds.put(R.id.sd_safety_package_second, 13);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag bits: 0x1 isSeller, 0x2 clickableItem, 0x4 onCloseClicked, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SafetyPackageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SafetyPackageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbering; for example, slot 6 is the close button and slot 5
        // the asterisk text. A layout whose views differ from these types would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        // The bound views' tags are cleared once mapping is done. setRootTag then records this
        // binding on the root view so it can be looked up from that view later.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sdSafetyPackageAsterisk.setTag(null);
        this.sdSafetyPackageDescFirst.setTag(null);
        this.sdSafetyPackageDescSecond.setTag(null);
        this.sdSafetyPackageDotFirst.setTag(null);
        this.sdSafetyPackageDotSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.norravia.delivery.returns.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any earlier bits are replaced by 0x8 alone. That is
                // enough for a full bind: 0x8 & 0x9 and 0x8 & 0xa are both nonzero, so every block
                // in executeBindings runs.
                mDirtyFlags = 0x8L;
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
        if (BR.isSeller == variableId) {
            setIsSeller((java.lang.Boolean) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.onCloseClicked == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSeller(@Nullable java.lang.Boolean IsSeller) {
        // The value is stored before its bit is set, so a bind that sees the bit also reads the
        // new value.
        this.mIsSeller = IsSeller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding object. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.isSeller);
        super.requestRebind();
    }
    @Override
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCloseClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // bind sets its bit for the next pass and the change is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSeller = mIsSeller;
        java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> clickableItem = mClickableItem;
        java.lang.String asteriskText = null;
        java.lang.String asteriskBulletText = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsSeller = false;

        // 0x9 means isSeller changed or this is the initial bind. For example, setIsSeller(true)
        // alone leaves 0x1: this block and the setText block run, 0x1 & 0x8 is 0 so the fixed
        // spans are skipped, and 0x1 & 0xa is 0 so the clickable content is not reapplied.
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isSeller)
            androidXDatabindingViewDataBindingSafeUnboxIsSeller = androidx.databinding.ViewDataBinding.safeUnbox(isSeller);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxIsSeller) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // Both strings are read from the asterisk view's resources. True selects the seller
            // note and link strings; false or null selects the default asterisk strings.
            asteriskText = this.sdSafetyPackageAsterisk.getResources().getString(androidXDatabindingViewDataBindingSafeUnboxIsSeller ? com.norravia.ui.R.string.dlv_orders_insurance_fee_asterisk_note_seller : com.norravia.ui.R.string.sd_safety_package_asterisk);
            asteriskBulletText = this.sdSafetyPackageAsterisk.getResources().getString(androidXDatabindingViewDataBindingSafeUnboxIsSeller ? com.norravia.ui.R.string.dlv_insurance_fee_read_terms_exclusions_link : com.norravia.ui.R.string.sd_safety_package_asterisk_clickable);
        }
        // None of this depends on a variable, so it runs only on the initial bind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdSafetyPackageDescFirst, this.sdSafetyPackageDescFirst.getResources().getString(com.norravia.ui.R.string.sd_safety_returns_package_desc_first_bold), false);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdSafetyPackageDescSecond, this.sdSafetyPackageDescSecond.getResources().getString(com.norravia.ui.R.string.sd_safety_returns_package_desc_second_bold), false);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBulletSpan(this.sdSafetyPackageDotFirst, this.sdSafetyPackageDotFirst.getResources().getString(com.norravia.ui.R.string.dlv_sd_report_is_valid));
            // Each dot line gets its bullet span first and its bold span second.
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdSafetyPackageDotFirst, this.sdSafetyPackageDotFirst.getResources().getString(com.norravia.ui.R.string.sd_safety_package_dot_first_bold), false);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBulletSpan(this.sdSafetyPackageDotSecond, this.sdSafetyPackageDotSecond.getResources().getString(com.norravia.ui.R.string.dlv_sd_report_is_invalid));
            com.norravia.databinding.OlxBindingAdaptersKt.bindBoldSpan(this.sdSafetyPackageDotSecond, this.sdSafetyPackageDotSecond.getResources().getString(com.norravia.ui.R.string.sd_safety_package_dot_second_bold), false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sdSafetyPackageAsterisk, asteriskText);
            com.norravia.databinding.OlxBindingAdaptersKt.bindBulletSpan(this.sdSafetyPackageAsterisk, asteriskBulletText);
        }
        // 0xa means clickableItem changed or this is the initial bind; for example,
        // setClickableItem alone gives 0x2, and only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
            com.norravia.databinding.OlxBindingAdaptersKt.bindClickableContent(this.sdSafetyPackageAsterisk, clickableItem);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;
        // The field is read into a local once, so a setOnCloseClicked call from another thread
        // between the null check and the call cannot change which callback runs.
        boolean onCloseClickedJavaLangObjectNull = false;

        onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
        // A click does nothing while no close callback is set.
        if (onCloseClickedJavaLangObjectNull) {
            onCloseClicked.invoke();
        }
    }
}
