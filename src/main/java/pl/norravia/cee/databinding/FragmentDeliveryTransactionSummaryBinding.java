/*
 * Declares the abstract binding for the fragment_delivery_transaction_summary layout. Public final
 * fields expose each view plus two fields typed as other binding classes, and protected @Bindable
 * fields hold the layout variables: a TransactionAcceptViewModel, a ParametersController and
 * Kotlin click functions. The constructor only stores view references and passes the local field
 * count up to ViewDataBinding. The setters are abstract, so subclasses decide how a variable is
 * stored and rebound, while the getters here just read the fields back. Static inflate and bind
 * methods create or attach an instance for the layout, using the default DataBindingComponent
 * unless one is given.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norravia.common.parameter.ParametersController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel;

/**
 * This class neither inflates views nor writes values into them. It receives every view through
 * the constructor and declares the variable slots and factory methods.
 */
public abstract class FragmentDeliveryTransactionSummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptBtn;

    /**
     * This field is typed as a separate binding class rather than a View, unlike almost every
     * other field here; paymentInfo is the other such field.
     */
    @NonNull
    public final PartialDeliveryAcceptanceRateCompactBinding acceptanceRateView;

    @NonNull
    public final TextView adDate;

    @NonNull
    public final TextView adDateLabel;

    @NonNull
    public final TextView adId;

    @NonNull
    public final TextView adIdLabel;

    @NonNull
    public final ImageView adPhoto;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final ImageView buyerAvatar;

    @NonNull
    public final TextView buyerDescription;

    @NonNull
    public final TextView buyerName;

    @NonNull
    public final TextView buyerTitle;

    @NonNull
    public final FragmentContainerView cardContainer;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView cardNumberValue;

    @NonNull
    public final TextView editCardBtn;

    @NonNull
    public final TextView editProfileBtn;

    /**
     * The delimiter fields are typed as plain View, so no widget-specific method is available on
     * them without a cast.
     */
    @NonNull
    public final View firstnameDelimiter;

    @NonNull
    public final TextView firstnameLabel;

    @NonNull
    public final TextView firstnameValue;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemPriceLabel;

    /**
     * A ConstraintLayout Barrier positions itself at the outermost edge of the views it
     * references, so constraints placed against it move as those views change size.
     */
    @NonNull
    public final Barrier labelBarrier;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationValue;

    @NonNull
    public final View patronymicDelimiter;

    @NonNull
    public final TextView patronymicLabel;

    @NonNull
    public final TextView patronymicValue;

    @NonNull
    public final TextView paymentDisclaimer;

    @NonNull
    public final ImageView paymentDisclaimerIcon;

    @NonNull
    public final PartialDeliverySecurePaymentInfoBinding paymentInfo;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView phoneValue;

    @NonNull
    public final View priceDelimiter;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. The price,
     * per-piece, take-rate, fixed-fee and fee-V3 groups can each show or hide several views
     * through one field.
     */
    @NonNull
    public final Group priceGroup;

    @NonNull
    public final View pricePerPcDelimiter;

    @NonNull
    public final Group pricePerPieceGroup;

    @NonNull
    public final TextView pricePerPieceLabel;

    @NonNull
    public final TextView pricePerPieceValue;

    @NonNull
    public final View quantityDelimiter;

    @NonNull
    public final TextView quantityLabel;

    @NonNull
    public final TextView quantityValue;

    @NonNull
    public final TextView shippingDetails;

    @NonNull
    public final TextView summary;

    @NonNull
    public final View surnameDelimiter;

    @NonNull
    public final TextView surnameLabel;

    @NonNull
    public final TextView surnameValue;

    @NonNull
    public final View takeRateDelimiter;

    @NonNull
    public final TextView takeRateFeeDisclaimer;

    @NonNull
    public final View takeRateFeeV3Delimiter;

    @NonNull
    public final Group takeRateFeeV3Group;

    @NonNull
    public final ImageButton takeRateFeeV3InfoBtn;

    @NonNull
    public final TextView takeRateFeeV3Label;

    @NonNull
    public final TextView takeRateFeeV3Value;

    @NonNull
    public final View takeRateFixedFeeDelimiter;

    @NonNull
    public final Group takeRateFixedFeeGroup;

    @NonNull
    public final ImageButton takeRateFixedFeeInfoBtn;

    @NonNull
    public final TextView takeRateFixedFeeLabel;

    @NonNull
    public final TextView takeRateFixedFeeValue;

    @NonNull
    public final Group takeRateGroup;

    @NonNull
    public final ImageButton takeRateInfoBtn;

    @NonNull
    public final TextView takeRateLabel;

    @NonNull
    public final TextView takeRateValue;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalValue;

    /**
     * Raw Function0 fields: the stored functions take no arguments, and no return type is declared
     * for them here.
     */
    @Bindable
    protected Function0 mAcceptClicked;

    @Bindable
    protected Function0 mCardClicked;

    @Bindable
    protected Function0 mOnInfoClicked;

    @Bindable
    protected ParametersController mParamController;

    @Bindable
    protected Function0 mProfileClicked;

    /**
     * The three take-rate info callbacks are Function1, so each invoke passes one argument, unlike
     * the Function0 callbacks. The raw declaration leaves the argument type unchecked at compile
     * time.
     */
    @Bindable
    protected Function1 mTakeRateFeeV3InfoClicked;

    @Bindable
    protected Function1 mTakeRateFixedFeeInfoClicked;

    @Bindable
    protected Function1 mTakeRateInfoClicked;

    /**
     * The contact binding in this package holds the same TransactionAcceptViewModel type under the
     * variable name vm.
     */
    @Bindable
    protected TransactionAcceptViewModel mViewmodel;

    /**
     * Parameters are positional, so a subclass must pass the views in exactly this order. Swapping
     * two of the same type, such as two TextViews, would compile but wire the wrong view to the
     * field.
     */
    public FragmentDeliveryTransactionSummaryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button acceptBtn, PartialDeliveryAcceptanceRateCompactBinding acceptanceRateView,
        TextView adDate, TextView adDateLabel, TextView adId, TextView adIdLabel, ImageView adPhoto,
        TextView adPrice, TextView adTitle, ImageView buyerAvatar, TextView buyerDescription, TextView buyerName,
        TextView buyerTitle, FragmentContainerView cardContainer, TextView cardNumber, TextView cardNumberValue,
        TextView editCardBtn, TextView editProfileBtn, View firstnameDelimiter, TextView firstnameLabel,
        TextView firstnameValue, TextView itemPrice, TextView itemPriceLabel, Barrier labelBarrier,
        ImageView locationIcon, TextView locationValue, View patronymicDelimiter, TextView patronymicLabel,
        TextView patronymicValue, TextView paymentDisclaimer, ImageView paymentDisclaimerIcon,
        PartialDeliverySecurePaymentInfoBinding paymentInfo, TextView phoneLabel, TextView phoneValue,
        View priceDelimiter, Group priceGroup, View pricePerPcDelimiter, Group pricePerPieceGroup,
        TextView pricePerPieceLabel, TextView pricePerPieceValue, View quantityDelimiter, TextView quantityLabel,
        TextView quantityValue, TextView shippingDetails, TextView summary, View surnameDelimiter,
        TextView surnameLabel, TextView surnameValue, View takeRateDelimiter, TextView takeRateFeeDisclaimer,
        View takeRateFeeV3Delimiter, Group takeRateFeeV3Group, ImageButton takeRateFeeV3InfoBtn,
        TextView takeRateFeeV3Label, TextView takeRateFeeV3Value, View takeRateFixedFeeDelimiter,
        Group takeRateFixedFeeGroup, ImageButton takeRateFixedFeeInfoBtn, TextView takeRateFixedFeeLabel,
        TextView takeRateFixedFeeValue, Group takeRateGroup, ImageButton takeRateInfoBtn, TextView takeRateLabel,
        TextView takeRateValue, TextView totalLabel, TextView totalValue) {
        // _localFieldCount sizes the observable fields a subclass may register; the contact
        // binding passes 1 for its single StateFlow.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored unchanged into the field of the same name, and no null check is
        // made. The @NonNull on the fields therefore relies on the caller supplying every view.
        this.acceptBtn = acceptBtn;
        this.acceptanceRateView = acceptanceRateView;
        this.adDate = adDate;
        this.adDateLabel = adDateLabel;
        this.adId = adId;
        this.adIdLabel = adIdLabel;
        this.adPhoto = adPhoto;
        this.adPrice = adPrice;
        this.adTitle = adTitle;
        this.buyerAvatar = buyerAvatar;
        this.buyerDescription = buyerDescription;
        this.buyerName = buyerName;
        this.buyerTitle = buyerTitle;
        this.cardContainer = cardContainer;
        this.cardNumber = cardNumber;
        this.cardNumberValue = cardNumberValue;
        this.editCardBtn = editCardBtn;
        this.editProfileBtn = editProfileBtn;
        this.firstnameDelimiter = firstnameDelimiter;
        this.firstnameLabel = firstnameLabel;
        this.firstnameValue = firstnameValue;
        this.itemPrice = itemPrice;
        this.itemPriceLabel = itemPriceLabel;
        this.labelBarrier = labelBarrier;
        this.locationIcon = locationIcon;
        this.locationValue = locationValue;
        this.patronymicDelimiter = patronymicDelimiter;
        this.patronymicLabel = patronymicLabel;
        this.patronymicValue = patronymicValue;
        this.paymentDisclaimer = paymentDisclaimer;
        this.paymentDisclaimerIcon = paymentDisclaimerIcon;
        this.paymentInfo = paymentInfo;
        this.phoneLabel = phoneLabel;
        this.phoneValue = phoneValue;
        this.priceDelimiter = priceDelimiter;
        this.priceGroup = priceGroup;
        this.pricePerPcDelimiter = pricePerPcDelimiter;
        this.pricePerPieceGroup = pricePerPieceGroup;
        this.pricePerPieceLabel = pricePerPieceLabel;
        this.pricePerPieceValue = pricePerPieceValue;
        this.quantityDelimiter = quantityDelimiter;
        this.quantityLabel = quantityLabel;
        this.quantityValue = quantityValue;
        this.shippingDetails = shippingDetails;
        this.summary = summary;
        this.surnameDelimiter = surnameDelimiter;
        this.surnameLabel = surnameLabel;
        this.surnameValue = surnameValue;
        this.takeRateDelimiter = takeRateDelimiter;
        this.takeRateFeeDisclaimer = takeRateFeeDisclaimer;
        this.takeRateFeeV3Delimiter = takeRateFeeV3Delimiter;
        this.takeRateFeeV3Group = takeRateFeeV3Group;
        this.takeRateFeeV3InfoBtn = takeRateFeeV3InfoBtn;
        this.takeRateFeeV3Label = takeRateFeeV3Label;
        this.takeRateFeeV3Value = takeRateFeeV3Value;
        this.takeRateFixedFeeDelimiter = takeRateFixedFeeDelimiter;
        this.takeRateFixedFeeGroup = takeRateFixedFeeGroup;
        this.takeRateFixedFeeInfoBtn = takeRateFixedFeeInfoBtn;
        this.takeRateFixedFeeLabel = takeRateFixedFeeLabel;
        this.takeRateFixedFeeValue = takeRateFixedFeeValue;
        this.takeRateGroup = takeRateGroup;
        this.takeRateInfoBtn = takeRateInfoBtn;
        this.takeRateLabel = takeRateLabel;
        this.takeRateValue = takeRateValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
    }

    /**
     * Nothing in this class writes mAcceptClicked, so what getAcceptClicked returns depends
     * entirely on how the subclass implements this setter.
     */
    public abstract void setAcceptClicked(@Nullable Function0 acceptClicked);

    @Nullable
    public Function0 getAcceptClicked() {
        // The value is returned as-is; invoking it is left to whoever reads it.
        return mAcceptClicked;
    }

    public abstract void setCardClicked(@Nullable Function0 cardClicked);

    @Nullable
    public Function0 getCardClicked() {
        return mCardClicked;
    }

    public abstract void setOnInfoClicked(@Nullable Function0 onInfoClicked);

    @Nullable
    public Function0 getOnInfoClicked() {
        return mOnInfoClicked;
    }

    public abstract void setParamController(@Nullable ParametersController paramController);

    @Nullable
    public ParametersController getParamController() {
        return mParamController;
    }

    public abstract void setProfileClicked(@Nullable Function0 profileClicked);

    @Nullable
    public Function0 getProfileClicked() {
        return mProfileClicked;
    }

    /**
     * The setters for the three Function1 callbacks follow the same contract as the Function0
     * ones: abstract here, with the backing field readable through the matching getter.
     */
    public abstract void setTakeRateFeeV3InfoClicked(@Nullable Function1 takeRateFeeV3InfoClicked);

    @Nullable
    public Function1 getTakeRateFeeV3InfoClicked() {
        return mTakeRateFeeV3InfoClicked;
    }

    public abstract void setTakeRateFixedFeeInfoClicked(@Nullable Function1 takeRateFixedFeeInfoClicked);

    @Nullable
    public Function1 getTakeRateFixedFeeInfoClicked() {
        return mTakeRateFixedFeeInfoClicked;
    }

    public abstract void setTakeRateInfoClicked(@Nullable Function1 takeRateInfoClicked);

    @Nullable
    public Function1 getTakeRateInfoClicked() {
        return mTakeRateInfoClicked;
    }

    /**
     * Every setter is abstract, so a binding returned by inflate or bind is always an instance of
     * a concrete subclass that implements them.
     */
    public abstract void setViewmodel(@Nullable TransactionAcceptViewModel viewmodel);

    @Nullable
    public TransactionAcceptViewModel getViewmodel() {
        // mViewmodel is never assigned in this class, so this returns exactly what the subclass
        // last stored.
        return mViewmodel;
    }

    @NonNull
    public static FragmentDeliveryTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates to the four-argument overload with DataBindingUtil's default component.
        // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeliveryTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDeliveryTransactionSummaryBinding bind(@NonNull View view) {
        // The view should be the root of an inflated fragment_delivery_transaction_summary layout,
        // because the lookup below is keyed by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDeliveryTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object. inflateInternal inflates
        // this layout id and returns its binding, typed through the generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_transaction_summary, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDeliveryTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false matches the one-argument inflate, which only adds
        // the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_transaction_summary, null, false, component);
    }

    @Deprecated
    public static FragmentDeliveryTransactionSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns the general binding type; the
        // component argument may be null.
        return (FragmentDeliveryTransactionSummaryBinding)bind(component, view, R.layout.fragment_delivery_transaction_summary);
    }
}
