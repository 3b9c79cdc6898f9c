/*
 * Holds a reference to every view of the payment-details layout, plus four bindable variables: two
 * click callbacks, a parameters controller and the view model, all of which the layout can read.
 * Instances come only from the static inflate and bind methods, and each of those ends in
 * ViewDataBinding with R.layout.activity_delivery_payment_details. The overloads without a
 * component pass DataBindingUtil's default component. A screen creates the binding, then stores
 * its variables through the abstract setters. The getters return whatever those setters left in
 * the protected fields. Included sub-layouts appear as nested binding objects rather than as plain
 * views.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.norravia.common.parameter.ParametersController;
import com.norravia.ui.databinding.OlxLoadingWithCircleBinding;
import com.norravia.ui.widget.StepView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel;

/**
 * Abstract because the four setters have no body here, so a concrete subclass decides how a new
 * value is stored and which bound expressions it refreshes.
 */
public abstract class ActivityDeliveryPaymentDetailsBinding extends ViewDataBinding {

    /**
     * Hosts Jetpack Compose content inside this classic view hierarchy, so the ad info section is
     * drawn by composables rather than by XML children.
     */
    @NonNull
    public final ComposeView adInfoCompose;

    @NonNull
    public final View bottomDelimiter;

    /**
     * A fragment is placed into this container at run time, so the card section's own views are
     * not fields of this binding.
     */
    @NonNull
    public final FragmentContainerView cardContainer;

    @NonNull
    public final TextView cardSectionTitle;

    @NonNull
    public final TextView deliveryCostValue;

    @NonNull
    public final View deliveryDelimiter;

    @NonNull
    public final TextView deliveryFeeAdditionalLabel;

    @NonNull
    public final TextView deliveryFeeLabel;

    @NonNull
    public final TextView discountValue;

    @NonNull
    public final ChipGroup donationChipGroup;

    @NonNull
    public final HorizontalScrollView donationChipGroupContainer;

    @NonNull
    public final ConstraintLayout donationContainer;

    @NonNull
    public final View donationDelimiter;

    @NonNull
    public final LinearLayout donationExtraInfoContainer;

    /**
     * A ConstraintLayout Group only changes the visibility of the views it references as one unit,
     * so toggling this hides or shows the whole donation block together.
     */
    @NonNull
    public final Group donationGroup;

    @NonNull
    public final ImageView donationIcon;

    @NonNull
    public final TextView donationLabel;

    /**
     * A Barrier sits at the farthest edge of the views it references, so views constrained to it
     * move when any donation header view grows.
     */
    @NonNull
    public final Barrier donationTopSectionBarrier;

    @NonNull
    public final TextView donationValue;

    @NonNull
    public final View feeDelimiter;

    @NonNull
    public final TextView feeLabel;

    @NonNull
    public final TextView feeValue;

    @NonNull
    public final TextView footnotesTxt;

    @NonNull
    public final ImageButton itemPriceInfoBtn;

    @NonNull
    public final TextView itemPriceLabel;

    @NonNull
    public final TextView itemPriceValue;

    @NonNull
    public final View legalsDelimiter;

    @NonNull
    public final TextView legalsTxt;

    /**
     * Typed as a binding, not a view, because the loading overlay is an included layout; reach its
     * inner views through this object's own fields.
     */
    @NonNull
    public final OlxLoadingWithCircleBinding loadingWithCircle;

    @NonNull
    public final ImageButton noCommissionInfoBtn;

    @NonNull
    public final Button payBtn;

    /**
     * The secure-payment info block is also an included layout, exposed through its own binding
     * class.
     */
    @NonNull
    public final PartialDeliverySecurePaymentInfoBinding paymentInfo;

    @NonNull
    public final LinearLayout paymentMethodContainer;

    @NonNull
    public final RecyclerView paymentMethodList;

    @NonNull
    public final TextView paymentMethodSubtitleTxt;

    @NonNull
    public final TextView paymentSection;

    @NonNull
    public final View priceDelimiter;

    @NonNull
    public final View quantityDelimiter;

