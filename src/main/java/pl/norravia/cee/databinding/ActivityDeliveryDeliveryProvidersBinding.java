/*
 * Declares the binding contract for the delivery providers screen layout: public final references
 * to its content frame, step indicator, two text views and toolbar, plus five bindable variables
 * held in protected fields that the subclass setters fill and the getters read. The static bind
 * and inflate helpers all resolve against R.layout.activity_delivery_delivery_providers. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one. Callers obtain an instance through these helpers and
 * then set variables; how each value reaches the views is decided by the concrete subclass.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.ui.widget.StepView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryDetailsViewModel;
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressViewModel;

public abstract class ActivityDeliveryDeliveryProvidersBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout deliveryDetailsContent;
    /**
     * Click handler for the toolbar navigation icon; it stays null until setOnNavigationIconClick
     * runs, and the implementation skips the call when it is null.
     */
    @Bindable
    protected Function0<Unit> mOnNavigationIconClick;
    @Bindable
    protected ProgressViewModel mProgressViewmodel;
    /**
     * These are flows rather than plain strings, so the implementation can observe them and redraw
     * the subtitle and title when they emit.
     */
    @Bindable
    protected StateFlow<String> mSubtitleText;
    @Bindable
    protected StateFlow<String> mTitleText;
    @Bindable
    protected DeliveryDetailsViewModel mViewModel;
    @NonNull
    public final StepView step;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the view arguments
     * come from the mapped layout and are stored once in final fields.
     */
    public ActivityDeliveryDeliveryProvidersBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout deliveryDetailsContent, StepView step, TextView subtitle, TextView title, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.deliveryDetailsContent = deliveryDetailsContent;
        this.step = step;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Binds to a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static ActivityDeliveryDeliveryProvidersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryDeliveryProvidersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each getter returns the last value passed to its setter, or null if none has been set.
     */
    @Nullable
    public Function0<Unit> getOnNavigationIconClick() {
        return this.mOnNavigationIconClick;
    }

    @Nullable
    public ProgressViewModel getProgressViewmodel() {
        return this.mProgressViewmodel;
    }

    @Nullable
    public StateFlow<String> getSubtitleText() {
        return this.mSubtitleText;
    }

    @Nullable
    public StateFlow<String> getTitleText() {
        return this.mTitleText;
    }

    @Nullable
    public DeliveryDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Setters are abstract; the implementation decides whether a value marks views dirty and
     * schedules a rebind.
     */
    public abstract void setOnNavigationIconClick(@Nullable Function0<Unit> function0);

    public abstract void setProgressViewmodel(@Nullable ProgressViewModel progressViewModel);

    public abstract void setSubtitleText(@Nullable StateFlow<String> stateFlow);

    public abstract void setTitleText(@Nullable StateFlow<String> stateFlow);

    public abstract void setViewModel(@Nullable DeliveryDetailsViewModel deliveryDetailsViewModel);

    @Deprecated
    public static ActivityDeliveryDeliveryProvidersBinding bind(@NonNull View view, @Nullable Object obj) {
        // The data binding library picks the binding class from the layout id, and the cast relies
        // on that id belonging to this type.
        return (ActivityDeliveryDeliveryProvidersBinding) ViewDataBinding.bind(obj, view, R.layout.activity_delivery_delivery_providers);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryDeliveryProvidersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityDeliveryDeliveryProvidersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_delivery_delivery_providers, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ActivityDeliveryDeliveryProvidersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryDeliveryProvidersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy itself.
        return (ActivityDeliveryDeliveryProvidersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_delivery_delivery_providers, null, false, obj);
    }
}
