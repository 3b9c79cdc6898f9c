/*
 * Binds a delivery-details screen to a view model's transaction and seller-info flows and to a set
 * of helper and click variables. It turns them into texts, images, backgrounds, tints and
 * visibility on about sixty views. Setters store a variable, raise a bit in mDirtyFlags and
 * request a rebind, and flow emissions raise bits through onFieldChange. executeBindings then
 * snapshots and clears those bits, derives the displayed values while adding condition bits to its
 * local copy, and writes only the view groups whose mask meets the snapshot. Clicks and
 * pull-to-refresh arrive through numbered callback objects and are routed by id to the view model
 * or to the stored function variables, which are read at click time.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod;
import com.norravia.delivery.pl.impl.domain.models.StatusReason;
import com.norravia.delivery.pl.impl.domain.models.Transaction;
import com.norravia.delivery.pl.impl.domain.models.TransactionStatus;
import com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;
import com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel;
import com.norravia.delivery.pl.impl.utils.BindingAdaptersKt;
import com.norravia.delivery.pl.impl.utils.DeliveryStatusHelper;
import com.norravia.useraccounts.data.TraderAddress;
import com.norravia.useraccounts.data.TraderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements both callback listener interfaces so this single instance receives every numbered
 * click and refresh event. Each event carries the source id that its callback object was created
 * with in the constructor.
 */
