/*
 * Binds a delivery-request layout (a root LinearLayout, a MaterialButton and a TextView) to a view
 * model and a map of click handlers. Each setter stores its variable, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The view model's requestDeliveryUIStatus
 * ObservableField is watched through observable slot 0, whose change callback marks bit 0x1 so the
 * button's enabled state is recomputed.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;

public class FragmentAdAskForDeliveryBindingImpl extends FragmentAdAskForDeliveryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentAdAskForDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up 3 views in the root and returns them by index: 0 is the root
        // layout, 1 the button and 2 the text view. No included layouts or id-only views are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdAskForDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, 0, which is used for
        // vm.requestDeliveryUIStatus.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views are held in fields from here on, so the tags used to find them are cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.requestDeliveryButton.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone falls inside both masks of
                // executeBindings (0xb and 0xc), so it forces every view to update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a field change that has not
            // run yet; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the vm and clickableItem ids, and false for any other id. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdViewModel) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String,kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so in the next executeBindings a new vm has its status field
            // reread and the observable registration moved to that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so a new map rebinds the text view without touching the
            // button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot id returns false, meaning
        // nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRequestDeliveryUIStatus((androidx.databinding.ObservableField<com.norravia.delivery.pl.impl.ui.models.UiStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRequestDeliveryUIStatus(androidx.databinding.ObservableField<com.norravia.delivery.pl.impl.ui.models.UiStatus> VmRequestDeliveryUIStatus, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1 and reports a change; a
        // notification with another field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock, so a setter running meanwhile sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdViewModel vm = mVm;
        java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> clickableItem = mClickableItem;
        androidx.databinding.ObservableField<com.norravia.delivery.pl.impl.ui.models.UiStatus> vmRequestDeliveryUIStatus = null;
        boolean vmRequestDeliveryUIStatusBoolean = false;
        com.norravia.delivery.pl.impl.ui.models.UiStatus vmRequestDeliveryUIStatusGet = null;

        // Mask 0xb covers the status field (0x1), the vm (0x2) and full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.requestDeliveryUIStatus
                    vmRequestDeliveryUIStatus = vm.getRequestDeliveryUIStatus();
                }
                // Points slot 0 at the current field, or clears it when the vm or its field is
                // null, so changes to a previous vm's field no longer mark bits.
                updateRegistration(0, vmRequestDeliveryUIStatus);


                // The button is enabled unless a status exists and isSuccess() is true. A null vm,
                // null field or null status leaves it enabled; isSuccess() true gives !true =
                // false, which disables it.
                if (vmRequestDeliveryUIStatus != null) {
                    // read vm.requestDeliveryUIStatus.get()
                    vmRequestDeliveryUIStatusGet = vmRequestDeliveryUIStatus.get();
                }


                // read !vm.requestDeliveryUIStatus.get().isSuccess()
                vmRequestDeliveryUIStatusBoolean = !(vmRequestDeliveryUIStatusGet != null ? vmRequestDeliveryUIStatusGet.isSuccess() : false);
        }
        // Mask 0xc covers clickableItem (0x4) and full invalidation (0x8). The map is handed, even
        // when null, to the bindClickableContent adapter together with the text view.
        if ((dirtyFlags & 0xcL) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.bindClickableContent(this.mboundView2, clickableItem);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The value comes from the first 0xb block, so both blocks must keep the same mask.
            this.requestDeliveryButton.setEnabled(vmRequestDeliveryUIStatusBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.requestDeliveryUIStatus
        flag 1 (0x2L): vm
        flag 2 (0x4L): clickableItem
        flag 3 (0x8L): null
    flag mapping end*/
}
