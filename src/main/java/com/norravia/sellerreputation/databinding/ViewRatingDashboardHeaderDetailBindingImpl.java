/*
 * Binds a rating-dashboard header item to its views: the item's highlightImprove flag sets
 * paddings and the visibility of improveText, its selected filter checks one of two chips, and its
 * rating level tints improveView. Clicks on improveView and on the two chips go to Kotlin lambdas
 * that the caller supplies. Each setter stores its variable, sets its bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and runs
 * only the blocks whose mask they hit. Click listeners are attached once, on a full-invalidate
 * pass, and read the current lambda on every click.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.R;
import com.norravia.sellerreputation.generated.callback.OnClickListener;

/**
 * Acts as the target of the three OnClickListener wrappers built in the constructor; each wrapper
 * passes its source id back to _internalCallbackOnClick.
 */
public class ViewRatingDashboardHeaderDetailBindingImpl extends ViewRatingDashboardHeaderDetailBinding implements com.norravia.sellerreputation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression go to fixed slots 5 through 10 of the
        // bindings array; the constructor reads exactly these slots and casts them to their view
        // types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.feedbackTitle, 7);
        sViewsWithIds.put(R.id.visibilityText, 8);
        sViewsWithIds.put(R.id.filterTitle, 9);
        sViewsWithIds.put(R.id.filterGroup, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ViewRatingDashboardHeaderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 slots: 0 for the root, 1 through 4 for views with binding
        // expressions, and 5 through 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewRatingDashboardHeaderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none, no field change can mark this
        // binding dirty, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held in fields; setRootTag then records this binding on the root view.
        this.improveText.setTag(null);
        this.improveView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 1);
        // Runs last because it schedules the first pass, which reads the view fields and listener
        // wrappers assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit in the flag mapping; it overwrites rather than
                // ORs, and since the data block tests mask 0x24 and the listener block tests 0x20,
                // one pass reapplies everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the dirty bits count here; sIncludes is null, so there are no child bindings to
        // ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to its typed setter; the casts are unchecked, so a value of the wrong
     * type throws ClassCastException while null passes through. Ids this layout does not declare
     * return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onImproveLinkClicked == variableId) {
            setOnImproveLinkClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onViewCategoriesClicked == variableId) {
            setOnViewCategoriesClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.data == variableId) {
            setData((com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingHeader) variable);
        }
        else if (BR.onPositiveFilterClicked == variableId) {
            setOnPositiveFilterClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onNegativeFilterClicked == variableId) {
            setOnNegativeFilterClicked((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same sequence as the other setters: store, set the bit under the lock, notify observers,
     * request a rebind. No block in executeBindings tests 0x1, so a new lambda changes no view; it
     * takes effect because the click handler reads the field on each click.
     */
    public void setOnImproveLinkClicked(@Nullable kotlin.jvm.functions.Function0 OnImproveLinkClicked) {
        this.mOnImproveLinkClicked = OnImproveLinkClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onImproveLinkClicked);
        super.requestRebind();
    }
    /**
     * Stores the lambda only; unlike the other setters it sets no dirty bit, sends no property
     * notification and requests no rebind.
     */
    public void setOnViewCategoriesClicked(@Nullable kotlin.jvm.functions.Function0 OnViewCategoriesClicked) {
        this.mOnViewCategoriesClicked = OnViewCategoriesClicked;
    }
    public void setData(@Nullable com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingHeader Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 together with the full-invalidate bit 0x20 makes the 0x24 mask that gates
            // every data-driven view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setOnPositiveFilterClicked(@Nullable kotlin.jvm.functions.Function0 OnPositiveFilterClicked) {
        this.mOnPositiveFilterClicked = OnPositiveFilterClicked;
        synchronized(this) {
            // Like 0x10 below, no view update tests this bit; the positive chip's click reads the
            // field when it fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onPositiveFilterClicked);
        super.requestRebind();
    }
    public void setOnNegativeFilterClicked(@Nullable kotlin.jvm.functions.Function0 OnNegativeFilterClicked) {
        this.mOnNegativeFilterClicked = OnNegativeFilterClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onNegativeFilterClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the same lock the setters use, so a setter racing with
        // this pass either lands in this snapshot or leaves a fresh bit that triggers the next
        // pass; the rest works on the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one item even if setData runs meanwhile.
        com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem.RatingHeader data = mData;
        // Defaults that stand when data or a nested value is null: no highlight, no selected
        // filter so both chips end up unchecked, and a zero tip color id.
        boolean dataShowImprove = false;
        com.norravia.sellerreputation.ratings.ui.ReviewFilter dataSelectedFilter = null;
        float improveViewImproveViewPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse1anin = 0f;
        float improveImproveTextPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse4anim = 0f;
        boolean dataSelectedFilterEnumJavaLangStringFilterNegativeEnumJavaLangStringDataSelectedFilterData = false;
        boolean dataSelectedFilterEnumJavaLangStringFilterPositiveEnumJavaLangStringDataSelectedFilterData = false;
        int androidxLifecycleLiveDataJavaLangIntegerRatingDataRatingDashboardItemRatingRatingDataRatingGetLevel = 0;
        int dataRatingDashboardItemRatingRatingDataRatingGetLevelTipColor = 0;
        com.norravia.sellerreputation.ratings.Rating dataRating = null;
        com.norravia.sellerreputation.ratings.RatingLevel dataRatingLevel = null;

        // Example: a pass after setData alone has dirtyFlags 0x4, and 0x4 & 0x24 is nonzero, so
        // everything below is recomputed; a pass after only setOnPositiveFilterClicked has 0x8,
        // which misses the mask, so the data is not read.
        if ((dirtyFlags & 0x24L) != 0) {



                if (data != null) {
                    // read data.highlightImprove
                    dataShowImprove = data.getHighlightImprove();
                    // read data.selectedFilter
                    dataSelectedFilter = data.getSelectedFilter();
                    // read data.rating
                    dataRating = data.getRating();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(dataShowImprove) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }


                // read data.highlightImprove ? @dimen/olx_grid_8 : @dimen/olx_grid_1
                improveViewImproveViewPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse1anin = dataShowImprove ? improveView.getResources().getDimension(com.norravia.ui.R.dimen.olx_grid_8) : improveView.getResources().getDimension(com.norravia.ui.R.dimen.olx_grid_1);
                // read data.highlightImprove ? @dimen/olx_grid_12 : @dimen/olx_grid_4
                improveImproveTextPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse4anim = dataShowImprove ? improveText.getResources().getDimension(com.norravia.ui.R.dimen.olx_grid_12) : improveText.getResources().getDimension(com.norravia.ui.R.dimen.olx_grid_4);
                // read data.selectedFilter == ReviewFilter.Negative
                dataSelectedFilterEnumJavaLangStringFilterNegativeEnumJavaLangStringDataSelectedFilterData = (dataSelectedFilter) == (com.norravia.sellerreputation.ratings.ui.ReviewFilter.Negative);
                // read data.selectedFilter == ReviewFilter.Positive
                dataSelectedFilterEnumJavaLangStringFilterPositiveEnumJavaLangStringDataSelectedFilterData = (dataSelectedFilter) == (com.norravia.sellerreputation.ratings.ui.ReviewFilter.Positive);



                // A null rating, or a null level below it, leaves the tip color id at 0.
                if (dataRating != null) {
                    // read data.rating.level
                    dataRatingLevel = dataRating.getLevel();
                }


                if (dataRatingLevel != null) {
                    // read data.rating.level.getTipColor()
                    dataRatingDashboardItemRatingRatingDataRatingGetLevelTipColor = dataRatingLevel.getTipColor();
                }



                // resolve the tip color resource of the rating level
                androidxLifecycleLiveDataJavaLangIntegerRatingDataRatingDashboardItemRatingRatingDataRatingGetLevel = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), dataRatingDashboardItemRatingRatingDataRatingGetLevelTipColor);
        }
        // Applies the values just computed under the same 0x24 mask, so views change only when
        // data changed or everything was invalidated.
        if ((dirtyFlags & 0x24L) != 0) {

            // improveText gets one padding for top and bottom and improveView one for start and
            // end; each value is one of two grid dimensions chosen by highlightImprove in the
            // block above.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.improveText, improveImproveTextPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse4anim);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.improveText, improveImproveTextPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse4anim);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.improveText, dataShowImprove);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.improveView, improveViewImproveViewPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse1anin);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.improveView, improveViewImproveViewPaddingIntcodeIfBooleanContainerLocalDataHighlightImproveElse1anin);
            // The chips are checked by identity with a ReviewFilter constant, so at most one is
            // checked, and a null filter leaves both unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.negative, dataSelectedFilterEnumJavaLangStringFilterNegativeEnumJavaLangStringDataSelectedFilterData);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.positive, dataSelectedFilterEnumJavaLangStringFilterPositiveEnumJavaLangStringDataSelectedFilterData);
            // setBackgroundTintList exists from API 21, so on older platforms improveView's
            // background is left as the layout set it.
            if (getBuildSdkInt() >= 21) {
                improveView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxLifecycleLiveDataJavaLangIntegerRatingDataRatingDashboardItemRatingRatingDataRatingGetLevel)
                );
            }
        }
        // Tested against 0x20 alone, so it runs only on a full-invalidate pass, the constructor's
        // first one included; the underline flag and listeners are not reapplied on each data
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.norravia.databinding.TextViewBindingAdapterKt.appendPaintFlags(this.improveText, android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            this.improveView.setOnClickListener(mCallback10);
            this.negative.setOnClickListener(mCallback12);
            this.positive.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each wrapper in the constructor. Each case copies
        // its lambda field to a local first, so the null check and the invoke see one reference
        // even if a setter swaps it between them; a null lambda makes the click do nothing, and an
        // id with no case is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // onPositiveFilterClicked
                kotlin.jvm.functions.Function0 onPositiveFilterClicked = mOnPositiveFilterClicked;
                if (onPositiveFilterClicked != null) {
                    onPositiveFilterClicked.invoke();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onNegativeFilterClicked
                kotlin.jvm.functions.Function0 onNegativeFilterClicked = mOnNegativeFilterClicked;
                if (onNegativeFilterClicked != null) {
                    onNegativeFilterClicked.invoke();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // onImproveLinkClicked
                kotlin.jvm.functions.Function0 onImproveLinkClicked = mOnImproveLinkClicked;

                // onImproveLinkClicked != null
                boolean onImproveLinkClickedJavaLangObjectNull = false;



                onImproveLinkClickedJavaLangObjectNull = (onImproveLinkClicked) != (null);
                if (onImproveLinkClickedJavaLangObjectNull) {




                    onImproveLinkClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onImproveLinkClicked
        flag 1 (0x2L): onViewCategoriesClicked
        flag 2 (0x4L): data
        flag 3 (0x8L): onPositiveFilterClicked
        flag 4 (0x10L): onNegativeFilterClicked
        flag 5 (0x20L): null
        flag 6 (0x40L): data.highlightImprove ? @dimen/olx_grid_8 : @dimen/olx_grid_1
        flag 7 (0x80L): data.highlightImprove ? @dimen/olx_grid_8 : @dimen/olx_grid_1
        flag 8 (0x100L): data.highlightImprove ? @dimen/olx_grid_12 : @dimen/olx_grid_4
        flag 9 (0x200L): data.highlightImprove ? @dimen/olx_grid_12 : @dimen/olx_grid_4
    flag mapping end*/
}
