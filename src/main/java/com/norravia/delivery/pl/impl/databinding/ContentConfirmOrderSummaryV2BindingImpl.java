/*
 * Binds the seller's order-confirmation summary screen: it fills about ninety views from a
 * ConfirmOrderSummaryViewModel, a ConfirmOrderFlowData snapshot, several StateFlow<Boolean>
 * switches, clickable-text maps and click handlers, all supplied through setters. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind, and observed flows report
 * changes through onFieldChange, which sets the same bits. executeBindings takes and clears those
 * bits under the lock, recomputes only the values the set bits touch, and pushes them into the
 * views and into the included ad-header binding. Three checkable views write user toggles back
 * into their flows through inverse listeners, and edit buttons send taps through
 * _internalCallbackOnClick to the stored Function0 handlers.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.domain.models.Address;
import com.norravia.delivery.pl.impl.domain.models.BillingAddress;
import com.norravia.delivery.pl.impl.domain.models.OfferBasics;
import com.norravia.delivery.pl.impl.domain.models.ServicePoint;
import com.norravia.delivery.pl.impl.domain.models.Transaction;
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUKycData;
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator;
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderFlowData;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryFragmentKt;
import com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the callback Listener so that the five OnClickListener instances built in the
 * constructor can hand each tap back to _internalCallbackOnClick together with the source id each
 * one was created with.
 */
