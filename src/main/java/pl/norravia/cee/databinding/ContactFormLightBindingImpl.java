/*
 * Binds a contact form layout of chat, call and buy buttons to a contact form view model and five
 * callbacks through the Android data binding runtime. Setters and observed-value callbacks only
 * record work as bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings
 * later takes and clears those bits, reads only the view model values they call for, registers
 * observers on the observables it reads, and pushes visibility, enabled state, text and click
 * handlers to the views. Some reads depend on earlier values, so branch bits above bit 12 are
 * added during a pass to gate later reads. Clicks come back through _internalCallbackOnClick,
 * which maps a source id to the current callback field.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.syletia.olx.contact.ContactFormFragmentKt;
import com.syletia.olx.contact.ContactFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import pl.norravia.cee.R;

/**
 * Implements the click listener interface so the three listener objects built in the constructor
 * can call back into this binding with their source ids 1 to 3.
 */
public class ContactFormLightBindingImpl extends ContactFormLightBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by resource id, mapped to slots 9 to 12 of the bindings array; slots 0
        // to 8 are located by mapBindings from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatLoginWallViewStub, 9);
        sViewsWithIds.put(R.id.chatPhoneLimitViewStub, 10);
        sViewsWithIds.put(R.id.chatConversationsLimitWarning, 11);
        sViewsWithIds.put(R.id.contactBarrier, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener with source id 1, installed on btnPhone and routed to onCallButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Source id 2, installed on btnChat; mCallback39 above has source id 3 and sits on
     * btnChatSecondary, and both end in onMessageButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    /**
     * mapBindings walks root and collects 13 views into an array indexed by binding slot, which
     * the private constructor unpacks.
     */
    public ContactFormLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContactFormLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 given to the superclass is the number of observable slots, 0 to 6, used by
        // onFieldChange and the registration calls. Slot 0 is the root FrameLayout, and slots 9 to
        // 11 are ViewStubs wrapped in proxies so they can be inflated later.
        super(bindingComponent, root, 7
            , (com.norravia.common.ui.ObservableDisabledButton) bindings[5]
            , (com.norravia.common.ui.ObservableDisabledButton) bindings[6]
            , (com.norravia.common.ui.ObservableDisabledButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clear the binding tags that mapBindings used to find each of these views.
        this.btnChat.setTag(null);
        this.btnChatSecondary.setTag(null);
        this.btnPhone.setTag(null);
        this.chatButtonsLayout.setTag(null);
        // Link each stub proxy to this binding so a binding inflated from the stub is attached
        // here; executeBindings later runs those child bindings.
        this.chatConversationsLimitWarning.setContainingBinding(this);
        this.chatInputContainer.setTag(null);
        this.chatLoginWallViewStub.setContainingBinding(this);
        this.chatPhoneLimitViewStub.setContainingBinding(this);
        this.contactButtonsConstraint.setTag(null);
        this.phoneLoading.setTag(null);
        this.phoneMessageBuyButtons.setTag(null);
        this.rootConstraint.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new pl.norravia.cee.generated.callback.OnClickListener(this, 3);
        mCallback37 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        mCallback38 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        // Field initializers have already set mDirtyFlags to all ones before this body runs;
        // invalidateAll narrows it to bit 0x1000, which every mask over the low 13 bits includes,
        // so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR, since bit 12 alone already covers every other low bit.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules a later executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked; pending work in an inflated stub binding does
        // not make this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by integer variable id and returns false for an unknown id so the caller can tell
     * the variable does not belong to this layout. A value of the wrong class fails its cast with
     * ClassCastException, while the Function0 type argument is not checked at run time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setOnCallButtonClick((kotlin.jvm.functions.Function0) variable);
        }
        else if (203 == variableId) {
            setVm((com.syletia.olx.contact.ContactFormViewModel) variable);
        }
        else if (99 == variableId) {
            setOnDisabledWriteButtonClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (98 == variableId) {
            setOnDisabledCallButtonClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (115 == variableId) {
            setOnMessageButtonClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCallButtonClick(@Nullable kotlin.jvm.functions.Function0 OnCallButtonClick) {
        // Bit 0x80 is set, but no mask in executeBindings tests it; the click handler reads
        // mOnCallButtonClick at click time, so a new value takes effect without a rebind.
        this.mOnCallButtonClick = OnCallButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.syletia.olx.contact.ContactFormViewModel Vm) {
        // Bit 0x100 appears in every mask that reads the view model, so assigning a view model, or
        // null, has its values reread from scratch on the next pass; a null view model leaves
        // every read at false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setOnDisabledWriteButtonClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnDisabledWriteButtonClick) {
        // Bit 0x200 makes the next pass hand the new callback to both chat buttons.
        this.mOnDisabledWriteButtonClick = OnDisabledWriteButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setOnDisabledCallButtonClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnDisabledCallButtonClick) {
        // Bit 0x400 makes the next pass hand the new callback to btnPhone.
        this.mOnDisabledCallButtonClick = OnDisabledCallButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setOnMessageButtonClick(@Nullable kotlin.jvm.functions.Function0 OnMessageButtonClick) {
        // As with onCallButtonClick, bit 0x800 is tested by no mask; both chat button listeners
        // read this field when clicked.
        this.mOnMessageButtonClick = OnMessageButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Called when an observed value in slot localFieldId changes; the slots are the numbers passed
     * to the registration calls in executeBindings. Returning true asks for a rebind, and an
     * unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstContactWithSeller((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmContactButtons((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsPhoneProtected((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsPhoneLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsPhone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsPhoneLimit((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmConversationLimitWarning((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFirstContactWithSeller(androidx.lifecycle.LiveData<java.lang.Boolean> VmFirstContactWithSeller, int fieldId) {
        // fieldId 0 means the whole value changed; only that case marks bit 0x1 and reports a
        // change, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactButtons(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmContactButtons, int fieldId) {
        // Same pattern with bit 0x2, which on the next pass switches the chat input and contact
        // buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhoneProtected(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsPhoneProtected, int fieldId) {
        // Bit 0x4 drives the enabled state of both chat buttons and, together with isPhoneLimit,
        // of btnPhone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhoneLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsPhoneLoading, int fieldId) {
        // Bit 0x8 refreshes btnPhone's label and clickability and the loading indicator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsPhone, int fieldId) {
        // Bit 0x10 refreshes btnPhone's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPhoneLimit(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsPhoneLimit, int fieldId) {
        // Bit 0x20 shares mask 0x1124 with isPhoneProtected, so a limit change rereads protection
        // before recomputing btnPhone's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConversationLimitWarning(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmConversationLimitWarning, int fieldId) {
        // Bit 0x40 recomputes chatButtonsLayout's visibility.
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
        // Bits are copied and cleared under the lock, so changes that arrive during the pass set
        // bits for the next pass instead of being lost. Values are read only for set bits, each
        // local otherwise keeps its false or null default, and a view is only updated when its own
        // mask is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one set of values.
        ContactFormViewModel vm = mVm;
        Function0<Unit> onDisabledWriteButtonClick = mOnDisabledWriteButtonClick;
        Function0<Unit> onDisabledCallButtonClick = mOnDisabledCallButtonClick;
        boolean vmShowNewContactAndBuyButtons = false;
        boolean notShowNewContactAndBuyButtons = false;
        boolean vmFirstContactWithSeller = false;
        boolean notFirstContactWithSeller = false;
        boolean vmContactButtons = false;
        boolean notPhoneProtected = false;
        boolean btnChatEnabled = false;
        boolean vmIsPhoneLoading = false;
        boolean btnPhoneClickable = false;
        String btnPhoneText = null;
        boolean vmIsPhone = false;
        boolean vmIsChat = false;
        boolean phoneLoadingVisible = false;
        boolean btnPhoneEnabled = false;
        boolean btnPhoneVisible = false;
        boolean chatButtonsVisible = false;

        // 0x117f covers the seven observable bits, the vm bit and the full rebind bit; the
        // callback bits play no part in this block.
        if ((dirtyFlags & 0x117fL) != 0) {
            // showNewContactAndBuyButtons is a plain property with no observer; it is reread when
            // vm, isPhoneLoading, isPhone or conversationLimitWarning changes or on a full rebind,
            // while a change to it alone triggers nothing.
            if ((dirtyFlags & 0x1158L) != 0) {
                if (vm != null) {
                    // read vm.showNewContactAndBuyButtons
                    vmShowNewContactAndBuyButtons = vm.getShowNewContactAndBuyButtons();
                }
                // read !vm.showNewContactAndBuyButtons
                notShowNewContactAndBuyButtons = !vmShowNewContactAndBuyButtons;
                // The expressions below use short-circuit &&, so the right-hand observable is read
                // only when showNewContactAndBuyButtons is false; 0x4000 marks that branch and
                // gates the isPhone read, and 0x2000 marks the other branch.
                if ((dirtyFlags & 0x1110L) != 0) {
                    if (notShowNewContactAndBuyButtons) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1108L) != 0) {
                    if (notShowNewContactAndBuyButtons) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // 0x400000 gates the later isChat read, so with showNewContactAndBuyButtons true,
                // isChat is not consulted.
                if ((dirtyFlags & 0x1140L) != 0) {
                    if (notShowNewContactAndBuyButtons) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // updateLiveDataRegistration moves slot 0's observer to the current LiveData, or drops
            // it for a null view model. A null value unboxes to false, which gives btnChat false
            // and btnChatSecondary true below.
            if ((dirtyFlags & 0x1101L) != 0) {
                LiveData<Boolean> firstContactWithSellerData = null;
                if (vm != null) {
                    // read vm.firstContactWithSeller
                    firstContactWithSellerData = vm.getFirstContactWithSeller();
                }
                updateLiveDataRegistration(0, firstContactWithSellerData);

                // read safeUnbox(vm.firstContactWithSeller.getValue())
                vmFirstContactWithSeller = ViewDataBinding.safeUnbox(firstContactWithSellerData != null ? firstContactWithSellerData.getValue() : null);
                // read !safeUnbox(vm.firstContactWithSeller.getValue())
                notFirstContactWithSeller = !vmFirstContactWithSeller;
            }
            // Slot 1; a null flow or null value unboxes to false.
            if ((dirtyFlags & 0x1102L) != 0) {
                MutableStateFlow<Boolean> contactButtonsFlow = null;
                if (vm != null) {
                    // read vm.contactButtons
                    contactButtonsFlow = vm.getContactButtons();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contactButtonsFlow);

                // read safeUnbox(vm.contactButtons.getValue())
                vmContactButtons = ViewDataBinding.safeUnbox(contactButtonsFlow != null ? contactButtonsFlow.getValue() : null);
            }
            // Only when the phone is not protected is 0x10000 set, which lets isPhoneLimit be read
            // and observed. The chat buttons take this value only when bit 0x4, the vm bit or the
            // full rebind bit is dirty.
            if ((dirtyFlags & 0x1124L) != 0) {
                MutableStateFlow<Boolean> phoneProtectedFlow = null;
                if (vm != null) {
                    // read vm.isPhoneProtected
                    phoneProtectedFlow = vm.isPhoneProtected();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, phoneProtectedFlow);

                // read !safeUnbox(vm.isPhoneProtected.getValue())
                notPhoneProtected = !ViewDataBinding.safeUnbox(phoneProtectedFlow != null ? phoneProtectedFlow.getValue() : null);
                if (notPhoneProtected) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x1104L) != 0) {
                    btnChatEnabled = notPhoneProtected;
                }
            }
            // Slot 3. Example: loading true gives null text, clickable false, and the indicator
            // shown if showNewContactAndBuyButtons is false; loading false gives the call/SMS
            // string and a clickable button.
            if ((dirtyFlags & 0x1108L) != 0) {
                MutableStateFlow<Boolean> phoneLoadingFlow = null;
                if (vm != null) {
                    // read vm.isPhoneLoading
                    phoneLoadingFlow = vm.isPhoneLoading();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, phoneLoadingFlow);

                // read safeUnbox(vm.isPhoneLoading.getValue())
                vmIsPhoneLoading = ViewDataBinding.safeUnbox(phoneLoadingFlow != null ? phoneLoadingFlow.getValue() : null);
                if (vmIsPhoneLoading) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }

                // no label while the phone number is loading
                btnPhoneText = vmIsPhoneLoading ? null : btnPhone.getResources().getString(R.string.ad_button_call_sms_text);
                // read !safeUnbox(vm.isPhoneLoading.getValue())
                btnPhoneClickable = !vmIsPhoneLoading;
            }
        }

        // Runs only on the 0x4000 branch, so slot 4 is registered only while
        // showNewContactAndBuyButtons is false; on the other branch any earlier registration is
        // left as it was.
        if ((dirtyFlags & 0x4000L) != 0) {
            MutableStateFlow<Boolean> phoneFlow = null;
            if (vm != null) {
                // read vm.isPhone
                phoneFlow = vm.isPhone();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, phoneFlow);

            // read safeUnbox(vm.isPhone.getValue())
            vmIsPhone = ViewDataBinding.safeUnbox(phoneFlow != null ? phoneFlow.getValue() : null);
        }
        // isChat is a plain property read without an observer, taken only on the 0x400000 branch
        // with a non-null view model.
        if ((dirtyFlags & 0x400000L) != 0 && vm != null) {
            // read vm.isChat
            vmIsChat = vm.isChat();
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            // read !vm.showNewContactAndBuyButtons && safeUnbox(vm.isPhoneLoading.getValue())
            phoneLoadingVisible = notShowNewContactAndBuyButtons && vmIsPhoneLoading;
        }
        // Slot 5 is read only when the phone is not protected; here enabled becomes the negated
        // limit.
        if ((dirtyFlags & 0x10000L) != 0) {
            MutableStateFlow<Boolean> phoneLimitFlow = null;
            if (vm != null) {
                // read vm.isPhoneLimit
                phoneLimitFlow = vm.isPhoneLimit();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, phoneLimitFlow);

            // read !safeUnbox(vm.isPhoneLimit.getValue())
            btnPhoneEnabled = !ViewDataBinding.safeUnbox(phoneLimitFlow != null ? phoneLimitFlow.getValue() : null);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            // read !vm.showNewContactAndBuyButtons && safeUnbox(vm.isPhone.getValue())
            btnPhoneVisible = notShowNewContactAndBuyButtons && vmIsPhone;
        }
        // Net rule: btnPhone is enabled only when it is neither protected nor limited. Example:
        // protected false and limit true gives false from the read above; protected true skips the
        // limit read and this line forces false.
        if ((dirtyFlags & 0x1124L) == 0 || !notPhoneProtected) {
            btnPhoneEnabled = false;
        }
        // vmIsChat becomes the full !showNewContactAndBuyButtons && isChat, and 0x100000 is set
        // only when that is true, gating the conversationLimitWarning read.
        if ((dirtyFlags & 0x1140L) != 0) {
            // read !vm.showNewContactAndBuyButtons && vm.isChat
            if (!notShowNewContactAndBuyButtons) {
                vmIsChat = false;
            }
            if (vmIsChat) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        else {
            vmIsChat = false;
        }
        // Slot 6 is registered only while the chat branch holds; the layout is then shown when no
        // conversation limit warning is raised.
        if ((dirtyFlags & 0x100000L) != 0) {
            MutableStateFlow<Boolean> conversationLimitWarningFlow = null;
            if (vm != null) {
                // read vm.conversationLimitWarning
                conversationLimitWarningFlow = vm.getConversationLimitWarning();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, conversationLimitWarningFlow);

            // read !safeUnbox(vm.conversationLimitWarning.getValue())
            chatButtonsVisible = !ViewDataBinding.safeUnbox(conversationLimitWarningFlow != null ? conversationLimitWarningFlow.getValue() : null);
        }
        // Combined: chatButtonsLayout is visible only for !showNewContactAndBuyButtons && isChat
        // && !conversationLimitWarning; for example isChat false leaves it hidden without reading
        // the warning.
        if ((dirtyFlags & 0x1140L) == 0 || !vmIsChat) {
            chatButtonsVisible = false;
        }

        // The chat button listeners are fixed objects, so they are set only on a full rebind;
        // btnPhone's listener is set further down along with its clickable flag.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.btnChat.setOnClickListener(mCallback38);
            this.btnChatSecondary.setOnClickListener(mCallback39);
        }
        // Both chat buttons are enabled exactly when the phone is not protected.
        if ((dirtyFlags & 0x1104L) != 0) {
            this.btnChat.setEnabled(btnChatEnabled);
            this.btnChatSecondary.setEnabled(btnChatEnabled);
        }
        // Passes the current disabled-write callback, which may be null, to setOnDisabledClick for
        // both chat buttons.
        if ((dirtyFlags & 0x1200L) != 0) {
            ContactFormFragmentKt.setOnDisabledClick(this.btnChat, onDisabledWriteButtonClick);
            ContactFormFragmentKt.setOnDisabledClick(this.btnChatSecondary, onDisabledWriteButtonClick);
        }
        // The two chat buttons receive opposite values of firstContactWithSeller, so a change
        // flips which one is passed true.
        if ((dirtyFlags & 0x1101L) != 0) {
            OlxBindingAdaptersKt.visible(this.btnChat, vmFirstContactWithSeller);
            OlxBindingAdaptersKt.visible(this.btnChatSecondary, notFirstContactWithSeller);
        }
        // setOnClick installs mCallback37 together with the clickable flag, so btnPhone takes no
        // clicks while the number loads.
        if ((dirtyFlags & 0x1108L) != 0) {
            TextViewBindingAdapter.setText(this.btnPhone, btnPhoneText);
            ViewBindingAdapter.setOnClick(this.btnPhone, mCallback37, btnPhoneClickable);
            OlxBindingAdaptersKt.visible(this.phoneLoading, phoneLoadingVisible);
        }
        // Uses the combined protected and limit result computed above.
        if ((dirtyFlags & 0x1124L) != 0) {
            this.btnPhone.setEnabled(btnPhoneEnabled);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            ContactFormFragmentKt.setOnDisabledClick(this.btnPhone, onDisabledCallButtonClick);
        }
        if ((dirtyFlags & 0x1110L) != 0) {
            OlxBindingAdaptersKt.visible(this.btnPhone, btnPhoneVisible);
        }
        if ((dirtyFlags & 0x1140L) != 0) {
            OlxBindingAdaptersKt.visible(this.chatButtonsLayout, chatButtonsVisible);
        }
        // The same contactButtons value goes to gone for the chat input and to visible for the
        // contact buttons, so the two areas switch together.
        if ((dirtyFlags & 0x1102L) != 0) {
            OlxBindingAdaptersKt.gone(this.chatInputContainer, vmContactButtons);
            OlxBindingAdaptersKt.visible(this.contactButtonsConstraint, vmContactButtons);
        }
        // Pushed only on a vm change or full rebind, because showNewContactAndBuyButtons is not
        // observed.
        if ((dirtyFlags & 0x1100L) != 0) {
            OlxBindingAdaptersKt.visible(this.phoneMessageBuyButtons, vmShowNewContactAndBuyButtons);
        }
        // Stub bindings exist only after their ViewStub is inflated; each inflated one is run in
        // this same pass so its views stay current.
        if (this.chatConversationsLimitWarning.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.chatConversationsLimitWarning.getBinding());
        }
        if (this.chatLoginWallViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.chatLoginWallViewStub.getBinding());
        }
        if (this.chatPhoneLimitViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.chatPhoneLimitViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 from btnPhone calls onCallButtonClick, while 2 and 3
        // from btnChat and btnChatSecondary both call onMessageButtonClick. Each case reads the
        // field at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // onCallButtonClick
                kotlin.jvm.functions.Function0 onCallButtonClick = mOnCallButtonClick;
                if (onCallButtonClick != null) {
                    // onCallButtonClick.invoke()
                    onCallButtonClick.invoke();
                }
                break;
            }
            case 2: {
                // onMessageButtonClick
                kotlin.jvm.functions.Function0 onMessageButtonClick = mOnMessageButtonClick;
                if (onMessageButtonClick != null) {
                    // onMessageButtonClick.invoke()
                    onMessageButtonClick.invoke();
                }
                break;
            }
            case 3: {
                // onMessageButtonClick
                kotlin.jvm.functions.Function0 onMessageButtonClick = mOnMessageButtonClick;
                if (onMessageButtonClick != null) {
                    // onMessageButtonClick.invoke()
                    onMessageButtonClick.invoke();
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
        flag 7 (0x80L): onCallButtonClick
        flag 8 (0x100L): vm
        flag 9 (0x200L): onDisabledWriteButtonClick
        flag 10 (0x400L): onDisabledCallButtonClick
        flag 11 (0x800L): onMessageButtonClick
        flag 12 (0x1000L): null
        higher flags record which branch of a conditional expression was taken
    flag mapping end*/
}
