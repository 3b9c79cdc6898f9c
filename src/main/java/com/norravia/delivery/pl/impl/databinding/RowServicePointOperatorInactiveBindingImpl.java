/*
 * Binds one inactive service point operator row: it shows the operator's price and forwards taps
 * on the selection container to a click listener, passing the current operator. Each setter stores
 * its variable, sets its dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views those bits cover. The click callback reads
 * the listener and operator fields at tap time, not values saved at the last rebind. Only the
 * rebind-all bit installs the click callback, so that pass must run once before taps reach the
 * listener.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

public class RowServicePointOperatorInactiveBindingImpl extends RowServicePointOperatorInactiveBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by id get slots 3 to 7. Slots 0 to 2 hold the root and the two
        // views that carry binding expressions, which are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectOperatorRadioButton, 3);
        sViewsWithIds.put(R.id.operatorTitle, 4);
        sViewsWithIds.put(R.id.operatorLogo, 5);
        sViewsWithIds.put(R.id.operatorDescription, 6);
        sViewsWithIds.put(R.id.selectPickupPoint, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public RowServicePointOperatorInactiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the two bound views and the five id-only views listed in the
        // static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowServicePointOperatorInactiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange never reacts.
        // Each cast assumes the row layout puts that view type at that slot; a mismatch fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags that the mapping relied on leaves these views free for other uses of
        // setTag.
        this.operatorPrice.setTag(null);
        this.selectOperatorContainer.setTag(null);
        this.servicePointOperatorActiveContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        // This sets only the rebind-all bit, so the first pass installs the click callback and
        // computes the price text from whatever operator is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them in, because the full-rebind masks
                // already cover the variable-driven blocks.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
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

    public void setOperator(@Nullable com.norravia.delivery.pl.impl.domain.models.ServicePointOperator Operator) {
        this.mOperator = Operator;
        synchronized(this) {
            // Bit 0x1 alone is enough for the price block, whose mask 0x5 also matches a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operator);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.ServicePointOperatorClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view depends on this bit. The click callback reads mClickListener when tapped, so
            // a new listener takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits inside the lock means a setter that runs during this
            // pass sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.delivery.pl.impl.domain.models.ServicePointOperator operator = mOperator;
        java.lang.String operatorLocalizedDiscountedPriceJavaLangStringOperatorOperatorLocalizedPriceOperatorPrice = null;
        boolean operatorLocalizedDiscountedPriceEmpty = false;
        java.lang.String operatorLocalizedDiscountedPrice = null;
        java.lang.String operatorLocalizedPrice = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (operator != null) {
                    // read operator.getLocalizedDiscountedPrice()
                    operatorLocalizedDiscountedPrice = operator.getLocalizedDiscountedPrice();
                }


                // A null discounted price counts as not empty, so the regular price is not read
                // and the row shows null text. The same happens when operator is null.
                if (operatorLocalizedDiscountedPrice != null) {
                    // read operator.getLocalizedDiscountedPrice().isEmpty()
                    operatorLocalizedDiscountedPriceEmpty = operatorLocalizedDiscountedPrice.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The chosen branch is recorded as bit 0x10 or 0x8 only in the local copy, so the
                // regular price is fetched only when it will be displayed.
                if(operatorLocalizedDiscountedPriceEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if((dirtyFlags & 0x10L) != 0) {



                if (operator != null) {
                    // read operator.getLocalizedPrice()
                    operatorLocalizedPrice = operator.getLocalizedPrice();
                }
        }

        // Example: a discounted price of "" with a regular price of "9.99" shows "9.99". A
        // discounted price of "7.99" shows "7.99", and the regular price is never read.
        if ((dirtyFlags & 0x5L) != 0) {
            // read operator.getLocalizedDiscountedPrice().isEmpty() ? operator.getLocalizedPrice() : operator.getLocalizedDiscountedPrice()
            operatorLocalizedDiscountedPriceJavaLangStringOperatorOperatorLocalizedPriceOperatorPrice = ((operatorLocalizedDiscountedPriceEmpty) ? (operatorLocalizedPrice) : (operatorLocalizedDiscountedPrice));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorPrice, operatorLocalizedDiscountedPriceJavaLangStringOperatorOperatorLocalizedPriceOperatorPrice);
        }
        // Only a full rebind attaches the listener. It never needs changing afterwards because it
        // dispatches back through this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectOperatorContainer.setOnClickListener(mCallback86);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // clickListener
        com.norravia.delivery.pl.impl.ui.buyer.checkout.ServicePointOperatorClickListener clickListener = mClickListener;
        // operator
        com.norravia.delivery.pl.impl.domain.models.ServicePointOperator operator = mOperator;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A tap is ignored when no listener is set. A null operator is still passed on when a
        // listener exists.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onOperatorClick(operator);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operator
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): rebind all
        flag 3 (0x8L): operator.getLocalizedDiscountedPrice() is not empty
        flag 4 (0x10L): operator.getLocalizedDiscountedPrice() is empty
    flag mapping end*/
}
