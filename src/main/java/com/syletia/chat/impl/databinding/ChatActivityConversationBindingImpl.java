/*
 * Concrete binding for chat_activity_conversation, a layout that declares no variables. It maps
 * the root LinearLayout and the two id'd children into an array, hands the children to the base
 * class, and tracks a single dirty flag. invalidateAll sets the flag and requests a rebind.
 * executeBindings only clears the flag, because there are no expressions to evaluate.
 * hasPendingBindings reports whether the flag is still set.
 */
package com.syletia.chat.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syletia.chat.impl.R;

public class ChatActivityConversationBindingImpl extends ChatActivityConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conversationContent, 1);
        sViewsWithIds.put(R.id.footerDeliveryContainer, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills the 3-slot array using
        // sViewsWithIds. sIncludes is null because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Marks the binding dirty at construction, so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the binding reads as pending even before invalidateAll runs.
     * Every read and write of the flag is synchronized on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
