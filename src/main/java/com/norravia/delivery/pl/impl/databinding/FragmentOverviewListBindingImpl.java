/*
 * Binds the overview list screen to a UI status flow, two view models, a transaction type, a
 * clickable-text map and three click lambdas. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings then reads and clears those bits, derives values from the
 * current state, and updates only the views whose bits are set. The two observed flows re-enter
 * through onFieldChange, which sets the same kind of bits. Button clicks and pull-to-refresh
 * arrive as numbered callbacks, which read the stored lambdas and view models when the event
 * happens.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class FragmentOverviewListBindingImpl extends FragmentOverviewListBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener, com.norravia.delivery.pl.impl.generated.callback.OnRefreshListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each paired with the slot where mapBindings
     * stores it in the bindings array; slots 10 to 18 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rejectionModal, 10);
        sViewsWithIds.put(R.id.safetyPackage, 11);
        sViewsWithIds.put(R.id.kycInfo, 12);
        sViewsWithIds.put(R.id.kycButtonDescription, 13);
        sViewsWithIds.put(R.id.transactionsRecycler, 14);
        sViewsWithIds.put(R.id.errorTitle, 15);
        sViewsWithIds.put(R.id.errorMessage, 16);
        sViewsWithIds.put(R.id.updateTitle, 17);
        sViewsWithIds.put(R.id.appUpdateErrorMessage, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView9;
    /**
     * Each listener forwards to this binding's callback methods with the source id it was built
     * with; ids 1 to 4 tell the callbacks which view fired.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public FragmentOverviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root into a 19-slot array, and the private
        // constructor hands out those slots to the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOverviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the uiState flow and 1 is the kycViewModel loading
        // flow, matching the two cases in onFieldChange. Each cast slot fills the matching
        // base-class view field by position, so the argument order must line up with the slot
        // numbers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Once a view has been located and stored, the tag used to find it during mapping is
        // cleared.
        this.appUpdateErrorView.setTag(null);
        this.emptyActionButton.setTag(null);
        this.emptyMessage.setTag(null);
        this.emptyStateView.setTag(null);
        this.errorView.setTag(null);
        this.kycButton.setTag(null);
        // Slots 1, 8 and 9 are the bound views that the base class does not expose, so they are
        // kept here.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshOrders.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 4);
        mCallback76 = new com.norravia.delivery.pl.impl.generated.callback.OnRefreshListener(this, 1);
        mCallback77 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback78 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        // Runs last so that the first binding pass computes every view from the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. Assigning it rather than OR-ing it replaces any earlier bits, which it
                // already covers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero dirty bit, including the full-rebind bit, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. A matching id with a value of the wrong type fails at the
        // unchecked cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus>) variable);
        }
        else if (BR.onKycButtonClicked == variableId) {
            setOnKycButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel) variable);
        }
        else if (BR.kycViewModel == variableId) {
            setKycViewModel((com.norravia.delivery.pl.impl.ui.KycRetryViewModel) variable);
        }
        else if (BR.transactionType == variableId) {
            setTransactionType((com.norravia.delivery.contract.TransactionListContract.Type) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.onUpdateClicked == variableId) {
            setOnUpdateClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onEmptyButtonClicked == variableId) {
            setOnEmptyButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            // Unknown ids leave this binding untouched and report false, so the caller can tell
            // the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> UiState) {
        // Moves observation on local field 0 to the new flow, so later emissions arrive at
        // onFieldChange case 0; passing null stops observing.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            // Bit map used across this class: 0x1 uiState, 0x2 the kyc loading flow, 0x4
            // onKycButtonClicked, 0x8 vm, 0x10 kycViewModel, 0x20 transactionType, 0x40
            // clickableItem, 0x80 onUpdateClicked, 0x100 onEmptyButtonClicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setOnKycButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnKycButtonClicked) {
        // The click lambdas are read by _internalCallbackOnClick at click time rather than in
        // executeBindings, so a new lambda takes effect on the next click.
        this.mOnKycButtonClicked = OnKycButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onKycButtonClicked);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setKycViewModel(@Nullable com.norravia.delivery.pl.impl.ui.KycRetryViewModel KycViewModel) {
        this.mKycViewModel = KycViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.kycViewModel);
        super.requestRebind();
    }
    @Override
    public void setTransactionType(@Nullable com.norravia.delivery.contract.TransactionListContract.Type TransactionType) {
        this.mTransactionType = TransactionType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.transactionType);
        super.requestRebind();
    }
    @Override
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }
    @Override
    public void setOnUpdateClicked(@Nullable kotlin.jvm.functions.Function0 OnUpdateClicked) {
        this.mOnUpdateClicked = OnUpdateClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onUpdateClicked);
        super.requestRebind();
    }
    @Override
    public void setOnEmptyButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnEmptyButtonClicked) {
        this.mOnEmptyButtonClicked = OnEmptyButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onEmptyButtonClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which observed flow changed: 0 is uiState and 1 is the kyc
        // loading flow. Any other id needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus>) object, fieldId);
            case 1 :
                return onChangeKycViewModelIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> UiState, int fieldId) {
        // Only a whole-object change marks uiState dirty, and returning true signals that a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKycViewModelIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> KycViewModelIsLoading, int fieldId) {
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
            // The bits are snapshotted and cleared under the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals, so one pass works with a consistent set of values even if
        // setters run concurrently.
        kotlinx.coroutines.flow.StateFlow<com.norravia.delivery.pl.impl.ui.models.UiStatus> uiState = mUiState;
        com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel vm = mVm;
        com.norravia.delivery.pl.impl.ui.KycRetryViewModel kycViewModel = mKycViewModel;
        com.norravia.delivery.contract.TransactionListContract.Type transactionType = mTransactionType;
        java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> clickableItem = mClickableItem;

        com.norravia.delivery.pl.impl.ui.models.UiStatus uiStateValue = null;
        boolean uiStateValueIsSuccess = false;
        boolean uiStateValueIsError = false;
        boolean uiStateValueIsEmpty = false;
        boolean uiStateValueIsLoading = false;
        boolean vmIsApiObsoleteError = false;
        java.lang.String emptyActionButtonText = null;
        boolean kycViewModelIsLoading = false;
        boolean errorViewVisible = false;
        boolean progressVisible = false;

        // 0x21b covers uiState, the kyc flow, vm, kycViewModel and full rebind, which are every
        // input that needs uiState.value.
        if ((dirtyFlags & 0x21bL) != 0) {

                if (uiState != null) {
                    // read uiState.value
                    uiStateValue = uiState.getValue();
                }
            // When isLoading is false, 0x400 is set, and that bit later gates reading the kyc
            // loading flow. With isLoading true, the OR below is already true, so the kyc flow is
            // not read.
            if((dirtyFlags & 0x213L) != 0) {
                if (uiStateValue != null) {
                    // read uiState.value.isLoading
                    uiStateValueIsLoading = uiStateValue.isLoading();
                }
                if(uiStateValueIsLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A null uiState or value leaves both isSuccess and isEmpty false, which hides both
            // the content container and the empty state.
            if((dirtyFlags & 0x201L) != 0) {
                if (uiStateValue != null) {
                    // read uiState.value.isSuccess
                    uiStateValueIsSuccess = uiStateValue.isSuccess();
                    // read uiState.value.isEmpty
                    uiStateValueIsEmpty = uiStateValue.isEmpty();
                }
            }
            // 0x1000 and 0x2000 record the error branch taken; in this pass only the local boolean
            // drives the views.
            if((dirtyFlags & 0x209L) != 0) {
                if (uiStateValue != null) {
                    // read uiState.value.isError
                    uiStateValueIsError = uiStateValue.isError();
                }
                if(uiStateValueIsError) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // vm is asked whenever uiState, vm or full rebind is dirty, even when the state is not an
        // error. A null value is passed through if uiState is null.
        if ((dirtyFlags & 0x209L) != 0) {

            if (vm != null) {
                // read vm.isApiObsoleteError(uiState.value)
                vmIsApiObsoleteError = vm.isApiObsoleteError(uiStateValue);
            }
            // Worked case: error with obsolete true shows only appUpdateErrorView; error with
            // obsolete false shows only errorView; with no error, errorView stays hidden.
            if (uiStateValueIsError) {
                // the app update error takes the place of the generic error view
                errorViewVisible = !vmIsApiObsoleteError;
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // A null transactionType is not SALES, so it gets the buyer button text.
            boolean isSales = transactionType == com.norravia.delivery.contract.TransactionListContract.Type.SALES;
            if(isSales) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
                // read transactionType == SALES ? R.string.dlv_dop_seller_empty_button : R.string.dlv_dop_buyer_empty_button
                emptyActionButtonText = this.emptyActionButton.getResources().getString(isSales ? com.norravia.ui.R.string.dlv_dop_seller_empty_button : com.norravia.ui.R.string.dlv_dop_buyer_empty_button);
        }
        // Reached whenever uiState is not loading, including on full rebind. Example: uiState
        // loading false and kyc loading true give a visible progress bar.
        if ((dirtyFlags & 0x400L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> kycViewModelIsLoadingFlow = null;

            if (kycViewModel != null) {
                // read kycViewModel.isLoading
                kycViewModelIsLoadingFlow = kycViewModel.isLoading();
            }
            // Observing the kyc flow on local field 1 means each loading change reaches
            // onChangeKycViewModelIsLoading and sets bit 0x2. A null view model passes null and
            // stops observing.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, kycViewModelIsLoadingFlow);
            // A null flow or null value unboxes to false.
            kycViewModelIsLoading = safeUnbox(kycViewModelIsLoadingFlow != null ? kycViewModelIsLoadingFlow.getValue() : null);
        }
        if ((dirtyFlags & 0x213L) != 0) {
                // read (uiState.value.isLoading) || (kycViewModel.isLoading)
                progressVisible = uiStateValueIsLoading || kycViewModelIsLoading;
        }

        if ((dirtyFlags & 0x209L) != 0) {

            // The visibility of the app-update error follows the vm result directly; it does not
            // depend on isError.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.appUpdateErrorView, vmIsApiObsoleteError);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.errorView, errorViewVisible);
        }
        // Listeners are attached only on a full rebind, which happens once from the constructor
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.emptyActionButton.setOnClickListener(mCallback78);
            // The kyc button goes through the throttling adapter with the value 2500 instead of a
            // plain setOnClickListener.
            com.norravia.databinding.OlxBindingAdaptersKt.throttleClick(this.kycButton, mCallback77, 2500);
            this.mboundView8.setOnClickListener(mCallback79);
            this.refreshOrders.setOnRefreshListener(mCallback76);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyActionButton, emptyActionButtonText);
            // The empty message text is chosen by the adapter from transactionType, in step with
            // the button text chosen above.
            com.norravia.delivery.pl.impl.ui.overview.TransactionBindingAdapterKt.bindEmptyMessageByTransactionType(this.emptyMessage, transactionType);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Runs when clickableItem changes or on a full rebind, and passes the map (possibly
            // null) to the adapter for the empty message.
            com.norravia.databinding.OlxBindingAdaptersKt.bindClickableContent(this.emptyMessage, clickableItem);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.emptyStateView, uiStateValueIsEmpty);
            // The content container mboundView1 is shown only for a success state.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView1, uiStateValueIsSuccess);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            // The progress bar mboundView9 combines screen loading and kyc loading.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView9, progressVisible);
        }
    }
    // callback impl methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onUpdateClicked
        kotlin.jvm.functions.Function0 onUpdateClicked = mOnUpdateClicked;
        // onKycButtonClicked
        kotlin.jvm.functions.Function0 onKycButtonClicked = mOnKycButtonClicked;
        // onEmptyButtonClicked
        kotlin.jvm.functions.Function0 onEmptyButtonClicked = mOnEmptyButtonClicked;


        // Source ids match the listener construction: 4 is the update button, 2 is the kyc button
        // and 3 is the empty-state button. Any other id, or a null lambda, does nothing.
        switch(sourceId) {
            case 4: {
                // onUpdateClicked != null
                boolean onUpdateClickedJavaLangObjectNull = false;



                onUpdateClickedJavaLangObjectNull = (onUpdateClicked) != (null);
                if (onUpdateClickedJavaLangObjectNull) {


                    onUpdateClicked.invoke();
                }
                break;
            }
            case 2: {
                // onKycButtonClicked != null
                boolean onKycButtonClickedJavaLangObjectNull = false;



                onKycButtonClickedJavaLangObjectNull = (onKycButtonClicked) != (null);
                if (onKycButtonClickedJavaLangObjectNull) {


                    onKycButtonClicked.invoke();
                }
                break;
            }
            case 3: {
                // onEmptyButtonClicked != null
                boolean onEmptyButtonClickedJavaLangObjectNull = false;



                onEmptyButtonClickedJavaLangObjectNull = (onEmptyButtonClicked) != (null);
                if (onEmptyButtonClickedJavaLangObjectNull) {


                    onEmptyButtonClicked.invoke();
                }
                break;
            }
        }
    }
    /**
     * Pull-to-refresh (source id 1) ends the swipe indicator and reloads the list through vm. For
     * SALES it also asks kycViewModel to fetch the status again.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm
        com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel vm = mVm;
        // kycViewModel
        com.norravia.delivery.pl.impl.ui.KycRetryViewModel kycViewModel = mKycViewModel;
        // transactionType
        com.norravia.delivery.contract.TransactionListContract.Type transactionType = mTransactionType;
        // refreshOrders
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshOrders = this.refreshOrders;


        if(refreshOrders!= null) {
            // The indicator is stopped first and unconditionally, so it is cleared even when vm is
            // null and no reload happens.
            refreshOrders.setRefreshing(false);

            if(vm != null) {

                    vm.refreshData();

                // KYC is fetched only after a reload was started, only for SALES, and only when
                // kycViewModel is set.
                if((transactionType == com.norravia.delivery.contract.TransactionListContract.Type.SALES) && (kycViewModel != null)) {


                        kycViewModel.fetchKycStatus(0L);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