public class ContentConfirmOrderSummaryV2BindingImpl extends ContentConfirmOrderSummaryV2Binding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 94 is the number of slots mapBindings fills: indices 0 to 75 are views with binding
        // expressions (0 is the root scroll view), 76 is the included header, and 77 to 93 are the
        // id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(94);
        // Slot 1 is the LinearLayout that hosts the include; the partial_ad_header_v2 layout
        // inflated there is stored in slot 76, which the constructor casts to
        // PartialAdHeaderV2Binding.
        sIncludes.setIncludes(1, 
            new String[] {"partial_ad_header_v2"},
            new int[] {76},
            new int[] {com.norravia.delivery.pl.impl.R.layout.partial_ad_header_v2});
        // Views that carry an id but no expression; mapBindings finds each id in the tree and
        // stores the view at the paired index so the superclass constructor can expose it as a
        // named field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.paymentDetails, 77);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.personalDataLabel, 78);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.personalDataGrid, 79);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.addressLabel, 80);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.addressGrid, 81);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.kycTransferDetails, 82);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.payuLogo, 83);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.kycGrid, 84);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.kycDivider, 85);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.dropoffData, 86);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.dropoffPointLabel, 87);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.dropoffPointDivider, 88);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.yourTransferDetails, 89);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.payoutGrid, 90);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.multipleOrdersDesc, 91);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.sellerTakeRateDivider, 92);
        sViewsWithIds.put(com.norravia.delivery.pl.impl.R.id.invoiceBanner, 93);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * A binding object rather than a view, read from slot 76 and not from slot 11; its lifecycle
     * owner, invalidation, pending state and execution are all driven from the matching methods of
     * this class.
     */
    @Nullable
    private final com.norravia.delivery.pl.impl.databinding.PartialAdHeaderV2Binding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * A plain View at slot 18 that is hidden together with the apartment label and value whenever
     * the address apartment number is blank.
     */
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Plain Views at slots 29, 32, 35 and 38 follow the seller type like the rows around them: 29
     * and 32 with the private-name rows, 35 and 38 with the company rows; slot 45 goes with the
     * invoice apartment rows.
     */
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.view.View mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.view.View mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.view.View mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Container of the IBAN row; its visibility comes from the raw data.iban while its value text
     * shows the prefixed form.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView65;
    @NonNull
    private final android.widget.TextView mboundView66;
    @NonNull
    private final android.widget.TextView mboundView67;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Container whose visibility follows vm.invoiceBannerEnabled, the one ObservableBoolean among
     * the observed sources.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView71;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Click listeners and their source ids: mCallback18 carries 1 and is set on
     * editPersonalDetails, 19 carries 2 on editAddressDetails, 20 carries 3 on editInvoiceDetails,
     * 21 carries 4 on editKycDetails, 22 carries 5 on editDropoffPoint.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acceptTncCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles acceptTncCheckbox and copies isChecked into
        // vm.tncAcceptStatus. The flow change comes back through onFieldChange as local id 10,
        // sets 0x400, and the next pass calls setChecked with the same value, which the adapter
        // skips when the state already matches, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of vm.tncAcceptStatus
            boolean callbackArg_0 = acceptTncCheckbox.isChecked();
            // localize variables for thread safety
            // vm
            com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel vm = mVm;

            // With no view model or a null flow the toggle is not stored anywhere, and the
            // checkbox keeps its own state until a rebind overwrites it.
            if (vm != null) {
                // vm.tncAcceptStatus
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmTncAcceptStatus = vm.getTncAcceptStatus();
                if (vmTncAcceptStatus != null) {
                    vmTncAcceptStatus.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for multipleOrdersSwitch: the toggle goes into vm.multipleOrders, returns as
     * local id 7 with bit 0x80, and is written back by setChecked.
     */
    private androidx.databinding.InverseBindingListener multipleOrdersSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.multipleOrders
            boolean callbackArg_0 = multipleOrdersSwitch.isChecked();
            // localize variables for thread safety
            // vm
            com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel vm = mVm;

            if (vm != null) {
                // vm.multipleOrders
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmMultipleOrders = vm.getMultipleOrders();
                if (vmMultipleOrders != null) {
                    vmMultipleOrders.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes into the saveDataConsent variable itself rather than into the view model; the flow is
     * registered as local id 6, so the change returns as bit 0x40 and rebinds the checkbox.
     */
    private androidx.databinding.InverseBindingListener rememberDataConsentandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of saveDataConsent
            boolean callbackArg_0 = rememberDataConsent.isChecked();
            // localize variables for thread safety
            // this.saveDataConsent
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> saveDataConsent = mSaveDataConsent;

            // Null when setSaveDataConsent was never called or was called with null, in which case
            // the user's toggle is kept only in the view.
            if (saveDataConsent != null) {
                saveDataConsent.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800000,
     * flag 23, the full-rebind bit that every mask in executeBindings includes. Bits 0 to 10 mark
     * observed flows and bits 11 to 22 mark variables; bits 24 to 35 are only ever set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and returns the 94-slot array laid out by sIncludes and
     * sViewsWithIds; the private constructor then casts the slots to their view types.
     */
    public ContentConfirmOrderSummaryV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    private ContentConfirmOrderSummaryV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of local observable ids, 0 to 10, used by the registration calls and
        // dispatched by onFieldChange. Each slot index passed here has to match the layout, or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.CheckBox) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[61]
            , (androidx.gridlayout.widget.GridLayout) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (android.view.View) bindings[88]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[93]
            , (androidx.gridlayout.widget.GridLayout) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[85]
            , (android.widget.TextView) bindings[56]
            , (androidx.gridlayout.widget.GridLayout) bindings[84]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (android.widget.TextView) bindings[91]
            , (androidx.appcompat.widget.SwitchCompat) bindings[69]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (androidx.compose.ui.platform.ComposeView) bindings[77]
            , (androidx.gridlayout.widget.GridLayout) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ImageView) bindings[83]
            , (androidx.gridlayout.widget.GridLayout) bindings[79]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (androidx.compose.ui.platform.ComposeView) bindings[64]
            , (android.widget.CheckBox) bindings[70]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[72]
            , (android.view.View) bindings[92]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[60]
            );
        // Clearing the tags removes the markers mapBindings used to locate bound views, leaving
        // each view's tag free once binding is set up.
        this.acceptTncCheckbox.setTag(null);
        this.acceptTncError.setTag(null);
        this.addressDescription.setTag(null);
        this.editAddressDetails.setTag(null);
        this.editDropoffPoint.setTag(null);
        this.editInvoiceDetails.setTag(null);
        this.editKycDetails.setTag(null);
        this.editPersonalDetails.setTag(null);
        this.invoiceGrid.setTag(null);
        this.invoiceLabel.setTag(null);
        this.kycDob.setTag(null);
        this.kycIban.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.norravia.delivery.pl.impl.databinding.PartialAdHeaderV2Binding) bindings[76];
        // Links the included header binding to this one as its container.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.view.View) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView65 = (android.widget.LinearLayout) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (android.widget.LinearLayout) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.multipleOrdersContainer.setTag(null);
        this.multipleOrdersSwitch.setTag(null);
        this.openingHoursTitle.setTag(null);
        this.openingHoursValue.setTag(null);
        this.payuData.setTag(null);
        this.pointAddress.setTag(null);
        this.pointTitle.setTag(null);
        this.postingMethod.setTag(null);
        this.rememberDataConsent.setTag(null);
        this.scrollView2.setTag(null);
        this.sellerConfirmationInpost.setTag(null);
        this.sellerConfirmationLegal.setTag(null);
        this.zipAndCity.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Runs last so every view field and listener exists before the first executeBindings is
        // scheduled.
        invalidateAll();
    }

    /**
     * Assigns the single full-rebind bit instead of OR-ing into the old value, because flag 23 on
     * its own satisfies every check in executeBindings; the include is invalidated too so the
     * header also rebinds completely.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000l;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the include still has work; the check runs
     * under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the typed setter and returns false for ids this layout does not
     * declare. The casts are unchecked: a value of the wrong type throws ClassCastException, and a
     * null for showOpenHours throws NullPointerException when unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel) variable);
        }
        else if (BR.clickableItem == variableId) {
            setClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.onEditPersonalDetailsClick == variableId) {
            setOnEditPersonalDetailsClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.sellerTypeIsPrivate == variableId) {
            setSellerTypeIsPrivate((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.privateInvoiceDataIsEmpty == variableId) {
            setPrivateInvoiceDataIsEmpty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.sellerPrivateInvoiceSelected == variableId) {
            setSellerPrivateInvoiceSelected((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.openTnc == variableId) {
            setOpenTnc((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.onEditKYCDetailsClick == variableId) {
            setOnEditKYCDetailsClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.openHours == variableId) {
            setOpenHours((java.lang.String) variable);
        }
        else if (BR.adHeaderUI == variableId) {
            setAdHeaderUI((com.norravia.delivery.pl.impl.ui.models.AdHeaderUI) variable);
        }
        else if (BR.showOpenHours == variableId) {
            setShowOpenHours((boolean) variable);
        }
        else if (BR.saveDataConsent == variableId) {
            setSaveDataConsent((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.onEditDropoffPointClick == variableId) {
            setOnEditDropoffPointClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.data == variableId) {
            setData((com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderFlowData) variable);
        }
        else if (BR.inPostClickableItem == variableId) {
            setInPostClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.tncClickableItem == variableId) {
            setTncClickableItem((java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>>) variable);
        }
        else if (BR.businessInvoiceDataIsEmpty == variableId) {
            setBusinessInvoiceDataIsEmpty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 invalidates every value read through vm; executeBindings then re-reads each vm
     * flow and re-registers it, so replacing the view model also moves observation from the old
     * flows to the new ones.
     */
    public void setVm(@Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800l;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 only drives bindClickableContent on sellerConfirmationLegal.
     */
    public void setClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> ClickableItem) {
        this.mClickableItem = ClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x1000l;
        }
        notifyPropertyChanged(BR.clickableItem);
        super.requestRebind();
    }
    /**
     * The handler is read at click time, so no mask in executeBindings tests bit 0x2000 and the
     * rebind changes no view.
     */
    public void setOnEditPersonalDetailsClick(@Nullable kotlin.jvm.functions.Function0 OnEditPersonalDetailsClick) {
        this.mOnEditPersonalDetailsClick = OnEditPersonalDetailsClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000l;
        }
        notifyPropertyChanged(BR.onEditPersonalDetailsClick);
        super.requestRebind();
    }
    /**
     * Registers the flow under local id 1 before storing it, so its emissions reach
     * onChangeSellerTypeIsPrivate and set 0x2. Observing a StateFlow this way needs a lifecycle
     * owner from setLifecycleOwner.
     */
    public void setSellerTypeIsPrivate(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> SellerTypeIsPrivate) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, SellerTypeIsPrivate);
        this.mSellerTypeIsPrivate = SellerTypeIsPrivate;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.sellerTypeIsPrivate);
        super.requestRebind();
    }
    /**
     * Registered under local id 2; bit 0x4 only matters when the seller is private, because the
     * value is read only on that branch.
     */
    public void setPrivateInvoiceDataIsEmpty(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> PrivateInvoiceDataIsEmpty) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, PrivateInvoiceDataIsEmpty);
        this.mPrivateInvoiceDataIsEmpty = PrivateInvoiceDataIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.privateInvoiceDataIsEmpty);
        super.requestRebind();
    }
    /**
     * Registered under local id 3; bit 0x8 feeds the private-seller invoice check when the private
     * invoice data is not empty.
     */
    public void setSellerPrivateInvoiceSelected(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> SellerPrivateInvoiceSelected) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, SellerPrivateInvoiceSelected);
        this.mSellerPrivateInvoiceSelected = SellerPrivateInvoiceSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.sellerPrivateInvoiceSelected);
        super.requestRebind();
    }
    public void setOpenTnc(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OpenTnc) {
        this.mOpenTnc = OpenTnc;
    }
    /**
     * Like the personal-details handler, read only at click time; bit 0x8000 is tested by no mask.
     */
    public void setOnEditKYCDetailsClick(@Nullable kotlin.jvm.functions.Function0 OnEditKYCDetailsClick) {
        this.mOnEditKYCDetailsClick = OnEditKYCDetailsClick;
        synchronized(this) {
            mDirtyFlags |= 0x8000l;
        }
        notifyPropertyChanged(BR.onEditKYCDetailsClick);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 only resets the text of openingHoursValue.
     */
    public void setOpenHours(@Nullable java.lang.String OpenHours) {
        this.mOpenHours = OpenHours;
        synchronized(this) {
            mDirtyFlags |= 0x10000l;
        }
        notifyPropertyChanged(BR.openHours);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 forwards the header model to the included binding and nothing else.
     */
    public void setAdHeaderUI(@Nullable com.norravia.delivery.pl.impl.ui.models.AdHeaderUI AdHeaderUI) {
        this.mAdHeaderUI = AdHeaderUI;
        synchronized(this) {
            mDirtyFlags |= 0x20000l;
        }
        notifyPropertyChanged(BR.adHeaderUI);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 toggles both the opening-hours title and its value together.
     */
    public void setShowOpenHours(boolean ShowOpenHours) {
        this.mShowOpenHours = ShowOpenHours;
        synchronized(this) {
            mDirtyFlags |= 0x40000l;
        }
        notifyPropertyChanged(BR.showOpenHours);
        super.requestRebind();
    }
    /**
     * Registered under local id 6, the same flow that the rememberDataConsent inverse listener
     * writes into.
     */
    public void setSaveDataConsent(@Nullable kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SaveDataConsent) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, SaveDataConsent);
        this.mSaveDataConsent = SaveDataConsent;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(BR.saveDataConsent);
        super.requestRebind();
    }
    /**
     * Read at click time by source id 5; bit 0x80000 is tested by no mask.
     */
    public void setOnEditDropoffPointClick(@Nullable kotlin.jvm.functions.Function0 OnEditDropoffPointClick) {
        this.mOnEditDropoffPointClick = OnEditDropoffPointClick;
        synchronized(this) {
            mDirtyFlags |= 0x80000l;
        }
        notifyPropertyChanged(BR.onEditDropoffPointClick);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 reruns every data-derived read, including the invoice null checks that also
     * decide the invoice grid and the missing-data message.
     */
    public void setData(@Nullable com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderFlowData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x100000l;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 only re-applies clickable content on sellerConfirmationInpost.
     */
    public void setInPostClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> InPostClickableItem) {
        this.mInPostClickableItem = InPostClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x200000l;
        }
        notifyPropertyChanged(BR.inPostClickableItem);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 only re-applies clickable content on acceptTncCheckbox.
     */
    public void setTncClickableItem(@Nullable java.util.Map<java.lang.String, kotlin.jvm.functions.Function0<kotlin.Unit>> TncClickableItem) {
        this.mTncClickableItem = TncClickableItem;
        synchronized(this) {
            mDirtyFlags |= 0x400000l;
        }
        notifyPropertyChanged(BR.tncClickableItem);
        super.requestRebind();
    }
    /**
     * Registered under local id 9; the value is used only when the seller is a business and an
     * invoice exists.
     */
    public void setBusinessInvoiceDataIsEmpty(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> BusinessInvoiceDataIsEmpty) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, BusinessInvoiceDataIsEmpty);
        this.mBusinessInvoiceDataIsEmpty = BusinessInvoiceDataIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x200l;
        }
        notifyPropertyChanged(BR.businessInvoiceDataIsEmpty);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the include's observers follow the same lifecycle as this binding's
     * StateFlow registrations.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the local id a source was registered under: ids 0, 4, 5, 7, 8 and 10 belong to
     * sources read from vm, and ids 1, 2, 3, 6 and 9 to the flow variables. Returning true tells
     * the base class to schedule a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOrderingStrategy((kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.domain.models.OfferBasics.OrderingStrategy>) object, fieldId);
            case 1 :
                return onChangeSellerTypeIsPrivate((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePrivateInvoiceDataIsEmpty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSellerPrivateInvoiceSelected((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShowPostingMethodSelection((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmInvoiceBannerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSaveDataConsent((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmMultipleOrders((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmTncShowError((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBusinessInvoiceDataIsEmpty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmTncAcceptStatus((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id whole-value changes arrive with, and sets the
     * bit whose number equals the local id: id 0 sets 0x1, id 10 sets 0x400.
     */
    private boolean onChangeVmOrderingStrategy(kotlinx.coroutines.flow.MutableStateFlow<com.norravia.delivery.pl.impl.domain.models.OfferBasics.OrderingStrategy> VmOrderingStrategy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSellerTypeIsPrivate(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> SellerTypeIsPrivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivateInvoiceDataIsEmpty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> PrivateInvoiceDataIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSellerPrivateInvoiceSelected(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> SellerPrivateInvoiceSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPostingMethodSelection(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmShowPostingMethodSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * The ObservableBoolean is registered with updateRegistration rather than the StateFlow
     * helper, but it lands here through the same dispatch and sets 0x20.
     */
    private boolean onChangeVmInvoiceBannerEnabled(androidx.databinding.ObservableBoolean VmInvoiceBannerEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveDataConsent(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SaveDataConsent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMultipleOrders(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmMultipleOrders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTncShowError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmTncShowError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessInvoiceDataIsEmpty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> BusinessInvoiceDataIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTncAcceptStatus(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmTncAcceptStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits in one locked step; a setter or flow that fires while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every variable field into a local so that a setter on another thread cannot swap
        // a value partway through one pass.
        ConfirmOrderSummaryViewModel vm = mVm;
        Map<String, Function0<Unit>> clickableItem = mClickableItem;
        StateFlow<Boolean> sellerTypeIsPrivate = mSellerTypeIsPrivate;
        StateFlow<Boolean> privateInvoiceDataIsEmpty = mPrivateInvoiceDataIsEmpty;
        StateFlow<Boolean> sellerPrivateInvoiceSelected = mSellerPrivateInvoiceSelected;
        String openHours = mOpenHours;
        AdHeaderUI adHeaderUI = mAdHeaderUI;
        boolean showOpenHours = mShowOpenHours;
        MutableStateFlow<Boolean> saveDataConsent = mSaveDataConsent;
        ConfirmOrderFlowData data = mData;
        Map<String, Function0<Unit>> inPostClickableItem = mInPostClickableItem;
        Map<String, Function0<Unit>> tncClickableItem = mTncClickableItem;
        StateFlow<Boolean> businessInvoiceDataIsEmpty = mBusinessInvoiceDataIsEmpty;
        // Each derived value starts as false or null, which is what its views receive when the
        // source object is missing.
        boolean vmOrderingStrategyIsSequential = false;
        Transaction.ServicePoint vmTransactionDestinationPoint = null;
        boolean vmTransactionDestinationPointIsInpost = false;
        boolean vmTransactionDestinationPointIsRuch = false;
        boolean vmShowPostingMethodSelectionGet = false;
        boolean vmInvoiceBannerEnabledGet = false;
        boolean vmMultipleOrdersGet = false;
        boolean vmTncShowErrorGet = false;
        boolean vmTncAcceptStatusGet = false;
        Boolean sellerTypeIsPrivateValue = null;
        boolean sellerTypeIsPrivateGet = false;
        boolean sellerTypeIsBusiness = false;
        boolean saveDataConsentGet = false;
        PayUKycData kycData = null;
        String ibanWithCountryPrefix = null;
        String dataIban = null;
        ServicePoint dropoffPoint = null;
        String kycDataIban = null;
        String birthDate = null;
        String dropoffPointDescription = null;
        boolean dropoffPointIsNotPocztaPolska = false;
        String dropoffPointOperatorSpecific = null;
        String dropoffPointDescriptionText = null;
        String dropoffPointAddressStreet = null;
        String zipAndCityText = null;
        String addressPostCode = null;
        String addressFirstName = null;
        String addressPhoneNumber = null;
        String addressEmail = null;
        String addressCity = null;
        String addressLastName = null;
        String addressStreetName = null;
        String addressApartmentNumber = null;
        String addressStreetNumber = null;
        BillingAddress invoice = null;
        String invoiceFirstName = null;
        String invoiceVatNumber = null;
        String invoiceStreetName = null;
        String invoiceApartmentNumber = null;
        String invoiceStreetNumber = null;
        String invoicePostCode = null;
        String invoiceCity = null;
        String invoiceCompanyName = null;
        String invoiceLastName = null;
        boolean invoiceNotNull = false;
        boolean invoiceIsNull = false;

        // 0x800db1 is the full-rebind bit plus vm (0x800) and the six vm sources: tncAcceptStatus
        // 0x400, tncShowError 0x100, multipleOrders 0x80, invoiceBannerEnabled 0x20,
        // showPostingMethodSelection 0x10 and orderingStrategy 0x1.
        if ((dirtyFlags & 0x800db1l) != 0) {

            // 0x800801 is full rebind, vm or orderingStrategy; the flow is fetched again from vm
            // each time so a new view model's flow replaces the old registration.
            if ((dirtyFlags & 0x800801l) != 0) {
                    MutableStateFlow<OfferBasics.OrderingStrategy> vmOrderingStrategy = null;
                    if (vm != null) {
                        // read vm.orderingStrategy
                        vmOrderingStrategy = vm.getOrderingStrategy();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmOrderingStrategy);

                    OfferBasics.OrderingStrategy vmOrderingStrategyGet = null;
                    if (vmOrderingStrategy != null) {
                        // read vm.orderingStrategy.get()
                        vmOrderingStrategyGet = vmOrderingStrategy.getValue();
                    }
                    // Compares enum constants by reference; a null vm, flow or value gives false,
                    // which hides multipleOrdersContainer.
                    vmOrderingStrategyIsSequential = vmOrderingStrategyGet == OfferBasics.OrderingStrategy.SEQUENTIAL;
            }
            // Only a vm change or a full rebind recomputes the transaction branch, because
            // transaction is read through a plain getter with no registration, so a changed
            // destination point inside the same vm is not picked up until one of those bits is
            // set.
            if ((dirtyFlags & 0x800800l) != 0) {
                    Transaction vmTransaction = null;
                    if (vm != null) {
                        // read vm.transaction
                        vmTransaction = vm.getTransaction();
                    }

                    if (vmTransaction != null) {
                        // read vm.transaction.destinationPoint
                        vmTransactionDestinationPoint = vmTransaction.getDestinationPoint();
                    }

                    if (vmTransactionDestinationPoint != null) {
                        // read vm.transaction.destinationPoint.isInpost
                        vmTransactionDestinationPointIsInpost = vmTransactionDestinationPoint.isInpost();
                        // read vm.transaction.destinationPoint.isRuch
                        vmTransactionDestinationPointIsRuch = vmTransactionDestinationPoint.isRuch();
                    }
                    // Records which side of isRuch ? true : isPocztaPolska is needed: bit 29
                    // (0x20000000) for a Ruch point, bit 28 (0x10000000) otherwise; only bit 28
                    // leads to the isPocztaPolska read further down.
                    if (vmTransactionDestinationPointIsRuch) {
                            dirtyFlags |= 0x20000000l;
                    }
                    else {
                            dirtyFlags |= 0x10000000l;
                    }
            }
            // 0x800810 is full rebind, vm or the posting-method flow registered under local id 4.
            if ((dirtyFlags & 0x800810l) != 0) {
                    StateFlow<Boolean> vmShowPostingMethodSelection = null;
                    if (vm != null) {
                        // read vm.showPostingMethodSelection
                        vmShowPostingMethodSelection = vm.getShowPostingMethodSelection();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmShowPostingMethodSelection);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showPostingMethodSelection.get())
                    vmShowPostingMethodSelectionGet = ViewDataBinding.safeUnbox(vmShowPostingMethodSelection != null ? vmShowPostingMethodSelection.getValue() : null);
            }
            // 0x800820 is full rebind, vm or the invoice-banner observable under local id 5.
            if ((dirtyFlags & 0x800820l) != 0) {
                    ObservableBoolean vmInvoiceBannerEnabled = null;
                    if (vm != null) {
                        // read vm.invoiceBannerEnabled
                        vmInvoiceBannerEnabled = vm.getInvoiceBannerEnabled();
                    }
                    updateRegistration(5, vmInvoiceBannerEnabled);

                    if (vmInvoiceBannerEnabled != null) {
                        // read vm.invoiceBannerEnabled.get()
                        vmInvoiceBannerEnabledGet = vmInvoiceBannerEnabled.get();
                    }
            }
            // 0x800880 is full rebind, vm or multipleOrders under local id 7, the flow the
            // switch's inverse listener writes into.
            if ((dirtyFlags & 0x800880l) != 0) {
                    MutableStateFlow<Boolean> vmMultipleOrders = null;
                    if (vm != null) {
                        // read vm.multipleOrders
                        vmMultipleOrders = vm.getMultipleOrders();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmMultipleOrders);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.multipleOrders.get())
                    vmMultipleOrdersGet = ViewDataBinding.safeUnbox(vmMultipleOrders != null ? vmMultipleOrders.getValue() : null);
            }
            // 0x800900 is full rebind, vm or tncShowError under local id 8; a null value gives
            // false for the error view.
            if ((dirtyFlags & 0x800900l) != 0) {
                    MutableStateFlow<Boolean> vmTncShowError = null;
                    if (vm != null) {
                        // read vm.tncShowError
                        vmTncShowError = vm.getTncShowError();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, vmTncShowError);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tncShowError.get())
                    vmTncShowErrorGet = ViewDataBinding.safeUnbox(vmTncShowError != null ? vmTncShowError.getValue() : null);
            }
            // 0x800c00 is full rebind, vm or tncAcceptStatus under local id 10.
            if ((dirtyFlags & 0x800c00l) != 0) {
                    MutableStateFlow<Boolean> vmTncAcceptStatus = null;
                    if (vm != null) {
                        // read vm.tncAcceptStatus
                        vmTncAcceptStatus = vm.getTncAcceptStatus();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 10, vmTncAcceptStatus);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.tncAcceptStatus.get())
                    vmTncAcceptStatusGet = ViewDataBinding.safeUnbox(vmTncAcceptStatus != null ? vmTncAcceptStatus.getValue() : null);
            }
        }
        // 0x800002 is full rebind or the sellerTypeIsPrivate flow; the raw Boolean is kept in
        // sellerTypeIsPrivateValue for the second read further down.
        if ((dirtyFlags & 0x800002l) != 0) {

                if (sellerTypeIsPrivate != null) {
                    // read sellerTypeIsPrivate.get()
                    sellerTypeIsPrivateValue = sellerTypeIsPrivate.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivate.get())
                sellerTypeIsPrivateGet = ViewDataBinding.safeUnbox(sellerTypeIsPrivateValue);
            // Bits 33 and 30 are set only further down, after the invoice has been read, so this
            // choice between bits 27 and 26 is made again at the later 0x240000000 check once
            // those bits exist.
            if ((dirtyFlags & 0x240000000l) != 0) {
                if (sellerTypeIsPrivateGet) {
                        dirtyFlags |= 0x8000000l;
                }
                else {
                        dirtyFlags |= 0x4000000l;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivate))
            sellerTypeIsBusiness = ViewDataBinding.safeUnbox(!sellerTypeIsPrivateGet);
        }
        // 0x800040 is full rebind or saveDataConsent; a null flow or value leaves the checkbox
        // unchecked.
        if ((dirtyFlags & 0x800040l) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(saveDataConsent.get())
                saveDataConsentGet = ViewDataBinding.safeUnbox((saveDataConsent != null) ? saveDataConsent.getValue() : null);
        }
        // 0x90020e is full rebind, data (0x100000) or any of the four invoice-state flows:
        // businessInvoiceDataIsEmpty 0x200, sellerPrivateInvoiceSelected 0x8,
        // privateInvoiceDataIsEmpty 0x4 and sellerTypeIsPrivate 0x2.
        if ((dirtyFlags & 0x90020el) != 0) {

            // Everything inside reads only data, so it runs on a full rebind or a data change and
            // not when only an invoice flow changed.
            if ((dirtyFlags & 0x900000l) != 0) {
                    Address address = null;
                    if (data != null) {
                        // read data.kycData
                        kycData = data.getKycData();
                        // read data.ibanWithCountryPrefix
                        ibanWithCountryPrefix = data.getIbanWithCountryPrefix();
                        // read data.iban
                        dataIban = data.getIban();
                        // read data.dropoffPoint
                        dropoffPoint = data.getDropoffPoint();
                        // read data.address
                        address = data.getAddress();
                    }

                    // IBAN and birth date come from the personal part of the KYC data; without
                    // kycData both stay null and the PayU section is hidden below.
                    if (kycData != null) {
                        // read data.kycData.iban
                        kycDataIban = kycData.getPersonal().getIban();
                        // read data.kycData.birthDate
                        birthDate = kycData.getPersonal().getBirthDate();
                    }

                    // The default false means a missing drop-off point is treated as not Poczta
                    // Polska, which takes the id-suffix branch.
                    boolean dropoffPointIsPocztaPolska = false;
                    ServicePoint.Address dropoffPointAddress = null;
                    if (dropoffPoint != null) {
                        // read data.dropoffPoint.isPocztaPolska
                        dropoffPointIsPocztaPolska = dropoffPoint.isPocztaPolska();
                        // read data.dropoffPoint.description
                        dropoffPointDescription = dropoffPoint.getDescription();
                        // read data.dropoffPoint.address
                        dropoffPointAddress = dropoffPoint.getAddress();
                        // read data.dropoffPoint.operatorSpecific
                        dropoffPointOperatorSpecific = dropoffPoint.getOperatorSpecific();
                    }

                    if (address != null) {
                        // read data.address.postCode
                        addressPostCode = address.getPostCode();
                        // read data.address.firstName
                        addressFirstName = address.getFirstName();
                        // read data.address.phoneNumber
                        addressPhoneNumber = address.getPhoneNumber();
                        // read data.address.email
                        addressEmail = address.getEmail();
                        // read data.address.city
                        addressCity = address.getCity();
                        // read data.address.lastName
                        addressLastName = address.getLastName();
                        // read data.address.streetName
                        addressStreetName = address.getStreetName();
                        // read data.address.apartmentNumber
                        addressApartmentNumber = address.getApartmentNumber();
                        // read data.address.streetNumber
                        addressStreetNumber = address.getStreetNumber();
                    }
                    // Bit 35 (0x800000000) asks for the " " + idValue suffix, needed only for
                    // points that are not Poczta Polska; bit 34 (0x400000000) marks the
                    // empty-suffix side.
                    dropoffPointIsNotPocztaPolska = !dropoffPointIsPocztaPolska;
                    if (dropoffPointIsNotPocztaPolska) {
                            dirtyFlags |= 0x800000000l;
                    }
                    else {
                            dirtyFlags |= 0x400000000l;
                    }
                    // Java concatenation writes null parts as the text null: description "Kiosk"
                    // gives "(Kiosk)", postal code "00-001" with city "Lodz" gives "00-001 Lodz",
                    // and a missing point address gives "null null".
                    String dropoffPointAddressPostalCode = null;
                    String dropoffPointAddressCity = null;
                    if (dropoffPointAddress != null) {
                        // read data.dropoffPoint.address.postalCode
                        dropoffPointAddressPostalCode = dropoffPointAddress.getPostalCode();
                        // read data.dropoffPoint.address.street
                        dropoffPointAddressStreet = dropoffPointAddress.getStreet();
                        // read data.dropoffPoint.address.city
                        dropoffPointAddressCity = dropoffPointAddress.getCity();
                    }
                    // read ((("(") + (data.dropoffPoint.description)) + (")"))
                    dropoffPointDescriptionText = ("(" + dropoffPointDescription) + ")";
                    // read (((data.dropoffPoint.address.postalCode) + (" ")) + (data.dropoffPoint.address.city))
                    zipAndCityText = (dropoffPointAddressPostalCode + " ") + dropoffPointAddressCity;
            }
            // The invoice is read whenever this block runs, including changes to the seller-type
            // or invoice flows alone, because whether it is null decides the grid and message
            // visibility computed later.
            if (data != null) {
                // read data.invoice
                invoice = data.getInvoice();
            }

            // The invoice fields are shown only by the data-dependent view updates, so they are
            // read only when data changed or on a full rebind.
            if (((dirtyFlags & 0x900000l) != 0) && (invoice != null)) {

                    // read data.invoice.firstName
                    invoiceFirstName = invoice.getFirstName();
                    // read data.invoice.vatNumber
                    invoiceVatNumber = invoice.getVatNumber();
                    // read data.invoice.streetName
                    invoiceStreetName = invoice.getStreetName();
                    // read data.invoice.apartmentNumber
                    invoiceApartmentNumber = invoice.getApartmentNumber();
                    // read data.invoice.streetNumber
                    invoiceStreetNumber = invoice.getStreetNumber();
                    // read data.invoice.postCode
                    invoicePostCode = invoice.getPostCode();
                    // read data.invoice.city
                    invoiceCity = invoice.getCity();
                    // read data.invoice.companyName
                    invoiceCompanyName = invoice.getCompanyName();
                    // read data.invoice.lastName
                    invoiceLastName = invoice.getLastName();
            }

            // read (data.invoice != null) ? true : false
            invoiceNotNull = (invoice != null) ? true : false;

            // read (data.invoice == null) ? true : false
            invoiceIsNull = (invoice == null) ? true : false;

            // Bit 33 (0x200000000) marks invoice present, which makes showInvoiceDataMissing take
            // invoiceDataMissing; bit 32 marks the constant false side.
            if ((dirtyFlags & 0x90020el) != 0) {
                if (invoiceNotNull) {
                        dirtyFlags |= 0x200000000l;
                }
                else {
                        dirtyFlags |= 0x100000000l;
                }
            }

            // Bit 30 (0x40000000) marks invoice present, which makes hideInvoiceGrid take
            // invoiceDataMissing; bit 31 marks the constant true side.
            if ((dirtyFlags & 0x90020el) != 0) {
                if (invoiceIsNull) {
                        dirtyFlags |= 0x80000000l;
                }
                else {
                        dirtyFlags |= 0x40000000l;
                }
            }
        }
        // 0x240000000 is bit 33 or bit 30, the two cases in which invoiceDataMissing is consulted,
        // so seller type is needed only when an invoice exists. The live flow value is preferred,
        // falling back to the value read earlier.
        if ((dirtyFlags & 0x240000000l) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(sellerTypeIsPrivate.get())
                sellerTypeIsPrivateGet = ViewDataBinding.safeUnbox(sellerTypeIsPrivate != null ? sellerTypeIsPrivate.getValue() : sellerTypeIsPrivateValue);
            if ((dirtyFlags & 0x240000000l) != 0) {
                if (sellerTypeIsPrivateGet) {
                        dirtyFlags |= 0x8000000l;
                }
                else {
                        dirtyFlags |= 0x4000000l;
                }
            }
        }
        String dropoffPointIdSuffix = null;
        // The suffix is built only on the not-Poczta-Polska side; for idValue "A12" it is " A12",
        // and a null id gives " null".
        if ((dirtyFlags & 0x800000000l) != 0) {

                String dropoffPointIdValue = null;
                if (dropoffPoint != null) {
                    // read data.dropoffPoint.idValue
                    dropoffPointIdValue = dropoffPoint.getIdValue();
                }
                // read (" ") + (data.dropoffPoint.idValue)
                dropoffPointIdSuffix = " " + dropoffPointIdValue;
        }
        // legal confirmation is shown for Ruch points, otherwise for Poczta Polska points
        boolean showLegalConfirmation = false;
        // isPocztaPolska is read only when the point is not Ruch and exists; a null point leaves
        // the flag false.
        if (((dirtyFlags & 0x10000000l) != 0) && (vmTransactionDestinationPoint != null)) {
                // read vm.transaction.destinationPoint.isPocztaPolska
                showLegalConfirmation = vmTransactionDestinationPoint.isPocztaPolska();
        }
        // Outside a vm change or full rebind the flag is forced to false, but
        // sellerConfirmationLegal is only updated under the same 0x800800 mask, so that value
        // never reaches a view.
        if ((dirtyFlags & 0x800800l) != 0) {
            if (vmTransactionDestinationPointIsRuch) {
                    showLegalConfirmation = true;
            }
        }
        else {
            showLegalConfirmation = false;
        }
        String pointTitleText = null;
        // The operator label gets the id suffix only for points that are not Poczta Polska and an
        // empty suffix otherwise, so a point with idValue "A12" gets " A12" appended and a Poczta
        // Polska point gets nothing appended.
        if ((dirtyFlags & 0x900000l) != 0) {
            // read DeliveryOperator.getOperatorLabelWithSuffix(data.dropoffPoint.operatorSpecific, ...)
            pointTitleText = DeliveryOperator.getOperatorLabelWithSuffix(dropoffPointOperatorSpecific, dropoffPointIsNotPocztaPolska ? dropoffPointIdSuffix : "");
        }
        boolean privateInvoiceDataIsEmptyGet = false;
        // Bit 27 means a private seller; only then is privateInvoiceDataIsEmpty read, and its
        // result picks bit 25 (empty) or bit 24 (not empty).
        if ((dirtyFlags & 0x8000000l) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(privateInvoiceDataIsEmpty.get())
                privateInvoiceDataIsEmptyGet = ViewDataBinding.safeUnbox(privateInvoiceDataIsEmpty != null ? privateInvoiceDataIsEmpty.getValue() : null);
            if ((dirtyFlags & 0x8000000l) != 0) {
                if (privateInvoiceDataIsEmptyGet) {
                        dirtyFlags |= 0x2000000l;
                }
                else {
                        dirtyFlags |= 0x1000000l;
                }
            }
        }
        boolean invoiceDataMissing = false;
        // Bit 26 means a business seller; the business emptiness flow then becomes
        // invoiceDataMissing directly, with null read as false.
        if ((dirtyFlags & 0x4000000l) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(businessInvoiceDataIsEmpty.get())
                invoiceDataMissing = ViewDataBinding.safeUnbox(businessInvoiceDataIsEmpty != null ? businessInvoiceDataIsEmpty.getValue() : null);
        }
        boolean privateInvoiceDataMissing = false;
        // Bit 24 means the private invoice data is not empty; the data then counts as missing only
        // when the private invoice option is not selected.
        if ((dirtyFlags & 0x1000000l) != 0) {

                // read !androidx.databinding.ViewDataBinding.safeUnbox(sellerPrivateInvoiceSelected.get())
                privateInvoiceDataMissing = !ViewDataBinding.safeUnbox(sellerPrivateInvoiceSelected != null ? sellerPrivateInvoiceSelected.getValue() : null);
        }
        // Private missing equals empty ? true : !selected; for example empty false with selected
        // true gives false, and empty true gives true whatever the selection.
        if ((dirtyFlags & 0x8000000l) != 0) {
            if (privateInvoiceDataIsEmptyGet) {
                    privateInvoiceDataMissing = true;
            }
        }
        else {
            privateInvoiceDataMissing = false;
        }
        // private sellers use the private invoice state, business sellers the business invoice data
        if ((dirtyFlags & 0x240000000l) != 0) {
            // For a business seller invoiceDataMissing keeps the value read from
            // businessInvoiceDataIsEmpty; with no invoice neither bit 33 nor bit 30 is set and it
            // is forced to false.
            if (sellerTypeIsPrivateGet) {
                    invoiceDataMissing = privateInvoiceDataMissing;
            }
        }
        else {
            invoiceDataMissing = false;
        }
        // Example: invoice present, private seller, private data empty gives invoiceDataMissing
        // true, so the message shows and the grid hides; with a null invoice the message is off
        // and the grid is hidden regardless of seller type.
        boolean showInvoiceDataMissing = false;
        boolean hideInvoiceGrid = false;
        if ((dirtyFlags & 0x90020el) != 0) {
            showInvoiceDataMissing = invoiceNotNull ? invoiceDataMissing : false;
            hideInvoiceGrid = invoiceIsNull ? true : invoiceDataMissing;
        }
        // batch finished
        if ((dirtyFlags & 0x800c00l) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.acceptTncCheckbox, vmTncAcceptStatusGet);
        }
        // 0xc00000 is full rebind or tncClickableItem; the map is applied to the checkbox's own
        // text.
        if ((dirtyFlags & 0xc00000l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.bindClickableContent(this.acceptTncCheckbox, tncClickableItem);
        }
        // Runs only on a full rebind: the inverse listeners, click listeners and fixed label texts
        // depend on no variable, so setting them once per invalidateAll is enough.
        if ((dirtyFlags & 0x800000l) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setListeners(this.acceptTncCheckbox, null, this.acceptTncCheckboxandroidCheckedAttrChanged);
            // Each edit button gets the listener with its own source id, and the handler behind
            // each id is chosen in _internalCallbackOnClick at tap time.
            this.editAddressDetails.setOnClickListener(mCallback19);
            this.editDropoffPoint.setOnClickListener(mCallback22);
            this.editInvoiceDetails.setOnClickListener(mCallback20);
            this.editKycDetails.setOnClickListener(mCallback21);
            this.editPersonalDetails.setOnClickListener(mCallback18);
            // Fixed labels are loaded from resources through the view's own Resources, so they
            // follow the current configuration when a full rebind runs.
            TextViewBindingAdapter.setText(this.mboundView12, this.mboundView12.getResources().getString(com.norravia.ui.R.string.dlv_user_street));
            TextViewBindingAdapter.setText(this.mboundView14, this.mboundView14.getResources().getString(com.norravia.ui.R.string.dlv_user_building_number));
            TextViewBindingAdapter.setText(this.mboundView16, this.mboundView16.getResources().getString(com.norravia.ui.R.string.dlv_user_flat_b));
            TextViewBindingAdapter.setText(this.mboundView19, this.mboundView19.getResources().getString(com.norravia.ui.R.string.dlv_user_city_b));
            TextViewBindingAdapter.setText(this.mboundView21, this.mboundView21.getResources().getString(com.norravia.ui.R.string.dlv_user_zipcode_b));
            TextViewBindingAdapter.setText(this.mboundView27, this.mboundView27.getResources().getString(com.norravia.ui.R.string.dlv_user_firstname));
            TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(com.norravia.ui.R.string.dlv_user_firstname));
            TextViewBindingAdapter.setText(this.mboundView30, this.mboundView30.getResources().getString(com.norravia.ui.R.string.dlv_user_lastname));
            TextViewBindingAdapter.setText(this.mboundView33, this.mboundView33.getResources().getString(com.norravia.ui.R.string.invoicing_company_name));
            TextViewBindingAdapter.setText(this.mboundView36, this.mboundView36.getResources().getString(com.norravia.ui.R.string.invoicing_nip));
            TextViewBindingAdapter.setText(this.mboundView39, this.mboundView39.getResources().getString(com.norravia.ui.R.string.dlv_user_street));
            TextViewBindingAdapter.setText(this.mboundView41, this.mboundView41.getResources().getString(com.norravia.ui.R.string.dlv_user_building_number));
            TextViewBindingAdapter.setText(this.mboundView43, this.mboundView43.getResources().getString(com.norravia.ui.R.string.dlv_user_flat_b));
            TextViewBindingAdapter.setText(this.mboundView46, this.mboundView46.getResources().getString(com.norravia.ui.R.string.dlv_user_zipcode_b));
            TextViewBindingAdapter.setText(this.mboundView48, this.mboundView48.getResources().getString(com.norravia.ui.R.string.dlv_user_city_b));
            TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(com.norravia.ui.R.string.dlv_user_lastname_b));
            TextViewBindingAdapter.setText(this.mboundView50, this.mboundView50.getResources().getString(com.norravia.ui.R.string.invoicing_country));
            TextViewBindingAdapter.setText(this.mboundView53, this.mboundView53.getResources().getString(com.norravia.ui.R.string.dlv_confirm_bank_hint_short_b));
            TextViewBindingAdapter.setText(this.mboundView55, this.mboundView55.getResources().getString(com.norravia.ui.R.string.dlv_confirm_date_of_birth_hint));
            TextViewBindingAdapter.setText(this.mboundView66, this.mboundView66.getResources().getString(com.norravia.ui.R.string.dlv_confirm_bank_hint_short));
            TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(com.norravia.ui.R.string.dlv_user_email));
            TextViewBindingAdapter.setText(this.mboundView9, this.mboundView9.getResources().getString(com.norravia.ui.R.string.dlv_user_phone));
            // Passing null as the change listener leaves only the inverse listener attached, so
            // toggles feed vm.multipleOrders without another callback.
            CompoundButtonBindingAdapter.setListeners(this.multipleOrdersSwitch, null, this.multipleOrdersSwitchandroidCheckedAttrChanged);
            // The title is the resource string with a colon appended.
            TextViewBindingAdapter.setText(this.openingHoursTitle, this.openingHoursTitle.getResources().getString(com.norravia.ui.R.string.dlv_point_opening_hours_b) + ":");
            CompoundButtonBindingAdapter.setListeners(this.rememberDataConsent, null, this.rememberDataConsentandroidCheckedAttrChanged);
        }
        // 0x800900 is full rebind, vm or tncShowError; the error text is shown only while the flow
        // holds true.
        if ((dirtyFlags & 0x800900l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.acceptTncError, vmTncShowErrorGet);
        }
        // 0x900000 is full rebind or data; every field derived from ConfirmOrderFlowData is pushed
        // in this block, so a partial data change still rewrites all of these views.
        if ((dirtyFlags & 0x900000l) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.addressDescription, dropoffPointDescriptionText);
            // Visibility is decided from the raw description, not the bracketed text, so a blank
            // description hides the view even though its text reads "()" or "(null)".
            OlxBindingAdaptersKt.goneIfBlank(this.addressDescription, dropoffPointDescription);
            // The invoice edit button and its label are both hidden when the flow data has no
            // invoice.
            OlxBindingAdaptersKt.goneIfNull(this.editInvoiceDetails, invoice);
            OlxBindingAdaptersKt.goneIfNull(this.invoiceLabel, invoice);
            TextViewBindingAdapter.setText(this.kycDob, birthDate);
            OlxBindingAdaptersKt.goneIfNull(this.kycDob, birthDate);
            // The IBAN is passed through the screen's own bindIbanText adapter rather than a plain
            // setText.
            ConfirmOrderSummaryFragmentKt.bindIbanText(this.kycIban, kycDataIban);
            TextViewBindingAdapter.setText(this.mboundView10, addressPhoneNumber);
            TextViewBindingAdapter.setText(this.mboundView13, addressStreetName);
            TextViewBindingAdapter.setText(this.mboundView15, addressStreetNumber);
            // The apartment label, value and the divider View at slot 18 are all hidden together
            // when the apartment number is blank.
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView16, addressApartmentNumber);
            TextViewBindingAdapter.setText(this.mboundView17, addressApartmentNumber);
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView17, addressApartmentNumber);
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView18, addressApartmentNumber);
            TextViewBindingAdapter.setText(this.mboundView20, addressCity);
            TextViewBindingAdapter.setText(this.mboundView22, addressPostCode);
            TextViewBindingAdapter.setText(this.mboundView28, invoiceFirstName);
            TextViewBindingAdapter.setText(this.mboundView31, invoiceLastName);
            TextViewBindingAdapter.setText(this.mboundView34, invoiceCompanyName);
            TextViewBindingAdapter.setText(this.mboundView37, invoiceVatNumber);
            TextViewBindingAdapter.setText(this.mboundView4, addressFirstName);
            TextViewBindingAdapter.setText(this.mboundView40, invoiceStreetName);
            TextViewBindingAdapter.setText(this.mboundView42, invoiceStreetNumber);
            // Same three-view rule for the invoice apartment: label 43, value 44 and the divider
            // View at slot 45.
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView43, invoiceApartmentNumber);
            TextViewBindingAdapter.setText(this.mboundView44, invoiceApartmentNumber);
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView44, invoiceApartmentNumber);
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView45, invoiceApartmentNumber);
            TextViewBindingAdapter.setText(this.mboundView47, invoicePostCode);
            TextViewBindingAdapter.setText(this.mboundView49, invoiceCity);
            OlxBindingAdaptersKt.goneIfNull(this.mboundView55, birthDate);
            TextViewBindingAdapter.setText(this.mboundView6, addressLastName);
            // The IBAN row is gated by data.iban while it displays ibanWithCountryPrefix, so a
            // blank iban hides the row even if a prefixed value exists.
            OlxBindingAdaptersKt.goneIfBlank(this.mboundView65, dataIban);
            TextViewBindingAdapter.setText(this.mboundView67, ibanWithCountryPrefix);
            TextViewBindingAdapter.setText(this.mboundView8, addressEmail);
            // The whole PayU data section is hidden when kycData is null.
            OlxBindingAdaptersKt.goneIfNull(this.payuData, kycData);
            TextViewBindingAdapter.setText(this.pointAddress, dropoffPointAddressStreet);
            TextViewBindingAdapter.setText(this.pointTitle, pointTitleText);
            TextViewBindingAdapter.setText(this.zipAndCity, zipAndCityText);
        }
        // Recomputed whenever data or any invoice-state flow changes, using the values derived
        // through bits 24 to 33.
        if ((dirtyFlags & 0x90020el) != 0) {
            // api target 1

            OlxBindingAdaptersKt.gone(this.invoiceGrid, hideInvoiceGrid);
            OlxBindingAdaptersKt.visible(this.mboundView25, showInvoiceDataMissing);
        }
        // 0x820000 is full rebind or adHeaderUI; the model is handed to the include, which applies
        // it on its own executeBindings.
        if ((dirtyFlags & 0x820000l) != 0) {
            // api target 1

            this.mboundView11.setAdHeader(adHeaderUI);
        }
        // Six private-name views get sellerTypeIsPrivateGet and six company views its negation, so
        // exactly one group receives true.
        if ((dirtyFlags & 0x800002l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView27, sellerTypeIsPrivateGet);
            OlxBindingAdaptersKt.visible(this.mboundView28, sellerTypeIsPrivateGet);
            OlxBindingAdaptersKt.visible(this.mboundView29, sellerTypeIsPrivateGet);
            OlxBindingAdaptersKt.visible(this.mboundView30, sellerTypeIsPrivateGet);
            OlxBindingAdaptersKt.visible(this.mboundView31, sellerTypeIsPrivateGet);
            OlxBindingAdaptersKt.visible(this.mboundView32, sellerTypeIsPrivateGet);
            OlxBindingAdaptersKt.visible(this.mboundView33, sellerTypeIsBusiness);
            OlxBindingAdaptersKt.visible(this.mboundView34, sellerTypeIsBusiness);
            OlxBindingAdaptersKt.visible(this.mboundView35, sellerTypeIsBusiness);
            OlxBindingAdaptersKt.visible(this.mboundView36, sellerTypeIsBusiness);
            OlxBindingAdaptersKt.visible(this.mboundView37, sellerTypeIsBusiness);
            OlxBindingAdaptersKt.visible(this.mboundView38, sellerTypeIsBusiness);
        }
        // 0x800820 is full rebind, vm or invoiceBannerEnabled; the banner container follows the
        // observable's value.
        if ((dirtyFlags & 0x800820l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.mboundView71, vmInvoiceBannerEnabledGet);
        }
        // The multiple-orders container is flagged visible only when the ordering strategy is
        // SEQUENTIAL.
        if ((dirtyFlags & 0x800801l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.multipleOrdersContainer, vmOrderingStrategyIsSequential);
        }
        // Re-applies vm.multipleOrders to the switch; setChecked leaves the view untouched when
        // the state already matches, which ends the inverse-listener round trip.
        if ((dirtyFlags & 0x800880l) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.multipleOrdersSwitch, vmMultipleOrdersGet);
        }
        // 0x840000 is full rebind or showOpenHours; both opening-hours views use the same flag.
        if ((dirtyFlags & 0x840000l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.openingHoursTitle, showOpenHours);
            OlxBindingAdaptersKt.visible(this.openingHoursValue, showOpenHours);
        }
        // 0x810000 is full rebind or openHours; only the value text changes.
        if ((dirtyFlags & 0x810000l) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.openingHoursValue, openHours);
        }
        // 0x800810 is full rebind, vm or showPostingMethodSelection.
        if ((dirtyFlags & 0x800810l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.postingMethod, vmShowPostingMethodSelectionGet);
        }
        // 0x800040 is full rebind or saveDataConsent, the flow the consent checkbox writes into.
        if ((dirtyFlags & 0x800040l) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.rememberDataConsent, saveDataConsentGet);
        }
        // 0xa00000 is full rebind or inPostClickableItem.
        if ((dirtyFlags & 0xa00000l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.bindClickableContent(this.sellerConfirmationInpost, inPostClickableItem);
        }
        // Both confirmations depend on the transaction destination point, so they update together
        // when vm changes or on a full rebind.
        if ((dirtyFlags & 0x800800l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.visible(this.sellerConfirmationInpost, vmTransactionDestinationPointIsInpost);
            OlxBindingAdaptersKt.visible(this.sellerConfirmationLegal, showLegalConfirmation);
        }
        // 0x801000 is full rebind or clickableItem, applied to the legal confirmation text.
        if ((dirtyFlags & 0x801000l) != 0) {
            // api target 1

            OlxBindingAdaptersKt.bindClickableContent(this.sellerConfirmationLegal, clickableItem);
        }
        // Runs the include's pending bindings last, after setAdHeader above has handed it the
        // current model.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the tapped OnClickListener was built with. Each branch copies its
        // handler field to a local before calling it so a concurrent setter cannot null it between
        // check and call; a null handler makes the tap do nothing.
        switch(sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // mOnEditPersonalDetailsClick
                Function0<Unit> onEditPersonalDetailsClick = mOnEditPersonalDetailsClick;

                if (onEditPersonalDetailsClick != null) {
                    onEditPersonalDetailsClick.invoke();
                }
                break;
            }
            // Source id 4, the KYC edit button, calls the KYC details handler.
            case 4: {
                // localize variables for thread safety
                // mOnEditKYCDetailsClick
                Function0<Unit> onEditKYCDetailsClick = mOnEditKYCDetailsClick;

                if (onEditKYCDetailsClick != null) {
                    onEditKYCDetailsClick.invoke();
                }
                break;
            }
            // Source id 5, the drop-off point edit button, calls the drop-off point handler.
            case 5: {
                // localize variables for thread safety
                // mOnEditDropoffPointClick
                Function0<Unit> onEditDropoffPointClick = mOnEditDropoffPointClick;

                if (onEditDropoffPointClick != null) {
                    onEditDropoffPointClick.invoke();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1l): vm.orderingStrategy
        flag 1 (0x2l): sellerTypeIsPrivate
        flag 2 (0x4l): privateInvoiceDataIsEmpty
        flag 3 (0x8l): sellerPrivateInvoiceSelected
        flag 4 (0x10l): vm.showPostingMethodSelection
        flag 5 (0x20l): vm.invoiceBannerEnabled
        flag 6 (0x40l): saveDataConsent
        flag 7 (0x80l): vm.multipleOrders
        flag 8 (0x100l): vm.tncShowError
        flag 9 (0x200l): businessInvoiceDataIsEmpty
        flag 10 (0x400l): vm.tncAcceptStatus
        flag 11 (0x800l): vm
        flag 12 (0x1000l): clickableItem
        flag 13 (0x2000l): onEditPersonalDetailsClick
        flag 15 (0x8000l): onEditKYCDetailsClick
        flag 16 (0x10000l): openHours
        flag 17 (0x20000l): adHeaderUI
        flag 18 (0x40000l): showOpenHours
        flag 19 (0x80000l): onEditDropoffPointClick
        flag 20 (0x100000l): data
        flag 21 (0x200000l): inPostClickableItem
        flag 22 (0x400000l): tncClickableItem
        flag 23 (0x800000l): null
    flag mapping end*/
}
