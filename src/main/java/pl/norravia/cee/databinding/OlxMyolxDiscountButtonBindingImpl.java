/*
 * Shows a discount banner's expiry on a timer view and forwards taps to the fragment. It observes
 * the view model's discount LiveData; setters and LiveData changes set bits in mDirtyFlags.
 * executeBindings reads the current banner, passes its expiry time, or 0 when there is none, to
 * the timer helper, and attaches the root's click listener on a full refresh. A click is handled
 * in _internalCallbackOnClick with the fragment held at that moment.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.listing.ExtendedProfile;

import pl.norravia.cee.R;
import pl.norravia.myolx.ui.MyOlxFragment;

public class OlxMyolxDiscountButtonBindingImpl extends OlxMyolxDiscountButtonBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon, indicator and description have ids but no binding expressions, so mapBindings
        // finds them by id and puts them in slots 2, 3 and 4. Slot 0 is the root and slot 1 the
        // timer.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discount_icon, 2);
        sViewsWithIds.put(R.id.discount_indicator, 3);
        sViewsWithIds.put(R.id.discount_description, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener discountClickListener;

    /**
     * Five slots, numbered 0 to 4.
     */
    public OlxMyolxDiscountButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OlxMyolxDiscountButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the discount LiveData in slot 0. The bindings are passed as
        // description, icon, indicator and timer, in the base constructor's order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the timer and root have tags to clear; the other three views were found by id.
        this.discountTimer.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        discountClickListener = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Bit 0x8 is in both the 0xd and 0x8 masks, so the first pass sets the timer and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Accepts only ids 62 and 266; any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setFragment((pl.norravia.myolx.ui.MyOlxFragment) variable);
        }
        else if (266 == variableId) {
            setViewmodel((pl.norravia.myolx.data.MyOlxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 selects no block in executeBindings; the click handler reads the new fragment at
     * click time.
     */
    public void setFragment(@Nullable MyOlxFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0xd, so a new view model causes its discount LiveData to be read again
     * and registered again in slot 0.
     */
    public void setViewmodel(@Nullable pl.norravia.myolx.data.MyOlxViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDiscount((androidx.lifecycle.LiveData<ExtendedProfile.DiscountBanner>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData, marks bit 0x1; any other field id returns
     * false.
     */
    private boolean onChangeViewmodelDiscount(androidx.lifecycle.LiveData<ExtendedProfile.DiscountBanner> ViewmodelDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that arrives during this pass
     * schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewmodelDiscountGetValueExpireTime = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelDiscountGetValue = false;
        ExtendedProfile.DiscountBanner viewmodelDiscountGetValue = null;
        androidx.lifecycle.LiveData<ExtendedProfile.DiscountBanner> viewmodelDiscount = null;
        pl.norravia.myolx.data.MyOlxViewModel viewmodel = mViewmodel;

        // 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model, or a discount change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.discount
                    viewmodelDiscount = viewmodel.getDiscount();
                }
                // Called even when the LiveData is null, so slot 0 always follows the current view
                // model.
                updateLiveDataRegistration(0, viewmodelDiscount);

                if (viewmodelDiscount != null) {
                    // read viewmodel.discount.value
                    viewmodelDiscountGetValue = viewmodelDiscount.getValue();
                }

                // read viewmodel.discount.value != null
                androidxDatabindingViewDataBindingSafeUnboxViewmodelDiscountGetValue = (viewmodelDiscountGetValue) != (null);
                // Records the branch as 0x20 when a banner exists and 0x10 otherwise; 0x20 is
                // tested next to decide whether expireTime is read.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelDiscountGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Entered only when this pass found a banner, so expireTime is read from a present value;
        // otherwise it stays 0.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewmodelDiscountGetValue != null) {
                    // read viewmodel.discount.value.expireTime
                    viewmodelDiscountGetValueExpireTime = viewmodelDiscountGetValue.getExpireTime();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, with no view model or no banner the helper gets 0, and a banner whose
            // expireTime is 5000 gives 5000.
            pl.norravia.base.recycler.adapter.BindableAdapterKt.setDiscountExpireTime(this.discountTimer, ((androidxDatabindingViewDataBindingSafeUnboxViewmodelDiscountGetValue) ? (viewmodelDiscountGetValueExpireTime) : (0)));
        }
        // The listener is attached only on a full refresh; it stays fixed because the fragment is
        // read at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(discountClickListener);
        }
    }
    /**
     * Does nothing when no fragment is set; otherwise it asks the fragment to show the active ads.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        MyOlxFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
            fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showAdsActive();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.discount
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.discount.value != null ? viewmodel.discount.value.expireTime : 0
        flag 5 (0x20L): viewmodel.discount.value != null ? viewmodel.discount.value.expireTime : 0
        flag mapping end*/
}
