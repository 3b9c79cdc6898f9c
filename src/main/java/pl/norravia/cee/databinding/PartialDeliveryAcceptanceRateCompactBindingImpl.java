/*
 * Implements the compact acceptance-rate binding with a dirty-flag bitmask. Each setter stores its
 * value, sets its bit and requests a rebind; executeBindings later copies and clears the mask,
 * then updates only the views whose inputs changed. Bit 0x1 marks acceptance info, 0x2 visibility
 * and 0x4 a full invalidation, so masks 0x5 and 0x6 cover each variable plus a forced refresh. The
 * mask is read and written inside synchronized blocks, and view contents are set only in
 * executeBindings.
 */
package pl.norravia.cee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.norravia.ui.R;

import pl.velvolin.features.safedeal.domain.model.AcceptanceInfo;

public class PartialDeliveryAcceptanceRateCompactBindingImpl extends PartialDeliveryAcceptanceRateCompactBinding  {

    /**
     * Both stay null, so mapBindings receives no included layouts and no id-only views to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the root LinearLayout, and it is bound only for its visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PartialDeliveryAcceptanceRateCompactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views: the root at index 0 and the three children at
        // indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartialDeliveryAcceptanceRateCompactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order is 1 for the status icon, 3 for the title and 2 for the value, so the
        // title and value are swapped relative to parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.acceptanceRateCollapsedStatus.setTag(null);
        this.acceptanceRateCollapsedTitle.setTag(null);
        this.acceptanceRateCollapsedValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending construction with a full invalidation makes the first executeBindings pass fill
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than ORed, because every check tests 0x5 or 0x6,
                // and both masks include 0x4.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 58 match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (14 == variableId) {
            setAcceptanceInfo((pl.velvolin.features.safedeal.domain.model.AcceptanceInfo) variable);
        }
        else if (58 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptanceInfo(@Nullable pl.velvolin.features.safedeal.domain.model.AcceptanceInfo AcceptanceInfo) {
        this.mAcceptanceInfo = AcceptanceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter running during this pass
            // sets bits in the cleared mask, which schedules the next pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AcceptanceInfo acceptanceInfo = mAcceptanceInfo;
        java.lang.Boolean isVisible = mIsVisible;
        AcceptanceInfo.Status status = null;
        java.lang.Integer statusTitle = null;
        java.lang.Integer statusSmallIcon = null;
        boolean statusEqualsStatusNOT_READY = false;
        boolean statusTitleNotNull = false;
        int statusSmallIconSafeUnbox = 0;
        java.lang.String collapsedTitleText = null;
        java.lang.String statusTitleText = null;
        java.lang.String collapsedValueText = null;
        boolean isVisibleSafeUnbox = false;

        if ((dirtyFlags & 0x5L) != 0) {
            if (acceptanceInfo != null) {
                status = acceptanceInfo.getStatus();
            }
            // A null info or null status is not equal to NOT_READY, so the normal short title is
            // chosen. For example, a NOT_READY status gives the not-ready short title and hides
            // the value.
            statusEqualsStatusNOT_READY = status == AcceptanceInfo.Status.NOT_READY;
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusEqualsStatusNOT_READY) {
                    // Bits 0x8 and 0x10 record which branch was taken, but nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (status != null) {
                statusTitle = status.getTitle();
                statusSmallIcon = status.getSmallIcon();
            }
            collapsedTitleText = acceptanceRateCollapsedTitle.getResources().getString(statusEqualsStatusNOT_READY
                    ? R.string.delivery_ua_accept_rate_not_ready_status_short_title
                    : R.string.delivery_ua_accept_rate_short_title);
            statusTitleNotNull = statusTitle != null;
            // A status with no small icon unboxes to 0, which is then passed to setImageResource.
            statusSmallIconSafeUnbox = ViewDataBinding.safeUnbox(statusSmallIcon);
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusTitleNotNull) {
                    // Bit 0x40 can only be set in this block, so the title string is looked up
                    // only after acceptance info changed or everything was invalidated.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null visibility unboxes to false.
            isVisibleSafeUnbox = ViewDataBinding.safeUnbox(isVisible);
        }
        // The status title is only resolved when the status actually has one
        if ((dirtyFlags & 0x40L) != 0) {
            statusTitleText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(statusTitle));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A status with a title resource yields that string. Without one, statusTitleText
            // stays null, but the empty string is used instead, so the view never receives null.
            collapsedValueText = statusTitleNotNull ? statusTitleText : "";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.acceptanceRateCollapsedStatus.setImageResource(statusSmallIconSafeUnbox);
            TextViewBindingAdapter.setText(this.acceptanceRateCollapsedTitle, collapsedTitleText);
            TextViewBindingAdapter.setText(this.acceptanceRateCollapsedValue, collapsedValueText);
            // The value view gets the NOT_READY flag, so its text is set even when it is then
            // hidden.
            OlxBindingAdaptersKt.gone(this.acceptanceRateCollapsedValue, statusEqualsStatusNOT_READY);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OlxBindingAdaptersKt.visible(this.mboundView0, isVisibleSafeUnbox);
        }
    }
    /**
     * The field starts with every bit set, but instance initializers run before the constructor
     * body, so invalidateAll replaces this value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
