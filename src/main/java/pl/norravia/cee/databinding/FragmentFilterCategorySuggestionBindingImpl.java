/*
 * Generated implementation that maps the layout's views to fields and records which variables
 * changed in a bit mask, mDirtyFlags. Each setter stores its value, sets its bit, notifies
 * property observers and requests a rebind. executeBindings then takes and clears the mask under
 * the lock. It attaches the button's click listener only on a full invalidation, and it
 * repopulates the suggestions container when the list, the selection callback or everything
 * changed. The pick-category callback is read at click time instead, so changing it never triggers
 * a repopulation.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;

public class FragmentFilterCategorySuggestionBindingImpl extends FragmentFilterCategorySuggestionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for views that have ids but no bound expressions: arrow 3, box 4, text1 5. Slot 0
        // is the root, and slots 1 and 2 hold the bound container and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.box, 4);
        sViewsWithIds.put(android.R.id.text1, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FragmentFilterCategorySuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count, indexes 0 to 5, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFilterCategorySuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.button1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.suggestionsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 stands for everything. It satisfies
                // both the 0x8 and 0xe checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows the variable does not belong to this layout.
        if (161 == variableId) {
            setOnPickCategoryClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (179 == variableId) {
            setOnSuggestionSelected((kotlin.jvm.functions.Function2<com.norravia.listing.AdsTotal.CategorySuggestion, java.lang.Integer, kotlin.Unit>) variable);
        }
        else if (237 == variableId) {
            setSuggestions((java.util.List<com.norravia.listing.AdsTotal.CategorySuggestion>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPickCategoryClicked(@Nullable kotlin.jvm.functions.Function0 OnPickCategoryClicked) {
        this.mOnPickCategoryClicked = OnPickCategoryClicked;
        synchronized(this) {
            // ORed in, so several setter calls before a rebind are merged into one executeBindings
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        // Schedules a rebind rather than updating the views immediately.
        super.requestRebind();
    }
    @Override
    public void setOnSuggestionSelected(@Nullable kotlin.jvm.functions.Function2<com.norravia.listing.AdsTotal.CategorySuggestion, java.lang.Integer, kotlin.Unit> OnSuggestionSelected) {
        this.mOnSuggestionSelected = OnSuggestionSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setSuggestions(@Nullable java.util.List<com.norravia.listing.AdsTotal.CategorySuggestion> Suggestions) {
        this.mSuggestions = Suggestions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the call below sees one consistent pair of values.
        kotlin.jvm.functions.Function2<com.norravia.listing.AdsTotal.CategorySuggestion, java.lang.Integer, kotlin.Unit> onSuggestionSelected = mOnSuggestionSelected;
        java.util.List<com.norravia.listing.AdsTotal.CategorySuggestion> suggestions = mSuggestions;

        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.button1.setOnClickListener(mCallback48);
        }
        // 0xe is 0x2, 0x4 and 0x8 together. For example, setSuggestions gives 0x4, and 0x4 & 0xe
        // is non-zero, so the container is repopulated. setOnPickCategoryClicked alone gives 0x1,
        // and 0x1 & 0xe is 0, so it is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            // The list and the callback are passed as they stand, and either may be null.
            pl.velvolin.filtering.AdsFilteringFragment.populateWithCategorySuggestions(this.suggestionsContainer, suggestions, onSuggestionSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onPickCategoryClicked
        kotlin.jvm.functions.Function0 onPickCategoryClicked = mOnPickCategoryClicked;
        // onPickCategoryClicked != null
        boolean onPickCategoryClickedJavaLangObjectNull = false;



        // The callback is read fresh on each click, so the latest value applies without a rebind.
        // A null callback makes the click do nothing. sourceId is not checked because 1 is the
        // only callback id here.
        onPickCategoryClickedJavaLangObjectNull = (onPickCategoryClicked != null);
        if (onPickCategoryClickedJavaLangObjectNull) {


            onPickCategoryClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onPickCategoryClicked
        flag 1 (0x2L): onSuggestionSelected
        flag 2 (0x4L): suggestions
        flag 3 (0x8L): null
    flag mapping end*/
}
