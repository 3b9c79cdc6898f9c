/*
 * Drives a loyalty rewards info layout from five StateFlow variables: one points-from-transaction
 * model and four Boolean flags. Each setter registers its flow under a local field id from 0 to 4,
 * stores it, ORs in a matching dirty bit and requests a rebind. Later emissions come back through
 * onFieldChange, which sets the same bit. executeBindings takes and clears the shared mDirtyFlags
 * under the instance lock, reads the current flow values, and writes the points text, the
 * description text, the token image and the container background. Bits above 0x20 are added only
 * to the local copy inside executeBindings, to pick which branches run.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;

/**
 * The base class receives a local field count of 5, one slot per observed flow, and bit 0x20 of
 * the dirty flags is kept for invalidateAll.
 */
public class LoyaltyHubRewardsInfoBindingImpl extends LoyaltyHubRewardsInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header has no binding expression here, so it is mapped by view id into slot 5 of the
        // bindings array; slots 0 to 4 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.loyalty_hub_rewards_info_header, 5);
    }

    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass; invalidateAll
     * in the constructor then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LoyaltyHubRewardsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 6 views, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoyaltyHubRewardsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.loyaltyHubRewardsInfoDesc.setTag(null);
        this.loyaltyHubRewardsInfoPointsFromTransaction.setTag(null);
        this.loyaltyHubToken.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone passes every guard in executeBindings that
                // tests 0x21, 0x3f or 0x38, so all outputs are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including those of the initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. For a known id, a value that is not a
     * StateFlow throws ClassCastException; unknown ids return false without changing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pointsFromTransaction == variableId) {
            setPointsFromTransaction((kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction>) variable);
        }
        else if (BR.variantDtokensEarnedLoyalty == variableId) {
            setVariantDtokensEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.variantEtokensEarnedLoyalty == variableId) {
            setVariantEtokensEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.monthlyTokenCapReachedLoyalty == variableId) {
            setMonthlyTokenCapReachedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.variantDtokensNotEarnedLoyalty == variableId) {
            setVariantDtokensNotEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPointsFromTransaction(@Nullable kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction> PointsFromTransaction) {
        // Moves the observation at local id 0 to the new flow, so its emissions reach
        // onFieldChange as case 0; the id must match the switch there.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, PointsFromTransaction);
        this.mPointsFromTransaction = PointsFromTransaction;
        synchronized(this) {
            // Bit 0x1 recomputes the points text (guard 0x21) and the description (guard 0x3f).
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs outside observers of this binding; requestRebind schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(BR.pointsFromTransaction);
        super.requestRebind();
    }
    public void setVariantDtokensEarnedLoyalty(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VariantDtokensEarnedLoyalty) {
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, VariantDtokensEarnedLoyalty);
        this.mVariantDtokensEarnedLoyalty = VariantDtokensEarnedLoyalty;
        synchronized(this) {
            // Bit 0x2 falls only under guard 0x3f, so it refreshes the description but not the
            // token.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.variantDtokensEarnedLoyalty);
        super.requestRebind();
    }
    public void setVariantEtokensEarnedLoyalty(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VariantEtokensEarnedLoyalty) {
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, VariantEtokensEarnedLoyalty);
        this.mVariantEtokensEarnedLoyalty = VariantEtokensEarnedLoyalty;
        synchronized(this) {
            // Like 0x2, bit 0x4 refreshes only the description.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.variantEtokensEarnedLoyalty);
        super.requestRebind();
    }
    public void setMonthlyTokenCapReachedLoyalty(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> MonthlyTokenCapReachedLoyalty) {
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, MonthlyTokenCapReachedLoyalty);
        this.mMonthlyTokenCapReachedLoyalty = MonthlyTokenCapReachedLoyalty;
        synchronized(this) {
            // Bit 0x8 falls under both 0x3f and 0x38, so a cap change refreshes the description,
            // the token image and the background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.monthlyTokenCapReachedLoyalty);
        super.requestRebind();
    }
    public void setVariantDtokensNotEarnedLoyalty(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VariantDtokensNotEarnedLoyalty) {
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, VariantDtokensNotEarnedLoyalty);
        this.mVariantDtokensNotEarnedLoyalty = VariantDtokensNotEarnedLoyalty;
        synchronized(this) {
            // Bit 0x10 also falls under 0x38: the not-earned flag affects the token look as well
            // as the text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.variantDtokensNotEarnedLoyalty);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each setter passed to updateStateFlowRegistration; returning true
        // tells the base class to request a rebind, and false that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangePointsFromTransaction((kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction>) object, fieldId);
            case 1 :
                return onChangeVariantDtokensEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVariantEtokensEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMonthlyTokenCapReachedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVariantDtokensNotEarnedLoyalty((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointsFromTransaction(kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction> PointsFromTransaction, int fieldId) {
        // Flow emissions arrive with BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariantDtokensEarnedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VariantDtokensEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariantEtokensEarnedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VariantEtokensEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthlyTokenCapReachedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> MonthlyTokenCapReachedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVariantDtokensNotEarnedLoyalty(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VariantDtokensNotEarnedLoyalty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flow field is read once so all branches work on the same references.
        kotlinx.coroutines.flow.StateFlow<com.norravia.loyaltyhub.model.optin.PointsFromTransaction> pointsFromTransaction = mPointsFromTransaction;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> variantDtokensEarnedLoyalty = mVariantDtokensEarnedLoyalty;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> variantEtokensEarnedLoyalty = mVariantEtokensEarnedLoyalty;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> monthlyTokenCapReachedLoyalty = mMonthlyTokenCapReachedLoyalty;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> variantDtokensNotEarnedLoyalty = mVariantDtokensNotEarnedLoyalty;

        // These defaults stay in place when a branch is skipped; a null flow or a null value
        // becomes 0, false or null.
        com.norravia.loyaltyhub.model.optin.PointsFromTransaction pointsFromTransactionGetValue = null;
        java.lang.String pointsFromTransactionText = null;
        boolean monthlyTokenCapReached = false;
        java.lang.Integer pointsFromTransactionGetPointsMonthlyCapAmount = null;
        java.lang.String cappedText = null;
        boolean variantDtokensEarned = false;
        java.lang.Boolean variantDtokensNotEarnedLoyaltyGetValue = null;
        boolean variantDtokensNotEarned = false;
        boolean tokenCapped = false;
        android.graphics.drawable.Drawable tokenDrawable = null;
        int tokenBackgroundColor = 0;
        boolean variantEtokensEarned = false;
        android.content.res.Resources loyaltyHubRewardsInfoDescResources = null;
        java.lang.String descText = null;

        // Bits 0x1-0x10 mark the changed flows, 0x20 a full rebind; higher bits select the branches to evaluate.
        if ((dirtyFlags & 0x21L) != 0) {
                    // read pointsFromTransaction.getValue()
                    pointsFromTransactionGetValue = pointsFromTransaction != null ? pointsFromTransaction.getValue() : null;
                // read java.lang.String.valueOf(pointsFromTransaction.getValue().getPointsFromTransaction())
                pointsFromTransactionText = java.lang.String.valueOf(pointsFromTransactionGetValue != null ? pointsFromTransactionGetValue.getPointsFromTransaction() : 0);
        }
        // Every flow change re-reads the cap flag, because the description picks between capped
        // and uncapped text from it. Example: the cap flow emits true, setting 0x8; 0x8 & 0x3f is
        // non-zero, the flag is true and 0x80 is set. Since 0x8 & 0x38 is also non-zero, 0x8000 is
        // set too.
        if ((dirtyFlags & 0x3fL) != 0) {
                // read safeUnbox(monthlyTokenCapReachedLoyalty.getValue())
                monthlyTokenCapReached = androidx.databinding.ViewDataBinding.safeUnbox(monthlyTokenCapReachedLoyalty != null ? monthlyTokenCapReachedLoyalty.getValue() : null);

            // Exactly one of 0x80 (capped text) and 0x40 (earned flags) is set on each pass
            // through this block.
            if(monthlyTokenCapReached) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Only the token-affecting bits 0x8, 0x10 and 0x20 add 0x8000 or 0x4000; 0x4000
            // enables the read of the not-earned flag below.
            if((dirtyFlags & 0x38L) != 0) {
                if(monthlyTokenCapReached) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Runs only when the cap is reached, so cappedText stays null otherwise.
        if ((dirtyFlags & 0x80L) != 0) {
                if (pointsFromTransaction != null) {
                    // read pointsFromTransaction.getValue()
                    pointsFromTransactionGetValue = pointsFromTransaction.getValue();
                }
                if(pointsFromTransactionGetValue != null) {
                    // read pointsFromTransaction.getValue().getPointsMonthlyCapAmount()
                    pointsFromTransactionGetPointsMonthlyCapAmount = pointsFromTransactionGetValue.getPointsMonthlyCapAmount();
                }
                // The cap amount serves as both the plural quantity and the format argument;
                // safeUnbox turns a null amount into 0 for the quantity.
                cappedText = loyaltyHubRewardsInfoDesc.getResources().getQuantityString(com.norravia.ui.R.plurals.loyalty_hub_checkout_tokens_capped, androidx.databinding.ViewDataBinding.safeUnbox(pointsFromTransactionGetPointsMonthlyCapAmount), pointsFromTransactionGetPointsMonthlyCapAmount);
        }
        // Runs only when the cap is not reached. 0x2000 marks earned and 0x1000 not earned, and
        // 0x1000 gates the not-earned description further down.
        if ((dirtyFlags & 0x40L) != 0) {
                // read safeUnbox(variantDtokensEarnedLoyalty.getValue())
                variantDtokensEarned = androidx.databinding.ViewDataBinding.safeUnbox(variantDtokensEarnedLoyalty != null ? variantDtokensEarnedLoyalty.getValue() : null);

            if(variantDtokensEarned) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Set only when the cap is not reached and a token-affecting bit changed, because
        // tokenCapped below needs the not-earned flag.
        if ((dirtyFlags & 0x4000L) != 0) {
                    // read variantDtokensNotEarnedLoyalty.getValue()
                    variantDtokensNotEarnedLoyaltyGetValue = variantDtokensNotEarnedLoyalty != null ? variantDtokensNotEarnedLoyalty.getValue() : null;
                variantDtokensNotEarned = androidx.databinding.ViewDataBinding.safeUnbox(variantDtokensNotEarnedLoyaltyGetValue);

            if((dirtyFlags & 0x1000L) != 0) {
                if(variantDtokensNotEarned) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The token shows as capped when the cap is reached or the not-earned flag is true.
        // Example: cap false and not-earned true give tokenCapped true, the capped drawable and
        // the capped color; both false give the normal drawable and color.
        if ((dirtyFlags & 0x38L) != 0) {
                tokenCapped = monthlyTokenCapReached || variantDtokensNotEarned;

            dirtyFlags |= tokenCapped ? 0x80200L : 0x40100L;
            tokenDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(loyaltyHubToken.getContext(), tokenCapped ? R.drawable.loyalty_hub_token_capped : R.drawable.loyalty_hub_token);
            // The color is resolved through the container view's context.
            tokenBackgroundColor = tokenCapped ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, com.norravia.ui.R.color.olx_grey2_opaque) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, com.norravia.ui.R.color.olx_yellow_light);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read safeUnbox(variantDtokensNotEarnedLoyalty.getValue())
                variantDtokensNotEarned = androidx.databinding.ViewDataBinding.safeUnbox(variantDtokensNotEarnedLoyalty != null ? variantDtokensNotEarnedLoyalty.getValue() : variantDtokensNotEarnedLoyaltyGetValue);

            if(variantDtokensNotEarned) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Reached when both the earned flag and the not-earned flag are false;
        // variantEtokensEarnedLoyalty then picks one of two description strings.
        if ((dirtyFlags & 0x400L) != 0) {
                // read safeUnbox(variantEtokensEarnedLoyalty.getValue())
                variantEtokensEarned = androidx.databinding.ViewDataBinding.safeUnbox(variantEtokensEarnedLoyalty != null ? variantEtokensEarnedLoyalty.getValue() : null);

            if(variantEtokensEarned) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            // read loyaltyHubRewardsInfoDesc.getResources()
            loyaltyHubRewardsInfoDescResources = loyaltyHubRewardsInfoDesc.getResources();
            // The integer arguments fill the placeholders of the chosen format string; the plain
            // string takes none.
            descText = variantEtokensEarned
                    ? loyaltyHubRewardsInfoDescResources.getString(com.norravia.ui.R.string.loyalty_hub_checkout_tokens_added_e, 50, 100, 100)
                    : loyaltyHubRewardsInfoDescResources.getString(com.norravia.ui.R.string.loyalty_hub_checkout_tokens_added);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (variantDtokensNotEarned) {
                        descText = loyaltyHubRewardsInfoDesc.getResources().getString(com.norravia.ui.R.string.loyalty_hub_checkout_tokens_not_added_d, 30);
                }
        }
        else {
                descText = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (variantDtokensEarned) {
                        descText = loyaltyHubRewardsInfoDesc.getResources().getString(com.norravia.ui.R.string.loyalty_hub_checkout_tokens_added_d, 100, 30, 1, 30, 50);
                }
        }
        else {
                descText = null;
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // When the cap is reached, the capped plural text always wins over descText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyHubRewardsInfoDesc, monthlyTokenCapReached ? cappedText : descText);
        }
        // The points text changes only on its own flow change or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyHubRewardsInfoPointsFromTransaction, pointsFromTransactionText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loyaltyHubToken, tokenDrawable);
            // convertColorToDrawable wraps the color int in a ColorDrawable so it can serve as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(tokenBackgroundColor));
        }
    }

}
