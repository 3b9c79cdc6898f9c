/*
 * Puts a job title into the item's text view. setJobTitle sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings writes the text when either bit is set, since both fall in mask 0x3. No click
 * handling or observed fields exist here.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class ItemJobBindingImpl extends ItemJobBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the card, which is also the root, and index 1 is the
        // title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears both views' tags after mapping; the card is the root, so no separate root field
        // is kept.
        this.cardJobTitle.setTag(null);
        this.jobTitleTextView.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which sets the title text even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with 0x2, which is part of mask 0x3, so the title is
                // rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the job title, and a non-String value fails at the
        // cast.
        if (BR.jobTitle == variableId) {
            setJobTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJobTitle(@Nullable java.lang.String jobTitle) {
        this.mJobTitle = jobTitle;
        synchronized(this) {
            // Example: after setJobTitle, 0x1 & 0x3 = 0x1, so the next pass writes the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.jobTitle);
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
            // Taken and cleared under the lock so a title set during this pass is picked up on the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String jobTitle = mJobTitle;

        // A null title is handed to the text adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleTextView, jobTitle);
        }
    }
}
