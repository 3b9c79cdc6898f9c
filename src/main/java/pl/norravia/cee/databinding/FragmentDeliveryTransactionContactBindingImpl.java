/*
 * Binds a contact-details layout: four text fields show the last name, first name, patronymic and
 * phone of the user model held by a TransactionAcceptViewModel, and the proceed button forwards
 * clicks to a no-argument Kotlin function. The setters and the StateFlow observer only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates just the views they cover. Bit 0x1 marks a new flow value, 0x2 a new vm, 0x4 a new click
 * function and 0x8 a full invalidation.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentDeliveryTransactionContactBindingImpl extends FragmentDeliveryTransactionContactBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get binding slots 6 to 10. Slot 0 is the root and slots 1 to 5
        // are the five views with bound expressions, so mapBindings is asked for 11 slots to cover
        // all of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.norravia.cee.R.id.surname, 6);
        sViewsWithIds.put(pl.norravia.cee.R.id.firstName, 7);
        sViewsWithIds.put(pl.norravia.cee.R.id.patronymic, 8);
        sViewsWithIds.put(pl.norravia.cee.R.id.changePhoneBtn, 9);
        sViewsWithIds.put(pl.norravia.cee.R.id.cardContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentDeliveryTransactionContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array, one entry per slot from 0 to 10, which the
        // private constructor casts into typed fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryTransactionContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only local field 0, the userModel
        // StateFlow, is used, by executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[7]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[2]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[8]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[3]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.norravia.ui.view.OlxTextInputLayout) bindings[6]
            , (com.norravia.ui.view.OlxTextInputEditText) bindings[1]
            );
        // Once mapBindings has located the bound views through their tags, those tags are set back
        // to null.
        this.firstNameValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.patronymicValue.setTag(null);
        this.phoneNumberValue.setTag(null);
        this.proceedBtn.setTag(null);
        this.surnameValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // This sets the dirty bits to exactly 0x8, replacing the all-ones initial value, so the
        // first executeBindings takes both branches: 0x8 & 0xb and 0x8 & 0x8 are both non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 203 and 121 are the same ids these setters pass to notifyPropertyChanged. Any other
        // id leaves state untouched and returns false.
        if (203 == variableId) {
            setVm((pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel) variable);
        }
        else if (121 == variableId) {
            setOnNextClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        // Example: with no pending bits, setVm leaves 0x2. executeBindings then sees 0x2 & 0xb =
        // 0x2 and refreshes all four texts, but 0x2 & 0x8 = 0, so the click listener is not set
        // again.
        super.requestRebind();
    }
    @Override
    public void setOnNextClicked(@Nullable kotlin.jvm.functions.Function0 OnNextClicked) {
        this.mOnNextClicked = OnNextClicked;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x4. The new function still takes effect,
            // because the click callback reads mOnNextClicked at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, as registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserModel((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.UserModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserModel(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.UserModel> VmUserModel, int fieldId) {
        // Only a change with fieldId 0 marks the texts dirty and returns true; other ids are
        // ignored.
        if (fieldId == 0) {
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
        // Reading and clearing under the same lock the setters use means a change arriving
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserModelLastName = null;
        pl.velvolin.features.safedeal.domain.model.UserModel vmUserModelGetValue = null;
        java.lang.String vmUserModelPatronymic = null;
        java.lang.String vmUserModelFirstName = null;
        kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.UserModel> vmUserModel = null;
        pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel vm = mVm;
        java.lang.String vmUserModelPhone = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.userModel
                    vmUserModel = vm.getUserModel();
                }
            // Registration runs on every pass through this branch, even with a null flow, so local
            // field 0 is re-pointed at whatever flow the current vm exposes.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserModel);


                if (vmUserModel != null) {
                    // read vm.userModel.getValue()
                    vmUserModelGetValue = vmUserModel.getValue();
                }


                // If the vm, its flow or the flow's current value is null, all four strings stay
                // null and are still written to the views below.
                if (vmUserModelGetValue != null) {
                    // read vm.userModel.getValue().lastName
                    vmUserModelLastName = vmUserModelGetValue.getLastName();
                    // read vm.userModel.getValue().firstName
                    vmUserModelFirstName = vmUserModelGetValue.getFirstName();
                    // read vm.userModel.getValue().phone
                    vmUserModelPhone = vmUserModelGetValue.getPhone();
                    // read vm.userModel.getValue().patronymic
                    vmUserModelPatronymic = vmUserModelGetValue.getPatronymic();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameValue, vmUserModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patronymicValue, vmUserModelPatronymic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberValue, vmUserModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameValue, vmUserModelLastName);
        }
        // Only a full invalidation (bit 0x8) sets the listener. The listener object is created
        // once in the constructor, so other passes have no reason to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.proceedBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0 onNextClicked = mOnNextClicked;
        // onNextClicked != null
        if (onNextClicked != null) {
            // The field is copied to a local so the null check and the call use the same reference
            // even if setOnNextClicked runs meanwhile. sourceId is not consulted, since 1 is the
            // only callback id created.
            onNextClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
