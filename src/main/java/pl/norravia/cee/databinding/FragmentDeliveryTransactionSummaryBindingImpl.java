/*
 * Binds a seller-side transaction acceptance summary screen to a TransactionAcceptViewModel. It
 * fills its views with the ad, buyer, price, take-rate fee, card, shipping and personal details,
 * formats every amount through a ParametersController, and routes six button taps to lambda
 * variables. Each setter stores its value, sets a bit in mDirtyFlags under synchronized(this) and
 * requests a rebind. executeBindings then takes and clears those bits, recomputes only the value
 * groups whose mask matches, writes the views, and finally flushes the two included bindings. The
 * view model's user-model StateFlow is observed through local field 1, so each emission re-runs
 * only the personal-details texts.
 */
package pl.norravia.cee.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.common.parameter.ParametersController;
import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;

import java.time.OffsetDateTime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo;
import pl.velvolin.features.safedeal.domain.model.Ad;
import pl.velvolin.features.safedeal.domain.model.CardModel;
import pl.velvolin.features.safedeal.domain.model.Transaction;
import pl.velvolin.features.safedeal.domain.model.UserModel;
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryDetailsBindingAdaptersKt;
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel;
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionExtKt;
import pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt;
import pl.velvolin.features.safedeal.utils.TextUtil;
import pl.velvolin.helpers.DateUtils;

/**
 * Implementing OnClickListener.Listener lets the six listener objects built in the constructor
 * call back into _internalCallbackOnClick with their own source id.
 */
