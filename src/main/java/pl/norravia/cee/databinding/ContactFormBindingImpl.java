/*
 * Binds the contact form's views to a ContactFormViewModel and five click callbacks, tracking
 * pending work in one bitmask. Setters and observed LiveData/StateFlow changes each set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * the mask, recomputes only the values whose bits are set, and pushes them into buttons,
 * containers and the progress bar. Some view-model flows are read and observed only while an
 * enclosing condition makes them matter. Three click listeners route back through
 * _internalCallbackOnClick to the stored callbacks, and inflated stub layouts are rebound at the
 * end of each pass.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norravia.common.ui.ObservableDisabledButton;
import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.ui.view.OlxIndefiniteProgressBar;
import com.syletia.olx.contact.ContactFormFragmentKt;
import com.syletia.olx.contact.ContactFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the three click listeners built in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ContactFormBindingImpl extends ContactFormBinding  implements OnClickListener.Listener {

    /**
     * No included layouts are described, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to fixed slots 9 to 12 of the 13-slot bindings
     * array; the private constructor reads those slots to build the three stub proxies and the
     * barrier.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatLoginWallViewStub, 9);
        sViewsWithIds.put(R.id.chatPhoneLimitViewStub, 10);
        sViewsWithIds.put(R.id.chatConversationsLimitWarning, 11);
        sViewsWithIds.put(R.id.contactBarrier, 12);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback32;
    /**
     * These listeners are built once in the constructor with source ids 2, 1 and 3. mCallback32
     * and mCallback33 both end in the message callback, and mCallback31 ends in the call callback.
     */
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback33;

    public ContactFormBindingImpl(@Nullable
    DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings scans root into a 13-element array, and the private constructor casts each
        // slot by its index, so the slot numbers here and in sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, matching localFieldId 0 to 6 in
        // onFieldChange and the registration indexes used in executeBindings.
        super(bindingComponent, root, 7
            , (ObservableDisabledButton) bindings[5]
            , (ObservableDisabledButton) bindings[6]
            , (ObservableDisabledButton) bindings[2]
            , (FrameLayout) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[11])
            , (ComposeView) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[9])
            , new ViewStubProxy((ViewStub) bindings[10])
            , (Barrier) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (OlxIndefiniteProgressBar) bindings[3]
            , (ComposeView) bindings[7]
            , (FrameLayout) bindings[0]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.btnChat.setTag(null);
        this.btnChatSecondary.setTag(null);
        this.btnPhone.setTag(null);
        this.chatButtonsLayout.setTag(null);
        // Each stub proxy learns its containing binding so that the binding it creates on
        // inflation can be flushed at the end of executeBindings.
        this.chatConversationsLimitWarning.setContainingBinding(this);
        this.chatInputContainer.setTag(null);
        this.chatLoginWallViewStub.setContainingBinding(this);
        this.chatPhoneLimitViewStub.setContainingBinding(this);
        this.contactButtonsConstraint.setTag(null);
        this.phoneLoading.setTag(null);
        this.phoneMessageBuyButtons.setTag(null);
        this.rootConstraint.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 3);
        // Runs last, after every field and listener exists, so the first pass fills all views and
        // attaches the click listeners, which happens only under flag 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The full-rebind bit 0x1000 is part of every mask
                // tested in executeBindings, so on its own it forces every value to be recomputed;
                // for example, 0x1000 & 0x1124 is nonzero.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is still set. executeBindings clears the mask at its
            // start; the stub bindings are not consulted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its setter and returns false for unknown ids. A value of the
        // wrong type fails the cast with ClassCastException.
        if (77 == variableId) {
            setOnCallButtonClick((Function0) variable);
        }
        else if (203 == variableId) {
            setVm((ContactFormViewModel) variable);
        }
        else if (99 == variableId) {
            setOnDisabledWriteButtonClick((Function0<Unit>) variable);
        }
        else if (98 == variableId) {
            setOnDisabledCallButtonClick((Function0<Unit>) variable);
        }
        else if (115 == variableId) {
            setOnMessageButtonClick((Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCallButtonClick(@Nullable Function0 OnCallButtonClick) {
        // Every setter follows the same order: store the field, set its own bit under the lock,
        // notify with the id used in setVariable, then request a rebind. No mask in
        // executeBindings tests 0x80; the call callback is read only at click time, so the new
        // value applies to the next click without a view update.
        this.mOnCallButtonClick = OnCallButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ContactFormViewModel vm) {
        // Bit 0x100 appears in every view-model mask. A new vm therefore rereads every derived
        // value, and its flows are registered at the same local ids as the old ones.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setOnDisabledWriteButtonClick(@Nullable Function0<Unit> OnDisabledWriteButtonClick) {
        // Bit 0x200 feeds only the setOnDisabledClick step for the two chat buttons.
        this.mOnDisabledWriteButtonClick = OnDisabledWriteButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setOnDisabledCallButtonClick(@Nullable Function0<Unit> OnDisabledCallButtonClick) {
        // Bit 0x400 feeds only the setOnDisabledClick step for btnPhone.
        this.mOnDisabledCallButtonClick = OnDisabledCallButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setOnMessageButtonClick(@Nullable Function0 OnMessageButtonClick) {
        // Like the call callback, the message callback is read at click time, so bit 0x800 is
        // tested by no mask in executeBindings.
        this.mOnMessageButtonClick = OnMessageButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the object was registered with in executeBindings: 0 for the
        // LiveData, 1 to 6 for the StateFlows. The boolean tells the caller whether a rebind is
        // needed, and unknown ids yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstContactWithSeller((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmContactButtons((MutableStateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsPhoneProtected((MutableStateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsPhoneLoading((MutableStateFlow<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsPhone((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsPhoneLimit((MutableStateFlow<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmConversationLimitWarning((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, so here 0x1. Only fieldId 0 marks the bit; any
     * other fieldId returns false and leaves the mask unchanged.
     */
    private boolean onChangeVmFirstContactWithSeller(LiveData<Boolean> VmFirstContactWithSeller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactButtons(MutableStateFlow<Boolean> VmContactButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhoneProtected(MutableStateFlow<Boolean> VmIsPhoneProtected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhoneLoading(MutableStateFlow<Boolean> VmIsPhoneLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhone(MutableStateFlow<Boolean> VmIsPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhoneLimit(MutableStateFlow<Boolean> VmIsPhoneLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConversationLimitWarning(MutableStateFlow<Boolean> VmConversationLimitWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is snapshotted and cleared under the lock. A change that arrives while views
        // are being updated then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass uses one consistent set of values
        // even if a setter runs meanwhile.
        ContactFormViewModel vm = mVm;
        Function0<Unit> onDisabledWriteButtonClick = mOnDisabledWriteButtonClick;
        Function0<Unit> onDisabledCallButtonClick = mOnDisabledCallButtonClick;
        boolean vmShowNewContactAndBuyButtons = false;
        boolean vmShowNewContactAndBuyButtonsBooleanNot = false;
        LiveData<Boolean> vmFirstContactWithSeller = null;
        boolean vmFirstContactWithSellerBooleanUnbox = false;
        boolean vmFirstContactWithSellerBooleanNot = false;
        MutableStateFlow<Boolean> vmContactButtons = null;
        boolean vmContactButtonsBooleanUnbox = false;
        MutableStateFlow<Boolean> vmIsPhoneProtected = null;
        boolean vmIsPhoneProtectedBooleanNot = false;
        boolean vmIsPhoneProtectedBooleanNotUnbox = false;
        MutableStateFlow<Boolean> vmIsPhoneLoading = null;
        boolean vmIsPhoneLoadingBooleanUnbox = false;
        boolean vmIsPhoneLoadingBooleanNot = false;
        String btnPhoneText = null;
        MutableStateFlow<Boolean> vmIsPhone = null;
        boolean vmIsPhoneBooleanUnbox = false;
        boolean vmIsChat = false;
        boolean phoneLoadingVisible = false;
        MutableStateFlow<Boolean> vmIsPhoneLimit = null;
        boolean vmIsPhoneLimitBooleanNot = false;
        boolean btnPhoneVisible = false;
        boolean btnPhoneEnabled = false;
        boolean chatVisibleCondition = false;
        MutableStateFlow<Boolean> vmConversationLimitWarning = null;
        boolean vmConversationLimitWarningBooleanNot = false;
        boolean chatButtonsLayoutVisible = false;

        // 0x117f is the union of the flow bits 0x1 to 0x40, the vm bit 0x100 and the full bit
        // 0x1000. When none of them is set, the whole block of derived values is skipped.
        if ((dirtyFlags & 0x117fL) != 0) {


            // showNewContactAndBuyButtons is a plain getter and is not observed. It is reread when
            // the vm changes, on a full rebind, or when isPhoneLoading, isPhone or
            // conversationLimitWarning changes, because the outputs tied to those flows are all
            // gated by its negation.
            if ((dirtyFlags & 0x1158L) != 0) {

                    // read vm != null ? vm.showNewContactAndBuyButtons : false
                    vmShowNewContactAndBuyButtons = ((vm != null) ? vm.getShowNewContactAndBuyButtons() : false);
                    // read !vm.showNewContactAndBuyButtons
                    vmShowNewContactAndBuyButtonsBooleanNot = !vmShowNewContactAndBuyButtons;
                // Bits above 0x1000 record which branch of a conditional is live. For example,
                // showNewContactAndBuyButtons false gives a negation of true, which sets 0x4000,
                // and that makes the isPhone read below run.
                if((dirtyFlags & 0x1110L) != 0) {
                    if(vmShowNewContactAndBuyButtonsBooleanNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1108L) != 0) {
                    if(vmShowNewContactAndBuyButtonsBooleanNot) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Bit 0x400000 gates the isChat read in the same way.
                if((dirtyFlags & 0x1140L) != 0) {
                    if(vmShowNewContactAndBuyButtonsBooleanNot) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    // read vm != null ? vm.firstContactWithSeller : null
                    vmFirstContactWithSeller = ((vm != null) ? vm.getFirstContactWithSeller() : null);
                    // The registration is repeated on every pass at local id 0, so the observer
                    // follows whichever LiveData the current vm returns.
                    updateLiveDataRegistration(0, vmFirstContactWithSeller);

                    // read ViewDataBinding.safeUnbox(vm.firstContactWithSeller.getValue())
                    vmFirstContactWithSellerBooleanUnbox = ViewDataBinding.safeUnbox((vmFirstContactWithSeller != null) ? vmFirstContactWithSeller.getValue() : null);
                    // read !ViewDataBinding.safeUnbox(vm.firstContactWithSeller.getValue())
                    vmFirstContactWithSellerBooleanNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmFirstContactWithSellerBooleanUnbox));
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                    // read vm != null ? vm.contactButtons : null
                    vmContactButtons = ((vm != null) ? vm.getContactButtons() : null);
                    // The StateFlow is registered at local id 1, so its changes arrive in
                    // onFieldChange as case 1 and set bit 0x2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmContactButtons);

                    // read ViewDataBinding.safeUnbox(vm.contactButtons.getValue())
                    vmContactButtonsBooleanUnbox = ViewDataBinding.safeUnbox((vmContactButtons != null) ? vmContactButtons.getValue() : null);
            }
            if ((dirtyFlags & 0x1124L) != 0) {

                    // read vm != null ? vm.isPhoneProtected : null
                    vmIsPhoneProtected = ((vm != null) ? vm.isPhoneProtected() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmIsPhoneProtected);

                    // read !ViewDataBinding.safeUnbox(vm.isPhoneProtected.getValue())
                    vmIsPhoneProtectedBooleanNot = !ViewDataBinding.safeUnbox((vmIsPhoneProtected != null) ? vmIsPhoneProtected.getValue() : null);
                // An unprotected phone sets 0x10000, which triggers the isPhoneLimit read. A
                // protected phone skips that read and its registration, and btnPhoneEnabled
                // becomes false in any case.
                if((dirtyFlags & 0x1124L) != 0) {
                    if(vmIsPhoneProtectedBooleanNot) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Chat-button enablement depends only on the protected state, so a change to
                // isPhoneLimit alone (0x20) skips this step.
                if ((dirtyFlags & 0x1104L) != 0) {
                    vmIsPhoneProtectedBooleanNotUnbox = ViewDataBinding.safeUnbox(Boolean.valueOf(vmIsPhoneProtectedBooleanNot));
                }
            }
            // While loading, btnPhone text becomes null and clicks are turned off. When not
            // loading, it shows ad_button_call_sms_text and is clickable.
            if ((dirtyFlags & 0x1108L) != 0) {

                    // read vm != null ? vm.isPhoneLoading : null
                    vmIsPhoneLoading = ((vm != null) ? vm.isPhoneLoading() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmIsPhoneLoading);

                    // read ViewDataBinding.safeUnbox(vm.isPhoneLoading.getValue())
                    vmIsPhoneLoadingBooleanUnbox = ViewDataBinding.safeUnbox((vmIsPhoneLoading != null) ? vmIsPhoneLoading.getValue() : null);
                if((dirtyFlags & 0x1108L) != 0) {
                    if(vmIsPhoneLoadingBooleanUnbox) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read vm.isPhoneLoading.getValue() ? null : @string/ad_button_call_sms_text
                    btnPhoneText = vmIsPhoneLoadingBooleanUnbox ? null : btnPhone.getResources().getString(R.string.ad_button_call_sms_text);
                    // read !vm.isPhoneLoading.getValue()
                    vmIsPhoneLoadingBooleanNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmIsPhoneLoadingBooleanUnbox));
            }
        }
        // Reached only through 0x4000, that is, while the new buttons are hidden. Otherwise
        // isPhone stays null and unobserved, and btnPhoneVisible is false anyway.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read vm != null ? vm.isPhone : null
                vmIsPhone = ((vm != null) ? vm.isPhone() : null);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmIsPhone);

                // read ViewDataBinding.safeUnbox(vm.isPhone.getValue())
                vmIsPhoneBooleanUnbox = ViewDataBinding.safeUnbox((vmIsPhone != null) ? vmIsPhone.getValue() : null);
        }
        // isChat is a plain getter, reread only under 0x400000.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read vm != null ? vm.isChat : false
                vmIsChat = ((vm != null) ? vm.isChat() : false);
        }
        // Example: showNewContactAndBuyButtons false and isPhoneLoading true give true, so the
        // progress bar shows. If showNewContactAndBuyButtons is true, the result is false whatever
        // the loading state.
        if ((dirtyFlags & 0x1108L) != 0) {

                // read !vm.showNewContactAndBuyButtons ? vm.isPhoneLoading.getValue() : false
                phoneLoadingVisible = vmShowNewContactAndBuyButtonsBooleanNot ? vmIsPhoneLoadingBooleanUnbox : false;
        }
        // Reached only when the phone is not protected, because only then can the limit change
        // btnPhoneEnabled.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read vm != null ? vm.isPhoneLimit : null
                vmIsPhoneLimit = ((vm != null) ? vm.isPhoneLimit() : null);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmIsPhoneLimit);

                // read !ViewDataBinding.safeUnbox(vm.isPhoneLimit.getValue())
                vmIsPhoneLimitBooleanNot = !ViewDataBinding.safeUnbox((vmIsPhoneLimit != null) ? vmIsPhoneLimit.getValue() : null);
        }
        // btnPhoneVisible is true only when the new buttons are hidden and isPhone is true.
        if ((dirtyFlags & 0x1110L) != 0) {

                // read !vm.showNewContactAndBuyButtons ? vm.isPhone.getValue() : false
                btnPhoneVisible = vmShowNewContactAndBuyButtonsBooleanNot ? vmIsPhoneBooleanUnbox : false;
        }
        // Example: not protected and no limit give true. Not protected with the limit set gives
        // false, and protected gives false without reading the limit.
        if ((dirtyFlags & 0x1124L) != 0) {

                // read !vm.isPhoneProtected.getValue() ? !vm.isPhoneLimit.getValue() : false
                btnPhoneEnabled = vmIsPhoneProtectedBooleanNot ? vmIsPhoneLimitBooleanNot : false;
        }
        if ((dirtyFlags & 0x1140L) != 0) {

                // read !vm.showNewContactAndBuyButtons ? vm.isChat : false
                chatVisibleCondition = vmShowNewContactAndBuyButtonsBooleanNot ? vmIsChat : false;
            // 0x100000 marks that the chat area could show, and only then is
            // conversationLimitWarning read and observed.
            if((dirtyFlags & 0x1140L) != 0) {
                if(chatVisibleCondition) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                // read vm != null ? vm.conversationLimitWarning : null
                vmConversationLimitWarning = ((vm != null) ? vm.getConversationLimitWarning() : null);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmConversationLimitWarning);

                // read !ViewDataBinding.safeUnbox(vm.conversationLimitWarning.getValue())
                vmConversationLimitWarningBooleanNot = !ViewDataBinding.safeUnbox((vmConversationLimitWarning != null) ? vmConversationLimitWarning.getValue() : null);
        }
        // Example: new buttons hidden, isChat true and no warning give true; the same case with
        // the warning set gives false.
        if ((dirtyFlags & 0x1140L) != 0) {

                // read chatVisibleCondition ? !vm.conversationLimitWarning.getValue() : false
                chatButtonsLayoutVisible = chatVisibleCondition ? vmConversationLimitWarningBooleanNot : false;
        }
        if ((dirtyFlags & 0x1104L) != 0) {

            // Both chat buttons are enabled exactly when the phone is not protected. With vm null,
            // safeUnbox yields false, its negation is true, and the buttons are enabled.
            this.btnChat.setEnabled(vmIsPhoneProtectedBooleanNotUnbox);
            this.btnChatSecondary.setEnabled(vmIsPhoneProtectedBooleanNotUnbox);
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnChat.setOnClickListener(mCallback32);
            this.btnChatSecondary.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            ContactFormFragmentKt.setOnDisabledClick(this.btnChat, onDisabledWriteButtonClick);
            ContactFormFragmentKt.setOnDisabledClick(this.btnChatSecondary, onDisabledWriteButtonClick);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // The two chat buttons get opposite values of firstContactWithSeller.
            OlxBindingAdaptersKt.visible(this.btnChat, vmFirstContactWithSellerBooleanUnbox);
            OlxBindingAdaptersKt.visible(this.btnChatSecondary, vmFirstContactWithSellerBooleanNot);
        }
        if ((dirtyFlags & 0x1124L) != 0) {

            this.btnPhone.setEnabled(btnPhoneEnabled);
        }
        if ((dirtyFlags & 0x1108L) != 0) {

            TextViewBindingAdapter.setText(this.btnPhone, btnPhoneText);
            // setOnClick sets mCallback31 and makes btnPhone clickable only while isPhoneLoading
            // is false.
            ViewBindingAdapter.setOnClick(this.btnPhone, mCallback31, vmIsPhoneLoadingBooleanNot);
            OlxBindingAdaptersKt.visible(this.phoneLoading, phoneLoadingVisible);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            ContactFormFragmentKt.setOnDisabledClick(this.btnPhone, onDisabledCallButtonClick);
        }
        if ((dirtyFlags & 0x1110L) != 0) {

            OlxBindingAdaptersKt.visible(this.btnPhone, btnPhoneVisible);
        }
        if ((dirtyFlags & 0x1140L) != 0) {

            OlxBindingAdaptersKt.visible(this.chatButtonsLayout, chatButtonsLayoutVisible);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            // Both containers receive the same contactButtons value, chatInputContainer through
            // gone and contactButtonsConstraint through visible.
            OlxBindingAdaptersKt.gone(this.chatInputContainer, vmContactButtonsBooleanUnbox);
            OlxBindingAdaptersKt.visible(this.contactButtonsConstraint, vmContactButtonsBooleanUnbox);
        }
        // 0x1100 covers only a vm change or a full rebind, because showNewContactAndBuyButtons
        // itself is not observed.
        if ((dirtyFlags & 0x1100L) != 0) {

            OlxBindingAdaptersKt.visible(this.phoneMessageBuyButtons, vmShowNewContactAndBuyButtons);
        }
        // A stub has a binding only after it is inflated. Each inflated one gets its pending
        // bindings executed on every pass.
        if (this.chatConversationsLimitWarning.getBinding() != null) {
            executeBindingsOn(this.chatConversationsLimitWarning.getBinding());
        }
        if (this.chatLoginWallViewStub.getBinding() != null) {
            executeBindingsOn(this.chatLoginWallViewStub.getBinding());
        }
        if (this.chatPhoneLimitViewStub.getBinding() != null) {
            executeBindingsOn(this.chatPhoneLimitViewStub.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the constructor: 1 is btnPhone, 2 is btnChat and 3 is
        // btnChatSecondary. Ids 2 and 3 both invoke the message callback, and a null callback
        // makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // OnMessageButtonClick != null
                boolean OnMessageButtonClickJavaLangObjectNull = false;
                // OnMessageButtonClick
                Function0 OnMessageButtonClick = mOnMessageButtonClick;



                OnMessageButtonClickJavaLangObjectNull = (OnMessageButtonClick) != (null);
                if (OnMessageButtonClickJavaLangObjectNull) {

                    OnMessageButtonClick.invoke();
                }
                break;
            }
            case 1: {
                // OnCallButtonClick != null
                boolean OnCallButtonClickJavaLangObjectNull = false;
                // OnCallButtonClick
                Function0 OnCallButtonClick = mOnCallButtonClick;



                OnCallButtonClickJavaLangObjectNull = (OnCallButtonClick) != (null);
                if (OnCallButtonClickJavaLangObjectNull) {

                    OnCallButtonClick.invoke();
                }
                break;
            }
            case 3: {
                // OnMessageButtonClick != null
                boolean OnMessageButtonClickJavaLangObjectNull = false;
                // OnMessageButtonClick
                Function0 OnMessageButtonClick = mOnMessageButtonClick;



                OnMessageButtonClickJavaLangObjectNull = (OnMessageButtonClick) != (null);
                if (OnMessageButtonClickJavaLangObjectNull) {

                    OnMessageButtonClick.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.firstContactWithSeller
        flag 1 (0x2L): vm.contactButtons
        flag 2 (0x4L): vm.isPhoneProtected
        flag 3 (0x8L): vm.isPhoneLoading
        flag 4 (0x10L): vm.isPhone
        flag 5 (0x20L): vm.isPhoneLimit
        flag 6 (0x40L): vm.conversationLimitWarning
        flag 7 (0x80L): OnCallButtonClick
        flag 8 (0x100L): vm
        flag 9 (0x200L): OnDisabledWriteButtonClick
        flag 10 (0x400L): OnDisabledCallButtonClick
        flag 11 (0x800L): OnMessageButtonClick
        flag 12 (0x1000L): null
    flag mapping end*/
}
