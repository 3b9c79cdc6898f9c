/*
 * Declares typed references for every view in the transaction details layout, plus two bindable
 * variables: a receipt click handler and a view model. The variable setters are left abstract, so
 * a concrete subclass decides how each value is stored and when the views refresh. Every view
 * field is filled once through the protected constructor, and the two included layouts appear as
 * nested bindings rather than plain views. The static inflate and bind methods delegate to the
 * data binding library with this layout's id, so they return whatever concrete binding that
 * library maps to the layout. The getters read protected fields directly and return null until a
 * subclass assigns them.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;

/**
 * Binding for R.layout.activity_transaction_details: the views that ActivityTransactionDetailsBindingImpl maps and the variables it binds.
 */
public abstract class ActivityTransactionDetailsBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is final and assigned only in the constructor, so a
     * reference read from it stays the same view for the binding's whole life.
     */
    @NonNull
    public final android.widget.Button acceptButton;

    @NonNull
    public final android.widget.TextView actionOutOfServiceTxt;

    @NonNull
    public final android.widget.TextView adPrice;

    @NonNull
    public final android.widget.TextView adStatus;

    @NonNull
    public final android.widget.TextView adTitle;

    @NonNull
    public final android.widget.TextView address;

    @NonNull
    public final android.widget.ImageView bicycle;

    @NonNull
    public final android.widget.LinearLayout cardContainer;

    /**
     * Only the container is exposed; nothing in this class adds a fragment to it.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView cardDropDownContainer;

    @NonNull
    public final android.widget.TextView cardLabel;

    @NonNull
    public final android.widget.ImageView cardSuccessIcon;

    @NonNull
    public final android.widget.TextView cardSuccessText;

    /**
     * chatBar holds a nested binding for an included layout, not a view, so the views inside that
     * layout are reached through its own fields.
     */
    @NonNull
    public final pl.norravia.cee.databinding.FragmentAdChatBarBinding chatBar;

    /**
     * A ConstraintLayout Barrier places itself at the outer edge of the views it references. Views
     * constrained to it move when those views change size or visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier confirmActionsBarrier;

    @NonNull
    public final android.widget.TextView date;

    @NonNull
    public final android.view.View dateDelimiter;

    @NonNull
    public final android.widget.TextView dateLabel;

    @NonNull
    public final android.widget.TextView deliveryCostValue;

    @NonNull
    public final android.view.View deliveryDelimiter;

    @NonNull
    public final android.widget.TextView deliveryFeeAdditionalLabel;

    @NonNull
    public final android.widget.TextView deliveryFeeLabel;

    @NonNull
    public final android.widget.TextView deliveryFromPostboxInfoBtn;

    @NonNull
    public final android.widget.TextView deliveryNumber;

    @NonNull
    public final android.widget.TextView discountValue;

    @NonNull
    public final android.widget.LinearLayout displayCardError;

    @NonNull
    public final android.view.View feeDelimiter;

    @NonNull
    public final android.widget.TextView feeLabel;

    @NonNull
    public final android.widget.TextView feeValue;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.widget.TextView howToChangeCardBtn;

    @NonNull
    public final android.widget.TextView howToChangeCardInfo;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView instructions;

    @NonNull
    public final android.widget.TextView itemPrice;

    @NonNull
    public final android.widget.TextView itemPriceLabel;

    @NonNull
    public final android.widget.TextView label;

    /**
     * A nested binding for the included loading overlay, from a shared UI package; its inner views
     * are reached through its fields, as with chatBar.
     */
    @NonNull
    public final com.norravia.ui.databinding.OlxLoadingWithCircleBinding loadingWithCircle;

    @NonNull
    public final android.widget.TextView orderId;

    @NonNull
    public final android.widget.TextView orderIdLabel;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.LinearLayout postboxContainer;

    @NonNull
    public final android.view.View priceDelimiter;

    /**
     * Setting a ConstraintLayout Group's visibility applies to each view it references, so the
     * referenced views can be shown or hidden together through this one field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group priceGroup;

    @NonNull
    public final android.view.View pricePerPcDelimiter;

    /**
     * Works like priceGroup, but for the views this group references, so the per-piece block's
     * visibility can be switched on its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group pricePerPieceGroup;

    @NonNull
    public final android.widget.TextView pricePerPieceLabel;

    @NonNull
    public final android.widget.TextView pricePerPieceValue;

    @NonNull
    public final android.view.View quantityDelimiter;

    @NonNull
    public final android.widget.TextView quantityLabel;

    @NonNull
    public final android.widget.TextView quantityValue;

    @NonNull
    public final android.widget.Button rejectButton;

    /**
     * This field is the view whose id is root. It is separate from getRoot(), which returns the
     * _root view passed to the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final androidx.core.widget.NestedScrollView scroll;

    @NonNull
    public final android.widget.LinearLayout sellerCardContainer;

    @NonNull
    public final android.widget.ImageView shippingLogo;

    @NonNull
    public final android.widget.ImageButton showCardBtn;

    @NonNull
    public final android.view.View statusDelimiter;

    @NonNull
    public final android.widget.TextView statusLabel;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView summary;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout summaryContainer;

    @NonNull
    public final android.view.View summaryDelimiter;

    @NonNull
    public final android.view.View takeRateDelimiter;

    @NonNull
    public final android.view.View takeRateFeeV3Delimiter;

    /**
     * The plain, FixedFee and FeeV3 take-rate variants each have their own Group, label, value,
     * info button and delimiter. Because each variant has its own group, its visibility can be set
     * independently of the others.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group takeRateFeeV3Group;

    @NonNull
    public final android.widget.ImageButton takeRateFeeV3InfoBtn;

    @NonNull
    public final android.widget.TextView takeRateFeeV3Label;

    @NonNull
    public final android.widget.TextView takeRateFeeV3Value;

    @NonNull
    public final android.view.View takeRateFixedFeeDelimiter;

    /**
     * The second of the three take-rate groups; hiding it leaves the plain and FeeV3 groups
     * unchanged.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group takeRateFixedFeeGroup;

    @NonNull
    public final android.widget.ImageButton takeRateFixedFeeInfoBtn;

    @NonNull
    public final android.widget.TextView takeRateFixedFeeLabel;

    @NonNull
    public final android.widget.TextView takeRateFixedFeeValue;

    /**
     * The plain take-rate group; visibility set here does not reach the FixedFee or FeeV3 groups.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group takeRateGroup;

    @NonNull
    public final android.widget.ImageButton takeRateInfoBtn;

    @NonNull
    public final android.widget.TextView takeRateLabel;

    @NonNull
    public final android.widget.TextView takeRateValue;

    @NonNull
    public final android.widget.TextView text1;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView totalLabel;

    @NonNull
    public final android.widget.TextView totalPriceValue;

    @Bindable
    protected kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.data.api.hal.HalLink, kotlin.Unit> mOnReceiptClicked;

    /**
     * Bindable like mOnReceiptClicked. Nothing in this class assigns it, so it stays null until a
     * subclass's setViewModel does.
     */
    @Bindable
    protected pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel mViewModel;

    /**
     * The subclass supplies every view it has already located. _bindingComponent is the component
     * that inflate or bind received: DataBindingUtil.getDefaultComponent() unless the caller gave
     * one.
     */
    protected ActivityTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button acceptButton,
            android.widget.TextView actionOutOfServiceTxt,
            android.widget.TextView adPrice,
            android.widget.TextView adStatus,
            android.widget.TextView adTitle,
            android.widget.TextView address,
            android.widget.ImageView bicycle,
            android.widget.LinearLayout cardContainer,
            androidx.fragment.app.FragmentContainerView cardDropDownContainer,
            android.widget.TextView cardLabel,
            android.widget.ImageView cardSuccessIcon,
            android.widget.TextView cardSuccessText,
            pl.norravia.cee.databinding.FragmentAdChatBarBinding chatBar,
            androidx.constraintlayout.widget.Barrier confirmActionsBarrier,
            android.widget.TextView date,
            android.view.View dateDelimiter,
            android.widget.TextView dateLabel,
            android.widget.TextView deliveryCostValue,
            android.view.View deliveryDelimiter,
            android.widget.TextView deliveryFeeAdditionalLabel,
            android.widget.TextView deliveryFeeLabel,
            android.widget.TextView deliveryFromPostboxInfoBtn,
            android.widget.TextView deliveryNumber,
            android.widget.TextView discountValue,
            android.widget.LinearLayout displayCardError,
            android.view.View feeDelimiter,
            android.widget.TextView feeLabel,
            android.widget.TextView feeValue,
            android.widget.FrameLayout frameLayout,
            android.widget.TextView howToChangeCardBtn,
            android.widget.TextView howToChangeCardInfo,
            android.widget.ImageView icon,
            android.widget.TextView instructions,
            android.widget.TextView itemPrice,
            android.widget.TextView itemPriceLabel,
            android.widget.TextView label,
            com.norravia.ui.databinding.OlxLoadingWithCircleBinding loadingWithCircle,
            android.widget.TextView orderId,
            android.widget.TextView orderIdLabel,
            android.widget.ImageView photo,
            android.widget.LinearLayout postboxContainer,
            android.view.View priceDelimiter,
            androidx.constraintlayout.widget.Group priceGroup,
            android.view.View pricePerPcDelimiter,
            androidx.constraintlayout.widget.Group pricePerPieceGroup,
            android.widget.TextView pricePerPieceLabel,
            android.widget.TextView pricePerPieceValue,
            android.view.View quantityDelimiter,
            android.widget.TextView quantityLabel,
            android.widget.TextView quantityValue,
            android.widget.Button rejectButton,
            androidx.constraintlayout.widget.ConstraintLayout root,
            androidx.core.widget.NestedScrollView scroll,
            android.widget.LinearLayout sellerCardContainer,
            android.widget.ImageView shippingLogo,
            android.widget.ImageButton showCardBtn,
            android.view.View statusDelimiter,
            android.widget.TextView statusLabel,
            android.widget.TextView subtitle,
            android.widget.TextView summary,
            androidx.constraintlayout.widget.ConstraintLayout summaryContainer,
            android.view.View summaryDelimiter,
            android.view.View takeRateDelimiter,
            android.view.View takeRateFeeV3Delimiter,
            androidx.constraintlayout.widget.Group takeRateFeeV3Group,
            android.widget.ImageButton takeRateFeeV3InfoBtn,
            android.widget.TextView takeRateFeeV3Label,
            android.widget.TextView takeRateFeeV3Value,
            android.view.View takeRateFixedFeeDelimiter,
            androidx.constraintlayout.widget.Group takeRateFixedFeeGroup,
            android.widget.ImageButton takeRateFixedFeeInfoBtn,
            android.widget.TextView takeRateFixedFeeLabel,
            android.widget.TextView takeRateFixedFeeValue,
            androidx.constraintlayout.widget.Group takeRateGroup,
            android.widget.ImageButton takeRateInfoBtn,
            android.widget.TextView takeRateLabel,
            android.widget.TextView takeRateValue,
            android.widget.TextView text1,
            android.widget.TextView title,
            android.widget.TextView totalLabel,
            android.widget.TextView totalPriceValue) {
        // _localFieldCount tells ViewDataBinding how many observable fields the layout's
        // expressions track, so it can size its listener storage before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.actionOutOfServiceTxt = actionOutOfServiceTxt;
        this.adPrice = adPrice;
        this.adStatus = adStatus;
        this.adTitle = adTitle;
        this.address = address;
        this.bicycle = bicycle;
        this.cardContainer = cardContainer;
        this.cardDropDownContainer = cardDropDownContainer;
        this.cardLabel = cardLabel;
        this.cardSuccessIcon = cardSuccessIcon;
        this.cardSuccessText = cardSuccessText;
        this.chatBar = chatBar;
        this.confirmActionsBarrier = confirmActionsBarrier;
        this.date = date;
        this.dateDelimiter = dateDelimiter;
        this.dateLabel = dateLabel;
        this.deliveryCostValue = deliveryCostValue;
        this.deliveryDelimiter = deliveryDelimiter;
        this.deliveryFeeAdditionalLabel = deliveryFeeAdditionalLabel;
        this.deliveryFeeLabel = deliveryFeeLabel;
        this.deliveryFromPostboxInfoBtn = deliveryFromPostboxInfoBtn;
        this.deliveryNumber = deliveryNumber;
        this.discountValue = discountValue;
        this.displayCardError = displayCardError;
        this.feeDelimiter = feeDelimiter;
        this.feeLabel = feeLabel;
        this.feeValue = feeValue;
        this.frameLayout = frameLayout;
        this.howToChangeCardBtn = howToChangeCardBtn;
        this.howToChangeCardInfo = howToChangeCardInfo;
        this.icon = icon;
        this.instructions = instructions;
        this.itemPrice = itemPrice;
        this.itemPriceLabel = itemPriceLabel;
        this.label = label;
        this.loadingWithCircle = loadingWithCircle;
        this.orderId = orderId;
        this.orderIdLabel = orderIdLabel;
        this.photo = photo;
        this.postboxContainer = postboxContainer;
        this.priceDelimiter = priceDelimiter;
        this.priceGroup = priceGroup;
        this.pricePerPcDelimiter = pricePerPcDelimiter;
        this.pricePerPieceGroup = pricePerPieceGroup;
        this.pricePerPieceLabel = pricePerPieceLabel;
        this.pricePerPieceValue = pricePerPieceValue;
        this.quantityDelimiter = quantityDelimiter;
        this.quantityLabel = quantityLabel;
        this.quantityValue = quantityValue;
        this.rejectButton = rejectButton;
        this.root = root;
        this.scroll = scroll;
        this.sellerCardContainer = sellerCardContainer;
        this.shippingLogo = shippingLogo;
        this.showCardBtn = showCardBtn;
        this.statusDelimiter = statusDelimiter;
        this.statusLabel = statusLabel;
        this.subtitle = subtitle;
        this.summary = summary;
        this.summaryContainer = summaryContainer;
        this.summaryDelimiter = summaryDelimiter;
        this.takeRateDelimiter = takeRateDelimiter;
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
        this.text1 = text1;
        this.title = title;
        this.totalLabel = totalLabel;
        this.totalPriceValue = totalPriceValue;
    }

    /**
     * Abstract, so storing the handler and refreshing the views is the subclass's work;
     * getOnReceiptClicked then reports whatever the subclass stored in mOnReceiptClicked.
     */
    public abstract void setOnReceiptClicked(@Nullable kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.data.api.hal.HalLink, kotlin.Unit> onReceiptClicked);

    /**
     * Reads the field directly with no fallback, so it returns null before any setOnReceiptClicked
     * call and whatever was stored last after one.
     */
    @Nullable
    public kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.data.api.hal.HalLink, kotlin.Unit> getOnReceiptClicked() {
        return mOnReceiptClicked;
    }

    /**
     * Abstract for the same reason as setOnReceiptClicked; passing null is allowed by the
     * annotation and is handled by the subclass.
     */
    public abstract void setViewModel(@Nullable pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel viewModel);

    /**
     * Returns the protected field as is; it is null until the subclass's setViewModel assigns it.
     */
    @Nullable
    public pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root and attachToRoot have the usual LayoutInflater meaning. The default component is filled
     * in so callers need not supply one.
     */
    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the tree is detached until the caller adds getRoot()
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding mapped to it. The
        // explicit type argument gives the result this class's type.
        return ViewDataBinding.<ActivityTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_transaction_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false, but taking an
        // explicit component.
        return ViewDataBinding.<ActivityTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_transaction_details, null, false, component);
    }

    public static ActivityTransactionDetailsBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout, using the default component as inflate
        // does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type. The cast to this class throws
        // ClassCastException if the view maps to a different binding.
        return (ActivityTransactionDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_transaction_details);
    }
}
