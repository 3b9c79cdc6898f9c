/*
 * Declares the typed holder for the pending-transaction layout: three view references fixed at
 * construction, and five bindable variables made up of three click callbacks, a parameters
 * controller and the transaction being shown. Callers get an instance through inflate or bind,
 * which resolve it from the activity_pending_transaction resource id via ViewDataBinding. Setters
 * are abstract, so a subclass controls how a new value reaches the views, while the getters return
 * the stored fields.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.common.parameter.ParametersController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;
import pl.velvolin.features.safedeal.domain.model.Transaction;

/**
 * Only the confirm and details buttons and the scroll view are exposed as fields. Other views in
 * the layout are reachable only through the bound variables or the root.
 */
public abstract class ActivityPendingTransactionBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final Button detailsBtn;

    @NonNull
    public final ScrollView scroll;

    /**
     * The callbacks are typed Function0<Unit>, so whatever invokes them expects no result. Each
     * field stays null until its setter is called.
     */
    @Bindable
    protected Function0<Unit> mOnCloseClicked;

    @Bindable
    protected Function0<Unit> mOnConfirmClicked;

    @Bindable
    protected Function0<Unit> mOnDetailsClicked;

    @Bindable
    protected ParametersController mParametersController;

    @Bindable
    protected Transaction mTransaction;

    /**
     * Receives views already located in the inflated tree and stores them once. The base
     * constructor must run first so the root and component are available to later rebinds.
     */
    public ActivityPendingTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             Button confirmBtn, Button detailsBtn, ScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBtn = confirmBtn;
        this.detailsBtn = detailsBtn;
        this.scroll = scroll;
    }

    /**
     * Abstract setters are paired with getters that return the m-prefixed fields unchanged, so a
     * getter shows the last value stored even before the views are refreshed.
     */
    public abstract void setOnCloseClicked(@Nullable Function0<Unit> onCloseClicked);

    @Nullable
    public Function0<Unit> getOnCloseClicked() {
        return mOnCloseClicked;
    }

    public abstract void setOnConfirmClicked(@Nullable Function0<Unit> onConfirmClicked);

    @Nullable
    public Function0<Unit> getOnConfirmClicked() {
        return mOnConfirmClicked;
    }

    public abstract void setOnDetailsClicked(@Nullable Function0<Unit> onDetailsClicked);

    @Nullable
    public Function0<Unit> getOnDetailsClicked() {
        return mOnDetailsClicked;
    }

    public abstract void setParametersController(@Nullable ParametersController parametersController);

    @Nullable
    public ParametersController getParametersController() {
        return mParametersController;
    }

    public abstract void setTransaction(@Nullable Transaction transaction);

    @Nullable
    public Transaction getTransaction() {
        return mTransaction;
    }

    /**
     * Uses the default binding component. The four-argument form decides whether the new tree is
     * attached to root.
     */
    @NonNull
    public static ActivityPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit component. The layout id selects which binding class
     * inflateInternal produces.
     */
    @Deprecated
    @NonNull
    public static ActivityPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        return ViewDataBinding.<ActivityPendingTransactionBinding>inflateInternal(inflater,
                R.layout.activity_pending_transaction, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<ActivityPendingTransactionBinding>inflateInternal(inflater,
                R.layout.activity_pending_transaction, null, false, component);
    }

    /**
     * Binds an already inflated view; the cast in the overload below relies on that view coming
     * from activity_pending_transaction.
     */
    public static ActivityPendingTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPendingTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPendingTransactionBinding) ViewDataBinding.bind(component, view, R.layout.activity_pending_transaction);
    }
}
