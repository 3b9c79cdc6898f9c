/*
 * Concrete binding for the owner actions layout. It keeps one dirty bit for a view-model change
 * (0x1) and one for full invalidation (0x2). On each executeBindings pass it hands the container
 * and the current view model to AdActionBindingAdapterKt.inflateData. setVm and invalidateAll set
 * their bits under the object lock and then request a rebind. executeBindings takes and clears the
 * bits under the same lock before reading mVm, so a change that arrives during a pass keeps its
 * bit set for the next pass.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOwnerActionsBindingImpl extends FragmentOwnerActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentOwnerActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view, the LinearLayout at index 0. There are no includes or
        // id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentOwnerActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.actionsContainer.setTag(null);
        setRootTag(root);
        // Guarantees that a first binding pass runs even if setVm is never called; in that case
        // inflateData receives a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2 rather than adding to them. Because 0x1
                // and 0x2 are both inside the 0x3 mask, executeBindings behaves the same either
                // way.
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
        // Only this one variable id is recognised. Any other id returns false, so the caller
        // learns that this layout has no such variable.
        if (267 == variableId) {
            setVm((pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property first, then schedules executeBindings.
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pl.velvolin.app.owneractions.viewmodel.OwnerActionsViewModel vm = mVm;
        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is nonzero, so inflateData runs.
        // If the flags were already cleared, the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            pl.velvolin.app.owneractions.AdActionBindingAdapterKt.inflateData(this.actionsContainer, vm);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
