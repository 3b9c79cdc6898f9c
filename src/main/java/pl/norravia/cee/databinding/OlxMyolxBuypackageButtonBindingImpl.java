/*
 * Routes taps on the buy-package card to the fragment. The card's listener is attached on a full
 * refresh, and a click reaches _internalCallbackOnClick, which reads the fragment held at that
 * moment. Setting the fragment only marks bit 0x1, since no view displays it.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OlxMyolxBuypackageButtonBindingImpl extends OlxMyolxBuypackageButtonBinding implements pl.norravia.cee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the single view comes from slot 0, and there are no includes or views
        // found by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener buyPackageClickListener;

    /**
     * One slot, holding the root CardView.
     */
    public OlxMyolxBuypackageButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OlxMyolxBuypackageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        buyPackageClickListener = new pl.norravia.cee.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * Only id 62 is accepted; any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setFragment((pl.norravia.myolx.ui.MyOlxFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects no block in executeBindings. It only makes hasPendingBindings true; the
     * click handler picks up the new fragment by itself.
     */
    public void setFragment(@Nullable pl.norravia.myolx.ui.MyOlxFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits under the lock. For example, after setFragment alone the copy is
     * 0x1, the 0x2 test fails, and the listener attached earlier stays in place.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(buyPackageClickListener);
        }
    }
    /**
     * Does nothing when no fragment is set; otherwise it tells the fragment the buy-package button
     * was clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        pl.norravia.myolx.ui.MyOlxFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
            fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.buyPackageButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
        flag mapping end*/
}
