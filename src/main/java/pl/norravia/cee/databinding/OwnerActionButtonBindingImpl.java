/*
 * Binds a MyAdModel.ActionDefinition to an icon button and a label. Each pass reads the
 * definition's type and extra and resolves the type's icon drawable id. It loads that drawable
 * only when the id is nonzero and sets it on actionButton, or sets null otherwise. It also passes
 * the type and extra to AdActionBindingAdapterKt.setActionLabel. Bits 0x1 and 0x2 mark a
 * definition change and full invalidation. Bits 0x4 and 0x8 are set only inside executeBindings,
 * to decide whether the drawable is loaded.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OwnerActionButtonBindingImpl extends OwnerActionButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OwnerActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: the ConstraintLayout root at index 0, the button at index
        // 1 and the name at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OwnerActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order here must match the view order that mapBindings produced.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.actionContainer.setTag(null);
        this.actionName.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs even without a definition, which leaves the button with no
        // image.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled, and any other id returns false.
        if (16 == variableId) {
            setActionDefinition((com.norravia.myads.model.MyAdModel.ActionDefinition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionDefinition(@Nullable com.norravia.myads.model.MyAdModel.ActionDefinition ActionDefinition) {
        this.mActionDefinition = ActionDefinition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled.
        notifyPropertyChanged(16);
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
            mDirtyFlags = 0;
        }
        // Copying the field into a local means every read in this pass uses the same definition
        // reference.
        com.norravia.myads.model.MyAdModel.ActionDefinition actionDefinition = mActionDefinition;
        java.lang.String actionDefinitionExtra = null;
        android.graphics.drawable.Drawable actionIconDrawable = null;
        int actionIconDrawableId = 0;
        boolean actionIconDrawableIdZero = false;
        com.norravia.myads.ActionType actionDefinitionType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null definition, both type and extra stay null, so the icon id falls back
                // to 0 and setActionLabel receives nulls.
                if (actionDefinition != null) {
                    // read actionDefinition.extra
                    actionDefinitionExtra = actionDefinition.getExtra();
                    // read actionDefinition.type
                    actionDefinitionType = actionDefinition.getType();
                }
            // read actionDefinition.type.iconDrawableId
            actionIconDrawableId = (actionDefinitionType) != (null) ? (actionDefinitionType).getIconDrawableId() : 0;


            // read actionDefinition.type.iconDrawableId == 0
            actionIconDrawableIdZero = (actionIconDrawableId) == (0);
            // Example: an icon id of 42 sets 0x4, so the drawable is loaded. An id of 0 sets 0x8
            // instead, skipping the load and leaving actionIconDrawable null.
            if((dirtyFlags & 0x3L) != 0) {
                if(actionIconDrawableIdZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the drawable is only loaded when the action type has an icon
        if ((dirtyFlags & 0x4L) != 0) {
            // Loads through the root view's context, so the drawable follows that context's theme
            // and resources.
            actionIconDrawable = getRoot().getContext().getDrawable(actionIconDrawableId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The zero check is repeated here so the button gets null, rather than a drawable,
            // whenever the type has no icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.actionButton, (actionIconDrawableIdZero) ? (null) : (actionIconDrawable));
            pl.velvolin.app.owneractions.AdActionBindingAdapterKt.setActionLabel(this.actionName, getRoot().getContext(), (com.norravia.myads.ActionType) (actionDefinitionType), (java.lang.String) (actionDefinitionExtra));
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll sets the
     * flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionDefinition
        flag 1 (0x2L): null
        flag 2 (0x4L): actionDefinition.type.iconDrawableId == 0 ? null : getDrawable(actionDefinition.type.iconDrawableId)
        flag 3 (0x8L): actionDefinition.type.iconDrawableId == 0 ? null : getDrawable(actionDefinition.type.iconDrawableId)
    flag mapping end*/
}
