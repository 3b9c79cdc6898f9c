/*
 * Binds a transaction list card from five variables: the seller flag, shipping label, click
 * callback, extra status Spanned and transaction. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock. It then computes texts, icons, visibility and enabled states only for the groups whose
 * bits are set, and writes them to the views. Clicks on the card, the reject button and the accept
 * button go through three listeners built with ids 1 to 3, and _internalCallbackOnClick reads the
 * current callback and transaction when each click happens.
 */
package pl.norravia.cee.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.databinding.TextViewBindingAdapterKt;

import java.util.List;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo;
import pl.velvolin.features.safedeal.domain.model.AcceptanceInfoPrediction;
import pl.velvolin.features.safedeal.domain.model.Ad;
import pl.velvolin.features.safedeal.domain.model.Transaction;

public class ItemSafedealCardviewBindingImpl extends ItemSafedealCardviewBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have no expressions, but still need references, to their slots in the
        // 17-entry bindings array (10 to 16); slots 0 to 9 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo, 10);
        sViewsWithIds.put(R.id.chevron, 11);
        sViewsWithIds.put(R.id.updatedDate, 12);
        sViewsWithIds.put(R.id.price, 13);
        sViewsWithIds.put(R.id.adStatus, 14);
        sViewsWithIds.put(R.id.delivery_label, 15);
        sViewsWithIds.put(R.id.confirmActionsBarrier, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This slot-5 view has no public field; executeBindings sets its image to the acceptance
     * status icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings collects 17 views from root, and the private constructor casts each slot into
     * the matching base field, so the order of the casts must follow the base constructor's
     * parameter order.
     */
    public ItemSafedealCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSafedealCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // The bound views (slots 0 to 9) get their tags cleared after mapping; the id-only views
        // in slots 10 to 16 are left as they are.
        this.acceptButton.setTag(null);
        this.acceptanceRateInfo.setTag(null);
        this.actionOutOfServiceTxt.setTag(null);
        this.deliveryTrackingNumber.setTag(null);
        this.extraInfoText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rejectButton.setTag(null);
        this.shippingProviderIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        // Replaces the all-ones initial mask with 0x20, so the first bind runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask tested in executeBindings (0x21,
                // 0x22, 0x28, 0x30, 0x31) includes it, so all views and listeners are rewritten.
                // Assigning rather than OR-ing drops any per-variable bits, since the full pass
                // covers them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including per-variable bits that have not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to its typed setter and returns false for an id this layout
     * does not declare, storing nothing. The casts are unchecked, so a wrong type for a known id
     * throws ClassCastException, and a null for id 57 throws when unboxed to boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setIsSeller((boolean) variable);
        }
        else if (169 == variableId) {
            setShippingLabel((java.lang.String) variable);
        }
        else if (190 == variableId) {
            setTransactionCallback((pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter.Callback) variable);
        }
        else if (48 == variableId) {
            setExtraStatusInfo((android.text.Spanned) variable);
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
     * Every setter follows the same order: store the field, set its bit under the lock, notify the
     * same id that setVariable matches, then request a rebind. The bits are 0x1 isSeller, 0x2
     * shippingLabel, 0x4 transactionCallback, 0x8 extraStatusInfo and 0x10 transaction.
     */
    public void setIsSeller(boolean IsSeller) {
        this.mIsSeller = IsSeller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setShippingLabel(@Nullable java.lang.String ShippingLabel) {
        this.mShippingLabel = ShippingLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask tested by executeBindings, so a new callback changes no view; clicks
     * read mTransactionCallback when they happen.
     */
    public void setTransactionCallback(@Nullable pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter.Callback TransactionCallback) {
        this.mTransactionCallback = TransactionCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    public void setExtraStatusInfo(@Nullable android.text.Spanned ExtraStatusInfo) {
        this.mExtraStatusInfo = ExtraStatusInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives the 0x30 group (title, buttons, icons, acceptance info) and, through 0x31,
     * the shipping icon's visibility.
     */
    public void setTransaction(@Nullable pl.velvolin.features.safedeal.domain.model.Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the listener was built with: 1 for the card root, 2 for the reject
        // button, 3 for the accept button. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter.Callback transactionCallback = mTransactionCallback;
                pl.velvolin.features.safedeal.domain.model.Transaction transaction = mTransaction;
                // transactionCallback != null
                boolean transactionCallbackJavaLangObjectNull = false;

                transactionCallbackJavaLangObjectNull = (transactionCallback) != (null);
                if (transactionCallbackJavaLangObjectNull) {

                    // With no callback set, the click is ignored; the transaction is passed even
                    // when it is null, so the callback has to accept a null.
                    transactionCallback.onItemClick(transaction);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter.Callback transactionCallback = mTransactionCallback;
                pl.velvolin.features.safedeal.domain.model.Transaction transaction = mTransaction;
                // transactionCallback != null
                boolean transactionCallbackJavaLangObjectNull = false;

                transactionCallbackJavaLangObjectNull = (transactionCallback) != (null);
                if (transactionCallbackJavaLangObjectNull) {

                    transactionCallback.onRejectClick(transaction);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter.Callback transactionCallback = mTransactionCallback;
                pl.velvolin.features.safedeal.domain.model.Transaction transaction = mTransaction;
                // transactionCallback != null
                boolean transactionCallbackJavaLangObjectNull = false;

                transactionCallbackJavaLangObjectNull = (transactionCallback) != (null);
                if (transactionCallbackJavaLangObjectNull) {

                    transactionCallback.onConfirmClick(transaction);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Because mDirtyFlags is read and zeroed under the lock, a setter called while the views
        // are being written sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean isSeller = mIsSeller;
        java.lang.String shippingLabel = mShippingLabel;
        Spanned extraStatusInfo = mExtraStatusInfo;
        Transaction transaction = mTransaction;
        // rejectButton.getResources().getString(isSeller ? R.string.reject : R.string.cancel)
        java.lang.String rejectButtonText = null;
        // actionOutOfServiceTxt.getResources().getString(R.string.delivery_ua_confirm_action_out_of_service_msg, shippingLabel)
        java.lang.String actionOutOfServiceTxtText = null;
        java.lang.String mTransactionAdTitle = null;
        boolean notLogistOutOfService = false;
        boolean isRejectConfirmActionDisabled = false;
        boolean mTransactionActionsMTransactionActionsReject = false;
        boolean mTransactionActionsMTransactionActionsConfirm = false;
        Transaction.ShippingMethod mTransactionSenderShippingMethod = null;
        boolean acceptanceInfoOnRejectIsNull = false;
        AcceptanceInfo.Status acceptanceInfoStatus = null;
        int acceptanceInfoStatusIcon = 0;
        boolean chequeFormattedNumberIsNull = false;

        // 0x31 means isSeller or the transaction changed, or a full rebind is due. The extra bits
        // 0x100/0x200 and 0x400/0x800 record which branch of isSeller applies, and 0x800 (seller)
        // later gates the cheque read.
        if ((dirtyFlags & 0x31L) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                    if (isSeller) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (isSeller) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // For example, isSeller false gives the cancel string and true gives the reject
                // string.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read rejectButton.getResources().getString(isSeller ? R.string.reject : R.string.cancel)
                    rejectButtonText = rejectButton.getResources().getString(isSeller ? R.string.reject : R.string.cancel);
                }
        }
        // Rebuilt when shippingLabel changes (0x2) or on a full rebind; the label is the format
        // argument of the out-of-service message.
        if ((dirtyFlags & 0x22L) != 0) {

                // read actionOutOfServiceTxt.getResources().getString(R.string.delivery_ua_confirm_action_out_of_service_msg, shippingLabel)
                actionOutOfServiceTxtText = actionOutOfServiceTxt.getResources().getString(com.norravia.ui.R.string.delivery_ua_confirm_action_out_of_service_msg, shippingLabel);
        }
        // This is the transaction group (0x10 or full rebind), and every nested read is
        // null-guarded. A null transaction therefore leaves the defaults: no title, both action
        // buttons hidden but enabled, out-of-service text hidden, no shipping method, and
        // acceptance info treated as missing.
        if ((dirtyFlags & 0x30L) != 0) {
                Ad mTransactionAd = null;
                boolean logistOutOfService = false;
                Transaction.User buyer = null;
                List<Transaction.Action> mTransactionActions = null;
                Transaction.Person mTransactionSender = null;
                AcceptanceInfoPrediction buyerAcceptanceInfoOnReject = null;

                if (transaction != null) {
                    // read mTransaction.ad
                    mTransactionAd = transaction.getAd();
                    // read mTransaction.logistOutOfService
                    logistOutOfService = transaction.getLogistOutOfService();
                    // read mTransaction.buyer
                    buyer = transaction.getBuyer();
                    // read mTransaction.actions
                    mTransactionActions = transaction.getActions();
                    // read mTransaction.isRejectConfirmActionDisabled
                    isRejectConfirmActionDisabled = transaction.isRejectConfirmActionDisabled();
                    // read mTransaction.sender
                    mTransactionSender = transaction.getSender();
                }


                if (mTransactionAd != null) {
                    // read mTransaction.ad.title
                    mTransactionAdTitle = mTransactionAd.getTitle();
                }


                // read !mTransaction.logistOutOfService
                notLogistOutOfService = !logistOutOfService;

                if (buyer != null) {
                    // read mTransaction.buyer.acceptanceInfoOnReject
                    buyerAcceptanceInfoOnReject = buyer.getAcceptanceInfoOnReject();
                }


                // Each action button is shown only when the action list contains its action; a
                // null list hides both.
                if (mTransactionActions != null) {
                    // read mTransaction.actions.contains(Action.reject)
                    mTransactionActionsMTransactionActionsReject = mTransactionActions.contains(Transaction.Action.reject);
                    // read mTransaction.actions.contains(Action.confirm)
                    mTransactionActionsMTransactionActionsConfirm = mTransactionActions.contains(Transaction.Action.confirm);
                }


                if (mTransactionSender != null) {
                    // read mTransaction.sender.shippingMethod
                    mTransactionSenderShippingMethod = mTransactionSender.getShippingMethod();
                }


                // read mTransaction.buyer.acceptanceInfoOnReject == null
                acceptanceInfoOnRejectIsNull = (buyerAcceptanceInfoOnReject) == (null);
                // 0x80 marks missing acceptance info and 0x40 marks present info; only 0x40 lets
                // the NOT_READY check below come out true.
                if(acceptanceInfoOnRejectIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                if (buyerAcceptanceInfoOnReject != null) {
                    // read mTransaction.buyer.acceptanceInfoOnReject.status
                    acceptanceInfoStatus = buyerAcceptanceInfoOnReject.getStatus();
                }

                // read mTransaction.buyer.acceptanceInfoOnReject.status.icon, 0 when missing
                acceptanceInfoStatusIcon = ViewDataBinding.safeUnbox(acceptanceInfoStatus != null ? acceptanceInfoStatus.getIcon() : null);
        }
        // read mTransaction.buyer.acceptanceInfoOnReject.status == AcceptanceInfo.Status.NOT_READY
        boolean acceptanceInfoStatusNotReady = (dirtyFlags & 0x40L) != 0 && acceptanceInfoStatus == AcceptanceInfo.Status.NOT_READY;
        // Runs only when isSeller is true and the 0x31 group is dirty. It reads the formatted
        // cheque number through package, and a null at any step counts as missing.
        if ((dirtyFlags & 0x800L) != 0) {
                Transaction.Package mTransactionPackage = null;
                Transaction.Cheque mTransactionPackageCheque = null;

                if (transaction != null) {
                    // read mTransaction.package
                    mTransactionPackage = transaction.getPackage();
                }

                if (mTransactionPackage != null) {
                    // read mTransaction.package.cheque
                    mTransactionPackageCheque = mTransactionPackage.getCheque();
                }

                // read mTransaction.package.cheque.formattedNumber == null
                chequeFormattedNumberIsNull = (mTransactionPackageCheque != null ? mTransactionPackageCheque.getFormattedNumber() : null) == null;
        }
        // For example, acceptance info present with status NOT_READY sets 0x40, so this is true
        // and the acceptance rate view is gone. Info present with any other status keeps the view,
        // and missing info also makes this true.
        boolean acceptanceRateInfoGone = (dirtyFlags & 0x30L) != 0 ? (acceptanceInfoOnRejectIsNull ? true : acceptanceInfoStatusNotReady) : false;
        // The shipping provider icon is visible only for a seller whose transaction has no
        // formatted cheque number; a buyer always gets false.
        boolean shippingProviderIconVisible = ((dirtyFlags & 0x31L) != 0 && isSeller) ? chequeFormattedNumberIsNull : false;
        // Both buttons are enabled by !logistOutOfService, while their visibility follows the
        // action list, so a button can be shown but disabled.
        if ((dirtyFlags & 0x30L) != 0) {

            this.acceptButton.setEnabled(notLogistOutOfService);
            OlxBindingAdaptersKt.visible(this.acceptButton, mTransactionActionsMTransactionActionsConfirm);
            OlxBindingAdaptersKt.gone(this.acceptanceRateInfo, acceptanceRateInfoGone);
            OlxBindingAdaptersKt.visible(this.actionOutOfServiceTxt, isRejectConfirmActionDisabled);
            this.mboundView5.setImageResource(acceptanceInfoStatusIcon);
            this.rejectButton.setEnabled(notLogistOutOfService);
            OlxBindingAdaptersKt.visible(this.rejectButton, mTransactionActionsMTransactionActionsReject);
            pl.velvolin.features.safedeal.ui.view.BindingAdaptersKt.setShippingMethodLogo(this.shippingProviderIcon, mTransactionSenderShippingMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mTransactionAdTitle);
        }
        // The listeners and the underline flag are applied only on a full rebind (0x20), that is
        // the first bind or after invalidateAll, because none of them depends on a variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.acceptButton.setOnClickListener(mCallback13);
            TextViewBindingAdapterKt.appendPaintFlags(this.deliveryTrackingNumber, android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            this.mboundView0.setOnClickListener(this.mCallback11);
            this.rejectButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionOutOfServiceTxt, actionOutOfServiceTxtText);
        }
        // Changing extraStatusInfo (0x8) or a full rebind rewrites both the text and the
        // visibility of extraInfoText, from the same Spanned.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInfoText, extraStatusInfo);
            OlxBindingAdaptersKt.goneIfNull(this.extraInfoText, extraStatusInfo);
        }
        // The reject button's text changes only with isSeller (0x1) or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rejectButton, rejectButtonText);
        }
        // The shipping icon's visibility is rewritten when isSeller or the transaction changes,
        // while its logo is set only in the 0x30 group.
        if ((dirtyFlags & 0x31L) != 0) {

            OlxBindingAdaptersKt.visible(this.shippingProviderIcon, shippingProviderIconVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