    /**
     * Hides or shows the quantity label, value and delimiter together, in the same way as
     * donationGroup.
     */
    @NonNull
    public final Group quantityGroup;

    @NonNull
    public final TextView quantityLabel;

    @NonNull
    public final TextView quantityValue;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final StepView step;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView summary;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final View summaryDelimiter;

    @NonNull
    public final View summaryPayment;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleToolbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View topDelimiter;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalPriceValue;

    @NonNull
    public final FrameLayout view;

    @Bindable
    protected Function1 mOnItemPriceInfoClicked;

    /**
     * A raw no-argument Kotlin function, which stays null until setOnLearnMoreClicked is called.
     */
    @Bindable
    protected Function0 mOnLearnMoreClicked;

    @Bindable
    protected ParametersController mParamController;

    /**
     * The screen state object that layout expressions read; it is null until setViewmodel assigns
     * it.
     */
    @Bindable
    protected PaymentDetailsViewModel mViewmodel;

    /**
     * Stores each view argument unchanged. Many parameters share a type, for example dozens of
     * TextView and View arguments, so passing two of them in swapped order still compiles but
     * points fields at the wrong views. _localFieldCount goes to ViewDataBinding, which uses it to
     * size its tracking of observable fields.
     */
    public ActivityDeliveryPaymentDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ComposeView adInfoCompose, View bottomDelimiter,
            FragmentContainerView cardContainer, TextView cardSectionTitle,
            TextView deliveryCostValue, View deliveryDelimiter, TextView deliveryFeeAdditionalLabel,
            TextView deliveryFeeLabel, TextView discountValue, ChipGroup donationChipGroup,
            HorizontalScrollView donationChipGroupContainer, ConstraintLayout donationContainer,
            View donationDelimiter, LinearLayout donationExtraInfoContainer, Group donationGroup,
            ImageView donationIcon, TextView donationLabel, Barrier donationTopSectionBarrier,
            TextView donationValue, View feeDelimiter, TextView feeLabel, TextView feeValue,
            TextView footnotesTxt, ImageButton itemPriceInfoBtn, TextView itemPriceLabel,
            TextView itemPriceValue, View legalsDelimiter, TextView legalsTxt,
            OlxLoadingWithCircleBinding loadingWithCircle, ImageButton noCommissionInfoBtn,
            Button payBtn, PartialDeliverySecurePaymentInfoBinding paymentInfo,
            LinearLayout paymentMethodContainer, RecyclerView paymentMethodList,
            TextView paymentMethodSubtitleTxt, TextView paymentSection, View priceDelimiter,
            View quantityDelimiter, Group quantityGroup, TextView quantityLabel,
            TextView quantityValue, NestedScrollView scroll, StepView step, TextView subTitle,
            TextView subtitle, TextView summary, ConstraintLayout summaryContainer,
            View summaryDelimiter, View summaryPayment, TextView title, TextView titleToolbar,
            Toolbar toolbar, View topDelimiter, TextView totalLabel, TextView totalPriceValue,
            FrameLayout view) {
        // Java requires the superclass constructor to run before any field assignment, so
        // ViewDataBinding is set up with the root view first.
        super(_bindingComponent, _root, _localFieldCount);
        this.adInfoCompose = adInfoCompose;
        this.bottomDelimiter = bottomDelimiter;
        this.cardContainer = cardContainer;
        this.cardSectionTitle = cardSectionTitle;
        this.deliveryCostValue = deliveryCostValue;
        this.deliveryDelimiter = deliveryDelimiter;
        this.deliveryFeeAdditionalLabel = deliveryFeeAdditionalLabel;
        this.deliveryFeeLabel = deliveryFeeLabel;
        this.discountValue = discountValue;
        this.donationChipGroup = donationChipGroup;
        this.donationChipGroupContainer = donationChipGroupContainer;
        this.donationContainer = donationContainer;
        this.donationDelimiter = donationDelimiter;
        this.donationExtraInfoContainer = donationExtraInfoContainer;
        this.donationGroup = donationGroup;
        this.donationIcon = donationIcon;
        this.donationLabel = donationLabel;
        this.donationTopSectionBarrier = donationTopSectionBarrier;
        this.donationValue = donationValue;
        this.feeDelimiter = feeDelimiter;
        this.feeLabel = feeLabel;
        this.feeValue = feeValue;
        this.footnotesTxt = footnotesTxt;
        this.itemPriceInfoBtn = itemPriceInfoBtn;
        this.itemPriceLabel = itemPriceLabel;
        this.itemPriceValue = itemPriceValue;
        this.legalsDelimiter = legalsDelimiter;
        this.legalsTxt = legalsTxt;
        this.loadingWithCircle = loadingWithCircle;
        this.noCommissionInfoBtn = noCommissionInfoBtn;
        this.payBtn = payBtn;
        this.paymentInfo = paymentInfo;
        this.paymentMethodContainer = paymentMethodContainer;
        this.paymentMethodList = paymentMethodList;
        this.paymentMethodSubtitleTxt = paymentMethodSubtitleTxt;
        this.paymentSection = paymentSection;
        this.priceDelimiter = priceDelimiter;
        this.quantityDelimiter = quantityDelimiter;
        this.quantityGroup = quantityGroup;
        this.quantityLabel = quantityLabel;
        this.quantityValue = quantityValue;
        this.scroll = scroll;
        this.step = step;
        this.subTitle = subTitle;
        this.subtitle = subtitle;
        this.summary = summary;
        this.summaryContainer = summaryContainer;
        this.summaryDelimiter = summaryDelimiter;
        this.summaryPayment = summaryPayment;
        this.title = title;
        this.titleToolbar = titleToolbar;
        this.toolbar = toolbar;
        this.topDelimiter = topDelimiter;
        this.totalLabel = totalLabel;
        this.totalPriceValue = totalPriceValue;
        this.view = view;
    }

    /**
     * Binds an already inflated view tree with the default component. ViewDataBinding.bind checks
     * the tree against the payment-details layout id and returns the matching binding.
     */
    public static ActivityDeliveryPaymentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout under root. attachToRoot decides whether the new tree is also added to
     * root. The default component is supplied for the caller.
     */
    @NonNull
    public static ActivityDeliveryPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of bind. The cast holds only when the view was inflated from this
     * layout, because the lookup is keyed by R.layout.activity_delivery_payment_details.
     */
    @Deprecated
    public static ActivityDeliveryPaymentDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityDeliveryPaymentDetailsBinding) ViewDataBinding.bind(component, view,
                R.layout.activity_delivery_payment_details);
    }

    /**
     * Every parented inflate path ends here. inflateInternal does both the inflation and the
     * binding, and the cast narrows its general ViewDataBinding result to this type.
     */
    @Deprecated
    @NonNull
    public static ActivityDeliveryPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDeliveryPaymentDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_delivery_payment_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent. The root's layout params therefore are not resolved against any
     * container until the caller attaches it.
     */
    @NonNull
    public static ActivityDeliveryPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned tree stays detached whichever component
        // is given.
        return (ActivityDeliveryPaymentDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_delivery_payment_details, null, false, component);
    }

    /**
     * Returns the last callback stored by the setter, or null if none has been set yet.
     */
    @Nullable
    public Function1 getOnItemPriceInfoClicked() {
        return mOnItemPriceInfoClicked;
    }

    @Nullable
    public Function0 getOnLearnMoreClicked() {
        return mOnLearnMoreClicked;
    }

    @Nullable
    public ParametersController getParamController() {
        // Returns the stored controller; it is null until setParamController runs.
        return mParamController;
    }

    @Nullable
    public PaymentDetailsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Expected to store the callback in mOnItemPriceInfoClicked so the getter and the layout
     * expressions see it. A null value clears it.
     */
    public abstract void setOnItemPriceInfoClicked(@Nullable Function1 value);

    public abstract void setOnLearnMoreClicked(@Nullable Function0 value);

    public abstract void setParamController(@Nullable ParametersController value);

    /**
     * Assigning null detaches the view model from the layout, and getViewmodel then returns null.
     */
    public abstract void setViewmodel(@Nullable PaymentDetailsViewModel value);

}
