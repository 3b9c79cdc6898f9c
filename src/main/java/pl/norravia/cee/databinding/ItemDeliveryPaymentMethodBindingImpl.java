/*
 * Fills a payment method row from four bound values: a parameters controller, the payment method
 * details, acceptance info and the shipping method. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the instance lock, notifies its property id and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The cost text shows either the formatted price or a fixed notice, depending on whether
 * the method is cash on delivery and the acceptance status is BAD, while the locker info view
 * follows the shipping method alone.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;

public class ItemDeliveryPaymentMethodBindingImpl extends ItemDeliveryPaymentMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views listed here are found by id, not by tag, and fill binding slots 4 and 5
        // after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentMethodIcon, 4);
        sViewsWithIds.put(R.id.tooltipIcon, 5);
    }

    public ItemDeliveryPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all are collected from the inflated tree before the private constructor
        // casts each one to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags on the four slot-mapped views are cleared once those views have been collected.
        this.cost.setTag(null);
        this.extraLockerInfo.setTag(null);
        this.name.setTag(null);
        this.paymentMethodItem.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because the full rebind bit alone enters every
                // branch of executeBindings: 0x10 is part of the 0x17, 0x18 and 0x12 masks.
                mDirtyFlags = 0x10L;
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
     * Any id other than the four handled here returns false, so the caller can tell the variable
     * does not belong to this layout; an object of the wrong type for a matched id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (150 == variableId) {
            setParametersController((com.norravia.common.parameter.ParametersController) variable);
        }
        else if (151 == variableId) {
            setPaymentMethod((pl.velvolin.features.safedeal.domain.model.PaymentMethodDetails) variable);
        }
        else if (14 == variableId) {
            setAcceptanceInfo((pl.velvolin.features.safedeal.domain.model.AcceptanceInfo) variable);
        }
        else if (170 == variableId) {
            setShippingMethod((pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParametersController(@Nullable com.norravia.common.parameter.ParametersController ParametersController) {
        this.mParametersController = ParametersController;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings takes, so a change made
            // while a pass runs is kept for the next pass and not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public void setPaymentMethod(@Nullable pl.velvolin.features.safedeal.domain.model.PaymentMethodDetails PaymentMethod) {
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setAcceptanceInfo(@Nullable pl.velvolin.features.safedeal.domain.model.AcceptanceInfo AcceptanceInfo) {
        this.mAcceptanceInfo = AcceptanceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setShippingMethod(@Nullable pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod ShippingMethod) {
        this.mShippingMethod = ShippingMethod;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count passed up is 0, so field
     * changes never request a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags in one locked step lets setters mark new changes
            // while this pass reads its own snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.common.parameter.ParametersController parametersController = mParametersController;
        pl.velvolin.features.safedeal.domain.model.PaymentMethodDetails paymentMethod = mPaymentMethod;
        pl.velvolin.features.safedeal.domain.model.AcceptanceInfo acceptanceInfo = mAcceptanceInfo;
        pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod shippingMethod = mShippingMethod;
        boolean isCod = false;
        boolean codDisabled = false;
        boolean paymentMethodShowLocker = false;
        boolean paymentMethodDisabled = false;
        boolean itemEnable = false;
        java.lang.String paymentMethodName = null;
        java.lang.String paymentMethodPrice = null;
        java.lang.String costText = null;

        // A change to the controller, payment method or acceptance info, or a full rebind,
        // recomputes the cash on delivery state; a shipping method change alone skips it. With a
        // null payment method the id side is null, so isCod is false.
        if ((dirtyFlags & 0x17L) != 0) {

                // read paymentMethod.getId() == PaymentMethod.CASH_ON_DELIVERY
                isCod = (paymentMethod != null ? paymentMethod.getId() : null) == pl.velvolin.features.safedeal.domain.model.Transaction.PaymentMethod.CASH_ON_DELIVERY;
            // The branch bits are set only on the local copy and only steer later branches within
            // this same pass.
            if(isCod) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // With a null payment method the name stays null and the item stays enabled, because
            // paymentMethodDisabled keeps its false default.
            if ((dirtyFlags & 0x12L) != 0) {

                if (paymentMethod != null) {
                    // read paymentMethod.getDisabled()
                    paymentMethodDisabled = paymentMethod.getDisabled();
                    // read paymentMethod.getName()
                    paymentMethodName = paymentMethod.getName();
                }
                itemEnable = !paymentMethodDisabled;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read shippingMethod == ShippingMethod.NP_POSHTOMAT
                paymentMethodShowLocker = shippingMethod == pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod.NP_POSHTOMAT;
        }
        // The acceptance status is read only when the method is cash on delivery; otherwise
        // codDisabled keeps its false default.
        if ((dirtyFlags & 0x40L) != 0) {

                // read acceptanceInfo.getStatus() == BAD
                codDisabled = (acceptanceInfo != null ? acceptanceInfo.getStatus() : null) == pl.velvolin.features.safedeal.domain.model.AcceptanceInfo.Status.BAD;
        }
        // Example: a cash on delivery method with status BAD gives true, which sets 0x100 and
        // skips the price. The same method with null acceptance info gives false, which sets 0x80
        // and formats the price.
        if ((dirtyFlags & 0x17L) != 0) {

                // the disabled notice only applies to cash on delivery
                codDisabled = isCod && codDisabled;
            if(codDisabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        else {
                // When none of those inputs changed, the cost view is not touched below, so this
                // value goes unused.
                codDisabled = false;
        }
        // The price is formatted only when the notice is not shown; a null payment method formats
        // a price of 0 with the current controller.
        if ((dirtyFlags & 0x80L) != 0) {

                // read TextUtil.toCurrency(paymentMethod.getPrice(), parametersController)
                paymentMethodPrice = pl.velvolin.features.safedeal.utils.TextUtil.toCurrency(paymentMethod != null ? paymentMethod.getPrice() : 0, parametersController);
        }
        // The notice string is read from the cost view's own resources, so it follows that view's
        // configuration.
        if ((dirtyFlags & 0x17L) != 0) {

                // read codDisabled ? delivery_ua_cod_disabled_info_text : TextUtil.toCurrency(paymentMethod.getPrice(), parametersController)
                costText = (codDisabled) ? (this.cost.getResources().getString(com.norravia.ui.R.string.delivery_ua_cod_disabled_info_text)) : (paymentMethodPrice);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, costText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The visible adapter receives true only for NP_POSHTOMAT; any other value, null
            // included, gives false.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.extraLockerInfo, paymentMethodShowLocker);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, paymentMethodName);
            // The row is disabled when the payment method reports itself disabled; the radio
            // button and tooltip icon in slots 4 and 5 are never changed by this method.
            this.paymentMethodItem.setEnabled(itemEnable);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the full
     * rebind bit before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parametersController
        flag 1 (0x2L): paymentMethod
        flag 2 (0x4L): acceptanceInfo
        flag 3 (0x8L): shippingMethod
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): paymentMethod.getId() == CASH_ON_DELIVERY is false
        flag 6 (0x40L): paymentMethod.getId() == CASH_ON_DELIVERY is true
        flag 7 (0x80L): cost shows the price
        flag 8 (0x100L): cost shows the cash on delivery disabled notice
    flag mapping end*/
}
