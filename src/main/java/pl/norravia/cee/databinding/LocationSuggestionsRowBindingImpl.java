/*
 * Implements the location suggestion row binding. Setters for the distance suggestion and the
 * click function store the value, set a dirty bit and request a rebind. executeBindings formats
 * the suggestion's total count and distance into the description as HTML text, and on a full
 * rebind it attaches one click listener to the root card, which invokes the current click
 * function.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.databinding.TextViewBindingAdapterKt;
import com.norravia.listing.AdsTotal;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;

public class LocationSuggestionsRowBindingImpl extends LocationSuggestionsRowBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id without expressions: icon in slot 2 and details in slot 3; the
        // description (slot 1) and the root card (slot 0) are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(android.R.id.icon, 2);
        sViewsWithIds.put(R.id.details, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public LocationSuggestionsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from root, and the private constructor passes slots 1,
        // 3 and 2 to the base as description, details and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationSuggestionsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the bound views have their tags cleared; icon and details were found by id.
        this.description.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is included in both masks tested in
                // executeBindings (0x6 and 0x4).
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 84 goes to setOnClick and id 41 to setDistanceSuggestion; any other id returns false
        // and stores nothing.
        if (84 == variableId) {
            setOnClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (41 == variableId) {
            setDistanceSuggestion((AdsTotal.NoResultDistance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the suggestion, which feeds the description text.
     */
    public void setDistanceSuggestion(@Nullable AdsTotal.NoResultDistance DistanceSuggestion) {
        this.mDistanceSuggestion = DistanceSuggestion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x1 matches neither mask in executeBindings, so a new click function updates no view;
     * the listener reads mOnClick when the click happens.
     */
    public void setOnClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is ignored because the layout has only one listener (id 1). The function is copied
     * to a local before the null check, and a null function makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick = mOnClick;



        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {



            // read onClick.invoke()
            onClick.invoke();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that races with this pass
        // marks the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int distanceSuggestionDistValue = 0;
        // java.lang.String description.getResources().getString(R.string.filters_relaxation_line_one, mDistanceSuggestion.totalCount, mDistanceSuggestion.distValue)
        java.lang.String descriptionAndroidStringFiltersRelaxationLineOneMDistanceSuggestionTotalCountMDistanceSuggestionDistValueContextContextResourcesGetResourcesDescription4 = null;
        int distanceSuggestionTotalCount = 0;
        AdsTotal.NoResultDistance distanceSuggestion = mDistanceSuggestion;

        // Runs when the suggestion changed or on a full rebind. For example, totalCount 12 and
        // distValue 5 become the two format arguments of filters_relaxation_line_one. A null
        // suggestion passes 0 and 0, so the text is still built and set.
        if ((dirtyFlags & 0x6L) != 0) {

                if ((distanceSuggestion) != (null)) {
                    // read mDistanceSuggestion.totalCount
                    distanceSuggestionTotalCount = distanceSuggestion.getTotalCount();
                    // read mDistanceSuggestion.distValue
                    distanceSuggestionDistValue = distanceSuggestion.getDistValue();
                }

                // read description.getResources().getString(R.string.filters_relaxation_line_one, mDistanceSuggestion.totalCount, mDistanceSuggestion.distValue)
                descriptionAndroidStringFiltersRelaxationLineOneMDistanceSuggestionTotalCountMDistanceSuggestionDistValueContextContextResourcesGetResourcesDescription4 = description.getResources().getString(R.string.filters_relaxation_line_one, distanceSuggestionTotalCount, distanceSuggestionDistValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapterKt.setHtmlText(this.description, descriptionAndroidStringFiltersRelaxationLineOneMDistanceSuggestionTotalCountMDistanceSuggestionDistValueContextContextResourcesGetResourcesDescription4);
        }
        // The card's listener is attached only on a full rebind, since it forwards to whatever
        // mOnClick holds at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