public class ContentDeliveryDetailsBindingImpl extends ContentDeliveryDetailsBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener, com.norravia.delivery.pl.impl.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts are used. The map lists views that have an id but no bound
        // expression, and gives each one its fixed slot in the bindings array: slots 49 to 63,
        // after the expression-bound views in slots 0 to 48.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clickableArea, 49);
        sViewsWithIds.put(R.id.imageView, 50);
        sViewsWithIds.put(R.id.titleLinkIndicator, 51);
        sViewsWithIds.put(R.id.kycButtonDescription, 52);
        sViewsWithIds.put(R.id.deliveryMethodContainer, 53);
        sViewsWithIds.put(R.id.deliveryMethodAndAddress, 54);
        sViewsWithIds.put(R.id.labelless_icon, 55);
        sViewsWithIds.put(R.id.labelless_title, 56);
        sViewsWithIds.put(R.id.trackingIcon, 57);
        sViewsWithIds.put(R.id.shipmentMethodLabel, 58);
        sViewsWithIds.put(R.id.priceBreakdownRecyclerSeller, 59);
        sViewsWithIds.put(R.id.paymentBreakdownLabel, 60);
        sViewsWithIds.put(R.id.priceBreakdownRecyclerBuyer, 61);
        sViewsWithIds.put(R.id.supportIcon, 62);
        sViewsWithIds.put(R.id.textView5, 63);
    }
    /**
     * Pending-change bits, always read and written under synchronized(this). The start value of -1
     * sets every bit, so hasPendingBindings reports true before the first pass. Bit meanings: 0x1
     * seller-info flow, 0x2 transaction flow, 0x4 phone-click function, 0x8 vm, 0x10 cancel
     * function, 0x20 transactionUtil, 0x80 overview listener, 0x100 tracking function, 0x400
     * support function, 0x800 label-download function, 0x1000 full invalidate.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * These expression-bound views have no id, so they are reachable only through these fields,
     * each named after its bindings slot. For example, mboundView33 shows the counterpart phone
     * and mboundView42 shows the business phone, and both are also click targets.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each callback field wraps this binding together with a source id, and the field suffix minus
     * 50 gives that id: mCallback55 carries 5 and mCallback64 carries 14. Id 1 is the refresh
     * listener, and ids 2 to 14 are click listeners dispatched in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ContentDeliveryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 64 slots (0 to 63). It uses
        // sViewsWithIds to place the id-only views, so every later cast reads a fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private ContentDeliveryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the superclass is the number of observed fields. It matches slot 0
        // (seller-info flow) and slot 1 (transaction flow), which updateStateFlowRegistration and
        // onFieldChange use. Each array slot is cast to the type of the superclass field it fills,
        // so a layout change that alters a view's type or slot breaks here with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.compose.ui.platform.ComposeView) bindings[43]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[54]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[60]
            , (androidx.compose.ui.platform.ComposeView) bindings[61]
            , (androidx.compose.ui.platform.ComposeView) bindings[59]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ImageView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[16]
            );
        // Tags are cleared once the views are mapped; from here on the views are reached only
        // through the fields.
        this.acceptBtn.setTag(null);
        this.adImage.setTag(null);
        this.adPrice.setTag(null);
        this.bVersionItemOkBtn.setTag(null);
        this.bVersionItemProblemBtn.setTag(null);
        this.breakdownContainer.setTag(null);
        this.buyerInformation.setTag(null);
        this.cancelOrder.setTag(null);
        this.contactLabel.setTag(null);
        this.deliveryConfirmationActionsContainerUnderEachOther.setTag(null);
        this.downloadPostingLabel.setTag(null);
        this.externalAppButtonLabel.setTag(null);
        this.instructionLabel.setTag(null);
        this.instructionLabelContainer.setTag(null);
        this.labellessDescription.setTag(null);
        // The views without ids are held in this class's own fields, so each one is assigned from
        // its slot before its tag is cleared.
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (androidx.gridlayout.widget.GridLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.gridlayout.widget.GridLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderInformation.setTag(null);
        this.orderTitle.setTag(null);
        this.ratingIcon.setTag(null);
        this.refreshTransaction.setTag(null);
        this.rejectBtn.setTag(null);
        this.secondaryLabel.setTag(null);
        this.sellerActionsContainer.setTag(null);
        this.sellerEarningContainer.setTag(null);
        this.shipmentMethodValue.setTag(null);
        this.statusLabel.setTag(null);
        this.trackingContainer.setTag(null);
        this.trackingNumber.setTag(null);
        this.trackingTitle.setTag(null);
        this.validateKyc.setTag(null);
        // Marks the root view so that the data binding library can find this binding again from
        // the root.
        setRootTag(root);
        // listeners
        mCallback55 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 5);
        // Callbacks are built after every view field is set, because the first binding pass
        // attaches them to views.
        mCallback56 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 14);
        mCallback54 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        mCallback59 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 9);
        mCallback62 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 12);
        mCallback63 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 13);
        mCallback51 = new com.norravia.delivery.pl.impl.generated.callback.OnRefreshListener(this, 1);
        mCallback57 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 7);
        mCallback60 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 10);
        mCallback58 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 8);
        mCallback61 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 11);
        // Called last so that the first pass, scheduled through requestRebind, sees every view and
        // callback field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
        if (BR.onCounterPartPhoneClick == variableId) {
            setOnCounterPartPhoneClick((kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit>) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel) variable);
        }
        else if (BR.onCancelOrderClick == variableId) {
            setOnCancelOrderClick((kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit>) variable);
        }
        else if (BR.transactionUtil == variableId) {
            setTransactionUtil((com.norravia.delivery.pl.impl.ui.overview.TransactionUtil) variable);
        }
        else if (BR.onRequestServiceFeeInvoice == variableId) {
            setOnRequestServiceFeeInvoice((kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit>) variable);
        }
        else if (BR.overviewClickListener == variableId) {
            setOverviewClickListener((com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener) variable);
        }
        else if (BR.onOpenTrackingUrl == variableId) {
            setOnOpenTrackingUrl((kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit>) variable);
        }
        else if (BR.onOpeningHoursClick == variableId) {
            setOnOpeningHoursClick((kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit>) variable);
        }
        else if (BR.onSupportClicked == variableId) {
            setOnSupportClicked((kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit>) variable);
        }
        else if (BR.onDownloadPostLabel == variableId) {
            setOnDownloadPostLabel((kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCounterPartPhoneClick(@Nullable kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> OnCounterPartPhoneClick) {
        this.mOnCounterPartPhoneClick = OnCounterPartPhoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCounterPartPhoneClick);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnCancelOrderClick(@Nullable kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit> OnCancelOrderClick) {
        this.mOnCancelOrderClick = OnCancelOrderClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCancelOrderClick);
        super.requestRebind();
    }
    @Override
    public void setTransactionUtil(@Nullable com.norravia.delivery.pl.impl.ui.overview.TransactionUtil TransactionUtil) {
        this.mTransactionUtil = TransactionUtil;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.transactionUtil);
        super.requestRebind();
    }
    @Override
    public void setOnRequestServiceFeeInvoice(@Nullable kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit> OnRequestServiceFeeInvoice) {
        this.mOnRequestServiceFeeInvoice = OnRequestServiceFeeInvoice;
    }
    @Override
    public void setOverviewClickListener(@Nullable com.norravia.delivery.pl.impl.ui.overview.OverviewClickListener OverviewClickListener) {
        this.mOverviewClickListener = OverviewClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.overviewClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnOpenTrackingUrl(@Nullable kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit> OnOpenTrackingUrl) {
        this.mOnOpenTrackingUrl = OnOpenTrackingUrl;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onOpenTrackingUrl);
        super.requestRebind();
    }
    @Override
    public void setOnOpeningHoursClick(@Nullable kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit> OnOpeningHoursClick) {
        this.mOnOpeningHoursClick = OnOpeningHoursClick;
    }
    @Override
    public void setOnSupportClicked(@Nullable kotlin.jvm.functions.Function1<com.norravia.delivery.pl.impl.domain.models.Transaction,kotlin.Unit> OnSupportClicked) {
        this.mOnSupportClicked = OnSupportClicked;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onSupportClicked);
        super.requestRebind();
    }
    @Override
    public void setOnDownloadPostLabel(@Nullable kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> OnDownloadPostLabel) {
        this.mOnDownloadPostLabel = OnDownloadPostLabel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onDownloadPostLabel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSellerInfo((StateFlow<TraderInfo>) object, fieldId);
            case 1 :
                return onChangeVmTransaction((StateFlow<Transaction>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, which is the id sent when the whole flow value changes. It raises 0x1,
     * which reruns masks 0x102b and 0x1009: the business-info texts, the contact label and the
     * grid toggle. Returning true tells the base binding that a rebind is needed.
     */
    private boolean onChangeVmSellerInfo(StateFlow<TraderInfo> VmSellerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x2, which is in masks 0x102b, 0x102a and 0x100a. A new transaction value therefore
     * refreshes almost every view, but not the address texts under 0x1009, which read only seller
     * info.
     */
    private boolean onChangeVmTransaction(StateFlow<Transaction> VmTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Id 2 is wired to orderTitle, so tapping the title reports the current transaction to
            // onOpenAdClicked.
            case 2: {
                DeliveryDetailsViewModel vm = mVm;
                OverviewClickListener overviewClickListener = mOverviewClickListener;
                if (overviewClickListener != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        overviewClickListener.onOpenAdClicked(transaction.getValue());
                    }
                }
                break;
            }
            // Id 3 is wired to rejectBtn and id 4 to acceptBtn in the first pass; both go through
            // the same overview listener.
            case 3: {
                DeliveryDetailsViewModel vm = mVm;
                OverviewClickListener overviewClickListener = mOverviewClickListener;
                if (overviewClickListener != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        overviewClickListener.onRejectClicked(transaction.getValue());
                    }
                }
                break;
            }
            case 4: {
                DeliveryDetailsViewModel vm = mVm;
                OverviewClickListener overviewClickListener = mOverviewClickListener;
                if (overviewClickListener != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        overviewClickListener.onAcceptClicked(transaction.getValue());
                    }
                }
                break;
            }
            // Id 5 is wired to bVersionItemProblemBtn and id 6 to bVersionItemOkBtn.
            case 5: {
                DeliveryDetailsViewModel vm = mVm;
                OverviewClickListener overviewClickListener = mOverviewClickListener;
                if (overviewClickListener != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        overviewClickListener.onItemFraudClicked(transaction.getValue());
                    }
                }
                break;
            }
            case 6: {
                DeliveryDetailsViewModel vm = mVm;
                OverviewClickListener overviewClickListener = mOverviewClickListener;
                if (overviewClickListener != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        overviewClickListener.onAcceptItemClicked(transaction.getValue());
                    }
                }
                break;
            }
            // Id 7 is wired to validateKyc through a throttled click adapter, which is given the
            // value 2500, rather than through a plain setOnClickListener.
            case 7: {
                DeliveryDetailsViewModel vm = mVm;
                OverviewClickListener overviewClickListener = mOverviewClickListener;
                if (overviewClickListener != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        overviewClickListener.onKycValidate(transaction.getValue());
                    }
                }
                break;
            }
            // Id 8 is wired to cancelOrder. It uses the function variable instead of the overview
            // listener, so it still works when no overview listener is set.
            case 8: {
                DeliveryDetailsViewModel vm = mVm;
                Function1<Transaction, Unit> onCancelOrderClick = mOnCancelOrderClick;
                if (onCancelOrderClick != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        onCancelOrderClick.invoke(transaction.getValue());
                    }
                }
                break;
            }
            // Id 9 is wired to mboundView22. It needs only the view model, and it passes the root
            // view's context so the view model can start the external app.
            case 9: {
                DeliveryDetailsViewModel vm = mVm;
                if (vm != null) {
                    vm.openExternalApp(getRoot().getContext());
                }
                break;
            }
            // Id 10 is wired to trackingNumber, which the 0x100a pass shows only when a tracking
            // URL exists.
            case 10: {
                DeliveryDetailsViewModel vm = mVm;
                Function1<Transaction, Unit> onOpenTrackingUrl = mOnOpenTrackingUrl;
                if (onOpenTrackingUrl != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        onOpenTrackingUrl.invoke(transaction.getValue());
                    }
                }
                break;
            }
            // Id 11 is wired to downloadPostingLabel. Unlike most cases, it stops when the
            // transaction value or its shipment is null. It passes the label URL as it is, which
            // may still be null.
            case 11: {
                Function1<String, Unit> onDownloadPostLabel = mOnDownloadPostLabel;
                DeliveryDetailsViewModel vm = mVm;
                if (onDownloadPostLabel != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        Transaction transactionValue = transaction.getValue();
                        if (transactionValue != null) {
                            Transaction.Shipment shipment = transactionValue.getShipment();
                            if (shipment != null) {
                                onDownloadPostLabel.invoke(shipment.getLabelUrl());
                            }
                        }
                    }
                }
                break;
            }
            // Id 12 is wired to mboundView33. The phone is derived again from the current
            // transaction at click time, not taken from the text shown. This needs
            // transactionUtil, so the click does nothing while that variable is unset.
            case 12: {
                DeliveryDetailsViewModel vm = mVm;
                TransactionUtil transactionUtil = mTransactionUtil;
                Function1<String, Unit> onCounterPartPhoneClick = mOnCounterPartPhoneClick;
                if (onCounterPartPhoneClick != null && transactionUtil != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        onCounterPartPhoneClick.invoke(transactionUtil.getCounterPartPhone(transaction.getValue()));
                    }
                }
                break;
            }
            // Id 13 is wired to mboundView42, the business phone. It reads the seller-info flow
            // rather than the transaction and skips a null seller-info value. It shares the
            // phone-click function with id 12.
            case 13: {
                DeliveryDetailsViewModel vm = mVm;
                Function1<String, Unit> onCounterPartPhoneClick = mOnCounterPartPhoneClick;
                if (onCounterPartPhoneClick != null && vm != null) {
                    StateFlow<TraderInfo> sellerInfo = vm.getSellerInfo();
                    if (sellerInfo != null) {
                        TraderInfo sellerInfoValue = sellerInfo.getValue();
                        if (sellerInfoValue != null) {
                            onCounterPartPhoneClick.invoke(sellerInfoValue.getPhone());
                        }
                    }
                }
                break;
            }
            // Id 14 is wired to mboundView48.
            case 14: {
                DeliveryDetailsViewModel vm = mVm;
                Function1<Transaction, Unit> onSupportClicked = mOnSupportClicked;
                if (onSupportClicked != null && vm != null) {
                    StateFlow<Transaction> transaction = vm.getTransaction();
                    if (transaction != null) {
                        onSupportClicked.invoke(transaction.getValue());
                    }
                }
                break;
            }
            // Ids with no case, such as a stray id, are ignored silently.
            default:
                break;
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        DeliveryDetailsViewModel vm = mVm;
        SwipeRefreshLayout refreshTransaction = this.refreshTransaction;
        if (refreshTransaction != null) {
            refreshTransaction.setRefreshing(false);
            if (vm != null) {
                vm.loadTransaction();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step. A setter or emission arriving
            // during this pass sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryDetailsViewModel vm = mVm;
        TransactionUtil transactionUtil = mTransactionUtil;
        // All locals start as null, false or 0, so a skipped branch leaves views cleared. For
        // example, with no view model both flows are null and every transaction-derived text stays
        // null.
        Transaction transactionValue = null;
        StatusReason statusReason = null;
        String sellerInfoName = null;
        String sellerInfoStreet = null;
        String sellerInfoNumber = null;
        String sellerInfoCity = null;
        String sellerInfoZipCode = null;
        String sellerInfoTaxId = null;
        String sellerInfoEmail = null;
        String sellerInfoPhone = null;
        String adTitle = null;
        String trackingId = null;
        String trackingUrl = null;
        String trackingTitleText = null;
        String paymentLabelText = null;
        String adImageSizedUrl = null;
        String itemPrice = null;
        String counterPartPhone = null;
        String statusInfo = null;
        String statusInfoBold = null;
        Drawable ratedIconDrawable = null;
        int ratedIconBackground = 0;
        int ratedIconColor = 0;
        int statusText = 0;
        boolean successful = false;
        boolean seller = false;
        boolean buyer = false;
        boolean paymentIsCod = false;
        boolean hasStatusReason = false;
        boolean improvementsDisabled = false;
        boolean deliveryOverviewPageImprovementsEnabled = false;
        boolean showControlButtons = false;
        boolean showDeliveryConfirmationButtons = false;
        boolean shouldShowDownloadLabel = false;
        boolean showExternalAppButtons = false;
        boolean cancelOrderAvailable = false;
        boolean showLabellessInfo = false;
        boolean shouldShowStatusReason = false;
        boolean shouldShowBusinessInfo = false;
        boolean showBuyerRating = false;

        // 0x102b covers both flows, the view model, the util and a full pass, so any of these
        // re-reads the flows and recomputes the values below.
        if ((dirtyFlags & 0x102bL) != 0) {
            StateFlow<TraderInfo> sellerInfo = null;
            StateFlow<Transaction> transaction = null;
            if (vm != null) {
                // read vm.sellerInfo
                sellerInfo = vm.getSellerInfo();
                // read vm.transaction
                transaction = vm.getTransaction();
            }
            // Registers the flow in observed slot 0 or 1, replacing the flow held there before. A
            // new view model therefore stops updates from the old flows, and a null flow clears
            // the slot.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sellerInfo);
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, transaction);

            TraderInfo sellerInfoValue = null;
            if (sellerInfo != null) {
                sellerInfoValue = sellerInfo.getValue();
            }
            if (transaction != null) {
                transactionValue = transaction.getValue();
            }

            // Seller-info texts are read only under 0x1009. If there is no value or no business
            // address, the matching strings stay null and their text views are emptied.
            if ((dirtyFlags & 0x1009L) != 0) {
                TraderAddress businessAddress = null;
                if (sellerInfoValue != null) {
                    businessAddress = sellerInfoValue.getBusinessAddress();
                    sellerInfoTaxId = sellerInfoValue.getTaxId();
                    sellerInfoPhone = sellerInfoValue.getPhone();
                    sellerInfoEmail = sellerInfoValue.getEmail();
                    sellerInfoName = sellerInfoValue.getName();
                }
                if (businessAddress != null) {
                    sellerInfoCity = businessAddress.getCity();
                    sellerInfoZipCode = businessAddress.getZipCode();
                    sellerInfoStreet = businessAddress.getStreet();
                    sellerInfoNumber = businessAddress.getNumber();
                }
            }

            TransactionStatus status = null;
            // Everything here depends on the transaction and the util. If transactionUtil is null,
            // every flag stays false and every value stays null or 0, so the viewer is treated as
            // a buyer with no buttons shown.
            if ((dirtyFlags & 0x102aL) != 0) {
                int ratedIcon = 0;
                if (transactionUtil != null) {
                    successful = transactionUtil.isSuccessful(transactionValue);
                    ratedIconBackground = transactionUtil.getRatedIconBackground(transactionValue);
                    showControlButtons = transactionUtil.showControlButtons(transactionValue);
                    shouldShowDownloadLabel = transactionUtil.shouldShowDownloadLabel(transactionValue);
                    itemPrice = transactionUtil.getItemPrice(transactionValue);
                    showExternalAppButtons = transactionUtil.showExternalAppButtons(transactionValue);
                    cancelOrderAvailable = transactionUtil.cancelOrderAvailable(transactionValue);
                    adImageSizedUrl = transactionUtil.getAdImageSizedUrl(transactionValue, getRoot().getContext());
                    showLabellessInfo = transactionUtil.showLabellessInfo(transactionValue);
                    shouldShowStatusReason = transactionUtil.shouldShowStatusReason(transactionValue);
                    counterPartPhone = transactionUtil.getCounterPartPhone(transactionValue);
                    ratedIcon = transactionUtil.getRatedIcon(transactionValue);
                    showDeliveryConfirmationButtons = transactionUtil.showDeliveryConfirmationButtons(transactionValue);
                    seller = transactionUtil.isSeller(transactionValue);
                }
                // 0x100000 marks success, and 0x80000 marks non-success and makes the refund
                // background choice run later. A successful transaction gets the teal background
                // further down instead.
                if (successful) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // The seller role sets 0x4000 so that only the buyer's name is read. The buyer
                // role sets 0x2000 so that only the seller's name is read. Only the counterpart's
                // name is ever fetched.
                if ((dirtyFlags & 0x102aL) != 0) {
                    if (seller) {
                            dirtyFlags |= 0x4000004000L;
                    }
                    else {
                            dirtyFlags |= 0x2000002000L;
                    }
                }
                if ((dirtyFlags & 0x800000000L) != 0) {
                    if (seller) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (seller) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                PaymentMethod paymentMethod = null;
                if (transactionValue != null) {
                    paymentMethod = transactionValue.getPaymentMethod();
                    status = transactionValue.getStatus();
                }
                // Both values are resource ids returned by the util and are resolved against the
                // root context here. The color becomes the rating icon's tint, and the id becomes
                // its drawable.
                ratedIconColor = ContextCompat.getColor(getRoot().getContext(), ratedIconBackground);
                ratedIconDrawable = getRoot().getContext().getDrawable(ratedIcon);
                // With no util, seller stays false, so buyer becomes true, and the breakdown
                // container and contact section then follow the buyer rules.
                buyer = !seller;
                statusInfoBold = DeliveryStatusHelper.getStatusInfoBold(getRoot().getContext(), transactionValue, seller);
                // The tracking card title depends only on the role: seller info title for sellers,
                // buyer info title for everyone else.
                if (seller) {
                    trackingTitleText = trackingTitle.getResources().getString(com.norravia.ui.R.string.dlv_dop_seller_info_title);
                }
                else {
                    trackingTitleText = trackingTitle.getResources().getString(com.norravia.ui.R.string.dlv_dop_buyer_info_title);
                }
                // An enum identity check, so a null payment method counts as not cash on delivery.
                paymentIsCod = paymentMethod == PaymentMethod.COD;
                if ((dirtyFlags & 0x100aL) != 0) {
                    dirtyFlags |= paymentIsCod ? 0x40000L : 0x20000L;
                }
                // 0x1000000000 marks cash on delivery and 0x800000000 marks any other method. The
                // second bit lets the role-based shipment-method text below be computed.
                if ((dirtyFlags & 0x102aL) != 0) {
                    if (paymentIsCod) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // The secondary label shows the cash-on-delivery string for COD and the
                // marketplace payment string for any other method, including a null one.
                if ((dirtyFlags & 0x100aL) != 0) {
                    if (paymentIsCod) {
                        paymentLabelText = secondaryLabel.getResources().getString(com.norravia.ui.R.string.dlv_payment_cod);
                    }
                    else {
                        paymentLabelText = secondaryLabel.getResources().getString(com.norravia.ui.R.string.dlv_payment_market_pay);
                    }
                }
            }

            // Reads the values that need only the transaction. The ad title and the tracking id
            // and URL follow the chain transaction, shipment, tracking, and any null link leaves
            // the rest null.
            if ((dirtyFlags & 0x100aL) != 0) {
                Transaction.Ad ad = null;
                Transaction.Shipment shipment = null;
                if (transactionValue != null) {
                    statusReason = transactionValue.getStatusReason();
                    ad = transactionValue.getAd();
                    shipment = transactionValue.getShipment();
                }
                // 0x100000000 is set only when a reason exists, so the text lookup below never
                // runs with a null reason. 0x80000000 marks the no-reason case.
                hasStatusReason = statusReason != null;
                if (hasStatusReason) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                if (ad != null) {
                    adTitle = ad.getTitle();
                }
                Transaction.Tracking tracking = null;
                if (shipment != null) {
                    tracking = shipment.getTracking();
                }
                if (tracking != null) {
                    trackingUrl = tracking.getUrl();
                    trackingId = tracking.getId();
                }
            }

            // Business info needs both the transaction and the seller info. That is why its mask
            // 0x102b includes the seller-info bit 0x1 as well as the transaction bits.
            if (transactionUtil != null) {
                shouldShowBusinessInfo = transactionUtil.shouldShowBusinessInfo(transactionValue, sellerInfoValue);
            }
            if ((dirtyFlags & 0x102bL) != 0) {
                // 0x10000 means the business-info title replaces the contact label. 0x8000 means
                // the role-based label is computed below.
                if (shouldShowBusinessInfo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // Buyer-rating visibility uses the view model's own util, not the bound
            // transactionUtil variable, which is why it sits under 0x100a.
            if ((dirtyFlags & 0x100aL) != 0) {
                TransactionUtil vmTransactionUtil = null;
                if (vm != null) {
                    vmTransactionUtil = vm.getTransactionUtil();
                }
                if (vmTransactionUtil != null) {
                    showBuyerRating = vmTransactionUtil.showBuyerRating(transactionValue);
                }
            }

            // The improvements flag chooses the status text and info variant. When it is off, bit
            // 0x400000000 is set, which lets tracking visibility be computed below. When it is on,
            // bit 0x200000000 is set instead.
            if ((dirtyFlags & 0x102aL) != 0) {
                if (transactionUtil != null) {
                    deliveryOverviewPageImprovementsEnabled = transactionUtil.isDeliveryOverviewPageImprovementsEnabled();
                }
                dirtyFlags |= deliveryOverviewPageImprovementsEnabled ? 0x400000L : 0x200000L;
                statusText = DeliveryStatusHelper.getStatusText(status, seller, showLabellessInfo, deliveryOverviewPageImprovementsEnabled);
                statusInfo = DeliveryStatusHelper.getStatusInfo(getRoot().getContext(), transactionValue, seller, showLabellessInfo, deliveryOverviewPageImprovementsEnabled);
                improvementsDisabled = !deliveryOverviewPageImprovementsEnabled;
                dirtyFlags |= improvementsDisabled ? 0x410000000L : 0x208000000L;
            }
        }

        String statusReasonText = null;
        // textResource stays 0 only if the reason is null. The 0x100000000 gate rules that out, so
        // the lookup always gets the reason's own resource id.
        if ((dirtyFlags & 0x100000000L) != 0) {
            int textResource = 0;
            if (statusReason != null) {
                textResource = statusReason.getTextResource();
            }
            statusReasonText = getRoot().getContext().getString(textResource);
        }

        Drawable statusLabelBackground = null;
        // Used only for unsuccessful transactions: a refund status gets the red background,
        // anything else gets the default status-label background.
        if ((dirtyFlags & 0x80000L) != 0) {
            boolean refundStatus = false;
            if (transactionUtil != null) {
                refundStatus = transactionUtil.isRefundStatus(transactionValue);
            }
            dirtyFlags |= refundStatus ? 0x40000000L : 0x20000000L;
            if (refundStatus) {
                statusLabelBackground = AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.bg_olx_red_light);
            }
            else {
                statusLabelBackground = AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.bg_delivery_status_label);
            }
        }

        boolean showContactSection = false;
        // For example, with improvements enabled and the seller role, both operands are false and
        // the contact section is hidden. buyerInformation is shown instead, as set below.
        if ((dirtyFlags & 0x102aL) != 0) {
            showContactSection = improvementsDisabled || buyer;
        }

        // Tracking visibility is computed only when the improvements flag is off (bit 0x400000000)
        // and a util is present; otherwise it stays false.
        boolean showTracking = (dirtyFlags & 0x400000000L) != 0 && transactionUtil != null
                ? transactionUtil.showTrackingContent(transactionValue) : false;

        String contactLabelText = null;
        String shipmentMethodText = null;
        // 0x800408000 is the sum of the non-COD bit 0x800000000, the improvements-on bit 0x400000
        // and the no-business-info bit 0x8000. Seller is read again so the role-based shipment and
        // contact texts below use the current role.
        if ((dirtyFlags & 0x800408000L) != 0) {
            if (transactionUtil != null) {
                seller = transactionUtil.isSeller(transactionValue);
            }
            if ((dirtyFlags & 0x102aL) != 0) {
                if (seller) {
                        dirtyFlags |= 0x4000004000L;
                }
                else {
                        dirtyFlags |= 0x2000002000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (seller) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= seller ? 0x4000000L : 0x2000000L;
            }
            // For non-COD payments, the shipment method reads as online payment for a seller and
            // as marketplace payment for a buyer. For COD, the text is replaced with the
            // cash-on-delivery string further down.
            if ((dirtyFlags & 0x800000000L) != 0) {
                Resources resources = shipmentMethodValue.getResources();
                if (seller) {
                    shipmentMethodText = resources.getString(com.norravia.ui.R.string.dlv_overview_online_payment);
                }
                else {
                    shipmentMethodText = resources.getString(com.norravia.ui.R.string.dlv_payment_market_pay);
                }
            }
            // Without business info, the contact label names the other party: a seller sees the
            // confirm-buyer string and a buyer sees the confirm-seller string.
            if ((dirtyFlags & 0x8000L) != 0) {
                if (seller) {
                    contactLabelText = contactLabel.getResources().getString(com.norravia.ui.R.string.dlv_confirm_buyer);
                }
                else {
                    contactLabelText = contactLabel.getResources().getString(com.norravia.ui.R.string.dlv_confirm_seller);
                }
            }
        }

        // When business info is shown, its title overrides the role-based contact label computed
        // above.
        if ((dirtyFlags & 0x102bL) != 0) {
            if (shouldShowBusinessInfo) {
                contactLabelText = contactLabel.getResources().getString(com.norravia.ui.R.string.dlv_businessInfo_title);
            }
        }
        else {
            contactLabelText = null;
        }

        boolean showBuyerInformation = false;
        if ((dirtyFlags & 0x102aL) != 0) {
            // Success overrides whatever background the refund check chose, so a successful
            // transaction always gets the teal background.
            if (successful) {
                statusLabelBackground = AppCompatResources.getDrawable(statusLabel.getContext(), R.drawable.bg_olx_teal_light);
            }
            // Buyer information appears only in the improved layout and only for a seller. It is
            // the counterpart of the contact section hidden in that case.
            showBuyerInformation = deliveryOverviewPageImprovementsEnabled && seller;
            // tracking is only shown in the old overview layout
            if (!improvementsDisabled) {
                showTracking = false;
            }
            if (paymentIsCod) {
                shipmentMethodText = shipmentMethodValue.getResources().getString(com.norravia.ui.R.string.dlv_payment_cod);
            }
        }
        else {
            shipmentMethodText = null;
            statusLabelBackground = null;
            showTracking = false;
        }

        // Null whenever no reason exists, so the status-reason text view is emptied as well as
        // hidden by its visibility flag.
        String statusReasonLabel = (dirtyFlags & 0x100aL) != 0 && hasStatusReason ? statusReasonText : null;

        String buyerName = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            Transaction.Contact buyerContact = null;
            if (transactionValue != null) {
                buyerContact = transactionValue.getBuyer();
            }
            if (buyerContact != null) {
                buyerName = buyerContact.getName();
            }
        }

        String sellerName = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            Transaction.Contact sellerContact = null;
            if (transactionValue != null) {
                sellerContact = transactionValue.getSeller();
            }
            if (sellerContact != null) {
                sellerName = sellerContact.getName();
            }
        }

        // the seller sees the buyer's name and vice versa
        String counterPartName = (dirtyFlags & 0x102aL) != 0 ? (seller ? buyerName : sellerName) : null;

        // Runs only on a full pass (0x1000). Listeners are attached once, and because they read
        // fields at click time, later setters never need to attach them again. The bold span on
        // labellessDescription uses a fixed string, so it is also set only here.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.acceptBtn.setOnClickListener(mCallback54);
            this.bVersionItemOkBtn.setOnClickListener(mCallback56);
            this.bVersionItemProblemBtn.setOnClickListener(mCallback55);
            this.cancelOrder.setOnClickListener(mCallback58);
            this.downloadPostingLabel.setOnClickListener(mCallback61);
            OlxBindingAdaptersKt.bindBoldSpan(this.labellessDescription,
                    this.labellessDescription.getResources()
                    .getString(com.norravia.ui.R.string.dlv_postmethod_externalapp_info_description_bold), false);
            this.mboundView22.setOnClickListener(mCallback59);
            this.mboundView33.setOnClickListener(mCallback62);
            TextViewBindingAdapterKt.appendPaintFlags(this.mboundView33, 8);
            this.mboundView42.setOnClickListener(mCallback63);
            TextViewBindingAdapterKt.appendPaintFlags(this.mboundView42, 8);
            this.mboundView48.setOnClickListener(mCallback64);
            this.orderTitle.setOnClickListener(mCallback52);
            this.refreshTransaction.setOnRefreshListener(mCallback51);
            this.rejectBtn.setOnClickListener(mCallback53);
            this.trackingNumber.setOnClickListener(mCallback60);
            TextViewBindingAdapterKt.appendPaintFlags(this.trackingNumber, 8);
            OlxBindingAdaptersKt.throttleClick(this.validateKyc, mCallback57, 2500);
        }
        // Writes every view derived from the transaction and the util. The same flag can drive
        // several views; for example, showExternalAppButtons controls both the label and the
        // clickable mboundView22.
        if ((dirtyFlags & 0x102aL) != 0) {
            BindingAdaptersKt.bindImage(this.adImage, adImageSizedUrl);
            TextViewBindingAdapter.setText(this.adPrice, itemPrice);
            OlxBindingAdaptersKt.visible(this.breakdownContainer, buyer);
            OlxBindingAdaptersKt.visible(this.buyerInformation, showBuyerInformation);
            OlxBindingAdaptersKt.visible(this.cancelOrder, cancelOrderAvailable);
            OlxBindingAdaptersKt.visible(this.deliveryConfirmationActionsContainerUnderEachOther, showDeliveryConfirmationButtons);
            OlxBindingAdaptersKt.visible(this.downloadPostingLabel, shouldShowDownloadLabel);
            OlxBindingAdaptersKt.visible(this.externalAppButtonLabel, showExternalAppButtons);
            TextViewBindingAdapter.setText(this.instructionLabel, statusInfo);
            OlxBindingAdaptersKt.bindBoldSpan(this.instructionLabel, statusInfoBold, false);
            OlxBindingAdaptersKt.visibleIfNotNull(this.instructionLabelContainer, statusInfo);
            OlxBindingAdaptersKt.visible(this.mboundView17, shouldShowStatusReason);
            OlxBindingAdaptersKt.visible(this.mboundView19, showLabellessInfo);
            OlxBindingAdaptersKt.visible(this.mboundView22, showExternalAppButtons);
            OlxBindingAdaptersKt.visible(this.mboundView27, showContactSection);
            TextViewBindingAdapter.setText(this.mboundView30, counterPartName);
            OlxBindingAdaptersKt.visibleIfNotNull(this.mboundView31, counterPartPhone);
            OlxBindingAdaptersKt.visibleIfNotNull(this.mboundView32, counterPartPhone);
            TextViewBindingAdapter.setText(this.mboundView33, counterPartPhone);
            OlxBindingAdaptersKt.visibleIfNotNull(this.mboundView33, counterPartPhone);
            ImageViewBindingAdapter.setImageDrawable(this.ratingIcon, ratedIconDrawable);
            OlxBindingAdaptersKt.visible(this.sellerActionsContainer, showControlButtons);
            OlxBindingAdaptersKt.visible(this.sellerEarningContainer, seller);
            TextViewBindingAdapter.setText(this.shipmentMethodValue, shipmentMethodText);
            ViewBindingAdapter.setBackground(this.statusLabel, statusLabelBackground);
            this.statusLabel.setText(statusText);
            OlxBindingAdaptersKt.visible(this.trackingContainer, showTracking);
            TextViewBindingAdapter.setText(this.trackingTitle, trackingTitleText);
            // setBackgroundTintList exists only from API 21, so on older devices the rating icon
            // keeps its own background color.
            if (getBuildSdkInt() >= 21) {
                this.ratingIcon.setBackgroundTintList(Converters.convertColorToColorStateList(ratedIconColor));
            }
        }
        // Business-info state: shouldShowBusinessInfo goes to gone for the mboundView29 grid and
        // to visible for the mboundView34 grid, and the contact label gets the text chosen above.
        if ((dirtyFlags & 0x102bL) != 0) {
            TextViewBindingAdapter.setText(this.contactLabel, contactLabelText);
            OlxBindingAdaptersKt.gone(this.mboundView29, shouldShowBusinessInfo);
            OlxBindingAdaptersKt.visible(this.mboundView34, shouldShowBusinessInfo);
        }
        // The tracking number shows the tracking id, but its visibility depends on the URL, so an
        // id without a URL stays hidden.
        if ((dirtyFlags & 0x100aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, statusReasonLabel);
            OlxBindingAdaptersKt.visible(this.mboundView5, showBuyerRating);
            TextViewBindingAdapter.setText(this.orderTitle, adTitle);
            OlxBindingAdaptersKt.visible(this.ratingIcon, showBuyerRating);
            TextViewBindingAdapter.setText(this.secondaryLabel, paymentLabelText);
            TextViewBindingAdapter.setText(this.trackingNumber, trackingId);
            OlxBindingAdaptersKt.visibleIfNotNull(this.trackingNumber, trackingUrl);
        }
        // Under 0x1009, a change to seller info alone rewrites only these business-detail texts
        // and leaves the transaction views as they are.
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView35, sellerInfoName);
            TextViewBindingAdapter.setText(this.mboundView36, sellerInfoStreet);
            TextViewBindingAdapter.setText(this.mboundView37, sellerInfoNumber);
            TextViewBindingAdapter.setText(this.mboundView38, sellerInfoCity);
            TextViewBindingAdapter.setText(this.mboundView39, sellerInfoZipCode);
            TextViewBindingAdapter.setText(this.mboundView40, sellerInfoTaxId);
            TextViewBindingAdapter.setText(this.mboundView41, sellerInfoEmail);
            TextViewBindingAdapter.setText(this.mboundView42, sellerInfoPhone);
        }
        // Depends only on the util's improvements flag, so mask 0x1020 skips this write when only
        // the view model or the flows change.
        if ((dirtyFlags & 0x1020L) != 0) {
            OlxBindingAdaptersKt.visible(this.orderInformation, deliveryOverviewPageImprovementsEnabled);
        }
    }

}
