/*
 * Connects the view_error layout to its retry callback. The constructor locates the views, creates
 * the click listener and marks the listener flag dirty, and executeBindings later applies the
 * pending work. Setting the callback, directly or through setVariable, only stores it, sets a
 * dirty bit and requests a rebind. The button's listener reads the stored callback when a click
 * happens, so replacing the callback needs no new listener. mDirtyFlags is the state shared
 * between the setters and executeBindings, and every access to it synchronizes on this binding.
 */
package com.norravia.sellerreputation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norravia.sellerreputation.BR;
import com.norravia.sellerreputation.R;

public class ViewErrorBindingImpl extends ViewErrorBinding implements com.norravia.sellerreputation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the array built by
        // mapBindings; slot 0 holds the root layout and slot 1 the retry button, so these three
        // take slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorImage, 2);
        sViewsWithIds.put(R.id.errorTitle, 3);
        sViewsWithIds.put(R.id.errorDesc, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ViewErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 passed to mapBindings is the length of that array, one slot for each located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the two views that carry bindings; mapBindings read those tags to
        // place the views in slots 0 and 1.
        this.mboundView0.setTag(null);
        this.refreshBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.norravia.sellerreputation.generated.callback.OnClickListener(this, 1);
        // Marks the listener flag dirty so the first executeBindings pass attaches mCallback7 to
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 is the only bit executeBindings tests, and a
                // pending 0x1 can be dropped because no view depends on it.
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
        // Only the onRetryClicked id is handled here; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (BR.onRetryClicked == variableId) {
            setOnRetryClicked((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRetryClicked(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnRetryClicked) {
        this.mOnRetryClicked = OnRetryClicked;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the requested rebind changes no view;
            // the new callback still takes effect because clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onRetryClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter running during the pass sets
            // fresh bits that trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.refreshBtn.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onRetryClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> onRetryClicked = mOnRetryClicked;
        // onRetryClicked != null
        boolean onRetryClickedJavaLangObjectNull = false;



        // The null check and the invoke both use the same local copy, so a setter that clears the
        // field between them cannot cause a call on null.
        onRetryClickedJavaLangObjectNull = (onRetryClicked) != (null);
        if (onRetryClickedJavaLangObjectNull) {


            onRetryClicked.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRetryClicked
        flag 1 (0x2L): null
    flag mapping end*/
}
