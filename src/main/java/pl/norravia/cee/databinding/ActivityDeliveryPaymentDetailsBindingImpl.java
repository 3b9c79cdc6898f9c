/*
 * Binds the buyer's delivery payment details screen to a PaymentDetailsViewModel, a
 * ParametersController and a click callback, and keeps the screen in step with the view model's
 * transaction and legal-banner StateFlows. Setters and flow emissions only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, reads the current Transaction and
 * computes texts, currency strings and visibility flags. Along the way it adds higher bits that
 * record which branch each condition took, then writes to the views only the groups whose input
 * bits were set. The included secure-payment-info binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.common.parameter.ParametersController;
import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;
import pl.velvolin.features.safedeal.domain.model.Banner;
import pl.velvolin.features.safedeal.domain.model.Transaction;
import pl.velvolin.features.safedeal.domain.model.enums.UserType;
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel;
import pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt;
import pl.velvolin.features.safedeal.ui.view.LegalHelperKt;
import pl.velvolin.features.safedeal.utils.TextUtil;

/**
 * Holds views from the layout and one click listener, and turns transaction state into summary
 * rows: item price and quantity, delivery fee, transaction fee, donation block, footnotes and
 * legal text. The low byte of mDirtyFlags marks changed inputs: 0x1 transaction flow, 0x2 banner
 * flow, 0x4 included binding, 0x8 price-info callback, 0x20 view model, 0x40 parameter controller,
 * 0x80 full refresh. Higher bits exist only during executeBindings.
 */
