/*
 * Defines the binding for an attachment list item, which holds the attachment image, delete image
 * and name text views, plus three bindable variables: a removal callback, a file Uri and a UI
 * status. The getters only return the stored fields. The setters are abstract, so a subclass
 * decides how writing a variable leads to a view update. All the static inflate and bind methods
 * end in ViewDataBinding's inflateInternal or bind, with item_safe_deal_attachment as the layout.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.norravia.delivery.pl.impl.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravia.delivery.pl.impl.R;
import com.norravia.delivery.pl.impl.ui.models.UiStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ItemSafeDealAttachmentBinding extends ViewDataBinding {

    /**
     * Hands the component, root and local field count to ViewDataBinding, then stores the views
     * that were already resolved from the layout; all three are declared non-null.
     */
    public ItemSafeDealAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imgAttachment, @NonNull ImageView imgDelete, @NonNull TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAttachment = imgAttachment;
        this.imgDelete = imgDelete;
        this.txtName = txtName;
    }

    @NonNull
    public final ImageView imgAttachment;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView txtName;

    /**
     * Callback run when the delete image is clicked; while it is null, a click does nothing.
     */
    @Bindable
    @Nullable
    protected Function0<Unit> mOnRemoveAttachmentClick;

    @Nullable
    public Function0<Unit> getOnRemoveAttachmentClick() {
        return mOnRemoveAttachmentClick;
    }

    /**
     * Uri of the attached file, from which the displayed name is computed together with the root
     * view's context.
     */
    @Bindable
    @Nullable
    protected Uri mFileUri;

    /**
     * Status whose success and loading flags decide whether the delete image and the progress view
     * are visible.
     */
    @Bindable
    @Nullable
    protected UiStatus mUiStatus;

    public abstract void setFileUri(@Nullable Uri fileUri);

    @Nullable
    public Uri getFileUri() {
        return mFileUri;
    }

    public abstract void setOnRemoveAttachmentClick(@Nullable Function0<Unit> OnRemoveAttachmentClick);

    public abstract void setUiStatus(@Nullable UiStatus uiStatus);

    @Nullable
    public UiStatus getUiStatus() {
        return mUiStatus;
    }

    @NonNull
    public static ItemSafeDealAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSafeDealAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged, so with a null root the returned view is
        // not attached to any parent.
        return ViewDataBinding.<ItemSafeDealAttachmentBinding>inflateInternal(inflater, R.layout.item_safe_deal_attachment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSafeDealAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSafeDealAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root with attachToRoot false, so the inflated view always comes back
        // detached.
        return ViewDataBinding.<ItemSafeDealAttachmentBinding>inflateInternal(inflater, R.layout.item_safe_deal_attachment, null, false, component);
    }

    public static ItemSafeDealAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSafeDealAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that bind returns a binding of this type for a view of this layout.
        return (ItemSafeDealAttachmentBinding)bind(component, view, R.layout.item_safe_deal_attachment);
    }
}
