/*
 * Binds the empty-listing result screen. It reads a state value and a list of category/ad-count
 * pairs from the view model's LiveData into a category container and three suggestion cards, and
 * it turns taps on those cards into calls of the loadCategory function with index 0, 1 or 2.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only the views whose inputs
 * changed. Bit 0x1 stands for the state LiveData, 0x2 for the count list, 0x4 for loadCategory,
 * 0x8 for the view model and 0x10 for a full invalidation.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that the three card listeners created in the constructor route
 * back into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentEmptyListingResultBindingImpl extends FragmentEmptyListingResultBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id and put in fixed slots of the
        // 11-entry bindings array: the advert container in slot 9 and the caption in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.norravia.cee.R.id.advertContainer, 9);
        sViewsWithIds.put(pl.norravia.cee.R.id.caption, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * mCallback45, mCallback46 and mCallback47 carry source ids 1, 2 and 3, and they are attached
     * to suggestion buttons 1, 2 and 3. The number in each name does not match its source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the root's views into 11 slots, then hands the array to the private constructor, which
     * casts each slot to its view type.
     */
    public FragmentEmptyListingResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEmptyListingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching local field ids 0 (state) and 1
        // (category counts) in onFieldChange. Slot 9 is optional: the advert binding is null when
        // that view is not in the layout.
        super(bindingComponent, root, 2
            , (bindings[9] != null) ? pl.norravia.cee.databinding.AdvertisementAdViewBinding.bind((View) bindings[9]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.categoryListContainer.setTag(null);
        this.categorySuggestionButton1.setTag(null);
        this.categorySuggestionButton2.setTag(null);
        this.categorySuggestionButton3.setTag(null);
        this.categorySuggestionText1.setTag(null);
        this.categorySuggestionText2.setTag(null);
        this.categorySuggestionText3.setTag(null);
        this.errorLayout.setTag(null);
        // Slot 0 is the scroll view root. It has no public field and is only held here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new pl.norravia.cee.generated.callback.OnClickListener(this, 3);
        mCallback45 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        mCallback46 = new pl.norravia.cee.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x10, so the first executeBindings
        // refreshes every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Sets only 0x10 rather than each input bit. Every mask tested in executeBindings (0x1b, 0x19,
     * 0x10, 0x1a) includes 0x10, so a full pass still reaches every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has consumed the flags, and true again once any setter or
     * LiveData callback sets a bit.
     */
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
     * Dispatches by variable id to the two typed setters and returns false for any other id,
     * telling the caller the variable is not part of this layout. The casts throw
     * ClassCastException if a value of the wrong type comes in under a known id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            setLoadCategory((kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) variable);
        }
        else if (266 == variableId) {
            setViewmodel((pl.velvolin.fragments.recycler.list.EmptyListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets bit 0x4, and no view update depends on that bit. The click dispatcher reads
     * mLoadCategory at tap time, so a new function takes effect on the next click without any view
     * work.
     */
    public void setLoadCategory(@Nullable kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> loadCategory) {
        this.mLoadCategory = loadCategory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both the state mask and the count mask. The next pass therefore re-reads both
     * LiveData objects from the new model and moves the observers onto them.
     */
    public void setViewmodel(@Nullable pl.velvolin.fragments.recycler.list.EmptyListingViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits, with local field id 0 for state and 1 for the count
     * list. Returning true tells the base class that a rebind is needed, and an unknown id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelState((androidx.lifecycle.MutableLiveData<pl.velvolin.fragments.recycler.list.EmptyListingViewModel.State>) object, fieldId);
            case 1 :
                return onChangeViewmodelCategoryAdCount((androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelState(androidx.lifecycle.MutableLiveData<pl.velvolin.fragments.recycler.list.EmptyListingViewModel.State> Viewmodel_state, int fieldId) {
        // Only field id 0, the whole-value change, marks the state bit. Any other id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCategoryAdCount(androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>>> Viewmodel_categoryAdCount, int fieldId) {
        // Same rule as the state handler, but this marks bit 0x2 for the count list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>> viewmodelCategoryAdCountGetValue = null;
        androidx.lifecycle.MutableLiveData<pl.velvolin.fragments.recycler.list.EmptyListingViewModel.State> viewmodelState = null;
        kotlin.Pair viewmodelCategoryAdCountGetValue0 = null;
        pl.velvolin.fragments.recycler.list.EmptyListingViewModel.State viewmodelStateGetValue = null;
        pl.velvolin.fragments.recycler.list.EmptyListingViewModel viewmodel = mViewmodel;
        kotlin.Pair viewmodelCategoryAdCountGetValue1 = null;
        androidx.lifecycle.LiveData<java.util.List<kotlin.Pair<java.lang.String, java.lang.Integer>>> viewmodelCategoryAdCount = null;
        kotlin.Pair viewmodelCategoryAdCountGetValue2 = null;

        // 0x1b is the union of the state mask 0x19 and the count mask 0x1a, so the LiveData reads
        // are skipped when only loadCategory (0x4) changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull = false;
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodelState = viewmodel.getState();
                }

                // Called even when viewmodelState is null. In that case slot 0 stops observing any
                // LiveData taken from an earlier model, so the old model can no longer dirty this
                // binding.
                updateLiveDataRegistration(0, viewmodelState);


                if (viewmodelState != null) {
                    // read viewmodel.state.value
                    viewmodelStateGetValue = viewmodelState.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewmodel != null
                    boolean viewmodelJavaLangObjectNull_1 = false;
                    viewmodelJavaLangObjectNull_1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull_1) {
                    viewmodelCategoryAdCount = viewmodel.getCategoryAdCount();
                }

                // Slot 1 is registered by the same rule, here for the count list.
                updateLiveDataRegistration(1, viewmodelCategoryAdCount);


                if (viewmodelCategoryAdCount != null) {
                    // read viewmodel.categoryAdCount.value
                    viewmodelCategoryAdCountGetValue = viewmodelCategoryAdCount.getValue();
                }


                // For example, a list of two pairs fills value0 and value1 and leaves value2 null,
                // so the third text view gets null. A null list leaves all three null.
                if (viewmodelCategoryAdCountGetValue != null) {
                    // read viewmodel.categoryAdCount.value[0..2]; null for indices past the end
                    viewmodelCategoryAdCountGetValue0 = getFromList(viewmodelCategoryAdCountGetValue, 0);
                    viewmodelCategoryAdCountGetValue1 = getFromList(viewmodelCategoryAdCountGetValue, 1);
                    viewmodelCategoryAdCountGetValue2 = getFromList(viewmodelCategoryAdCountGetValue, 2);
                }
            }
        }
        // Runs when the state, the model or everything was invalidated. A null model or a null
        // state value passes null to the adapter.
        if ((dirtyFlags & 0x19L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visibleIfNotNull(this.categoryListContainer, viewmodelStateGetValue);
        }
        // The listeners are fixed objects, so they are attached only on a full invalidation and
        // not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.categorySuggestionButton1.setOnClickListener(mCallback45);
            this.categorySuggestionButton2.setOnClickListener(mCallback46);
            this.categorySuggestionButton3.setOnClickListener(mCallback47);
        }
        // The three pairs go to the three texts in list order, matching the index that the button
        // under each text passes to loadCategory.
        if ((dirtyFlags & 0x1aL) != 0) {

            pl.velvolin.fragments.recycler.list.EmptyListingResultFragmentKt.categoryAdCountText(this.categorySuggestionText1, viewmodelCategoryAdCountGetValue0);
            pl.velvolin.fragments.recycler.list.EmptyListingResultFragmentKt.categoryAdCountText(this.categorySuggestionText2, viewmodelCategoryAdCountGetValue1);
            pl.velvolin.fragments.recycler.list.EmptyListingResultFragmentKt.categoryAdCountText(this.categorySuggestionText3, viewmodelCategoryAdCountGetValue2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.Unit mCallback63JavaLangObjectValue;
        // loadCategory
        kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> loadCategory = mLoadCategory;
        kotlin.Unit mCallback65JavaLangObjectValue;
        // loadCategory != null
        boolean loadCategoryJavaLangObjectNull = false;
        kotlin.Unit mCallback64JavaLangObjectValue;

        // Source ids 1, 2 and 3 come from the listeners on buttons 1, 2 and 3 and map to category
        // indices 0, 1 and 2. Any other id does nothing.
        switch(sourceId) {

                case 1:
                    // loadCategory != null
                    loadCategoryJavaLangObjectNull = (loadCategory) != (null);



                        // A click that arrives before loadCategory is set is ignored instead of
                        // throwing.
                        if (loadCategoryJavaLangObjectNull) {
                                // loadCategory.invoke(0)
                                mCallback63JavaLangObjectValue = loadCategory.invoke(((int) 0));
                        }

                    break;
                case 2:
                    // loadCategory != null
                    loadCategoryJavaLangObjectNull = (loadCategory) != (null);



                        if (loadCategoryJavaLangObjectNull) {
                                // loadCategory.invoke(1)
                                mCallback64JavaLangObjectValue = loadCategory.invoke(((int) 1));
                        }

                    break;
                case 3:
                    // loadCategory != null
                    loadCategoryJavaLangObjectNull = (loadCategory) != (null);



                        if (loadCategoryJavaLangObjectNull) {
                                // loadCategory.invoke(2)
                                mCallback65JavaLangObjectValue = loadCategory.invoke(((int) 2));
                        }

                    break;
        }
    }
}
