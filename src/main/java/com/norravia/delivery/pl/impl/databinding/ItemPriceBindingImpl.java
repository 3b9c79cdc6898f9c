/*
 * Binds a Cost to a price row: the price label TextView shows the cost's label, and the price
 * amount TextView shows the discounted amount label when it is non-null, otherwise the plain
 * amount label. setCost and setVariable store the value and set one dirty bit, invalidateAll sets
 * the other, and both request a rebind. executeBindings later snapshots and clears the bits, then
 * pushes the texts into the views. mDirtyFlags is the shared state, and every method that touches
 * it holds the instance lock.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class ItemPriceBindingImpl extends ItemPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator is found by its id and stored in slot 3 of the bindings array; mapBindings
        // fills slots 0 to 2 from the views' binding tags.
        sViewsWithIds.put(R.id.separator, 3);
    }

    public ItemPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view this binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping; setRootTag then ties the root
        // to this binding.
        this.mboundView0.setTag(null);
        this.priceCost.setTag(null);
        this.priceLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which executeBindings treats the same as a Cost change, so both
            // texts are recomputed on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.cost is accepted; any other id returns false and changes nothing. A value that
        // is not a Cost throws ClassCastException.
        if (BR.cost == variableId) {
            setCost((com.norravia.delivery.pl.impl.utils.Cost) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCost(@Nullable com.norravia.delivery.pl.impl.utils.Cost Cost) {
        this.mCost = Cost;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cost);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setCost that arrives while views
            // update sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceAmount = null;
        java.lang.String discountedAmountLabel = null;
        boolean haveDiscount = false;
        java.lang.String priceLabel = null;
        com.norravia.delivery.pl.impl.utils.Cost cost = mCost;
        java.lang.String amountLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cost both labels stay null, so both TextViews are cleared.
                if (cost != null) {
                    // read cost.label
                    priceLabel = cost.getLabel();
                    // read cost.discountedAmountLabel
                    discountedAmountLabel = cost.getDiscountedAmountLabel();
                }


                // read cost.discountedAmountLabel == null ? false : true
                haveDiscount = (discountedAmountLabel) != (null);
            // Bit 0x4 is set locally only when there is no discount, so amountLabel is read only
            // in the case where it will be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(haveDiscount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

                if (cost != null) {
                    // read cost.amountLabel
                    amountLabel = cost.getAmountLabel();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read haveDiscount ? discountedAmountLabel : amountLabel
                priceAmount = haveDiscount ? discountedAmountLabel : amountLabel;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceCost, priceAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, priceLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cost
        flag 1 (0x2L): null
        flag 2 (0x4L): cost.discountedAmountLabel != null ? cost.discountedAmountLabel : cost.amountLabel
        flag 3 (0x8L): cost.discountedAmountLabel != null ? cost.discountedAmountLabel : cost.amountLabel
    flag mapping end*/
}
