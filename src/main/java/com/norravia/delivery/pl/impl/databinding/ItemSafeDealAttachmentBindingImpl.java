/*
 * Implements the attachment item binding with a bitmask of dirty variables, and pushes only the
 * changed values into the views when the bindings run. Each setter stores its field, sets its bit
 * under the instance lock, notifies property observers and requests a rebind. executeBindings
 * takes and clears the mask in one step, then tests combined masks to choose which views to
 * update. A click on the delete image goes through a listener wrapper to _internalCallbackOnClick,
 * which reads the current callback at that moment. The constructor calls invalidateAll last, so
 * the first pass also attaches the click listener.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.delivery.pl.impl.BR;
import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.UiStatus;

public class ItemSafeDealAttachmentBindingImpl extends ItemSafeDealAttachmentBinding implements com.norravia.delivery.pl.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imgAttachment is located by id, into slot 4 of the bindings array that the private
        // constructor reads.
        sViewsWithIds.put(R.id.imgAttachment, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.norravia.ui.view.OlxIndefiniteProgressBar mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ItemSafeDealAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into an array indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSafeDealAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 4 is the attachment image, 3 the delete image, 1 the name text, 0 the root
        // layout and 2 the progress view. A local field count of 0 means no observable fields are
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imgDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.norravia.ui.view.OlxIndefiniteProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.norravia.delivery.pl.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8 only. Because the checks below use 0xa and 0xc, that
                // single bit still forces the name and both visibilities to refresh, and it is the
                // only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves every field unchanged.
        boolean variableSet = true;
        if (BR.onRemoveAttachmentClick == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setOnRemoveAttachmentClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.fileUri == variableId) {
            setFileUri((android.net.Uri) variable);
        }
        else if (BR.uiStatus == variableId) {
            setUiStatus((com.norravia.delivery.pl.impl.ui.models.UiStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRemoveAttachmentClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnRemoveAttachmentClick) {
        this.mOnRemoveAttachmentClick = OnRemoveAttachmentClick;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, because the click handler reads the
            // field when the click happens; a new callback therefore takes effect with no view
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onRemoveAttachmentClick);
        super.requestRebind();
    }
    @Override
    public void setFileUri(@Nullable Uri fileUri) {
        this.mFileUri = fileUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fileUri);
        super.requestRebind();
    }
    @Override
    public void setUiStatus(@Nullable UiStatus uiStatus) {
        this.mUiStatus = uiStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uiStatus);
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
            // The mask is read and reset under the lock, so a setter that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri fileUri = mFileUri;
        com.norravia.delivery.pl.impl.ui.models.UiStatus uiStatus = mUiStatus;
        java.lang.String txtNameName = null;
        boolean isUiStatusSuccess = false;
        boolean isUiStatusLoading = false;

        // 0xa is fileUri (0x2) plus full invalidation (0x8). Example: after the first pass,
        // setFileUri leaves the mask at 0x2, and 0x2 & 0xa = 0x2, so the name is recomputed;
        // setUiStatus alone gives 0x4 & 0xa = 0, so the name is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read UriExtKt.getName(fileUri, getRoot().getContext())
                    txtNameName = com.norravia.delivery.pl.impl.utils.UriExtKt.getName(fileUri, getRoot().getContext());
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null status leaves both flags false, and both are still passed to the
                // visibility calls below.
                if (uiStatus != null) {
                    // read isUiStatusSuccess
                    isUiStatusSuccess = uiStatus.isSuccess();
                    // read isUiStatusLoading
                    isUiStatusLoading = uiStatus.isLoading();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Shows the delete image according to isSuccess and the progress view according to
            // isLoading.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.imgDelete, isUiStatusSuccess);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.mboundView2, isUiStatusLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only after invalidateAll, because no setter sets 0x8.
            this.imgDelete.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // txtNameName stays null unless the 0xa check above ran, and this line runs under
            // exactly the same condition.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the field once into a local, so the null check and the invoke use the same
        // reference even if the setter runs in between.
        kotlin.jvm.functions.Function0<kotlin.Unit> onRemoveAttachmentClick = mOnRemoveAttachmentClick;
        // onRemoveAttachmentClick != null
        boolean onRemoveAttachmentClickJavaLangObjectNull = false;
        // onRemoveAttachmentClick unaryboolean
        boolean onRemoveAttachmentClickBoolean = false;




        onRemoveAttachmentClickJavaLangObjectNull = (onRemoveAttachmentClick) != (null);
        onRemoveAttachmentClickBoolean = onRemoveAttachmentClickJavaLangObjectNull;
        if (onRemoveAttachmentClickBoolean) {




            onRemoveAttachmentClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onRemoveAttachmentClick
        flag 1 (0x2L): fileUri
        flag 2 (0x4L): uiStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
