/*
 * Binds one category suggestion into a list row: the suggestion's name goes into text1, and its
 * total count, formatted through a string resource, goes into text2. A click on the root layout
 * calls the current onClick function. Each setter stores its value, sets a dirty bit and asks for
 * a rebind. executeBindings later takes and clears those bits under a lock, then updates only the
 * views tied to them. The click listener is made once in the constructor and attached only when
 * the full-refresh bit 0x4 is set.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.norravia.cee.R;

public class FragmentFilterCategorySuggestionItemBindingImpl extends FragmentFilterCategorySuggestionItemBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The arrow view is found by its id and placed in slot 3 of the mapped array, which the
        // constructor passes to the parent as the ImageView.
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public FragmentFilterCategorySuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from root: slot 0 is the root layout, slots 1 and 2
        // are the text views, and slot 3 is the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFilterCategorySuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4. That is
                // still enough, because the text branch tests mask 0x5 (0x1 | 0x4) and the
                // listener branch tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 236: suggestion, 110: onClick
        if (236 == variableId) {
            setSuggestion((com.norravia.listing.AdsTotal.CategorySuggestion) variable);
        }
        else if (110 == variableId) {
            setOnClick((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestion(@Nullable com.norravia.listing.AdsTotal.CategorySuggestion Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            // Bit 0x1 selects the text branch in executeBindings. The value is stored before the
            // lock, and notifyPropertyChanged runs before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable kotlin.jvm.functions.Function0 OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 test, so no view changes. A new function
            // takes effect because the click handler reads mOnClick when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bound variables have no observable fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setter that runs after this
            // point marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.norravia.listing.AdsTotal.CategorySuggestion suggestion = mSuggestion;
        java.lang.String text1SuggestionName = null;
        java.lang.String stringValueTextViewResourcesGetStringSuggestionGetTotalCountSuggestionNullSuggestionGetTotalCount0 = null;
        // Defaults apply when suggestion is null: text1 is set to null and text2 is formatted with
        // a count of 0.
        int suggestionGetTotalCount = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (suggestion != null) {
                    // read suggestion.name
                    text1SuggestionName = suggestion.getName();
                    // read suggestion.totalCount
                    suggestionGetTotalCount = suggestion.getTotalCount();
                }


                // read @string/filters_category_suggestion_item_count
                stringValueTextViewResourcesGetStringSuggestionGetTotalCountSuggestionNullSuggestionGetTotalCount0 = text2.getResources().getString(R.string.filters_category_suggestion_item_count, suggestionGetTotalCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full invalidation, and the listener itself never changes.
            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, text1SuggestionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, stringValueTextViewResourcesGetStringSuggestionGetTotalCountSuggestionNullSuggestionGetTotalCount0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        kotlin.jvm.functions.Function0 onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // If onClick is null, the click is ignored.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
