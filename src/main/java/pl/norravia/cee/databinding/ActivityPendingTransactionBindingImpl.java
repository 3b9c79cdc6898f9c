/*
 * Binds a pending-transaction screen. It holds the layout's views and stores a parameters
 * controller, a transaction and three no-argument click callbacks, and from these it builds a
 * title, a purchase line and a details line. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. The three buttons get fixed
 * listener objects that call _internalCallbackOnClick with a source id, and that method reads the
 * current callback field at click time.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;

public class ActivityPendingTransactionBindingImpl extends ActivityPendingTransactionBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the scroll view's id slot 7 of the bindings array, so mapBindings can place it there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView purchasedView;
    @NonNull
    private final android.widget.TextView detailsView;
    @NonNull
    private final android.widget.ImageButton closeButton;
    /**
     * Listener objects created once in the constructor. Each carries the source id that
     * _internalCallbackOnClick switches on: close is 1, details is 2 and confirm is 3.
     */
    @Nullable
    private final android.view.View.OnClickListener detailsClickCallback;
    @Nullable
    private final android.view.View.OnClickListener confirmClickCallback;
    @Nullable
    private final android.view.View.OnClickListener closeClickCallback;

    /**
     * mapBindings walks the inflated hierarchy into an array of 8 slots. Slots 0 to 6 hold the
     * layout's own views and slot 7 holds the scroll view named in sViewsWithIds.
     */
    public ActivityPendingTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6, 5 and 7 go to the superclass as the confirm button, the details button and the
     * scroll view; the other slots are kept here. Each view's tag is cleared after capture, and
     * setRootTag marks the root so the binding can be found from it.
     */
    private ActivityPendingTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            );
        this.confirmBtn.setTag(null);
        this.detailsBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.purchasedView = (android.widget.TextView) bindings[2];
        this.purchasedView.setTag(null);
        this.detailsView = (android.widget.TextView) bindings[3];
        this.detailsView.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[4];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        detailsClickCallback = new OnClickListener(this, 2);
        confirmClickCallback = new OnClickListener(this, 3);
        closeClickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20, so the first pass wires
        // the listeners and fills every text.
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full refresh, because 0x20 falls inside both the 0x31 and
     * the 0x30 masks tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable to its setter by id. An unknown id changes nothing and returns false. The
     * casts are unchecked, so a value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (150 == variableId) {
            setParametersController((com.norravia.common.parameter.ParametersController) variable);
        }
        else if (91 == variableId) {
            setOnConfirmClicked((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (97 == variableId) {
            setOnDetailsClicked((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (87 == variableId) {
            setOnCloseClicked((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (189 == variableId) {
            setTransaction((pl.velvolin.features.safedeal.domain.model.Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which affects only the title, because the currency formatting is the only text
     * that reads the controller.
     */
    public void setParametersController(@Nullable com.norravia.common.parameter.ParametersController ParametersController) {
        this.mParametersController = ParametersController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    /**
     * No branch of executeBindings tests bit 0x2, and the same holds for 0x4 and 0x8 in the other
     * click setters. A new callback still takes effect because the listener reads the field when
     * the click happens.
     */
    public void setOnConfirmClicked(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnConfirmClicked) {
        this.mOnConfirmClicked = OnConfirmClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setOnDetailsClicked(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnDetailsClicked) {
        this.mOnDetailsClicked = OnDetailsClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setOnCloseClicked(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which falls in both text masks, so the title, the purchase line and the
     * details line are all recomputed.
     */
    public void setTransaction(@Nullable pl.velvolin.features.safedeal.domain.model.Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never invalidates this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies its callback field to a local before the null check, so the same
        // reference is checked and invoked. A null callback makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClicked = mOnCloseClicked;
                boolean onCloseClickedJavaLangObjectNull = (onCloseClicked) != (null);
                if (onCloseClickedJavaLangObjectNull) {
                    onCloseClicked.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0<kotlin.Unit> onDetailsClicked = mOnDetailsClicked;
                boolean onDetailsClickedJavaLangObjectNull = (onDetailsClicked) != (null);
                if (onDetailsClickedJavaLangObjectNull) {
                    onDetailsClicked.invoke();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0<kotlin.Unit> onConfirmClicked = mOnConfirmClicked;
                boolean onConfirmClickedJavaLangObjectNull = (onConfirmClicked) != (null);
                if (onConfirmClickedJavaLangObjectNull) {
                    onConfirmClicked.invoke();
                }
                break;
            }
        }
    }

    /**
     * mDirtyFlags is copied and zeroed under the lock. A setter that runs while views are being
     * updated therefore sets fresh bits and schedules another pass, and its change is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.common.parameter.ParametersController parametersController = mParametersController;
        pl.velvolin.features.safedeal.domain.model.Transaction transaction = mTransaction;
        java.lang.String titleText = null;
        java.lang.String purchasedText = null;
        java.lang.String detailsText = null;

        // Mask 0x31 (controller, transaction or full refresh) recomputes the title. The nested
        // 0x30 mask (transaction or full refresh) also recomputes the purchase and details lines.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                pl.velvolin.features.safedeal.domain.model.Ad transactionAd = null;
                pl.velvolin.features.safedeal.domain.model.Transaction.Person transactionRecipient = null;
                // A null transaction, ad or recipient gives null for the ad title and the payment
                // method, with no exception. For example, with no transaction the purchase line is
                // formatted with a null title. The details line then uses the non cash-on-delivery
                // string, since null is not CASH_ON_DELIVERY.
                if (transaction != null) {
                    // read transaction.ad
                    transactionAd = transaction.getAd();
                    // read transaction.recipient
                    transactionRecipient = transaction.getRecipient();
                }
                // read transaction.ad.title
                java.lang.String transactionAdTitle = ((transactionAd != null) ? (transactionAd.getTitle()) : (null));
                // read transaction.recipient.paymentMethod
                pl.velvolin.features.safedeal.domain.model.Transaction.PaymentMethod transactionRecipientPaymentMethod = ((transactionRecipient != null) ? (transactionRecipient.getPaymentMethod()) : (null));
                purchasedText = this.purchasedView.getResources().getString(com.norravia.ui.R.string.delivery_pending_transaction_item_was_purchased, transactionAdTitle);
                // read transaction.recipient.paymentMethod == CASH_ON_DELIVERY
                boolean transactionRecipientPaymentMethodCASHONDELIVERY = (transactionRecipientPaymentMethod) == (pl.velvolin.features.safedeal.domain.model.Transaction.PaymentMethod.CASH_ON_DELIVERY);
                // These bits go only into the local copy and record which details string this pass
                // chose.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (transactionRecipientPaymentMethodCASHONDELIVERY) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                detailsText = this.detailsView.getResources().getString(transactionRecipientPaymentMethodCASHONDELIVERY ? com.norravia.ui.R.string.delivery_ua_pending_transaction_cod_details : com.norravia.ui.R.string.delivery_pending_transaction_details);
            }
            // A missing transaction or cost formats a seller amount of 0 through
            // TextUtil.toCurrency, using the current controller, which may itself be null.
            pl.velvolin.features.safedeal.domain.model.Transaction.Cost transactionCost = null;
            if (transaction != null) {
                // read transaction.cost
                transactionCost = transaction.getCost();
            }
            // read toCurrency(transaction.cost.sellerReceives, parametersController)
            titleText = this.titleView.getResources().getString(com.norravia.ui.R.string.delivery_pending_transaction_title, pl.velvolin.features.safedeal.utils.TextUtil.toCurrency(transactionCost != null ? transactionCost.getSellerReceives() : 0, parametersController));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh. Later passes driven by setters leave
            // them in place, since the listener objects never change.
            this.confirmBtn.setOnClickListener(confirmClickCallback);
            this.detailsBtn.setOnClickListener(detailsClickCallback);
            this.closeButton.setOnClickListener(closeClickCallback);
        }
        // Each view is written only when its inputs changed. A controller-only change (0x1)
        // updates the title and leaves the purchase and details texts as they were.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasedView, purchasedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsView, detailsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parametersController
        flag 1 (0x2L): onConfirmClicked
        flag 2 (0x4L): onDetailsClicked
        flag 3 (0x8L): onCloseClicked
        flag 4 (0x10L): transaction
        flag 5 (0x20L): null
        flag 6 (0x40L): (transaction.recipient.paymentMethod == CASH_ON_DELIVERY) ? delivery_ua_pending_transaction_cod_details : delivery_pending_transaction_details
        flag 7 (0x80L): (transaction.recipient.paymentMethod == CASH_ON_DELIVERY) ? delivery_ua_pending_transaction_cod_details : delivery_pending_transaction_details
    flag mapping end*/
}