public class FragmentDeliveryTransactionSummaryBindingImpl extends FragmentDeliveryTransactionSummaryBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables index into the same 69-slot bindings array. The included bindings take slots
        // 43 and 44, the id-only views take 45 to 68, and slots 0 to 42 hold the views that
        // expressions write to.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(69);
        // The layout at slot 1 (mboundView1) hosts the secure-payment-info include; its binding
        // lands in slot 44 and becomes paymentInfo in the super call.
        sIncludes.setIncludes(1, 
            new String[] {"partial_delivery_secure_payment_info"},
            new int[] {44},
            new int[] {pl.norravia.cee.R.layout.partial_delivery_secure_payment_info});
        // The layout at slot 9 (mboundView9) hosts the compact acceptance-rate include; its
        // binding is stored at slot 43 and becomes acceptanceRateView.
        sIncludes.setIncludes(9, 
            new String[] {"partial_delivery_acceptance_rate_compact"},
            new int[] {43},
            new int[] {pl.norravia.cee.R.layout.partial_delivery_acceptance_rate_compact});
        // Views listed here carry ids but no bound expressions; mapBindings puts each at the given
        // slot so the superclass can expose it as a field, e.g. buyerTitle at 45 and phoneLabel at
        // 68.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buyerTitle, 45);
        sViewsWithIds.put(R.id.buyerDescription, 46);
        sViewsWithIds.put(R.id.summary, 47);
        sViewsWithIds.put(R.id.itemPriceLabel, 48);
        sViewsWithIds.put(R.id.priceDelimiter, 49);
        sViewsWithIds.put(R.id.pricePerPieceLabel, 50);
        sViewsWithIds.put(R.id.pricePerPcDelimiter, 51);
        sViewsWithIds.put(R.id.quantityLabel, 52);
        sViewsWithIds.put(R.id.quantityDelimiter, 53);
        sViewsWithIds.put(R.id.takeRateDelimiter, 54);
        sViewsWithIds.put(R.id.takeRateFixedFeeDelimiter, 55);
        sViewsWithIds.put(R.id.takeRateFeeV3Delimiter, 56);
        sViewsWithIds.put(R.id.totalLabel, 57);
        sViewsWithIds.put(R.id.cardNumber, 58);
        sViewsWithIds.put(R.id.cardContainer, 59);
        sViewsWithIds.put(R.id.labelBarrier, 60);
        sViewsWithIds.put(R.id.shippingDetails, 61);
        sViewsWithIds.put(R.id.surnameLabel, 62);
        sViewsWithIds.put(R.id.surnameDelimiter, 63);
        sViewsWithIds.put(R.id.firstnameLabel, 64);
        sViewsWithIds.put(R.id.firstnameDelimiter, 65);
        sViewsWithIds.put(R.id.patronymicLabel, 66);
        sViewsWithIds.put(R.id.patronymicDelimiter, 67);
        sViewsWithIds.put(R.id.phoneLabel, 68);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root and the two include hosts are kept only so their tags can be cleared; no expression
     * writes to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    public FragmentDeliveryTransactionSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 69 slots with views and
        // included bindings; the private constructor then casts each slot to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryTransactionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local field slots, which matches the ids 0, 1 and 2
        // that onFieldChange handles. The arguments must follow the superclass field order, so the
        // slot numbers here are not in sequence.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[42]
            , (pl.norravia.cee.databinding.PartialDeliveryAcceptanceRateCompactBinding) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (androidx.fragment.app.FragmentContainerView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.Barrier) bindings[60]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[67]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBinding) bindings[44]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.view.View) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[56]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[55]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[33]
            );
        // mapBindings found these views through their layout tags; clearing the tags once mapping
        // is done leaves each view's tag free for other use.
        this.acceptBtn.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.acceptanceRateView);
        this.adDate.setTag(null);
        this.adDateLabel.setTag(null);
        this.adId.setTag(null);
        this.adIdLabel.setTag(null);
        this.adPhoto.setTag(null);
        this.adPrice.setTag(null);
        this.adTitle.setTag(null);
        this.buyerAvatar.setTag(null);
        this.buyerName.setTag(null);
        this.cardNumberValue.setTag(null);
        this.editCardBtn.setTag(null);
        this.editProfileBtn.setTag(null);
        this.firstnameValue.setTag(null);
        this.itemPrice.setTag(null);
        this.locationIcon.setTag(null);
        this.locationValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.patronymicValue.setTag(null);
        this.paymentDisclaimer.setTag(null);
        this.paymentDisclaimerIcon.setTag(null);
        setContainedBinding(this.paymentInfo);
        this.phoneValue.setTag(null);
        this.priceGroup.setTag(null);
        this.pricePerPieceGroup.setTag(null);
        this.pricePerPieceValue.setTag(null);
        this.quantityValue.setTag(null);
        this.surnameValue.setTag(null);
        this.takeRateFeeDisclaimer.setTag(null);
        this.takeRateFeeV3Group.setTag(null);
        this.takeRateFeeV3InfoBtn.setTag(null);
        this.takeRateFeeV3Label.setTag(null);
        this.takeRateFeeV3Value.setTag(null);
        this.takeRateFixedFeeGroup.setTag(null);
        this.takeRateFixedFeeInfoBtn.setTag(null);
        this.takeRateFixedFeeLabel.setTag(null);
        this.takeRateFixedFeeValue.setTag(null);
        this.takeRateGroup.setTag(null);
        this.takeRateInfoBtn.setTag(null);
        this.takeRateLabel.setTag(null);
        this.takeRateValue.setTag(null);
        this.totalValue.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Each listener carries the source id that _internalCallbackOnClick switches on, and each
        // field name is one higher than its id: for example, mCallback7 uses id 6, which the
        // switch maps to acceptClicked.
        mCallback7 = new pl.norravia.cee.generated.callback.OnClickListener(this, 6);
        mCallback6 = new pl.norravia.cee.generated.callback.OnClickListener(this, 5);
        mCallback5 = new pl.norravia.cee.generated.callback.OnClickListener(this, 4);
        mCallback4 = new pl.norravia.cee.generated.callback.OnClickListener(this, 3);
        mCallback3 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first executeBindings finds every listener field already assigned,
        // including the ones it attaches to buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit instead of OR-ing it in. Bit 0x1000 alone is enough,
                // because every mask tested in executeBindings includes it, so every group
                // recomputes and the one-time listener and label setup runs.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately.
        acceptanceRateView.invalidateAll();
        paymentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any dirty bit or either include still
            // has one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (acceptanceRateView.hasPendingBindings()) {
            return true;
        }
        if (paymentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id selects its typed setter, and that setter later passes the same id to
        // notifyPropertyChanged. A value of the wrong type makes the cast throw, and an
        // unrecognised id returns false without storing anything.
        if (155 == variableId) {
            setProfileClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (26 == variableId) {
            setCardClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (185 == variableId) {
            setTakeRateFeeV3InfoClicked((kotlin.jvm.functions.Function1) variable);
        }
        else if (111 == variableId) {
            setOnInfoClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (187 == variableId) {
            setTakeRateInfoClicked((kotlin.jvm.functions.Function1) variable);
        }
        else if (202 == variableId) {
            setViewmodel((pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel) variable);
        }
        else if (13 == variableId) {
            setAcceptClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (149 == variableId) {
            setParamController((com.norravia.common.parameter.ParametersController) variable);
        }
        else if (186 == variableId) {
            setTakeRateFixedFeeInfoClicked((kotlin.jvm.functions.Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All nine setters follow the same steps: store the value, set their bit under the lock,
     * notify, and request a rebind. No block in executeBindings tests the bits of the six click
     * setters (0x200, 0x10, 0x8, 0x20, 0x800, 0x80). The click handler reads the field at tap
     * time, so a new lambda applies from the next tap.
     */
    @Override
    public void setAcceptClicked(@Nullable kotlin.jvm.functions.Function0 Accept_Clicked) {
        this.mAcceptClicked = Accept_Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCardClicked(@Nullable kotlin.jvm.functions.Function0 Card_Clicked) {
        this.mCardClicked = Card_Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x40 falls inside mask 0x1040, which is the only block that passes this lambda on, to
     * the paymentInfo include.
     */
    @Override
    public void setOnInfoClicked(@Nullable kotlin.jvm.functions.Function0 onInfoClicked) {
        this.mOnInfoClicked = onInfoClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in masks 0x1502 and 0x1500 but not 0x1100. Swapping the controller therefore
     * re-reads the transaction cost and reformats every currency text, but leaves titles, photos
     * and visibility untouched.
     */
    @Override
    public void setParamController(@Nullable com.norravia.common.parameter.ParametersController paramController) {
        this.mParamController = paramController;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setProfileClicked(@Nullable kotlin.jvm.functions.Function0 Profile_Clicked) {
        this.mProfileClicked = Profile_Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setTakeRateFeeV3InfoClicked(@Nullable kotlin.jvm.functions.Function1 takeRateFeeV3InfoClicked) {
        this.mTakeRateFeeV3InfoClicked = takeRateFeeV3InfoClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setTakeRateFixedFeeInfoClicked(@Nullable kotlin.jvm.functions.Function1 takeRateFixedFeeInfoClicked) {
        this.mTakeRateFixedFeeInfoClicked = takeRateFixedFeeInfoClicked;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setTakeRateInfoClicked(@Nullable kotlin.jvm.functions.Function1 takeRateInfoClicked) {
        this.mTakeRateInfoClicked = takeRateInfoClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every data mask (0x1100, 0x1500 and 0x1102), so a new view model recomputes
     * every model-derived view and re-registers the user-model flow.
     */
    @Override
    public void setViewmodel(@Nullable pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes so that their observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.acceptanceRateView.setLifecycleOwner(lifecycleOwner);
        this.paymentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the registration that fired: 0 and 2 are the included bindings and 1
        // is the user-model flow. A true return means the change is acted on and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAcceptanceRateView((pl.norravia.cee.databinding.PartialDeliveryAcceptanceRateCompactBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelUserModel((kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.UserModel>) object, fieldId);
            case 2 :
                return onChangePaymentInfo((pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks bit 0x1; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeAcceptanceRateView(pl.norravia.cee.databinding.PartialDeliveryAcceptanceRateCompactBinding AcceptanceRateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is set on each flow emission. It appears only in masks 0x1502 and 0x1102, so only
     * the four name and phone texts are rewritten.
     */
    private boolean onChangeViewmodelUserModel(kotlinx.coroutines.flow.StateFlow<pl.velvolin.features.safedeal.domain.model.UserModel> ViewmodelUserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentInfo(pl.norravia.cee.databinding.PartialDeliverySecurePaymentInfoBinding PaymentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in four stages: take the dirty bits, read model values group by group, add local-only
     * branch bits (0x2000 and above) that decide which dependent values need computing, then write
     * views by mask and flush the includes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that a setter running mid-pass cannot swap a value
        // between two reads.
        Function0 onInfoClicked = mOnInfoClicked;
        TransactionAcceptViewModel viewmodel = mViewmodel;
        ParametersController paramController = mParamController;
        String shippingInfo = null;
        CardModel selectedCard = null;
        Integer selectedCardBrandIcon = null;
        String formattedCardNumber = null;
        int brandIcon = 0;
        Transaction transaction = null;
        Transaction.Person recipient = null;
        Transaction.Product product = null;
        Ad ad = null;
        Transaction.User buyer = null;
        Transaction.Person sender = null;
        OffsetDateTime createdAt = null;
        boolean isTakeRate = false;
        boolean isV2PaymentScheme = false;
        boolean isV3PaymentScheme = false;
        boolean hasQuantity = false;
        boolean hasQuantityNot = false;
        String orderId = null;
        Transaction.PaymentMethod paymentMethod = null;
        int quantity = 0;
        Float takeRatePercent = null;
        String adTitleText = null;
        String adPhotoUrl = null;
        String buyerUsername = null;
        String buyerAvatarUrl = null;
        AcceptanceInfo acceptanceInfo = null;
        AcceptanceInfo.Status acceptanceStatus = null;
        boolean hasAcceptanceStatus = false;
        String adDateText = null;
        Transaction.ShippingMethod shippingMethod = null;
        boolean isCreditCard = false;
        String quantityText = null;
        String takeRatePercentText = null;
        Drawable paymentDisclaimerDrawable = null;
        String paymentDisclaimerText = null;
        String takeRateLabelText = null;
        Transaction.Cost cost = null;
        Transaction.CostPrice costProduct = null;
        int takeRateFee = 0;
        int takeRateTotalFee = 0;
        int takeRateFixedFee = 0;
        int sellerReceives = 0;
        int price = 0;
        StateFlow<UserModel> userModel = null;
        UserModel userModelValue = null;
        String firstName = null;
        String lastName = null;
        String patronymic = null;
        String phone = null;
        String priceText = null;
        String takeRateFixedFeeText = null;
        String takeRateFeeV3Text = null;
        String takeRateFeeText = null;
        String takeRateFeeV3LabelText = null;
        String sellerReceivesText = null;
        String acceptBtnText = null;
        boolean acceptanceStatusReady = false;
        boolean isTakeRateFixedFee = false;
        boolean takeRateGroupVisible = false;
        boolean takeRateDisclaimerVisible = false;
        boolean takeRateFixedFeeGroupVisible = false;
        boolean acceptanceRateAllowed = false;
        boolean isCashOnDelivery = false;
        boolean acceptanceRateVisible = false;

        // 0x1502 combines the initial bit, paramController, viewmodel and userModel; any of them
        // means some model value must be read.
        if ((dirtyFlags & 0x1502L) != 0) {

            // 0x1100 means a full rebind or a new view model; only then are card, transaction and
            // buyer details re-read.
            if ((dirtyFlags & 0x1100L) != 0) {
                if (viewmodel != null) {
                    shippingInfo = viewmodel.getShippingInfo();
                    selectedCard = viewmodel.getSelectedCard();
                }
                if (selectedCard != null) {
                    selectedCardBrandIcon = selectedCard.getBrandIcon();
                    formattedCardNumber = selectedCard.getFormattedCardNumber();
                }
                // When there is no view model, no selected card or no brand icon, brandIcon
                // becomes 0.
                brandIcon = ViewDataBinding.safeUnbox(selectedCardBrandIcon);
            }
            // 0x1500 adds paramController, because the transaction and its cost must be re-read to
            // reformat amounts even when only the controller changed.
            if ((dirtyFlags & 0x1500L) != 0) {
                if (viewmodel != null) {
                    transaction = viewmodel.getTransaction();
                }

                if ((dirtyFlags & 0x1100L) != 0) {
                    if (transaction != null) {
                        recipient = transaction.getRecipient();
                        product = transaction.getProduct();
                        isTakeRate = transaction.isTakeRate();
                        isV2PaymentScheme = transaction.isV2PaymentScheme();
                        ad = transaction.getAd();
                        buyer = transaction.getBuyer();
                        hasQuantity = transaction.hasQuantity();
                        orderId = transaction.getOrderId();
                        sender = transaction.getSender();
                        isV3PaymentScheme = transaction.isV3PaymentScheme();
                        createdAt = transaction.getCreatedAt();
                    }
                    // The bits set here exist only in the local copy. They record which branch
                    // each boolean took so that later steps compute only what they need; for
                    // example, isTakeRate being false sets 0x8000.
                    if ((dirtyFlags & 0x1100L) != 0) {
                        if (isTakeRate) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x1100L) != 0) {
                        if (isV2PaymentScheme) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if (recipient != null) {
                        paymentMethod = recipient.getPaymentMethod();
                    }
                    if (product != null) {
                        quantity = product.getQuantity();
                        takeRatePercent = product.getTakeRatePercent();
                    }
                    if (ad != null) {
                        adTitleText = ad.getTitle();
                        adPhotoUrl = ad.getPhoto();
                    }
                    if (buyer != null) {
                        buyerUsername = buyer.getUsername();
                        buyerAvatarUrl = buyer.getAvatar();
                        acceptanceInfo = buyer.getAcceptanceInfo();
                    }
                    // hasQuantity controls pricePerPieceGroup and its negation controls
                    // priceGroup, so exactly one of the two price rows is shown.
                    hasQuantityNot = !hasQuantity;
                    adDateText = DateUtils.INSTANCE.generateFullNumericDateInfoWithHours(getRoot().getContext(), createdAt);
                    if (sender != null) {
                        shippingMethod = sender.getShippingMethod();
                    }
                    // A null recipient or payment method also makes this false, which selects the
                    // wallet icon and the cash-on-delivery disclaimer text.
                    isCreditCard = paymentMethod == Transaction.PaymentMethod.CREDIT_CARD;
                    // quantity stays 0 when the product is missing, so the pieces text is still
                    // formatted.
                    quantityText = quantityValue.getResources().getString(com.norravia.ui.R.string.delivery_ua_pieces, quantity);
                    takeRatePercentText = TextUtil.formatAsPercent(takeRatePercent);
                    if ((dirtyFlags & 0x1100L) != 0) {
                        if (isCreditCard) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if (acceptanceInfo != null) {
                        acceptanceStatus = acceptanceInfo.getStatus();
                    }
                    paymentDisclaimerDrawable = AppCompatResources.getDrawable(paymentDisclaimerIcon.getContext(), ((isCreditCard) ? (R.drawable.ic_credit_card) : (R.drawable.ic_wallet)));
                    paymentDisclaimerText = paymentDisclaimer.getResources().getString(((isCreditCard) ? (com.norravia.ui.R.string.delivery_ua_payment_screen_payment_info) : (com.norravia.ui.R.string.delivery_ua_payment_screen_cod_payment_info)));
                    takeRateLabelText = takeRateLabel.getResources().getString(com.norravia.ui.R.string.delivery_ua_take_rate_fee_label, takeRatePercentText);
                    // A status is present only if the buyer and its acceptance info both exist;
                    // bit 0x1000000 then allows the readiness check below.
                    hasAcceptanceStatus = acceptanceStatus != null;
                    if ((dirtyFlags & 0x1100L) != 0) {
                        if (hasAcceptanceStatus) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }

                // This read sits outside the 0x1100 block so that a controller-only change still
                // has amounts to format. With no cost, every amount stays 0 and is formatted as 0.
                if (transaction != null) {
                    cost = transaction.getCost();
                }
                if (cost != null) {
                    takeRateFee = cost.getTakeRateFee();
                    sellerReceives = cost.getSellerReceives();
                    takeRateTotalFee = cost.getTakeRateTotalFee();
                    takeRateFixedFee = cost.getTakeRateFixedFee();
                    costProduct = cost.getProduct();
                }
                if (costProduct != null) {
                    price = costProduct.getPrice();
                }
            }

            if ((dirtyFlags & 0x1102L) != 0) {
                if (viewmodel != null) {
                    userModel = viewmodel.getUserModel();
                }
                // Registers the flow at local field 1, replacing any earlier registration. Later
                // emissions arrive through onFieldChange with id 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, userModel);
                if (userModel != null) {
                    userModelValue = userModel.getValue();
                }
                // A null flow or null current value leaves all four personal fields null, so their
                // texts are set to null.
                if (userModelValue != null) {
                    phone = userModelValue.getPhone();
                    lastName = userModelValue.getLastName();
                    patronymic = userModelValue.getPatronymic();
                    firstName = userModelValue.getFirstName();
                }
            }
        }

        // Fees are negated so they display as deductions: a takeRateFee of 250 is formatted as
        // toCurrency(-250). sellerReceives fills both the total and the accept button label.
        if ((dirtyFlags & 0x1500L) != 0) {
            priceText = TextUtil.toCurrency(price, paramController);
            takeRateFixedFeeText = TextUtil.toCurrency(- (takeRateFixedFee), paramController);
            takeRateFeeV3Text = TextUtil.toCurrency(- (takeRateTotalFee), paramController);
            takeRateFeeText = TextUtil.toCurrency(- (takeRateFee), paramController);
            takeRateFeeV3LabelText = TransactionExtKt.formatTakeRateV3LabelText(transaction, getRoot().getContext(), paramController);
            sellerReceivesText = TextUtil.toCurrency(sellerReceives, paramController);
            acceptBtnText = acceptBtn.getResources().getString(com.norravia.ui.R.string.ua_delivery_confirm_with_price, sellerReceivesText);
        }
        // Readiness is checked only when a status exists; otherwise it stays false, which is the
        // value the later ternary would give anyway.
        if ((dirtyFlags & 0x1000000L) != 0) {
            acceptanceStatusReady = acceptanceStatus != AcceptanceInfo.Status.NOT_READY;
        }
        // 0x48000 is bit 0x8000 (take rate false) plus bit 0x40000 (v2 scheme true), the only
        // cases where isTakeRateFixedFee is read below. For example, with take rate true and v2
        // false neither bit is set, and both ternaries skip the value.
        if ((dirtyFlags & 0x48000L) != 0) {
            if (transaction != null) {
                isTakeRateFixedFee = transaction.isTakeRateFixedFee();
            }
        }
        // takeRateGroup shows for v2 with a take rate, and the fixed-fee group for v2 with a fixed
        // fee. The disclaimer shows when either fee kind applies, and the v3 group follows
        // isV3PaymentScheme alone.
        if ((dirtyFlags & 0x1100L) != 0) {
            takeRateGroupVisible = ((isV2PaymentScheme) ? (isTakeRate) : (false));
            takeRateDisclaimerVisible = ((isTakeRate) ? (true) : (isTakeRateFixedFee));
            takeRateFixedFeeGroupVisible = ((isV2PaymentScheme) ? (isTakeRateFixedFee) : (false));
            // Allowed only when the buyer has an acceptance status that is not NOT_READY; bit
            // 0x400000 then asks for the payment-method check.
            acceptanceRateAllowed = ((hasAcceptanceStatus) ? (acceptanceStatusReady) : (false));
            if ((dirtyFlags & 0x1100L) != 0) {
                if (acceptanceRateAllowed) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // The payment method is compared only when acceptance is allowed, because only then does
        // the ternary below read it.
        if ((dirtyFlags & 0x400000L) != 0) {
            isCashOnDelivery = paymentMethod == Transaction.PaymentMethod.CASH_ON_DELIVERY;
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // For example, a ready status with CASH_ON_DELIVERY shows the acceptance-rate view,
            // while the same status with CREDIT_CARD, or a missing status, hides it.
            acceptanceRateVisible = ((acceptanceRateAllowed) ? (isCashOnDelivery) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // This block runs only after invalidateAll, so listeners, static labels and underline
            // flags are applied once and not on every data change.
            this.acceptBtn.setOnClickListener(mCallback7);
            // The colon is appended to the localized string in code, so the label reads as the
            // resource text followed by ":".
            TextViewBindingAdapter.setText(this.adDateLabel, this.adDateLabel.getResources().getString(com.norravia.ui.R.string.delivery_date_of_order) + ":");
            TextViewBindingAdapter.setText(this.adIdLabel, this.adIdLabel.getResources().getString(com.norravia.ui.R.string.delivery_order_id) + ":");
            this.editCardBtn.setOnClickListener(mCallback5);
            // 8 is the underline paint flag
            TextViewBindingAdapterKt.appendPaintFlags(this.editCardBtn, 8);
            this.editProfileBtn.setOnClickListener(mCallback6);
            TextViewBindingAdapterKt.appendPaintFlags(this.editProfileBtn, 8);
            this.takeRateFeeV3InfoBtn.setOnClickListener(mCallback4);
            this.takeRateFixedFeeInfoBtn.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setText(this.takeRateFixedFeeLabel, this.takeRateFixedFeeLabel.getResources().getString(com.norravia.ui.R.string.delivery_ua_take_rate_fixed_fee_label));
            this.takeRateInfoBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // Every currency text is rewritten together; priceText fills three views and
            // sellerReceivesText fills both the total and the accept button.
            TextViewBindingAdapter.setText(this.acceptBtn, acceptBtnText);
            TextViewBindingAdapter.setText(this.adPrice, priceText);
            TextViewBindingAdapter.setText(this.itemPrice, priceText);
            TextViewBindingAdapter.setText(this.pricePerPieceValue, priceText);
            TextViewBindingAdapter.setText(this.takeRateFeeV3Label, takeRateFeeV3LabelText);
            TextViewBindingAdapter.setText(this.takeRateFeeV3Value, takeRateFeeV3Text);
            TextViewBindingAdapter.setText(this.takeRateFixedFeeValue, takeRateFixedFeeText);
            TextViewBindingAdapter.setText(this.takeRateValue, takeRateFeeText);
            TextViewBindingAdapter.setText(this.totalValue, sellerReceivesText);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // The include only stores these values here; its own views update when
            // executeBindingsOn runs at the end of this method.
            this.acceptanceRateView.setAcceptanceInfo(acceptanceInfo);
            this.acceptanceRateView.setIsVisible(acceptanceRateVisible);
            TextViewBindingAdapter.setText(this.adDate, adDateText);
            TextViewBindingAdapter.setText(this.adId, orderId);
            DeliveryDetailsBindingAdaptersKt.setAdPhoto(this.adPhoto, adPhotoUrl);
            TextViewBindingAdapter.setText(this.adTitle, adTitleText);
            BindingAdaptersKt.loadUserAvatar(this.buyerAvatar, buyerAvatarUrl);
            TextViewBindingAdapter.setText(this.buyerName, buyerUsername);
            TextViewBindingAdapter.setText(this.cardNumberValue, formattedCardNumber);
            BindingAdaptersKt.bindDrawableStart(this.cardNumberValue, brandIcon);
            BindingAdaptersKt.setShippingMethodLogo(this.locationIcon, shippingMethod);
            TextViewBindingAdapter.setText(this.locationValue, shippingInfo);
            // The disclaimer string is passed through setHtmlText, so markup inside the resource
            // is rendered instead of shown as plain text.
            TextViewBindingAdapterKt.setHtmlText(this.paymentDisclaimer, paymentDisclaimerText);
            ImageViewBindingAdapter.setImageDrawable(this.paymentDisclaimerIcon, paymentDisclaimerDrawable);
            OlxBindingAdaptersKt.visible(this.priceGroup, hasQuantityNot);
            OlxBindingAdaptersKt.visible(this.pricePerPieceGroup, hasQuantity);
            TextViewBindingAdapter.setText(this.quantityValue, quantityText);
            OlxBindingAdaptersKt.visible(this.takeRateFeeDisclaimer, takeRateDisclaimerVisible);
            OlxBindingAdaptersKt.visible(this.takeRateFeeV3Group, isV3PaymentScheme);
            OlxBindingAdaptersKt.visible(this.takeRateFixedFeeGroup, takeRateFixedFeeGroupVisible);
            OlxBindingAdaptersKt.visible(this.takeRateGroup, takeRateGroupVisible);
            TextViewBindingAdapter.setText(this.takeRateLabel, takeRateLabelText);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            // These four texts change on a full rebind, a new view model, or any emission of the
            // user-model flow.
            TextViewBindingAdapter.setText(this.firstnameValue, firstName);
            TextViewBindingAdapter.setText(this.patronymicValue, patronymic);
            TextViewBindingAdapter.setText(this.phoneValue, phone);
            TextViewBindingAdapter.setText(this.surnameValue, lastName);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // Only this binding forwards onInfoClicked; the paymentInfo include decides how to use
            // it.
            this.paymentInfo.setOnInfoClicked(onInfoClicked);
        }
        // The includes are flushed after their variables were set in this pass, so they render the
        // same snapshot as the outer views.
        executeBindingsOn(acceptanceRateView);
        executeBindingsOn(paymentInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch (sourceId) {
            // Ids 1 to 3 are the three fee info buttons and pass the tapped view to a Function1;
            // ids 4 to 6 are card, profile and accept and call a Function0. If the lambda is null,
            // the tap does nothing.
            case 1: {
                // localize variables for thread safety
                Function1 takeRateInfoClicked = mTakeRateInfoClicked;
                if (takeRateInfoClicked != null) {
                    takeRateInfoClicked.invoke(view);
                }
                break;
            }
            case 2: {
                Function1 takeRateFixedFeeInfoClicked = mTakeRateFixedFeeInfoClicked;
                if (takeRateFixedFeeInfoClicked != null) {
                    takeRateFixedFeeInfoClicked.invoke(view);
                }
                break;
            }
            case 3: {
                Function1 takeRateFeeV3InfoClicked = mTakeRateFeeV3InfoClicked;
                if (takeRateFeeV3InfoClicked != null) {
                    takeRateFeeV3InfoClicked.invoke(view);
                }
                break;
            }
            case 4: {
                Function0 cardClicked = mCardClicked;
                if (cardClicked != null) {
                    cardClicked.invoke();
                }
                break;
            }
            case 5: {
                Function0 profileClicked = mProfileClicked;
                if (profileClicked != null) {
                    profileClicked.invoke();
                }
                break;
            }
            case 6: {
                Function0 acceptClicked = mAcceptClicked;
                if (acceptClicked != null) {
                    acceptClicked.invoke();
                }
                break;
            }
        }
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * These listeners are created once in the constructor and attached only in the one-time 0x1000
     * block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor. Bits 0 to 12
     * persist between passes, while bits 13 to 26 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): acceptanceRateView
        flag 1 (0x2L): viewmodel.userModel
        flag 2 (0x4L): paymentInfo
        flag 3 (0x8L): profileClicked
        flag 4 (0x10L): cardClicked
        flag 5 (0x20L): takeRateFeeV3InfoClicked
        flag 6 (0x40L): onInfoClicked
        flag 7 (0x80L): takeRateInfoClicked
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): acceptClicked
        flag 10 (0x400L): paramController
        flag 11 (0x800L): takeRateFixedFeeInfoClicked
        flag 12 (0x1000L): null
        flag 13 (0x2000L): recipient.paymentMethod == CREDIT_CARD == false
        flag 14 (0x4000L): recipient.paymentMethod == CREDIT_CARD == true
        flag 15 (0x8000L): transaction.takeRate == false
        flag 16 (0x10000L): transaction.takeRate == true
        flag 17 (0x20000L): transaction.v2PaymentScheme == false
        flag 18 (0x40000L): transaction.v2PaymentScheme == true
        flag 19 (0x80000L): recipient.paymentMethod == CREDIT_CARD == false
        flag 20 (0x100000L): recipient.paymentMethod == CREDIT_CARD == true
        flag 21 (0x200000L): acceptance status present and ready == false
        flag 22 (0x400000L): acceptance status present and ready == true
        flag 23 (0x800000L): buyer.acceptanceInfo.status != null == false
        flag 24 (0x1000000L): buyer.acceptanceInfo.status != null == true
        flag 25 (0x2000000L): transaction.v2PaymentScheme == false
        flag 26 (0x4000000L): transaction.v2PaymentScheme == true
    flag mapping end*/
}
