/*
 * Declares the abstract binding for the activity_transaction_completed layout. It exposes the
 * layout's views as public final fields, keeps three bindable values (a view model, a done
 * callback and a copy-tracking callback) and offers static inflate and bind entry points. A
 * subclass supplies the setters and the binding logic; the getters here only return what the last
 * setter stored. The short inflate and bind overloads pass DataBindingUtil's default component to
 * the overloads that take a component, and those name the layout resource themselves.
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
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel;

public abstract class ActivityTransactionCompletedBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier bottomProgressLabelWaybill;
    @NonNull
    public final android.widget.TextView card;
    @NonNull
    public final android.widget.TextView confirmed;
    @NonNull
    public final android.widget.ImageView confirmedImage;
    @NonNull
    public final android.widget.ImageButton copyToClipboard;
    @NonNull
    public final android.widget.Button doneBtn;
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.widget.TextView item1Badge;
    @NonNull
    public final android.widget.TextView item2Badge;
    @NonNull
    public final android.widget.TextView paymentLabel;
    @NonNull
    public final android.widget.TextView postingInstructions;
    @NonNull
    public final android.widget.TextView progressLabel;
    @NonNull
    public final com.norravia.ui.view.OlxIndefiniteProgressBar progressbar;
    @NonNull
    public final android.widget.TextView returnLabel;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.TextView sendWith;
    @NonNull
    public final android.widget.LinearLayout waybill;
    @NonNull
    public final android.widget.TextView waybillNumber;
    @NonNull
    public final android.widget.TextView whatsNext;
    /**
     * Holds the last value passed to setViewModel, for the subclass to read during binding; it is
     * null until set.
     */
    @Bindable
    protected TransactionCompletedViewModel mViewModel;
    /**
     * Raw Function0, so the return type of the done callback is not checked here.
     */
    @Bindable
    protected kotlin.jvm.functions.Function0 mOnDoneClicked;
    /**
     * Callback that takes a transaction and returns a Boolean; how it is used is left to the
     * subclass.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.domain.model.Transaction, Boolean> mOnCopyTrackingClicked;

    /**
     * Only stores the views handed over by the subclass. _localFieldCount goes to ViewDataBinding
     * as the number of observed fields.
     */
    public ActivityTransactionCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier bottomProgressLabelWaybill
        , android.widget.TextView card
        , android.widget.TextView confirmed
        , android.widget.ImageView confirmedImage
        , android.widget.ImageButton copyToClipboard
        , android.widget.Button doneBtn
        , android.view.View headerView
        , android.widget.TextView item1Badge
        , android.widget.TextView item2Badge
        , android.widget.TextView paymentLabel
        , android.widget.TextView postingInstructions
        , android.widget.TextView progressLabel
        , com.norravia.ui.view.OlxIndefiniteProgressBar progressbar
        , android.widget.TextView returnLabel
        , android.widget.LinearLayout root
        , android.widget.TextView sendWith
        , android.widget.LinearLayout waybill
        , android.widget.TextView waybillNumber
        , android.widget.TextView whatsNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressLabelWaybill = bottomProgressLabelWaybill;
        this.card = card;
        this.confirmed = confirmed;
        this.confirmedImage = confirmedImage;
        this.copyToClipboard = copyToClipboard;
        this.doneBtn = doneBtn;
        this.headerView = headerView;
        this.item1Badge = item1Badge;
        this.item2Badge = item2Badge;
        this.paymentLabel = paymentLabel;
        this.postingInstructions = postingInstructions;
        this.progressLabel = progressLabel;
        this.progressbar = progressbar;
        this.returnLabel = returnLabel;
        this.root = root;
        this.sendWith = sendWith;
        this.waybill = waybill;
        this.waybillNumber = waybillNumber;
        this.whatsNext = whatsNext;
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityTransactionCompletedBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Like the single-argument form, but root supplies the layout parameters. When attachToRoot is
     * true, the inflated view is also added to root.
     */
    @NonNull
    public static ActivityTransactionCompletedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityTransactionCompletedBinding bind(
        @NonNull View view
    ) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public TransactionCompletedViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(
        @Nullable TransactionCompletedViewModel viewModel
    );

    @Nullable
    public kotlin.jvm.functions.Function0 getOnDoneClicked() {
        return this.mOnDoneClicked;
    }

    public abstract void setOnDoneClicked(
        @Nullable kotlin.jvm.functions.Function0 onDoneClicked
    );

    @Nullable
    public kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.domain.model.Transaction, Boolean> getOnCopyTrackingClicked() {
        return this.mOnCopyTrackingClicked;
    }

    public abstract void setOnCopyTrackingClicked(
        @Nullable kotlin.jvm.functions.Function1<pl.velvolin.features.safedeal.domain.model.Transaction, Boolean> onCopyTrackingClicked
    );

    /**
     * Passes a null root and false, so the inflated tree has no parent until the caller adds it
     * somewhere.
     */
    @NonNull
    @Deprecated
    public static ActivityTransactionCompletedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        return ActivityTransactionCompletedBinding.inflateInternal(inflater, R.layout.activity_transaction_completed, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityTransactionCompletedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ActivityTransactionCompletedBinding.inflateInternal(inflater, R.layout.activity_transaction_completed, root, attachToRoot, component);
    }
    /**
     * Gets the binding for a view of activity_transaction_completed through ViewDataBinding and
     * casts it to this type.
     */
    @Deprecated
    public static ActivityTransactionCompletedBinding bind(
        @NonNull View view,
        @Nullable Object component
    ) {
        return (ActivityTransactionCompletedBinding)bind(component, view, R.layout.activity_transaction_completed);
    }

}
