/*
 * Puts the selected value's text into the distance input layout and passes button clicks to the
 * callbacks. A bit mask of dirty flags records pending work. The setters and observable changes
 * set bits and ask for a rebind, and executeBindings clears the mask before writing the text. The
 * click listeners are attached once in the constructor and read the callback fields at click time.
 */
package shared.platform.core.ui.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.norravia.common.parameter.ValueModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.platform.core.ui.R;

public class WidgetInputDistanceBindingImpl extends WidgetInputDistanceBinding {

    /**
     * Every flag update and read happens under this object's lock. The constructor's invalidateAll
     * replaces this starting value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetInputDistanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1,
                (ImageButton) root.findViewById(R.id.distancePrevious),
                (TextView) root.findViewById(R.id.distanceValue),
                (ImageButton) root.findViewById(R.id.distanceNext));
        // The listener reads the field when clicked, so a callback set later works without a
        // rebind. A null callback makes the click do nothing.
        this.distancePrevious.setOnClickListener(v -> {
            if (mOnPreviousClick != null) mOnPreviousClick.invoke();
        });
        this.distanceNext.setOnClickListener(v -> {
            if (mOnNextClick != null) mOnNextClick.invoke();
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks bindings as pending, so the next pass writes the text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id: the variables are set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSelectedValue(@Nullable ObservableField<ValueModel> SelectedValue) {
        // Watches the holder at local field 0, so its changes reach onFieldChange. A null holder
        // stops the watching.
        updateRegistration(0, SelectedValue);
        this.mSelectedValue = SelectedValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnPreviousClick(@Nullable Function0<Unit> OnPreviousClick) {
        // Sets no flag: the callbacks are read at click time, not bound.
        this.mOnPreviousClick = OnPreviousClick;
    }

    @Override
    public void setOnNextClick(@Nullable Function0<Unit> OnNextClick) {
        this.mOnNextClick = OnNextClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the selected value, is watched.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the text is read, so a change made during this pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        ValueModel selected = mSelectedValue != null ? mSelectedValue.get() : null;
        // No holder or no value shows an empty text. Otherwise the text is ValueModel's toString.
        distanceValue.setText(selected != null ? selected.toString() : null);
    }
}
