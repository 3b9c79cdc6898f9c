/*
 * Concrete binding for the buyer delivery intro layout that wires a close button and a continue
 * button to the two callback variables. The buttons get listeners created with source ids 1 and 2,
 * which route back into _internalCallbackOnClick, and that method looks up the current callback at
 * click time. Because of that, executeBindings attaches the listeners only on a full refresh (bit
 * 4), and the setters merely record the value, set bit 1 or 2, notify and request a rebind. No
 * flows or observables are bound, so there are no local fields.
 */
package pl.norravia.cee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import pl.norravia.cee.R;
import pl.norravia.cee.generated.callback.OnClickListener;

public class ActivityDeliveryIntroForBuyerBindingImpl extends ActivityDeliveryIntroForBuyerBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the continue callback, 2 the close callback and 4 a full refresh; only bit 4 causes
     * view work.
     */
    private long mDirtyFlags;
    /**
     * Source id 1, attached to the close image button; the next listener has id 2 and goes on the
     * continue button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final Button mboundView2;

    static {
        // Slots 3 to 13 are found by id, including the platform ids text1, icon and text2; slots 0
        // to 2, the root and the two buttons, come from binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(android.R.id.text1, 3);
        sViewsWithIds.put(android.R.id.icon, 4);
        sViewsWithIds.put(android.R.id.text2, 5);
        sViewsWithIds.put(R.id.item_1_badge, 6);
        sViewsWithIds.put(R.id.item_1_text, 7);
        sViewsWithIds.put(R.id.item_1_bottom, 8);
        sViewsWithIds.put(R.id.item_2_badge, 9);
        sViewsWithIds.put(R.id.item_2_text, 10);
        sViewsWithIds.put(R.id.item_2_bottom, 11);
        sViewsWithIds.put(R.id.item_3_badge, 12);
        sViewsWithIds.put(R.id.item_3_text, 13);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the update sets its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Setting a callback alone (flags 1 or 2) skips this block, since the listeners read the
        // fields at click time.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback50);
            this.mboundView2.setOnClickListener(this.mCallback51);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because bit 4 alone triggers all view work.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable, so no field change is ever handled.
        return false;
    }

    @Override
    public void setOnCloseClicked(@Nullable Function0 function0) {
        this.mOnCloseClicked = function0;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 106 is the id setVariable maps to this setter.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setOnContinueClicked(@Nullable Function0 function0) {
        this.mOnContinueClicked = function0;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 111 goes to continue and 106 to close; any other id returns false, and a value that is
        // not a Function0 throws ClassCastException.
        if (111 == variableId) {
            setOnContinueClicked((Function0) variable);
        } else if (106 != variableId) {
            return false;
        } else {
            setOnCloseClicked((Function0) variable);
        }
        return true;
    }

    public ActivityDeliveryIntroForBuyerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 14 slots: 0 the root, 1 the close button, 2 the continue button, and 3 to 13 the ids
        // from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ActivityDeliveryIntroForBuyerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: 4 icon, 6, 7 and 8 the first item's badge, text and
        // barrier, 3 and 5 text1 and text2.
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (TextView) bindings[6], (Barrier) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (Barrier) bindings[11], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[5]);
        // -1 is overwritten to 4 by invalidateAll before the first executeBindings.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        ImageButton imageButton = (ImageButton) bindings[1];
        this.mboundView1 = imageButton;
        imageButton.setTag(null);
        Button button = (Button) bindings[2];
        this.mboundView2 = button;
        button.setTag(null);
        setRootTag(view);
        // Listeners are created before invalidateAll so the first executeBindings can attach them.
        this.mCallback50 = new OnClickListener(this, 1);
        this.mCallback51 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source 1, the image button in slot 1, runs the close callback; source 2, the button in
        // slot 2, runs continue; a null callback or an unknown id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Function0 onContinueClicked = this.mOnContinueClicked;
                if (onContinueClicked != null) {
                    onContinueClicked.invoke();
                }
            }
        } else {
            Function0 onCloseClicked = this.mOnCloseClicked;
            if (onCloseClicked != null) {
                onCloseClicked.invoke();
            }
        }
    }
}
