/*
 * Pushes a RejectTransactionViewModel, two click callbacks and a submit flow into the reject
 * dialog views, and copies text and picker edits back into the view model. Setters and observed
 * StateFlows set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, recomputes only the values whose bits are set and writes them
 * to the views. Six StateFlows are observed through local slots 0 to 5, and onFieldChange maps
 * each slot back to its bit. Listeners and text watchers are attached only on a pass carrying the
 * initial-binding bit 0x200.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.NumberPickerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;
import pl.norravia.cee.generated.callback.OnLongClickListener;
import pl.velvolin.features.safedeal.domain.model.enums.UserType;
import pl.velvolin.features.safedeal.domain.state.RejectTransactionState;
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialogKt;
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel;

/**
 * Implements both listener interfaces so the four click and long-click stubs built in the
 * constructor call back into _internalCallbackOnClick and _internalCallbackOnLongClick with their
 * source ids.
 */
public class DialogSafedealRejectBindingImpl extends DialogSafedealRejectBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions. handle lands at index 8 and
        // custom_answer_label at index 9 of the array that mapBindings fills, matching the casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 8);
        sViewsWithIds.put(R.id.custom_answer_label, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This Group sits at index 3 and shows or hides the custom-answer views together, driven by
     * userWillProvideCustomReason.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source ids passed to the stubs: 15 is the reasons click (1), 16 the reasons long click (2),
     * 17 close (3) and 18 confirm (4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback16;
    // property field definitions
    private long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: viewModel.customReason
        0x2L: viewModel.state
        0x4L: viewModel.reasons
        0x8L: viewModel.selectedReasonPosition
        0x10L: viewModel.userWillProvideCustomReason
        0x20L: canSubmit
        0x40L: onCloseClicked
        0x80L: onConfirmClicked
        0x100L: viewModel
        0x200L: initial binding
        0x400L / 0x800L: user type is buyer / seller
        0x1000L / 0x2000L: viewModel.reasons.value is set / null
        0x4000L / 0x8000L: viewModel.state.value is not loading / loading
        0x10000L / 0x20000L: custom reason group hidden / shown
        0x40000L / 0x80000L: reasons picker visibility taken from reasons / gone
    flag mapping end*/

    public DialogSafedealRejectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array. The size 10 covers indexes 0 to 9,
        // which the private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSafedealRejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each StateFlow registered with ids 0 to 5
        // through updateStateFlowRegistration.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[7]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate each bound view. setRootTag then links the
        // root view to this binding.
        this.close.setTag(null);
        this.confirm.setTag(null);
        this.customAnswer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.progressbar.setTag(null);
        this.reasons.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 4);
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnLongClickListener(this, 2);
        // Replaces the initial -1 flags with 0x200, so the first executeBindings runs every
        // section. Each view-writing mask includes 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the initial-binding bit alone already reaches every
            // section.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by a flow emission while a pass is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on variable id; each setter passes the same id to notifyPropertyChanged. An
     * unknown id stores nothing and returns false. A value of the wrong type for a known id fails
     * at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (91 == variableId) {
            setOnConfirmClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (200 == variableId) {
            setViewModel((pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel) variable);
        }
        else if (24 == variableId) {
            setCanSubmit((StateFlow<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view reads this callback during executeBindings. The close click handler reads
     * mOnCloseClicked at click time, so a callback set after binding still takes effect; 0x40 only
     * triggers a rebind.
     */
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Same pattern as the close callback: the confirm handler reads the field at click time, and
     * 0x80 only requests a rebind.
     */
    public void setOnConfirmClicked(@Nullable kotlin.jvm.functions.Function0 OnConfirmClicked) {
        this.mOnConfirmClicked = OnConfirmClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * 0x100 appears in every view-model mask (0x301, 0x302, 0x300, 0x304, 0x308, 0x310, 0x314). A
     * new view model therefore re-reads every flow and re-points slots 0 to 4 at its flows.
     */
    public void setViewModel(@Nullable pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    public void setCanSubmit(@Nullable StateFlow<java.lang.Boolean> CanSubmit) {
        // Slot 5 is registered before the field is stored, so later emissions of this flow reach
        // onChangeCanSubmit and set 0x20.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, CanSubmit);
        this.mCanSubmit = CanSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number equals the slot argument of the matching updateStateFlowRegistration
        // call; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomReason((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((StateFlow<pl.velvolin.features.safedeal.domain.state.RejectTransactionState>) object, fieldId);
            case 2 :
                return onChangeViewModelReasons((StateFlow<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedReasonPosition((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelUserWillProvideCustomReason((StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCanSubmit((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomReason(MutableStateFlow<java.lang.String> ViewModelCustomReason, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks the base class to rebind. The
        // other five handlers follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<pl.velvolin.features.safedeal.domain.state.RejectTransactionState> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasons(StateFlow<java.util.List<java.lang.String>> ViewModelReasons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedReasonPosition(MutableStateFlow<java.lang.Integer> ViewModelSelectedReasonPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanSubmit(StateFlow<java.lang.Boolean> CanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserWillProvideCustomReason(StateFlow<java.lang.Boolean> ViewModelUserWillProvideCustomReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags inside the lock, so an emission during this pass sets fresh
        // bits for the next pass instead of being cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once, so the whole pass works with one view model and one flow even if
        // a setter runs meanwhile.
        RejectTransactionViewModel viewModel = mViewModel;
        StateFlow<java.lang.Boolean> canSubmit = mCanSubmit;
        MutableStateFlow<java.lang.String> viewModelCustomReason = null;
        java.lang.String viewModelCustomReasonValue = null;
        StateFlow<RejectTransactionState> viewModelState = null;
        RejectTransactionState viewModelStateValue = null;
        // These defaults matter only for sections that run, since a view is written only when its
        // own mask matches.
        boolean isValueLoading = false;
        boolean enabledValueLoadingDisabled = false;
        int progressbarVisibilityValueLoadingVISIBLEGONE = 0;
        UserType viewModelGetUserType = null;
        boolean isSeller = false;
        java.lang.String titleText = null;
        StateFlow<List<java.lang.String>> viewModelReasons = null;
        List<java.lang.String> viewModelReasonsValue = null;
        boolean viewModelReasonsValueIsNull = false;
        int reasonsNullVisibility = 0;
        MutableStateFlow<java.lang.Integer> viewModelSelectedReasonPosition = null;
        java.lang.Integer viewModelSelectedReasonPositionValue = null;
        int selectedReasonPosition = 0;
        StateFlow<java.lang.Boolean> viewModelUserWillProvideCustomReason = null;
        java.lang.Boolean viewModelUserWillProvideCustomReasonValue = null;
        boolean userWillProvideCustomReason = false;
        int customReasonGroupVisibility = 0;
        int reasonsVisibility = 0;
        java.lang.Boolean canSubmitValue = null;
        boolean canSubmitValue1 = false;

        // 0x31f covers the initial bit, viewModel and the five view-model flows. canSubmit (0x20)
        // is handled at 569 because it does not depend on the view model.
        if ((dirtyFlags & 0x31fL) != 0) {


            // Example: a customReason emission sets only 0x1, so 0x301 matches and this block runs
            // while the state, title, reasons and position blocks are skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customReason
                        viewModelCustomReason = viewModel.getCustomReason();
                    }
                    // Re-points slot 0 at the current view model's flow. With no view model the
                    // flow stays null and the EditText receives null text at 636.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCustomReason);



                    if (viewModelCustomReason != null) {
                        // read viewModel.customReason.getValue()
                        viewModelCustomReasonValue = (viewModelCustomReason.getValue());
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);



                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateValue = (viewModelState.getValue());
                    }
                    // read viewModel.state.value is RejectTransactionState.Loading
                    isValueLoading = (viewModelStateValue) instanceof RejectTransactionState.Loading;
                if((dirtyFlags & 0x302L) != 0) {
                    if(isValueLoading) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read !(viewModel.state.value is RejectTransactionState.Loading) ? true : false
                    enabledValueLoadingDisabled = (((isValueLoading) ? (false) : (true)));
                    // read viewModel.state.value is RejectTransactionState.Loading ? View.VISIBLE : View.GONE
                    progressbarVisibilityValueLoadingVISIBLEGONE = ((isValueLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserType()
                        viewModelGetUserType = viewModel.getUserType();
                    }


                    // read viewModel.getUserType() == UserType.SELLER
                    isSeller = (viewModelGetUserType) == (UserType.SELLER);
                if((dirtyFlags & 0x300L) != 0) {
                    if(isSeller) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.getUserType() == UserType.SELLER ? transaction_reject_seller_title : transaction_reject_buyer_title
                    titleText = ((isSeller) ? (title.getResources().getString(com.norravia.ui.R.string.transaction_reject_seller_title)) : (title.getResources().getString(com.norravia.ui.R.string.transaction_reject_buyer_title)));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reasons
                        viewModelReasons = viewModel.getReasons();
                    }
                    // Slot 2 follows the current reasons flow so that list emissions set 0x4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelReasons);



                    if (viewModelReasons != null) {
                        // read viewModel.reasons.getValue()
                        viewModelReasonsValue = (viewModelReasons.getValue());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedReasonPosition
                        viewModelSelectedReasonPosition = viewModel.getSelectedReasonPosition();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSelectedReasonPosition);



                    if (viewModelSelectedReasonPosition != null) {
                        // read viewModel.selectedReasonPosition.getValue()
                        viewModelSelectedReasonPositionValue = (viewModelSelectedReasonPosition.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedReasonPosition.getValue())
                    selectedReasonPosition = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedReasonPositionValue);
            }
            if ((dirtyFlags & 0x314L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userWillProvideCustomReason
                        viewModelUserWillProvideCustomReason = viewModel.getUserWillProvideCustomReason();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelUserWillProvideCustomReason);



                    if (viewModelUserWillProvideCustomReason != null) {
                        // read viewModel.userWillProvideCustomReason.getValue()
                        viewModelUserWillProvideCustomReasonValue = (viewModelUserWillProvideCustomReason.getValue());
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.userWillProvideCustomReason.getValue())
                    userWillProvideCustomReason = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserWillProvideCustomReasonValue);
                // Group visibility depends only on this flag, so it uses 0x310. The picker's
                // visibility also depends on reasons, so it uses 0x314.
                if((dirtyFlags & 0x310L) != 0) {
                    if(userWillProvideCustomReason) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // 0x40000 is set only when no custom reason is expected; it gates the reasons null
                // check at 578. When a custom reason is expected the picker is GONE regardless of
                // the list.
                if((dirtyFlags & 0x314L) != 0) {
                    if(userWillProvideCustomReason) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.userWillProvideCustomReason.value ? View.VISIBLE : View.GONE
                    customReasonGroupVisibility = ((userWillProvideCustomReason) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Runs on canSubmit set or emitted, or on the initial pass. A null flow or null value
        // gives false.
        if ((dirtyFlags & 0x220L) != 0) {

                if (canSubmit != null) {
                    // read canSubmit.getValue()
                    canSubmitValue = canSubmit.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(canSubmit.getValue())
                canSubmitValue1 = androidx.databinding.ViewDataBinding.safeUnbox(canSubmitValue);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                // Reads reasons again because 0x40000 can be set when only 0x10 is dirty. In that
                // case the block at 495 did not run and viewModelReasonsValue would still be null.
                if (viewModel != null) {
                    // read viewModel.reasons
                    viewModelReasons = viewModel.getReasons();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelReasons);


                if (viewModelReasons != null) {
                    // read viewModel.reasons.getValue()
                    viewModelReasonsValue = (viewModelReasons.getValue());
                }
                // read viewModel.reasons.value == null
                viewModelReasonsValueIsNull = (viewModelReasonsValue) == (null);
            if((dirtyFlags & 0x40000L) != 0) {
                if(viewModelReasonsValueIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.reasons.value == null ? View.INVISIBLE : View.VISIBLE
                reasonsNullVisibility = ((viewModelReasonsValueIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Final picker visibility: GONE while a custom reason is expected, otherwise the
        // null-check result. For example, flag false with a null list gives INVISIBLE.
        if ((dirtyFlags & 0x314L) != 0) {

                // read viewModel.userWillProvideCustomReason.value ? View.GONE : reasons visibility
                reasonsVisibility = ((userWillProvideCustomReason) ? (android.view.View.GONE) : (reasonsNullVisibility));
        }
        // Runs only on the initial pass. It attaches the click stubs and the two inverse listeners
        // that copy edits into the view model, and stops the picker wheel from wrapping past its
        // ends.
        if ((dirtyFlags & 0x200L) != 0) {

            this.close.setOnClickListener(mCallback17);
            this.confirm.setOnClickListener(mCallback18);
            // The before, on and after callbacks are null, so only the inverse listener reacts to
            // typing.
            TextViewBindingAdapter.setTextWatcher(this.customAnswer, null, null, null, customAnswerandroidTextAttrChanged);
            // The reasons click stub has source id 1, which _internalCallbackOnClick has no case
            // for, so a click on the picker runs nothing. Its long clicks are consumed.
            this.reasons.setOnClickListener(mCallback15);
            this.reasons.setOnLongClickListener(mCallback16);
            // No OnValueChangeListener is passed, so value changes reach only
            // reasonsandroidValueAttrChanged.
            NumberPickerBindingAdapter.setListeners(this.reasons, null, reasonsandroidValueAttrChanged);
            // setWrapSelectorWheel exists from API 11, which is the reason for the version guard.
            if(getBuildSdkInt() >= 11) {

                this.reasons.setWrapSelectorWheel(false);
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // Confirm stays disabled while canSubmit is null or false.
            this.confirm.setEnabled(canSubmitValue1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Both inputs are disabled and the progress bar shown only while the state is Loading.
            this.customAnswer.setEnabled(enabledValueLoadingDisabled);
            this.progressbar.setVisibility(progressbarVisibilityValueLoadingVISIBLEGONE);
            this.reasons.setEnabled(enabledValueLoadingDisabled);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Typing writes customReason, whose emission leads back here with the same text. The
            // adapter's setText leaves the view unchanged when the content is equal, which ends
            // that round trip.
            TextViewBindingAdapter.setText(this.customAnswer, viewModelCustomReasonValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView3.setVisibility(customReasonGroupVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Receives 0 when the position flow or its value is null.
            NumberPickerBindingAdapter.setValue(this.reasons, selectedReasonPosition);
        }
        if ((dirtyFlags & 0x314L) != 0) {

            this.reasons.setVisibility(reasonsVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Passes the list value, null included, to RejectTransactionDialogKt.setReasons. The
            // null case's visibility is handled separately at 648.
            RejectTransactionDialogKt.setReasons(this.reasons, viewModelReasonsValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 3 is close and 4 is confirm. Ids 1 and 2 fall
        // through with no action.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // onCloseClicked != null
                boolean onCloseClickedJavaLangObjectNull = false;
                // onCloseClicked
                kotlin.jvm.functions.Function0 onCloseClicked = mOnCloseClicked;



                // The field was copied into a local first, so a concurrent setter cannot null it
                // between this check and invoke. A null callback makes the click a no-op.
                onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
                if (onCloseClickedJavaLangObjectNull) {


                    onCloseClicked.invoke();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onConfirmClicked != null
                boolean onConfirmClickedJavaLangObjectNull = false;
                // onConfirmClicked
                kotlin.jvm.functions.Function0 onConfirmClicked = mOnConfirmClicked;



                // Same local-copy and null check as close: with no confirm callback set, tapping
                // confirm does nothing.
                onConfirmClickedJavaLangObjectNull = (onConfirmClicked) != (null);
                if (onConfirmClickedJavaLangObjectNull) {


                    onConfirmClicked.invoke();
                }
                break;
            }
        }
    }
    /**
     * Ignores the source id and the view; returning true marks every long click as handled.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // long clicks on the reasons picker are always consumed
        return true;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener customAnswerandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of customAnswer and stores the current text in
        // viewModel.customReason. It does nothing when the view model or its flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.customReason.value
            //         is viewModel.customReason.value = ((java.lang.String) callbackArg_0)
            // viewModel
            pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel viewModel = mViewModel;
            // viewModel.customReason
            MutableStateFlow<java.lang.String> viewModelCustomReason = null;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customAnswer)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customAnswer);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Reads mViewModel at change time, so edits made before setViewModel is called are not
            // stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.customReason
                viewModelCustomReason = viewModel.getCustomReason();

                if (viewModelCustomReason != null) {

                    viewModelCustomReason.setValue((((java.lang.String) callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener reasonsandroidValueAttrChanged = new InverseBindingListener() {
        // Stores the picker's current value in selectedReasonPosition. The emission that follows
        // sets 0x8, and the next pass writes that same value back into the picker at 644.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedReasonPosition.value
            //         is viewModel.selectedReasonPosition.value = ((int) callbackArg_0)
            // viewModel.selectedReasonPosition.value
            int viewModelSelectedReasonPositionValue = 0;
            // viewModel
            pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedReasonPosition
            MutableStateFlow<java.lang.Integer> viewModelSelectedReasonPosition = null;
            // reasons.getValue()
            viewModelSelectedReasonPositionValue = reasons.getValue();



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.selectedReasonPosition
                viewModelSelectedReasonPosition = viewModel.getSelectedReasonPosition();

                if (viewModelSelectedReasonPosition != null) {

                    viewModelSelectedReasonPosition.setValue((((int) viewModelSelectedReasonPositionValue)));
                }
            }
        }
    };
}
