/*
 * Implements the active operator row binding. It maps the layout's views into the base class
 * fields, keeps a bit set of dirty variables, and in executeBindings recomputes the displayed
 * strings and visibilities from the current operator. setOperator and setClickListener store their
 * value, set a dirty bit under the instance lock and request a rebind; executeBindings later takes
 * and clears those bits and updates only the views they cover. The two click callbacks are
 * attached on a rebind-all pass and route back into _internalCallbackOnClick, which reads the
 * listener and operator when the click happens, so changing either needs no re-attach.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class RowServicePointOperatorActiveBindingImpl extends RowServicePointOperatorActiveBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the bindings array for each view that has an id but no bound
        // expression. Slots 11 to 15 follow the bound, tagged views in slots 0 to 10, which is why
        // mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectOperatorRadioButton, 11);
        sViewsWithIds.put(R.id.operatorTitle, 12);
        sViewsWithIds.put(R.id.operatorLogo, 13);
        sViewsWithIds.put(R.id.operatorDescription, 14);
        sViewsWithIds.put(R.id.operatorOpeningHoursTitle, 15);
    }
    /**
     * Click forwarders built with source ids 2 and 1. Each calls _internalCallbackOnClick on this
     * binding with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public RowServicePointOperatorActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates every view under root into a 16-slot array before the private constructor casts
        // each slot into its base-class field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RowServicePointOperatorActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the slot mapping: for example, slot 0 is the root
        // ConstraintLayout and slots 11 to 15 are the views listed in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving those tags free
        // for other use.
        this.address.setTag(null);
        this.addressDescription.setTag(null);
        this.operatorOpeningHours.setTag(null);
        this.operatorPrice.setTag(null);
        this.operatorSelectionDetailsDivider.setTag(null);
        this.pointTitle.setTag(null);
        this.selectOperatorContainer.setTag(null);
        this.selectPickupPoint.setTag(null);
        this.selectedPointContainer.setTag(null);
        this.servicePointOperatorActiveContainer.setTag(null);
        this.zipAndCity.setTag(null);
        // Attaches this binding to root so that a later bind on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback59 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, which is also what attaches the
        // click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone covers everything: executeBindings
                // treats it as part of the operator mask 0x5 and as the trigger for attaching
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is outstanding, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        if (BR.operator == variableId) {
            setOperator((com.norravia.delivery.pl.impl.domain.models.ServicePointOperator) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.norravia.delivery.pl.impl.ui.buyer.checkout.ServicePointOperatorClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperator(@Nullable com.norravia.delivery.pl.impl.domain.models.ServicePointOperator Operator) {
        this.mOperator = Operator;
        synchronized(this) {
            // Taken under the lock so the bit cannot slip between executeBindings reading
            // mDirtyFlags and clearing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers of this binding that operator changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.operator);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.ServicePointOperatorClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener dirty, but no mask in executeBindings includes it. The
            // callbacks read mClickListener when a click happens, so a new listener takes effect
            // without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are tracked and nothing is
        // refreshed here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter running during the bind
            // sets fresh bits, and those cause a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String operatorLocalizedDiscountedPrice = null;
        com.norravia.delivery.pl.impl.domain.models.ServicePointOperator operator = mOperator;
        boolean operatorLocalizedDiscountedPriceIsEmpty = false;
        java.lang.String operatorLocalizedPrice = null;
        com.norravia.delivery.pl.impl.domain.models.ServicePoint operatorServicePoint = null;
        java.lang.String operatorOpeningHours = null;
        java.lang.String operatorServicePointDescription = null;
        java.lang.String operatorServicePointIdSuffix = null;
        com.norravia.delivery.pl.impl.domain.models.ServicePoint.Address operatorServicePointAddress = null;
        java.lang.String operatorServicePointAddressPostalCode = null;
        boolean operatorServicePointDescriptionNotNull = false;
        java.lang.String operatorOperatorSpecific = null;
        java.lang.String operatorServicePointAddressPostalCodeOperatorServicePointAddressCity = null;
        boolean operatorServicePointIsPocztaPolska = false;
        java.lang.String operatorServicePointAddressCity = null;
        boolean operatorServicePointIsPocztaPolskaInverse = false;
        java.lang.String operatorDisplayedPrice = null;
        java.lang.String operatorOperatorLabelWithSuffix = null;
        java.lang.String operatorServicePointAddressStreet = null;

        // 0x5 combines the operator bit 0x1 and the rebind-all bit 0x4, so either one recomputes
        // every value derived from the operator.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null operator leaves every derived value at its default: null strings and
                // false booleans.
                if (operator != null) {
                    // read operator.localizedDiscountedPrice
                    operatorLocalizedDiscountedPrice = operator.getLocalizedDiscountedPrice();
                    // read operator.servicePoint
                    operatorServicePoint = operator.getServicePoint();
                    // read operator.openingHours
                    operatorOpeningHours = operator.getOpeningHours();
                }

                if (operatorLocalizedDiscountedPrice != null) {
                    // read operator.localizedDiscountedPrice.isEmpty()
                    operatorLocalizedDiscountedPriceIsEmpty = operatorLocalizedDiscountedPrice.isEmpty();
                }
            // Records which side of the price choice is needed as an extra bit in the local copy:
            // 0x10 when the discounted price is empty, 0x8 otherwise. Only 0x10 is tested later,
            // so localizedPrice is read just when it will be used.
            if((dirtyFlags & 0x5L) != 0) {
                if(operatorLocalizedDiscountedPriceIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (operatorServicePoint != null) {
                    // read operator.servicePoint.description
                    operatorServicePointDescription = operatorServicePoint.getDescription();
                    // read operator.servicePoint.address
                    operatorServicePointAddress = operatorServicePoint.getAddress();
                    // read operator.servicePoint.operatorSpecific
                    operatorOperatorSpecific = operatorServicePoint.getOperatorSpecific();
                    // read operator.servicePoint.isPocztaPolska
                    operatorServicePointIsPocztaPolska = operatorServicePoint.isPocztaPolska();
                }

                // read operator.servicePoint.description != null
                operatorServicePointDescriptionNotNull = operatorServicePointDescription != null;
                // read !operator.servicePoint.isPocztaPolska
                operatorServicePointIsPocztaPolskaInverse = !operatorServicePointIsPocztaPolska;
            // Same scheme for the label suffix: 0x40 when isPocztaPolska is false. That includes a
            // null service point, because the flag then keeps its default of false.
            if((dirtyFlags & 0x5L) != 0) {
                if(operatorServicePointIsPocztaPolskaInverse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                if (operatorServicePointAddress != null) {
                    // read operator.servicePoint.address.postalCode
                    operatorServicePointAddressPostalCode = operatorServicePointAddress.getPostalCode();
                    // read operator.servicePoint.address.city
                    operatorServicePointAddressCity = operatorServicePointAddress.getCity();
                    // read operator.servicePoint.address.street
                    operatorServicePointAddressStreet = operatorServicePointAddress.getStreet();
                }

                // read operator.servicePoint.address.postalCode + " " + operator.servicePoint.address.city
                operatorServicePointAddressPostalCodeOperatorServicePointAddressCity = operatorServicePointAddressPostalCode + " " + operatorServicePointAddressCity;
        }

        // Built only when bit 0x40 was set. For example, an idValue of 123 gives a suffix of a
        // space followed by 123.
        if ((dirtyFlags & 0x40L) != 0) {

                // read " " + operator.servicePoint.idValue
                operatorServicePointIdSuffix = " " + (operatorServicePoint != null ? operatorServicePoint.getIdValue() : null);
        }
        // Reads localizedPrice only on the empty-discount branch. Otherwise it stays null and the
        // discounted price is shown instead.
        if ((dirtyFlags & 0x10L) != 0) {

                // read (operator != null) ? operator.localizedPrice : null
                operatorLocalizedPrice = (operator != null) ? operator.getLocalizedPrice() : null;
        }
        // Example: an empty discounted price shows localizedPrice, and a non-empty one is shown as
        // it is. A null discounted price leaves the empty test false, so that null value is what
        // is passed on.
        if ((dirtyFlags & 0x5L) != 0) {

                // read operator.localizedDiscountedPrice.isEmpty() ? operator.localizedPrice : operator.localizedDiscountedPrice
                operatorDisplayedPrice = (operatorLocalizedDiscountedPriceIsEmpty) ? operatorLocalizedPrice : operatorLocalizedDiscountedPrice;
                // the id suffix is only shown for points that are not Poczta Polska
                operatorOperatorLabelWithSuffix = com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator.getOperatorLabelWithSuffix(operatorOperatorSpecific, (operatorServicePointIsPocztaPolskaInverse) ? operatorServicePointIdSuffix : "");
        }
        // Pushes the computed values to the views in one pass. The service point goes to
        // visibleIfNotNull for the divider and the selected-point container, and the description's
        // non-null test goes to visible for the description line.
        if ((dirtyFlags & 0x5L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.addressDescription, operatorServicePointDescriptionNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, operatorServicePointAddressStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressDescription, operatorServicePointDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorOpeningHours, operatorOpeningHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorPrice, operatorDisplayedPrice);
            com.norravia.databinding.OlxBindingAdaptersKt.visibleIfNotNull(this.operatorSelectionDetailsDivider, operatorServicePoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointTitle, operatorOperatorLabelWithSuffix);
            com.norravia.databinding.OlxBindingAdaptersKt.visibleIfNotNull(this.selectedPointContainer, operatorServicePoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipAndCity, operatorServicePointAddressPostalCodeOperatorServicePointAddressCity);
        }
        // Only the rebind-all bit reattaches the listeners, which happens on the first bind and
        // after invalidateAll; the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectOperatorContainer.setOnClickListener(mCallback58);
            this.selectPickupPoint.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.norravia.delivery.pl.impl.ui.buyer.checkout.ServicePointOperatorClickListener clickListener = mClickListener;
        // operator
        com.norravia.delivery.pl.impl.domain.models.ServicePointOperator operator = mOperator;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // sourceId is the id each callback was created with: 2 for the pickup point button, 1 for
        // the operator container. A null listener makes the click do nothing, and the operator
        // passed on may be null.
        switch(sourceId) {
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onSelectServicePoint(operator);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onOperatorClick(operator);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: operator
        0x2L: clickListener
        0x4L: rebind all
        0x8L: operator.localizedDiscountedPrice is not empty
        0x10L: operator.localizedDiscountedPrice is empty
        0x20L: operator.servicePoint.isPocztaPolska
        0x40L: !operator.servicePoint.isPocztaPolska
    flag mapping end*/
}
