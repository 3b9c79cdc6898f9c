/*
 * Implements the rewards-join binding by recording in a bit mask which of its three variables
 * changed, then applying only the affected view updates when the library runs executeBindings. The
 * setters and the StateFlow observer set bits. executeBindings takes a snapshot of the mask and
 * clears it under the object's lock. It then sets the bullet-one text from the variant and the
 * checkbox from the flow's current value, and on the first pass it also attaches the click
 * callback. Taps on the clickable area reach _internalCallbackOnClick, which forwards them to
 * whatever listener is held at that moment.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.generated.callback.OnClickListener;

public class LoyaltyHubRewardsJoinBindingImpl extends LoyaltyHubRewardsJoinBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 3 are absent because
     * the root and the three bound views are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loyaltyHubHeader, 4);
        sViewsWithIds.put(R.id.loyaltyHubBulletOne, 5);
        sViewsWithIds.put(R.id.loyaltyHubBulletTwo, 6);
        sViewsWithIds.put(R.id.loyaltyHubBulletTwoDesc, 7);
        sViewsWithIds.put(R.id.loyaltyHubOptInBorder, 8);
        sViewsWithIds.put(R.id.loyaltyHubOptInDesc, 9);
        sViewsWithIds.put(R.id.loyaltyHubOptInToken, 10);
        sViewsWithIds.put(R.id.loyaltyHubTermsAndConditionsVariantB, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and reused on every bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    // 0x1 loyaltyHubDoOptIn, 0x2 loyaltyHubOptInClickListener, 0x4 variantIdValue, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public LoyaltyHubRewardsJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoyaltyHubRewardsJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the opt-in StateFlow, as used
        // by setLoyaltyHubDoOptIn and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.loyaltyHubBulletOneDesc.setTag(null);
        this.loyaltyHubOptInCheckbox.setTag(null);
        this.loyaltyHubOptInClickable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback55 = new OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The initial-bind bit alone is enough, because every
                // update branch in executeBindings also tests 0x8, so all views get updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by the flow observer, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through and returns false, so the caller can tell the variable is
        // not part of this layout. A value of the wrong type for a known id fails at the cast.
        if (BR.loyaltyHubOptInClickListener == variableId) {
            setLoyaltyHubOptInClickListener((com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener) variable);
        }
        else if (BR.loyaltyHubDoOptIn == variableId) {
            setLoyaltyHubDoOptIn((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.variantIdValue == variableId) {
            setVariantIdValue((com.norravia.loyaltyhub.model.optin.VariantIdValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoyaltyHubOptInClickListener(@Nullable com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener LoyaltyHubOptInClickListener) {
        this.mLoyaltyHubOptInClickListener = LoyaltyHubOptInClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 on its own, because the click handler reads
            // the listener field at tap time. A new listener therefore takes effect without the
            // click callback being attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loyaltyHubOptInClickListener);
        super.requestRebind();
    }
    @Override
    public void setLoyaltyHubDoOptIn(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> LoyaltyHubDoOptIn) {
        // Moves observation of local field 0 to the new flow, so later emissions reach
        // onFieldChange; passing null ends observation.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, LoyaltyHubDoOptIn);
        this.mLoyaltyHubDoOptIn = LoyaltyHubDoOptIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loyaltyHubDoOptIn);
        super.requestRebind();
    }
    @Override
    public void setVariantIdValue(@Nullable com.norravia.loyaltyhub.model.optin.VariantIdValue VariantIdValue) {
        this.mVariantIdValue = VariantIdValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.variantIdValue);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false and causes no rebind.
                return onChangeLoyaltyHubDoOptIn((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyHubDoOptIn(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> LoyaltyHubDoOptIn, int fieldId) {
        // Returning true tells the base class the binding is dirty, so it schedules a rebind that
        // reads the flow's value again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the mask cleared under the lock. A setter call or emission
            // during the rest of this method then sets fresh bits and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean parsedLoyaltyHubDoOptIn = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> loyaltyHubDoOptIn = mLoyaltyHubDoOptIn;
        com.norravia.loyaltyhub.model.optin.VariantIdValue variantIdValue = mVariantIdValue;
        java.lang.String loyaltyHubBulletOneDescAndroidStringLoyaltyHubCheckoutRewardsBulletOneExperimentDLoyaltyHubBulletOneDescAndroidStringLoyaltyHubCheckoutRewardsBulletOneExperimentLoyaltyHubBulletOneDescResourcesGetStringLoyaltyHubCheckoutRewardsBulletOneDesc = null;
        boolean variantIdValueD = false;

        // 0x9 covers a flow change or the initial bind. safeUnbox turns a null flow or a null
        // value into false, which leaves the checkbox unchecked.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read loyaltyHubDoOptIn.getValue()
                    parsedLoyaltyHubDoOptIn = androidx.databinding.ViewDataBinding.safeUnbox(loyaltyHubDoOptIn != null ? loyaltyHubDoOptIn.getValue() : null);
        }
        // 0xc covers a variant change or the initial bind. For example, after only
        // setVariantIdValue the mask is 0x4, so the text is computed and set while the checkbox
        // and click branches are skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read com.norravia.loyaltyhub.model.optin.VariantIdValue.D
                    variantIdValueD = (com.norravia.loyaltyhub.model.optin.VariantIdValue.D) == (variantIdValue);
            if((dirtyFlags & 0xcL) != 0) {
                if(variantIdValueD) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Variant D uses the string formatted with 30 as its argument. Every other
                // variant, null included, uses the default bullet-one description.
                loyaltyHubBulletOneDescAndroidStringLoyaltyHubCheckoutRewardsBulletOneExperimentDLoyaltyHubBulletOneDescAndroidStringLoyaltyHubCheckoutRewardsBulletOneExperimentLoyaltyHubBulletOneDescResourcesGetStringLoyaltyHubCheckoutRewardsBulletOneDesc = variantIdValueD ? loyaltyHubBulletOneDesc.getResources().getString(com.norravia.ui.R.string.loyalty_hub_checkout_rewards_bullet_one_experiment_d, 30) : loyaltyHubBulletOneDesc.getResources().getString(com.norravia.ui.R.string.loyalty_hub_checkout_rewards_bullet_one_desc);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyHubBulletOneDesc, loyaltyHubBulletOneDescAndroidStringLoyaltyHubCheckoutRewardsBulletOneExperimentDLoyaltyHubBulletOneDescAndroidStringLoyaltyHubCheckoutRewardsBulletOneExperimentLoyaltyHubBulletOneDescResourcesGetStringLoyaltyHubCheckoutRewardsBulletOneDesc);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loyaltyHubOptInCheckbox, parsedLoyaltyHubDoOptIn);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the initial bind, since mCallback55 never changes.
            this.loyaltyHubOptInClickable.setOnClickListener(mCallback55);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.LoyaltyHubOptInClickListener loyaltyHubOptInClickListener = mLoyaltyHubOptInClickListener;
        // loyaltyHubOptInClickListener != null
        boolean loyaltyHubOptInClickListenerJavaLangObjectNull = false;



        // With no listener set, the tap is ignored. The listener called is the one held at tap
        // time, not the one held at bind time.
        loyaltyHubOptInClickListenerJavaLangObjectNull = (loyaltyHubOptInClickListener) != (null);
        if (loyaltyHubOptInClickListenerJavaLangObjectNull) {


            loyaltyHubOptInClickListener.onCheckOptIn();
        }
    }
}
