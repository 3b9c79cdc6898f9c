/*
 * Declares the typed holder for the pay-in-installments screen layout. Fifteen view references are
 * fixed in the constructor, and four bindable variables hold what the layout displays or calls
 * back into. Callers get an instance through inflate or bind, which hand the layout resource id to
 * ViewDataBinding and return the matching subclass. Setters are abstract, so a subclass decides
 * how storing a variable schedules a refresh, while the getters just return the stored field.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.common.parameter.ParametersController;
import com.norravia.ui.view.OlxRoundedCornerImageView;
import com.norravia.ui.widget.StepView;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.buyer.experimentinstallments.PayInInstallmentsViewModel;

/**
 * Abstract because the variable setters, and the logic that pushes values into the views, live in
 * a subclass that ViewDataBinding creates for this layout.
 */
public abstract class ActivityPayInInstallmentsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout adContainer;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final TextView installmentsAmountTitle;

    @NonNull
    public final Spinner installmentsSpinner;

    @NonNull
    public final TextView monthlyInterestLabel;

    @NonNull
    public final TextView monthlyInterestValue;

    @NonNull
    public final TextView monthlyPaymentLabel;

    @NonNull
    public final TextView monthlyPaymentValue;

    @NonNull
    public final OlxRoundedCornerImageView photo;

    @NonNull
    public final Button proceedBtn;

    @NonNull
    public final StepView step;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * These four protected fields are written only through the subclass setters. The getters below
     * return them unchanged, so a getter reflects the last setter call even before the views have
     * been refreshed.
     */
    @Bindable
    protected ParametersController mParamController;

    @Bindable
    protected Function0 mOnNextClicked;

    @Bindable
    protected Function0 mOnNavigationIconClick;

    @Bindable
    protected PayInInstallmentsViewModel mViewmodel;

    /**
     * Receives views already located in the inflated tree. _localFieldCount tells the base class
     * how many observable fields the subclass will register.
     */
    public ActivityPayInInstallmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout adContainer, TextView adPrice, TextView adTitle,
                                            TextView installmentsAmountTitle, Spinner installmentsSpinner,
                                            TextView monthlyInterestLabel, TextView monthlyInterestValue,
                                            TextView monthlyPaymentLabel, TextView monthlyPaymentValue,
                                            OlxRoundedCornerImageView photo, Button proceedBtn, StepView step,
                                            TextView subtitle, TextView title, Toolbar toolbar) {
        // Must run first, because ViewDataBinding keeps the root view and the binding component
        // that later lookups and rebinds depend on.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adPrice = adPrice;
        this.adTitle = adTitle;
        this.installmentsAmountTitle = installmentsAmountTitle;
        this.installmentsSpinner = installmentsSpinner;
        this.monthlyInterestLabel = monthlyInterestLabel;
        this.monthlyInterestValue = monthlyInterestValue;
        this.monthlyPaymentLabel = monthlyPaymentLabel;
        this.monthlyPaymentValue = monthlyPaymentValue;
        this.photo = photo;
        this.proceedBtn = proceedBtn;
        this.step = step;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Each abstract setter is paired with a plain getter. Implementations are expected to store
     * the value in the matching m-prefixed field.
     */
    public abstract void setParamController(@Nullable ParametersController paramController);

    @Nullable
    public ParametersController getParamController() {
        return mParamController;
    }

    public abstract void setOnNextClicked(@Nullable Function0 onNextClicked);

    @Nullable
    public Function0 getOnNextClicked() {
        return mOnNextClicked;
    }

    public abstract void setOnNavigationIconClick(@Nullable Function0 onNavigationIconClick);

    @Nullable
    public Function0 getOnNavigationIconClick() {
        return mOnNavigationIconClick;
    }

    public abstract void setViewmodel(@Nullable PayInInstallmentsViewModel viewmodel);

    @Nullable
    public PayInInstallmentsViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the process-wide default binding component, so callers that never configured one get
     * the same behaviour as the deprecated overload with an explicit component.
     */
    @NonNull
    public static ActivityPayInInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand that inflates without a parent and without attaching, leaving the caller to place
     * the root view, for example with setContentView.
     */
    @NonNull
    public static ActivityPayInInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes an explicit component. The layout id passed to inflateInternal
     * is what selects this binding class.
     */
    @Deprecated
    @NonNull
    public static ActivityPayInInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        return ViewDataBinding.<ActivityPayInInstallmentsBinding>inflateInternal(inflater,
                R.layout.activity_pay_in_installments, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPayInInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<ActivityPayInInstallmentsBinding>inflateInternal(inflater,
                R.layout.activity_pay_in_installments, null, false, component);
    }

    /**
     * Wraps an already inflated view, for example one created by the system, instead of inflating
     * a new tree.
     */
    public static ActivityPayInInstallmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind returns the base type, so the cast relies on the view having been
     * inflated from activity_pay_in_installments.
     */
    @Deprecated
    public static ActivityPayInInstallmentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPayInInstallmentsBinding) ViewDataBinding.bind(component, view, R.layout.activity_pay_in_installments);
    }
}