public class ActivityDeliveryPaymentDetailsBindingImpl extends ActivityDeliveryPaymentDetailsBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the container at bindings index 1 holds the
     * secure-payment-info layout, whose binding is stored at index 21.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the 60-entry bindings array (20 and 22 to 59); the
     * constructor reads views from these indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 60 must match the count passed to mapBindings, because the include and view
        // indexes address that same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(1,
            new String[] {"partial_delivery_secure_payment_info"},
            new int[] {21},
            new int[] {R.layout.partial_delivery_secure_payment_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingWithCircle, 20);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.titleToolbar, 23);
        sViewsWithIds.put(R.id.subtitle, 24);
        sViewsWithIds.put(R.id.step, 25);
        sViewsWithIds.put(R.id.scroll, 26);
        sViewsWithIds.put(R.id.adInfoCompose, 27);
        sViewsWithIds.put(R.id.topDelimiter, 28);
        sViewsWithIds.put(R.id.paymentMethodContainer, 29);
        sViewsWithIds.put(R.id.paymentSection, 30);
        sViewsWithIds.put(R.id.paymentMethodSubtitleTxt, 31);
        sViewsWithIds.put(R.id.paymentMethodList, 32);
        sViewsWithIds.put(R.id.summaryPayment, 33);
        sViewsWithIds.put(R.id.cardSectionTitle, 34);
        sViewsWithIds.put(R.id.cardContainer, 35);
        sViewsWithIds.put(R.id.summaryDelimiter, 36);
        sViewsWithIds.put(R.id.summaryContainer, 37);
        sViewsWithIds.put(R.id.summary, 38);
        sViewsWithIds.put(R.id.priceDelimiter, 39);
        sViewsWithIds.put(R.id.quantityLabel, 40);
        sViewsWithIds.put(R.id.quantityDelimiter, 41);
        sViewsWithIds.put(R.id.discountValue, 42);
        sViewsWithIds.put(R.id.deliveryCostValue, 43);
        sViewsWithIds.put(R.id.deliveryDelimiter, 44);
        sViewsWithIds.put(R.id.noCommissionInfoBtn, 45);
        sViewsWithIds.put(R.id.feeValue, 46);
        sViewsWithIds.put(R.id.feeDelimiter, 47);
        sViewsWithIds.put(R.id.donationLabel, 48);
        sViewsWithIds.put(R.id.donationDelimiter, 49);
        sViewsWithIds.put(R.id.total_label, 50);
        sViewsWithIds.put(R.id.totalPriceValue, 51);
        sViewsWithIds.put(R.id.donationIcon, 52);
        sViewsWithIds.put(R.id.title, 53);
        sViewsWithIds.put(R.id.donationTopSectionBarrier, 54);
        sViewsWithIds.put(R.id.donationChipGroupContainer, 55);
        sViewsWithIds.put(R.id.donationChipGroup, 56);
        sViewsWithIds.put(R.id.legalsDelimiter, 57);
        sViewsWithIds.put(R.id.bottomDelimiter, 58);
        sViewsWithIds.put(R.id.payBtn, 59);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Shows the donation multiplier text; it is visible only when that text is non-empty.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Shown and hidden together with mboundView15, using the same non-empty multiplier check.
     */
    @NonNull
    private final View mboundView16;
    /**
     * Shows the donation extra-info description text.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Created once in the constructor with source id 1 and attached to itemPriceInfoBtn; clicks
     * end up in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x80.
     */
    private long mDirtyFlags = -1L;
    public ActivityDeliveryPaymentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 60-entry array from the tagged views,
        // sIncludes and sViewsWithIds. The private constructor takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        // The loading view at index 20 is wrapped in its own binding only when the array holds it;
        // otherwise null is passed.
        super(bindingComponent, root, 3
            , (androidx.compose.ui.platform.ComposeView) bindings[27]
            , (android.view.View) bindings[58]
            , (androidx.fragment.app.FragmentContainerView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (com.google.android.material.chip.ChipGroup) bindings[56]
            , (android.widget.HorizontalScrollView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[49]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[54]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[18]
            , bindings[20] != null ? com.norravia.ui.databinding.OlxLoadingWithCircleBinding.bind((android.view.View) bindings[20]) : null
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.Button) bindings[59]
            , (pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (com.norravia.ui.widget.StepView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing the tags removes the markers that mapping relied on, so the views carry no
        // binding tags once they are wired.
        this.deliveryFeeAdditionalLabel.setTag(null);
        this.deliveryFeeLabel.setTag(null);
        this.donationContainer.setTag(null);
        this.donationExtraInfoContainer.setTag(null);
        this.donationGroup.setTag(null);
        this.donationValue.setTag(null);
        this.feeLabel.setTag(null);
        this.footnotesTxt.setTag(null);
        this.itemPriceInfoBtn.setTag(null);
        this.itemPriceLabel.setTag(null);
        this.itemPriceValue.setTag(null);
        this.legalsTxt.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        // Links the included binding to this one, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(this.paymentInfo);
        this.quantityGroup.setTag(null);
        this.quantityValue.setTag(null);
        this.subTitle.setTag(null);
        this.view.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this single bit forces
                // each group of views to be recomputed.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        paymentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that setters and executeBindings use, so a bit
        // set concurrently is never missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if the included layout has unapplied changes, even when this
        // binding's own flags are clear.
        if (paymentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; an id that
        // matches none returns false so the caller knows it was not handled.
        if (112 == variableId) {
            setOnItemPriceInfoClicked((kotlin.jvm.functions.Function1) variable);
        }
        else if (114 == variableId) {
            setOnLearnMoreClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (202 == variableId) {
            setViewmodel((pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel) variable);
        }
        else if (149 == variableId) {
            setParamController((com.norravia.common.parameter.ParametersController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemPriceInfoClicked(@Nullable kotlin.jvm.functions.Function1 OnItemPriceInfoClicked) {
        this.mOnItemPriceInfoClicked = OnItemPriceInfoClicked;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. The click stub reads mOnItemPriceInfoClicked
            // when the click happens, so a replaced callback takes effect without re-attaching the
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setOnLearnMoreClicked(@Nullable kotlin.jvm.functions.Function0 OnLearnMoreClicked) {
        this.mOnLearnMoreClicked = OnLearnMoreClicked;
    }
    @Override
    public void setViewmodel(@Nullable pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in every input mask, so a new view model re-registers both flows and
            // recomputes every text and visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setParamController(@Nullable com.norravia.common.parameter.ParametersController ParamController) {
        this.mParamController = ParamController;
        synchronized(this) {
            // 0x40 appears only in masks 0xe3 and 0xe1. A new controller therefore re-formats only
            // the currency texts and footnotes; visibilities and labels stay as they are.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so its observed data follows the
        // same lifecycle as this one.
        this.paymentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration: 0 for the transaction flow, 1 for the
        // banner flow, 2 for the contained binding. A true return requests a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTransaction((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction>) object, fieldId);
            case 1 :
                return onChangeViewmodelImagePromoBanner((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Banner.Legal>) object, fieldId);
            case 2 :
                return onChangePaymentInfo((pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTransaction(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Transaction> ViewmodelTransaction, int fieldId) {
        // Only fieldId 0, which reports a change of the whole observed value, sets a dirty bit;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelImagePromoBanner(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.Banner.Legal> ViewmodelImagePromoBanner, int fieldId) {
        // A banner emission sets 0x2, which is part of 0xa3 only, so just the legal text block and
        // the recipient data it needs are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentInfo(pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBinding PaymentInfo, int fieldId) {
        // Changes inside the included binding set 0x4, which no mask here tests; that binding
        // applies them itself when executeBindingsOn runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updated sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentDetailsViewModel viewmodel = mViewmodel;
        ParametersController paramController = mParamController;
        Transaction viewmodelTransactionValue = null;
        Transaction.Person viewmodelTransactionRecipient = null;
        boolean recipientIsNovaPoshta = false;
        String deliveryFeeLabelText = null;
        boolean viewmodelTransactionIsV3PaymentScheme = false;
        boolean hasDonation = false;
        boolean viewmodelTransactionIsV2PaymentScheme = false;
        boolean hasDeliveryCommission = false;
        String legalDetails = null;
        String quantityValueText = null;
        boolean hasDonationDescription = false;
        boolean viewmodelTransactionHasQuantity = false;
        String viewmodelTransactionDonationLabel = null;
        Transaction.ShippingMethod viewmodelTransactionSenderShippingMethod = null;
        String viewmodelTransactionSenderPhone = null;
        int viewmodelTransactionCostDonationAmount = 0;
        String donationExtraInfoMultiplier = null;
        String donationExtraInfoDescription = null;
        int viewmodelTransactionCostProductCommission = 0;
        boolean hasDonationAmount = false;
        int viewmodelTransactionCostProductPrice = 0;
        boolean hasDonationMultiplier = false;

        // 0xe3 covers full refresh, parameter controller, view model, banner and transaction; a
        // change to the callback (0x8) or the included binding (0x4) skips all value reads.
        if ((dirtyFlags & 0xe3L) != 0) {
            StateFlow<Transaction> viewmodelTransaction = null;
            if (viewmodel != null) {
                // read viewmodel.transaction
                viewmodelTransaction = viewmodel.getTransaction();
            }
            // Re-registers local field 0 on each pass so the binding follows whichever flow the
            // current view model exposes; a null view model passes null and leaves field 0 with
            // nothing to observe.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewmodelTransaction);

            if (viewmodelTransaction != null) {
                // read viewmodel.transaction.value
                viewmodelTransactionValue = viewmodelTransaction.getValue();
            }

            Transaction.ShippingMethod viewmodelTransactionRecipientShippingMethod = null;
            int viewmodelTransactionPaymentSchemeVersion = 0;
            // Recipient and payment scheme version are read under 0xa3 rather than 0xa1 because
            // the legal text block, which also runs on banner changes, needs them.
            if ((dirtyFlags & 0xa3L) != 0) {
                if (viewmodelTransactionValue != null) {
                    // read viewmodel.transaction.recipient
                    viewmodelTransactionRecipient = viewmodelTransactionValue.getRecipient();
                    // read viewmodel.transaction.paymentSchemeVersion
                    viewmodelTransactionPaymentSchemeVersion = viewmodelTransactionValue.getPaymentSchemeVersion();
                }

                if (viewmodelTransactionRecipient != null) {
                    // read viewmodel.transaction.recipient.shippingMethod
                    viewmodelTransactionRecipientShippingMethod = viewmodelTransactionRecipient.getShippingMethod();
                }

                // Records whether the recipient ships with NovaPoshta: 0x800000 if so, 0x400000 if
                // not. The payment-method block tests 0x800000.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewmodelTransactionRecipientShippingMethod != null) {
                        // read viewmodel.transaction.recipient.shippingMethod.isNovaPoshta()
                        recipientIsNovaPoshta = viewmodelTransactionRecipientShippingMethod.isNovaPoshta();
                    }
                    if (recipientIsNovaPoshta) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }

            // 0xa1 leaves out both the banner (0x2) and the controller (0x40), so neither one
            // re-reads product, donation or scheme data.
            if ((dirtyFlags & 0xa1L) != 0) {
                Transaction.Product viewmodelTransactionProduct = null;
                Transaction.Donation viewmodelTransactionDonation = null;
                if (viewmodelTransactionValue != null) {
                    // read viewmodel.transaction.product
                    viewmodelTransactionProduct = viewmodelTransactionValue.getProduct();
                    // read viewmodel.transaction.donation
                    viewmodelTransactionDonation = viewmodelTransactionValue.getDonation();
                    // read viewmodel.transaction.isV2PaymentScheme
                    viewmodelTransactionIsV2PaymentScheme = viewmodelTransactionValue.isV2PaymentScheme();
                    // read viewmodel.transaction.hasQuantity
                    viewmodelTransactionHasQuantity = viewmodelTransactionValue.hasQuantity();
                    // read viewmodel.transaction.isV3PaymentScheme
                    viewmodelTransactionIsV3PaymentScheme = viewmodelTransactionValue.isV3PaymentScheme();
                }
                // Each value packs three bits. For V2, 0x2000 selects the V2 item-price label and
                // 0x200000 plus 0x2000000 record the V2 branch. For other schemes, 0x1000 selects
                // the V3 label and 0x1000000 makes the cash-on-delivery check run.
                if (viewmodelTransactionIsV2PaymentScheme) {
                    dirtyFlags |= 0x2202000L;
                }
                else {
                    dirtyFlags |= 0x1101000L;
                }
                // 0x1000 is set only for non-V2 schemes, so this quantity bit is recorded for the
                // V3 label choice alone.
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (viewmodelTransactionHasQuantity) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (viewmodelTransactionHasQuantity) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // 0x8000 marks V3 and is tested by the footnote visibility check.
                if (viewmodelTransactionIsV3PaymentScheme) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }

                // read viewmodel.transaction.product.quantity
                int productQuantity = viewmodelTransactionProduct != null ? viewmodelTransactionProduct.getQuantity() : 0;

                Transaction.Donation.ExtraInfo donationExtraInfo = null;
                if (viewmodelTransactionDonation != null) {
                    // read viewmodel.transaction.donation.extraInfo
                    donationExtraInfo = viewmodelTransactionDonation.getExtraInfo();
                    // read viewmodel.transaction.donation.label
                    viewmodelTransactionDonationLabel = viewmodelTransactionDonation.getLabel();
                }
                // A null donation makes hasDonation false, which later forces the donation
                // container hidden whatever the payment method.
                hasDonation = viewmodelTransactionDonation != null;

                // Example: a V2 transaction labels the delivery row with delivery_delivery_price;
                // any other scheme, V3 included, gets delivery_ua_delivery_price_v3.
                deliveryFeeLabelText = deliveryFeeLabel.getResources().getString(viewmodelTransactionIsV2PaymentScheme
                        ? com.norravia.ui.R.string.delivery_delivery_price
                        : com.norravia.ui.R.string.delivery_ua_delivery_price_v3);
                if (hasDonation) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }

                // A missing product formats a quantity of 0 rather than leaving the text null.
                quantityValueText = quantityValue.getResources().getString(com.norravia.ui.R.string.delivery_ua_pieces, productQuantity);

                if (donationExtraInfo != null) {
                    // read viewmodel.transaction.donation.extraInfo.multiplier
                    donationExtraInfoMultiplier = donationExtraInfo.getMultiplier();
                    // read viewmodel.transaction.donation.extraInfo.description
                    donationExtraInfoDescription = donationExtraInfo.getDescription();
                }
                // Null and empty strings both give length 0. An empty multiplier therefore hides
                // the multiplier views just as a missing one does, and the same holds for the
                // description.
                int multiplierLength = donationExtraInfoMultiplier != null ? donationExtraInfoMultiplier.length() : 0;
                int descriptionLength = donationExtraInfoDescription != null ? donationExtraInfoDescription.length() : 0;
                hasDonationMultiplier = multiplierLength > 0;
                hasDonationDescription = descriptionLength > 0;
            }

            // 0xe1 includes the parameter controller because the currency strings built from these
            // costs depend on it.
            if ((dirtyFlags & 0xe1L) != 0) {
                Transaction.Person viewmodelTransactionSender = null;
                Transaction.Cost viewmodelTransactionCost = null;
                if (viewmodelTransactionValue != null) {
                    // read viewmodel.transaction.sender
                    viewmodelTransactionSender = viewmodelTransactionValue.getSender();
                    // read viewmodel.transaction.cost
                    viewmodelTransactionCost = viewmodelTransactionValue.getCost();
                }

                if (viewmodelTransactionSender != null) {
                    // read viewmodel.transaction.sender.phone
                    viewmodelTransactionSenderPhone = viewmodelTransactionSender.getPhone();
                }

                Transaction.CostPrice viewmodelTransactionCostProduct = null;
                if (viewmodelTransactionCost != null) {
                    // read viewmodel.transaction.cost.donationAmount
                    viewmodelTransactionCostDonationAmount = viewmodelTransactionCost.getDonationAmount();
                    // read viewmodel.transaction.cost.product
                    viewmodelTransactionCostProduct = viewmodelTransactionCost.getProduct();
                }
                // The 0xa1 test keeps this false when only the controller changed, but the
                // donation group's visibility is written only under 0xa1, so the stale false is
                // never applied. Example: donationAmount 0 or no cost object hides the group.
                hasDonationAmount = (dirtyFlags & 0xa1L) != 0 && viewmodelTransactionCostDonationAmount > 0;

                if (viewmodelTransactionCostProduct != null) {
                    // read viewmodel.transaction.cost.product.price
                    viewmodelTransactionCostProductPrice = viewmodelTransactionCostProduct.getPrice();
                    // read viewmodel.transaction.cost.product.commission
                    viewmodelTransactionCostProductCommission = viewmodelTransactionCostProduct.getCommission();
                }

                // Sender shipping method and delivery commission feed visibility and logos, so
                // they are skipped when only the controller changed.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewmodelTransactionSender != null) {
                        // read viewmodel.transaction.sender.shippingMethod
                        viewmodelTransactionSenderShippingMethod = viewmodelTransactionSender.getShippingMethod();
                    }
                    Transaction.CostPrice viewmodelTransactionCostDelivery = null;
                    if (viewmodelTransactionCost != null) {
                        // read viewmodel.transaction.cost.delivery
                        viewmodelTransactionCostDelivery = viewmodelTransactionCost.getDelivery();
                    }
                    // A null delivery cost counts as commission 0, so hasDeliveryCommission is
                    // false and 0x100 is recorded.
                    hasDeliveryCommission = (viewmodelTransactionCostDelivery != null ? viewmodelTransactionCostDelivery.getCommission() : 0) > 0;
                    if (hasDeliveryCommission) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }

            // Registers the banner flow as local field 1 and builds legal text from recipient
            // shipping method, banner value, scheme version and the welcome-campaign switch. With
            // no view model the banner is null and the switch false.
            if ((dirtyFlags & 0xa3L) != 0) {
                StateFlow<Banner.Legal> viewmodelImagePromoBanner = null;
                boolean viewmodelShowWelcomeCampaignLegal = false;
                if (viewmodel != null) {
                    // read viewmodel.imagePromoBanner
                    viewmodelImagePromoBanner = viewmodel.getImagePromoBanner();
                    // read viewmodel.showWelcomeCampaignLegal
                    viewmodelShowWelcomeCampaignLegal = viewmodel.getShowWelcomeCampaignLegal();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewmodelImagePromoBanner);

                Banner.Legal viewmodelImagePromoBannerValue = viewmodelImagePromoBanner != null ? viewmodelImagePromoBanner.getValue() : null;
                legalDetails = LegalHelperKt.getLegalDetails(getRoot().getContext(), viewmodelTransactionRecipientShippingMethod, UserType.BUYER, viewmodelImagePromoBannerValue, viewmodelTransactionPaymentSchemeVersion, viewmodelShowWelcomeCampaignLegal);
            }
        }

        String donationValueText = null;
        String itemPriceValueText = null;
        String footnotesText = null;
        // Missing costs stay 0, so they are formatted as zero amounts. The footnote string takes
        // the sender phone, which may be null, and the formatted product commission.
        if ((dirtyFlags & 0xe1L) != 0) {
            donationValueText = TextUtil.toCurrency(viewmodelTransactionCostDonationAmount, paramController);
            itemPriceValueText = TextUtil.toCurrency(viewmodelTransactionCostProductPrice, paramController);
            footnotesText = footnotesTxt.getResources().getString(com.norravia.ui.R.string.delivery_ua_legal_footnotes_info,
                    viewmodelTransactionSenderPhone, TextUtil.toCurrency(viewmodelTransactionCostProductCommission, paramController));
        }

        String itemPriceLabelText = null;
        // Chooses the V3 item-price label, per piece when the transaction has a quantity. It is
        // only computed when 0x1000 (non-V2) was recorded.
        if ((dirtyFlags & 0x1000L) != 0) {
            itemPriceLabelText = itemPriceLabel.getResources().getString(viewmodelTransactionHasQuantity
                    ? com.norravia.ui.R.string.delivery_ua_price_per_piece_v3_label
                    : com.norravia.ui.R.string.delivery_ua_details_summary_item_price_v3);
        }
        String itemPriceLabelTextV2 = null;
        // Same choice for V2 transactions; this result replaces the V3 text later when the scheme
        // is V2.
        if ((dirtyFlags & 0x2000L) != 0) {
            itemPriceLabelTextV2 = itemPriceLabel.getResources().getString(viewmodelTransactionHasQuantity
                    ? com.norravia.ui.R.string.ua_delivery_price_per_piece_label
                    : com.norravia.ui.R.string.delivery_details_summary_item_price);
        }

        // Requires delivery commission above zero (0x200) and a sender shipping with UKRPOSHTA; an
        // unrecomputed sender method stays null here, so the result is false.
        boolean isUkrposhtaWithCommission = (dirtyFlags & 0x200L) != 0 && viewmodelTransactionSenderShippingMethod == Transaction.ShippingMethod.UKRPOSHTA;

        boolean isCashOnDelivery = false;
        boolean footnotesVisible = false;
        boolean donationContainerVisible = false;
        // The recipient payment method is read only when a result needs it: donation present
        // (0x8000000), non-V2 (0x1000000), recipient on NovaPoshta (0x800000) or V3 (0x8000).
        if ((dirtyFlags & 0x9808000L) != 0) {
            Transaction.PaymentMethod recipientPaymentMethod = null;
            if (viewmodelTransactionRecipient != null) {
                // read viewmodel.transaction.recipient.paymentMethod
                recipientPaymentMethod = viewmodelTransactionRecipient.getPaymentMethod();
            }
            // Example: a non-V2 transaction whose recipient pays CASH_ON_DELIVERY sets
            // isCashOnDelivery. The fee label then uses delivery_transaction_fee, and the
            // footnotes are hidden even on V3.
            isCashOnDelivery = (dirtyFlags & 0x1800000L) != 0 && recipientPaymentMethod == Transaction.PaymentMethod.CASH_ON_DELIVERY;
            footnotesVisible = (dirtyFlags & 0x8000L) != 0 && recipientPaymentMethod != Transaction.PaymentMethod.CASH_ON_DELIVERY;
            if ((dirtyFlags & 0x8000000L) != 0) {
                // The donation block is offered only for CREDIT_CARD payments; every other method,
                // null included, hides it.
                donationContainerVisible = recipientPaymentMethod == Transaction.PaymentMethod.CREDIT_CARD;
            }
        }

        boolean isNovaPoshtaCashOnDelivery;
        String feeLabelText;
        // Final visibility and label values are settled only when transaction-related inputs
        // changed; otherwise the else branch supplies defaults that no later write uses.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (!hasDeliveryCommission) {
                isUkrposhtaWithCommission = false;
            }
            // For V2, the V2 label chosen under 0x2000 replaces the V3 one, which was never
            // computed in that case.
            if (viewmodelTransactionIsV2PaymentScheme) {
                itemPriceLabelText = itemPriceLabelTextV2;
            }
            // Footnotes need both V3 and a non-cash-on-delivery payment; a V2 or other scheme
            // clears the value computed above.
            if (!viewmodelTransactionIsV3PaymentScheme) {
                footnotesVisible = false;
            }
            isNovaPoshtaCashOnDelivery = recipientIsNovaPoshta && isCashOnDelivery;
            // V2 scheme always uses the plain transaction fee title
            boolean useTransactionFeeTitle = viewmodelTransactionIsV2PaymentScheme || isCashOnDelivery;
            if (!hasDonation) {
                donationContainerVisible = false;
            }
            // These branch bits mirror the booleans. Only 0x20000 (NovaPoshta cash on delivery) is
            // read again below, to decide whether to ask about seller commission.
            if (isUkrposhtaWithCommission) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            if (isNovaPoshtaCashOnDelivery) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            if (useTransactionFeeTitle) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            // Example: a V3 card payment takes delivery_ua_transaction_v3_fee_title, while V2 or
            // any cash-on-delivery payment takes delivery_transaction_fee.
            feeLabelText = feeLabel.getResources().getString(useTransactionFeeTitle
                    ? com.norravia.ui.R.string.delivery_transaction_fee
                    : com.norravia.ui.R.string.delivery_ua_transaction_v3_fee_title);
        }
        else {
            // These defaults apply when no transaction-related bit is set; the view writes that
            // would use them are guarded by the same 0xa1 mask, so they never reach a view.
            footnotesVisible = false;
            isNovaPoshtaCashOnDelivery = false;
            donationContainerVisible = false;
            feeLabelText = null;
            itemPriceLabelText = null;
            isUkrposhtaWithCommission = false;
        }

        // hasSellerCommission is called only for NovaPoshta cash-on-delivery transactions with a
        // loaded value, since that is the one case where the info button can show.
        boolean viewmodelTransactionHasSellerCommission = (dirtyFlags & 0x20000L) != 0 && viewmodelTransactionValue != null
                && viewmodelTransactionValue.hasSellerCommission();

        boolean deliveryFeeAdditionalLabelVisible = false;
        boolean itemPriceInfoBtnVisible = false;
        if ((dirtyFlags & 0xa1L) != 0) {
            // Example: a V2 transaction shipped by UKRPOSHTA with a delivery commission above zero
            // shows the additional delivery-fee label; the same shipment under V3 hides it.
            deliveryFeeAdditionalLabelVisible = isUkrposhtaWithCommission && viewmodelTransactionIsV2PaymentScheme;
            itemPriceInfoBtnVisible = isNovaPoshtaCashOnDelivery && viewmodelTransactionHasSellerCommission;
        }

        // Every view write that depends on transaction structure sits under the same 0xa1 mask as
        // the values it uses, so stale locals from skipped blocks are never applied.
        if ((dirtyFlags & 0xa1L) != 0) {
            OlxBindingAdaptersKt.visible(this.deliveryFeeAdditionalLabel, deliveryFeeAdditionalLabelVisible);
            TextViewBindingAdapter.setText(this.deliveryFeeLabel, deliveryFeeLabelText);
            // The delivery label's end logo follows the sender's shipping method, while the fee
            // label's logo helper receives the whole transaction.
            BindingAdaptersKt.setShippingMethodLogoEnd(this.deliveryFeeLabel, viewmodelTransactionSenderShippingMethod);
            OlxBindingAdaptersKt.visible(this.donationContainer, donationContainerVisible);
            OlxBindingAdaptersKt.visible(this.donationExtraInfoContainer, hasDonationDescription);
            OlxBindingAdaptersKt.visible(this.donationGroup, hasDonationAmount);
            TextViewBindingAdapter.setText(this.feeLabel, feeLabelText);
            BindingAdaptersKt.setShippingMethodLogoForCod(this.feeLabel, viewmodelTransactionValue);
            OlxBindingAdaptersKt.visible(this.footnotesTxt, footnotesVisible);
            OlxBindingAdaptersKt.visible(this.itemPriceInfoBtn, itemPriceInfoBtnVisible);
            TextViewBindingAdapter.setText(this.itemPriceLabel, itemPriceLabelText);
            TextViewBindingAdapter.setText(this.mboundView15, donationExtraInfoMultiplier);
            OlxBindingAdaptersKt.visible(this.mboundView15, hasDonationMultiplier);
            OlxBindingAdaptersKt.visible(this.mboundView16, hasDonationMultiplier);
            TextViewBindingAdapter.setText(this.mboundView17, donationExtraInfoDescription);
            OlxBindingAdaptersKt.visible(this.quantityGroup, viewmodelTransactionHasQuantity);
            TextViewBindingAdapter.setText(this.quantityValue, quantityValueText);
            TextViewBindingAdapter.setText(this.subTitle, viewmodelTransactionDonationLabel);
        }
        // The currency texts also refresh when only the parameter controller changed, which is why
        // they are outside the 0xa1 group.
        if ((dirtyFlags & 0xe1L) != 0) {
            TextViewBindingAdapter.setText(this.donationValue, donationValueText);
            TextViewBindingAdapter.setText(this.footnotesTxt, footnotesText);
            TextViewBindingAdapter.setText(this.itemPriceValue, itemPriceValueText);
        }
        // The listener is attached only on a full refresh, such as the constructor's; the listener
        // stays in place and reads the current callback on each click.
        if ((dirtyFlags & 0x80L) != 0) {
            this.itemPriceInfoBtn.setOnClickListener(mCallback14);
        }
        // The legal details may contain markup, so they go through the HTML text adapter; banner
        // emissions alone also reach this write.
        if ((dirtyFlags & 0xa3L) != 0) {
            TextViewBindingAdapterKt.setHtmlText(this.legalsTxt, legalDetails);
        }
        // Lets the included binding apply its own pending changes in the same pass, after this
        // layout's views are updated.
        executeBindingsOn(paymentInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemPriceInfoClicked
        Function1 onItemPriceInfoClicked = mOnItemPriceInfoClicked;
        // With no callback set, a click on the price info button does nothing; the clicked view is
        // passed to the callback as its single argument.
        if (onItemPriceInfoClicked != null) {
            onItemPriceInfoClicked.invoke(callbackArg_0);
        }
    }
}
