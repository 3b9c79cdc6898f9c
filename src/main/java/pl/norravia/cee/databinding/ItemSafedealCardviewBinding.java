/*
 * Declares the view holder for a transaction card. It holds fifteen layout views passed to the
 * constructor and five bindable values: extra status text, a seller flag, a shipping label, the
 * transaction and a list callback. The setters are abstract, so the subclass decides how each
 * value reaches the views, and the getters here return the stored fields unchanged. Every static
 * inflate and bind method targets the item_safedeal_cardview layout, and the shorter overloads
 * pass the default binding component.
 */
package pl.norravia.cee.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.velvolin.features.safedeal.domain.model.Transaction;
import pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter;

public abstract class ItemSafedealCardviewBinding extends ViewDataBinding {

    /**
     * Views are stored in the order received; the base class receives only the component, the root
     * and the field count.
     */
    public ItemSafedealCardviewBinding(Object bindingComponent, View root, int localFieldCount
, android.widget.Button acceptButton
, android.widget.LinearLayout acceptanceRateInfo
, android.widget.TextView actionOutOfServiceTxt
, android.widget.TextView adStatus
, android.widget.ImageView chevron
, androidx.constraintlayout.widget.Barrier confirmActionsBarrier
, android.widget.TextView deliveryLabel
, android.widget.TextView deliveryTrackingNumber
, android.widget.TextView extraInfoText
, android.widget.ImageView photo
, android.widget.TextView price
, android.widget.Button rejectButton
, android.widget.ImageView shippingProviderIcon
, android.widget.TextView title
, android.widget.TextView updatedDate
) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.acceptanceRateInfo = acceptanceRateInfo;
        this.actionOutOfServiceTxt = actionOutOfServiceTxt;
        this.adStatus = adStatus;
        this.chevron = chevron;
        this.confirmActionsBarrier = confirmActionsBarrier;
        this.deliveryLabel = deliveryLabel;
        this.deliveryTrackingNumber = deliveryTrackingNumber;
        this.extraInfoText = extraInfoText;
        this.photo = photo;
        this.price = price;
        this.rejectButton = rejectButton;
        this.shippingProviderIcon = shippingProviderIcon;
        this.title = title;
        this.updatedDate = updatedDate;
    }
    /**
     * A styled text value that may be null, as the getter's annotation shows.
     */
    @Bindable
    protected Spanned mExtraStatusInfo;
    /**
     * A primitive, so it reads false until a value is set, unlike the other bound values, which
     * start as null.
     */
    @Bindable
    protected boolean mIsSeller;
    @Bindable
    protected String mShippingLabel;
    @Bindable
    protected Transaction mTransaction;
    /**
     * Stored like the other values and may be null; its use is left to the subclass.
     */
    @Bindable
    protected TransactionListAdapter.Callback mTransactionCallback;
    @NonNull
    public final android.widget.Button acceptButton;
    @NonNull
    public final android.widget.LinearLayout acceptanceRateInfo;
    @NonNull
    public final android.widget.TextView actionOutOfServiceTxt;
    @NonNull
    public final android.widget.TextView adStatus;
    @NonNull
    public final android.widget.ImageView chevron;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier confirmActionsBarrier;
    @NonNull
    public final android.widget.TextView deliveryLabel;
    @NonNull
    public final android.widget.TextView deliveryTrackingNumber;
    @NonNull
    public final android.widget.TextView extraInfoText;
    @NonNull
    public final android.widget.ImageView photo;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.Button rejectButton;
    @NonNull
    public final android.widget.ImageView shippingProviderIcon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView updatedDate;

    /**
     * The getter returns only what the subclass's setter stored in the matching protected field.
     */
    public abstract void setExtraStatusInfo(@Nullable android.text.Spanned extraStatusInfo);
    @Nullable
    public android.text.Spanned getExtraStatusInfo() {
        return mExtraStatusInfo;
    }
    /**
     * Takes a primitive, so callers cannot pass null here.
     */
    public abstract void setIsSeller(boolean isSeller);
    public boolean getIsSeller() {
        return mIsSeller;
    }
    public abstract void setShippingLabel(@Nullable String shippingLabel);
    @Nullable
    public String getShippingLabel() {
        return mShippingLabel;
    }
    public abstract void setTransaction(@Nullable Transaction transaction);
    @Nullable
    public Transaction getTransaction() {
        return mTransaction;
    }
    public abstract void setTransactionCallback(@Nullable TransactionListAdapter.Callback transactionCallback);
    @Nullable
    public TransactionListAdapter.Callback getTransactionCallback() {
        return mTransactionCallback;
    }

    @NonNull
    public static ItemSafedealCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // In this form, attachToRoot decides whether the inflated card is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSafedealCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSafedealCardviewBinding) ViewDataBinding.inflateInternal(inflater, pl.norravia.cee.R.layout.item_safedeal_cardview, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSafedealCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSafedealCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the card to a
        // container itself.
        return (ItemSafedealCardviewBinding) ViewDataBinding.inflateInternal(inflater, pl.norravia.cee.R.layout.item_safedeal_cardview, null, false, component);
    }
    public static ItemSafedealCardviewBinding bind(@NonNull android.view.View view) {
        // Binds a card view that was already inflated; the cast assumes the view came from this
        // layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSafedealCardviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemSafedealCardviewBinding)bind(component, view, pl.norravia.cee.R.layout.item_safedeal_cardview);
    }
}
