/*
 * Shows, in emptyRatingView, the description string of the empty item's selected filter. setData
 * stores the item, sets bit 0x1 under the lock and requests a rebind. executeBindings takes and
 * clears the dirty bits. When the data bit or the full-invalidate bit 0x2 is set, it reads the
 * filter's emptyDesc resource id, resolves it through the root view's context and sets the text.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.sellerreputation.BR;

public class ViewRatingDashboardReviewEmptyBindingImpl extends ViewRatingDashboardReviewEmptyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id-only slot: the two mapped views are the root and emptyRatingView,
        // both held by this binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRatingDashboardReviewEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout, 1 is emptyRatingView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRatingDashboardReviewEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.emptyRatingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; it replaces any earlier bits and alone satisfies
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is handled; any other id returns false.
        if (BR.data == variableId) {
            setData((com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.ReviewEmpty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.ReviewEmpty Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields, so only the setter and invalidateAll can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock the setter uses, so a concurrent setData either lands
            // in this pass or schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.ReviewEmpty data = mData;
        int dataSelectedFilterEmptyDesc = 0;
        java.lang.String androidxLifecycleLiveDataJavaLangStringRatingDataGetStringDataSelectedFilterEmptyDesc = null;
        com.norravia.sellerreputation.ratings.ui.ReviewFilter dataSelectedFilter = null;

        // Example: after setData, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // recomputed; after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.selectedFilter
                    dataSelectedFilter = data.getSelectedFilter();
                }


                // emptyDesc is an int used as a string resource id; with no item or no filter it
                // stays 0.
                if (dataSelectedFilter != null) {
                    // read data.selectedFilter.emptyDesc
                    dataSelectedFilterEmptyDesc = dataSelectedFilter.getEmptyDesc();
                }
                // resolve the empty description string resource
                androidxLifecycleLiveDataJavaLangStringRatingDataGetStringDataSelectedFilterEmptyDesc = getRoot().getContext().getString(dataSelectedFilterEmptyDesc);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyRatingView, androidxLifecycleLiveDataJavaLangStringRatingDataGetStringDataSelectedFilterEmptyDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
