/*
 * Binds a completed-transaction screen's views to a view model and two click callbacks, using one
 * 64-bit dirty mask shared by every method. Setters and flow-change notifications OR bits into the
 * mask and request a rebind. executeBindings takes the mask, clears it, and updates only the views
 * whose bits are set. The bits are 0x1 for the state flow, 0x2 for the transaction flow, 0x4 and
 * 0x8 for the two callbacks, 0x10 for the view model and 0x20 for a full refresh. Clicks arrive
 * through listener objects tagged with source ids 1 to 3 and are handled by the two callback
 * methods, which read the current fields when the event happens.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.domain.model.CardModel;
import pl.velvolin.features.safedeal.domain.model.Transaction;
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel;

/**
 * The two listener interfaces let one binding serve all three views, each told apart by the source
 * id its listener object carries.
 */
public class ActivityTransactionCompletedBindingImpl extends ActivityTransactionCompletedBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener, pl.norravia.cee.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 18 must match the indices cast in the private constructor; for example,
        // headerView goes in slot 10 and is read back as bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.confirmed_image, 11);
        sViewsWithIds.put(R.id.confirmed, 12);
        sViewsWithIds.put(R.id.whatsNext, 13);
        sViewsWithIds.put(R.id.item_1_badge, 14);
        sViewsWithIds.put(R.id.bottom_progressLabel_waybill, 15);
        sViewsWithIds.put(R.id.item_2_badge, 16);
        sViewsWithIds.put(R.id.payment_label, 17);
        sViewsWithIds.put(R.id.return_label, 18);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // all bits set: everything needs binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTransactionCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 19-slot array, which covers indices 0 to 18, with
        // the views found by tag or by the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the state and transaction flows, with
        // local ids 0 and 1 as used in onFieldChange. The order of the casts must follow the
        // superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags used to locate the bound views once they have been mapped.
        this.card.setTag(null);
        this.copyToClipboard.setTag(null);
        this.doneBtn.setTag(null);
        this.postingInstructions.setTag(null);
        this.progressLabel.setTag(null);
        this.progressbar.setTag(null);
        this.root.setTag(null);
        this.sendWith.setTag(null);
        this.waybill.setTag(null);
        this.waybillNumber.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        mCallback8 = new pl.norravia.cee.generated.callback.OnLongClickListener(this, 1);
        mCallback10 = new pl.norravia.cee.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough, because every mask tested in executeBindings (0x33,
                // 0x31, 0x30, 0x32, 0x20) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the callback bits that trigger no view work, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller knows the variable does not belong to this
        // layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (200 == variableId) {
            setViewModel((pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel) variable);
        }
        else if (101 == variableId) {
            setOnDoneClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (92 == variableId) {
            setOnCopyTrackingClicked((kotlin.jvm.functions.Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x30 and 0x32 masks, so a new view model refreshes the
            // state, card and transaction views together.
            mDirtyFlags |= 0x10L;
        }
        // The property id matches the one setVariable uses for this setter.
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setOnDoneClicked(@Nullable kotlin.jvm.functions.Function0 OnDoneClicked) {
        this.mOnDoneClicked = OnDoneClicked;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so the new callback takes effect through
            // the click handler, which reads the field on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setOnCopyTrackingClicked(@Nullable Function1<Transaction, Boolean> OnCopyTrackingClicked) {
        this.mOnCopyTrackingClicked = OnCopyTrackingClicked;
        synchronized(this) {
            // Like 0x4, bit 0x8 drives no view update, because both click handlers read this field
            // when they run.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the ones passed to updateStateFlowRegistration in executeBindings.
        // A true result means the binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow<TransactionCompletedViewModel.State>) object, fieldId);
            case 1 :
                return onChangeViewModelTransaction((StateFlow<Transaction>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(StateFlow<TransactionCompletedViewModel.State> ViewModelState, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the state views dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransaction(StateFlow<Transaction> ViewModelTransaction, int fieldId) {
        // Same rule as the state flow, but it sets bit 0x2 for the transaction views.
        if (fieldId == 0) {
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
        // The mask is taken and cleared under the lock. A change that arrives during the pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionCompletedViewModel viewModel = mViewModel;
        CardModel viewModelCardModel = null;
        java.lang.Integer viewModelCardModelGetBrandIcon = null;
        int viewModelCardModelBrandIconInt = 0;
        java.lang.String viewModelCardModelFormattedCardNumber = null;
        StateFlow<TransactionCompletedViewModel.State> viewModelState = null;
        TransactionCompletedViewModel.State viewModelStateValue = null;
        boolean viewModelStateValueIsLoading = false;
        boolean viewModelStateValueIsError = false;
        boolean viewModelStateValueIsSuccess = false;
        java.lang.String progressLabelText = null;
        StateFlow<Transaction> viewModelTransaction = null;
        Transaction viewModelTransactionGetValue = null;
        Transaction.Package viewModelTransactionGetValuePackage = null;
        Transaction.Person viewModelTransactionGetValueSender = null;
        Transaction.Cheque viewModelTransactionGetValuePackageCheque = null;
        java.lang.String chequeFormattedNumber = null;
        boolean chequeFormattedNumberIsNull = false;
        Transaction.ShippingMethod viewModelTransactionGetValueGetShippingMethod = null;
        java.lang.String waybillNumberText = null;

        // 0x33 is the union of the state mask 0x31 and the transaction mask 0x32, and the card
        // mask 0x30 falls inside it. For example, if only the state flow emits, the mask is 0x1,
        // so only the 0x31 block and its view updates run.
        if ((dirtyFlags & 0x33L) != 0) {

                // 0x31 is 0x1 plus 0x10 plus 0x20: a state emission, a new view model or a full
                // refresh.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                        // Runs with null as well, so local id 0 always points at the current view
                        // model's flow or at nothing.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                        if (viewModelState != null) {
                            // read viewModel.state.value
                            viewModelStateValue = viewModelState.getValue();
                        }
                        // A null state leaves all three flags false, so the progress views and
                        // waybill get false and the label uses the non-error string.
                        if (viewModelStateValue != null) {
                            // read viewModel.state.value.isLoading
                            viewModelStateValueIsLoading = viewModelStateValue.isLoading();
                            // read viewModel.state.value.isError
                            viewModelStateValueIsError = viewModelStateValue.isError();
                            // read viewModel.state.value.isSuccess
                            viewModelStateValueIsSuccess = viewModelStateValue.isSuccess();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelStateValueIsError) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read viewModel.state.value.isError ? delivery_waybill_label_error : delivery_transaction_accepted_waiting_tracking_number
                    progressLabelText = progressLabel.getResources().getString(viewModelStateValueIsError
                            ? com.norravia.ui.R.string.delivery_waybill_label_error
                            : com.norravia.ui.R.string.delivery_transaction_accepted_waiting_tracking_number);
                }
                // The card model is not a flow, so only a new view model or a full refresh (0x30)
                // re-reads it.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cardModel
                            viewModelCardModel = viewModel.getCardModel();
                        }


                        if (viewModelCardModel != null) {
                            // read viewModel.cardModel.formattedCardNumber
                            viewModelCardModelFormattedCardNumber = viewModelCardModel.getFormattedCardNumber();
                            // read viewModel.cardModel.getBrandIcon()
                            viewModelCardModelGetBrandIcon = viewModelCardModel.getBrandIcon();
                        }

                        // A null card model or null icon unboxes to 0, which is the value
                        // bindDrawableStart then receives.
                        viewModelCardModelBrandIconInt = ViewDataBinding.safeUnbox(viewModelCardModelGetBrandIcon);
                }
                // 0x32 is 0x2 plus 0x10 plus 0x20: a transaction emission, a new view model or a
                // full refresh.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.transaction
                            viewModelTransaction = viewModel.getTransaction();
                        }
                        // Keeps local id 1 registered to the current transaction flow, or to
                        // nothing when there is none.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTransaction);


                        if (viewModelTransaction != null) {
                            // read viewModel.transaction.getValue()
                            viewModelTransactionGetValue = viewModelTransaction.getValue();
                        }


                        // Each link in the chain from transaction to package, cheque and number is
                        // read only when the link before it is non-null. Any null leaves the later
                        // values null.
                        if (viewModelTransactionGetValue != null) {
                            // read viewModel.transaction.getValue().getPackage()
                            viewModelTransactionGetValuePackage = viewModelTransactionGetValue.getPackage();
                            // read viewModel.transaction.getValue().getSender()
                            viewModelTransactionGetValueSender = viewModelTransactionGetValue.getSender();
                        }


                        if (viewModelTransactionGetValuePackage != null) {
                            // read viewModel.transaction.getValue().getPackage().getCheque()
                            viewModelTransactionGetValuePackageCheque = viewModelTransactionGetValuePackage.getCheque();
                        }


                        if (viewModelTransactionGetValueSender != null) {
                            // read viewModel.transaction.getValue().getSender().getShippingMethod()
                            viewModelTransactionGetValueGetShippingMethod = viewModelTransactionGetValueSender.getShippingMethod();
                        }


                        if (viewModelTransactionGetValuePackageCheque != null) {
                            // read viewModel.transaction.getValue().getPackage().getCheque().getFormattedNumber()
                            chequeFormattedNumber = viewModelTransactionGetValuePackageCheque.getFormattedNumber();
                        }


                        // Records whether a number exists. The waybill text below uses it to fall
                        // back to an empty string.
                        chequeFormattedNumberIsNull = chequeFormattedNumber == null;
                    if((dirtyFlags & 0x32L) != 0) {
                        if(chequeFormattedNumberIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // With no card model, the card gets null text and icon 0.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card, viewModelCardModelFormattedCardNumber);
            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.bindDrawableStart(this.card, viewModelCardModelBrandIconInt);
        }
        // Listeners are installed only on a full refresh. Changing a callback never needs them
        // reinstalled, because they read the fields at event time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.copyToClipboard.setOnClickListener(mCallback9);
            this.doneBtn.setOnClickListener(mCallback10);
            this.waybillNumber.setOnLongClickListener(mCallback8);
        }
        // For example, a cheque numbered "AB12" passes "AB12" to setShippingProviderWaybillNumber,
        // while a missing package or cheque passes "". setSendWith gets the whole transaction,
        // which may be null.
        if ((dirtyFlags & 0x32L) != 0) {
            // formattedNumber ?? ""
            waybillNumberText = chequeFormattedNumberIsNull ? "" : chequeFormattedNumber;

            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.setPostingInstructions(this.postingInstructions, viewModelTransactionGetValueGetShippingMethod);
            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.setSendWith(this.sendWith, viewModelTransactionGetValue);
            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.setShippingProviderWaybillNumber(this.waybillNumber, viewModelTransactionGetValueGetShippingMethod, waybillNumberText);
        }
        // For example, if isLoading is true and isSuccess is false, both progressLabel and
        // progressbar get true and waybill gets false in the visible adapter.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressLabel, progressLabelText);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressLabel, viewModelStateValueIsLoading);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.progressbar, viewModelStateValueIsLoading);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.waybill, viewModelStateValueIsSuccess);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TransactionCompletedViewModel viewModel = mViewModel;
        // onCopyTrackingClicked
        Function1<Transaction, Boolean> onCopyTrackingClicked = mOnCopyTrackingClicked;
        // viewModel.transaction
        StateFlow<Transaction> viewModelTransaction = null;
        // onDoneClicked
        Function0 onDoneClicked = mOnDoneClicked;

        // The fields were copied into locals first, so a setter running at the same time cannot
        // swap a value partway through this call.
        switch(sourceId) {
            // Copying needs both the callback and the view model, and the Boolean it returns is
            // ignored on a plain click.
            case 2: {
                // onClick copyToClipboard
                if (onCopyTrackingClicked != null && viewModel != null) {
                    // viewModelTransaction = viewModel.transaction
                    viewModelTransaction = viewModel.getTransaction();
                    if (viewModelTransaction != null) {
                        // Passes the flow's current value as it is, which may be null.
                        onCopyTrackingClicked.invoke(viewModelTransaction.getValue());
                    }
                }
                break;
            }
            case 3: {
                // onClick doneBtn
                if (onDoneClicked != null) {
                    // If no done callback is set, the click does nothing.
                    onDoneClicked.invoke();
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TransactionCompletedViewModel viewModel = mViewModel;
        // onCopyTrackingClicked
        Function1<Transaction, Boolean> onCopyTrackingClicked = mOnCopyTrackingClicked;
        // viewModel.transaction
        StateFlow<Transaction> viewModelTransaction = null;
        // onCopyTrackingClicked(viewModel.transaction.value)
        java.lang.Boolean onCopyTrackingClickedResult = null;

        // The transaction flow is fetched inside the condition, so the callback runs only when all
        // three values are non-null. The source id is not checked, because waybillNumber is the
        // only long-click source.
        if (onCopyTrackingClicked != null && viewModel != null && (viewModelTransaction = viewModel.getTransaction()) != null) {
            onCopyTrackingClickedResult = onCopyTrackingClicked.invoke(viewModelTransaction.getValue());
        }
        // A missing callback, a missing view model or a null result all unbox to false, which
        // leaves the long click unconsumed.
        return ViewDataBinding.safeUnbox(onCopyTrackingClickedResult);
    }
}
