/*
 * Implements the success-screen binding. It maps views out of the inflated hierarchy, holds click
 * listeners for the two buttons, and turns view model state into view visibility. Each setter and
 * each observed StateFlow change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The two StateFlows are observed as local fields 0 and 1 and are re-registered whenever
 * the view model changes, while clicks reach _internalCallbackOnClick with a source id that picks
 * the callback.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class ActivityBuyerDeliveryRejectionReportSuccessBindingImpl extends ActivityBuyerDeliveryRejectionReportSuccessBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id instead of by a binding tag go into the given array slots: txtHeader
        // into slot 4 and txtSuccessDescription into slot 5, matching the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHeader, 4);
        sViewsWithIds.put(R.id.txtSuccessDescription, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ActivityBuyerDeliveryRejectionReportSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a six-slot array, indices 0 to 5, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBuyerDeliveryRejectionReportSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count for the two StateFlows, then slots 3, 2, 4, 5 and 1 in
        // the parent's parameter order. Slot 3 is goToMyOrdersButton, slot 2 is the chat button
        // and slot 1 is the chat info text.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags used to find these views are cleared once the views are mapped.
        // setRootTag then records this binding on the root view, so a later lookup on that view
        // returns it.
        this.goToMyOrdersButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.navigateToChatModuleButton.setTag(null);
        this.txtSuccessDescriptionInfoForChat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        // The source ids matter: mCallback41 reports 2 from goToMyOrdersButton and mCallback42
        // reports 1 from the chat button, and _internalCallbackOnClick switches on them.
        mCallback42 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask executeBindings tests (0x33, 0x31, 0x32 and
                // 0x20), so setting it alone forces a full rebind. Plain assignment is therefore
                // enough here.
                mDirtyFlags = 0x20L;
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
        // Routes a BR variable id to its typed setter. Ids this layout does not declare return
        // false so callers can tell the value was ignored, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (BR.onNavigateToChatClick == variableId) {
            setOnNavigateToChatClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onNavigateToDeliveryOverviewClick == variableId) {
            setOnNavigateToDeliveryOverviewClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionReportSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionReportSuccessViewModel Vm) {
        // Bit 0x10 belongs to both 0x31 and 0x32, so the next pass re-reads both StateFlows from
        // the new view model and re-registers them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs listeners on this binding; requestRebind schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnNavigateToChatClick(@Nullable kotlin.jvm.functions.Function0 OnNavigateToChatClick) {
        // Bit 0x4 is in no mask that executeBindings checks, because this callback is read only at
        // click time; setting it just stores the new function.
        this.mOnNavigateToChatClick = OnNavigateToChatClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onNavigateToChatClick);
        super.requestRebind();
    }
    @Override
    public void setOnNavigateToDeliveryOverviewClick(@Nullable kotlin.jvm.functions.Function0 OnNavigateToDeliveryOverviewClick) {
        // Bit 0x8 is likewise unchecked by executeBindings; this callback is read only on click.
        this.mOnNavigateToDeliveryOverviewClick = OnNavigateToDeliveryOverviewClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onNavigateToDeliveryOverviewClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed StateFlow emits. localFieldId is the slot given to
        // updateStateFlowRegistration: 0 for the visible flow and 1 for the has-been-run flow.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOnNavigateToChatVisibleLiveData((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmOnNavigateToChatVisibleHasBeenRun((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOnNavigateToChatVisibleLiveData(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmOnNavigateToChatVisibleLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOnNavigateToChatVisibleHasBeenRun(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmOnNavigateToChatVisibleHasBeenRun, int fieldId) {
        // Same rule as above, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmOnNavigateToChatVisibleLiveDataGetValue = null;
        java.lang.Boolean vmOnNavigateToChatVisibleHasBeenRunGetValue = null;
        boolean vmOnNavigateToChatVisibleHasBeenRunBoolean = false;
        boolean vmOnNavigateToChatVisibleLiveDataBoolean = false;
        // Reads mVm once, so the whole pass works against one view model even if setVm runs
        // meanwhile.
        com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionReportSuccessViewModel vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmOnNavigateToChatVisibleHasBeenRun = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmOnNavigateToChatVisibleLiveData = null;

        // 0x33 is the union of 0x1, 0x2, 0x10 and 0x20. When none of those bits is set, for
        // example after only a callback setter, the view model is not read at all.
        if ((dirtyFlags & 0x33L) != 0) {


            // 0x31 covers the visible flow (0x1), vm (0x10) and a full rebind (0x20). For example,
            // after setVm the flags are 0x10, so both this block and the next one run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.onNavigateToChatVisibleLiveData
                        vmOnNavigateToChatVisibleLiveData = vm.getOnNavigateToChatVisibleLiveData();
                    }
                    // Registration runs even with a null flow, which drops the observer on any
                    // earlier flow, so a replaced view model no longer triggers rebinds.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmOnNavigateToChatVisibleLiveData);


                    // A missing vm or flow leaves the value null, and safeUnbox turns null into
                    // false.
                    if (vmOnNavigateToChatVisibleLiveData != null) {
                        // read vm.onNavigateToChatVisibleLiveData.getValue()
                        vmOnNavigateToChatVisibleLiveDataGetValue = vmOnNavigateToChatVisibleLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.onNavigateToChatVisibleLiveData.getValue())
                    vmOnNavigateToChatVisibleLiveDataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmOnNavigateToChatVisibleLiveDataGetValue);
            }
            // 0x32 covers the has-been-run flow (0x2), vm and a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.onNavigateToChatVisibleHasBeenRun
                        vmOnNavigateToChatVisibleHasBeenRun = vm.getOnNavigateToChatVisibleHasBeenRun();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmOnNavigateToChatVisibleHasBeenRun);


                    if (vmOnNavigateToChatVisibleHasBeenRun != null) {
                        // read vm.onNavigateToChatVisibleHasBeenRun.getValue()
                        vmOnNavigateToChatVisibleHasBeenRunGetValue = vmOnNavigateToChatVisibleHasBeenRun.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.onNavigateToChatVisibleHasBeenRun.getValue())
                    vmOnNavigateToChatVisibleHasBeenRunBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmOnNavigateToChatVisibleHasBeenRunGetValue);
            }
        }
        // Listeners are set only on a full rebind, which is the first pass; the callback objects
        // never change, so later passes skip this.
        if ((dirtyFlags & 0x20L) != 0) {

            this.goToMyOrdersButton.setOnClickListener(mCallback41);
            this.navigateToChatModuleButton.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The root ScrollView's visibility follows the has-been-run flag through the visible
            // binding adapter; without a vm the adapter receives false.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView0, vmOnNavigateToChatVisibleHasBeenRunBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The chat button and its explanatory text share one boolean, so they always change
            // visibility together.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.navigateToChatModuleButton, vmOnNavigateToChatVisibleLiveDataBoolean);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.txtSuccessDescriptionInfoForChat, vmOnNavigateToChatVisibleLiveDataBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onNavigateToChatClick != null
        boolean onNavigateToChatClickJavaLangObjectNull = false;
        // onNavigateToDeliveryOverviewClick != null
        boolean onNavigateToDeliveryOverviewClickJavaLangObjectNull = false;
        // onNavigateToDeliveryOverviewClick
        kotlin.jvm.functions.Function0 onNavigateToDeliveryOverviewClick = mOnNavigateToDeliveryOverviewClick;
        // onNavigateToChatClick
        kotlin.jvm.functions.Function0 onNavigateToChatClick = mOnNavigateToChatClick;



        // Id 1 comes from the chat button and invokes onNavigateToChatClick; id 2 comes from
        // goToMyOrdersButton and invokes onNavigateToDeliveryOverviewClick. Both callbacks are
        // copied into locals first, so a concurrent setter cannot null one between the check and
        // the invoke. A null callback makes the click do nothing.
        switch(sourceId) {
            case 1: {
                onNavigateToChatClickJavaLangObjectNull = (onNavigateToChatClick) != (null);
                if (onNavigateToChatClickJavaLangObjectNull) {
                    // onNavigateToChatClick.invoke()
                    onNavigateToChatClick.invoke();
                }
                break;
            }
            case 2: {
                onNavigateToDeliveryOverviewClickJavaLangObjectNull = (onNavigateToDeliveryOverviewClick) != (null);
                if (onNavigateToDeliveryOverviewClickJavaLangObjectNull) {
                    // onNavigateToDeliveryOverviewClick.invoke()
                    onNavigateToDeliveryOverviewClick.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.onNavigateToChatVisibleLiveData
        flag 1 (0x2L): vm.onNavigateToChatVisibleHasBeenRun
        flag 2 (0x4L): onNavigateToChatClick
        flag 3 (0x8L): onNavigateToDeliveryOverviewClick
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
