/*
 * Shows a job title and wires edit and delete image buttons to Kotlin callbacks, in a layout
 * rooted at a ConstraintLayout. The dirty bits are 0x1 for the title, 0x2 for the delete callback,
 * 0x4 for the edit callback and 0x8 for a full refresh. executeBindings rewrites the text under
 * mask 0x9 and attaches both listeners only under 0x8. Taps reach _internalCallbackOnClick: source
 * id 1 is the edit button and id 2 is the delete button. Callbacks are read at tap time, so
 * changing them needs no view update.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class ItemJobEditBindingImpl extends ItemJobEditBinding implements com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card is found by its view id and placed in slot 4, which is why the constructor
        // below never clears the card's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.cardJobTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemJobEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, 0 to 4: the root, title text, edit button, delete button and the
        // card found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemJobEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor: card 4, delete 3, edit 2, title 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.jobTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 2);
        // Source id 1 sends taps on the edit button to the edit branch of
        // _internalCallbackOnClick.
        mCallback68 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks tested in executeBindings, so one full pass sets the
                // text and attaches both listeners.
                mDirtyFlags = 0x8L;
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
     * Returns false for ids this layout does not declare; a value of the wrong type fails at its
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.jobTitle == variableId) {
            setJobTitle((java.lang.String) variable);
        }
        else if (BR.OnJobDeleteClicked == variableId) {
            setOnJobDeleteClicked((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.OnJobEditClicked == variableId) {
            setOnJobEditClicked((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJobTitle(@Nullable java.lang.String jobTitle) {
        this.mJobTitle = jobTitle;
        synchronized(this) {
            // Example: 0x1 & 0x9 = 0x1, so the next pass rewrites the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.jobTitle);
        super.requestRebind();
    }
    public void setOnJobDeleteClicked(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnJobDeleteClicked) {
        this.mOnJobDeleteClicked = OnJobDeleteClicked;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so no view changes; the delete branch reads the new
            // callback on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OnJobDeleteClicked);
        super.requestRebind();
    }
    public void setOnJobEditClicked(@Nullable kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> OnJobEditClicked) {
        this.mOnJobEditClicked = OnJobEditClicked;
        synchronized(this) {
            // Bit 0x4 is also in neither mask; the edit branch reads the new callback on the next
            // tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.OnJobEditClicked);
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
            // Taken and cleared under the lock so a change made during this pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobTitle = mJobTitle;

        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobTitleTextView, jobTitle);
        }
        // Only on a full refresh, since the two listener objects are fixed in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteButton.setOnClickListener(mCallback69);
            this.editButton.setOnClickListener(mCallback68);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The edit callback gets the title as it stands at tap time, which may be null if no
            // title was set.
            case 1: {
                // localize variables for thread safety
                // mJobTitle
                java.lang.String mJobTitle = this.mJobTitle;
                // mOnJobEditClicked
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> mOnJobEditClicked = this.mOnJobEditClicked;


                if (mOnJobEditClicked != null) {
                    // mOnJobEditClicked.invoke(mJobTitle)
                    mOnJobEditClicked.invoke(mJobTitle);
                }
                break;
            }
            // A delete tap with no callback set is ignored.
            case 2: {
                // localize variables for thread safety
                // mOnJobDeleteClicked
                kotlin.jvm.functions.Function0<kotlin.Unit> mOnJobDeleteClicked = this.mOnJobDeleteClicked;


                if (mOnJobDeleteClicked != null) {
                    // mOnJobDeleteClicked.invoke()
                    mOnJobDeleteClicked.invoke();
                }
                break;
            }
        }
    }
}
