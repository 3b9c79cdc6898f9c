/*
 * Turns the two callback variables into click listeners on the salary edit views. The constructor
 * maps the layout into a nine-slot array. Slots 0 to 3 are the tagged container, close, cancel and
 * save views, and slots 4 to 8 are the id-only views listed in sViewsWithIds. Every setter stores
 * its variable, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears the flags and rewires only the listeners whose inputs
 * changed.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class FragmentPreferencesSalaryEditBindingImpl extends FragmentPreferencesSalaryEditBinding {

    /**
     * The layout includes no other layouts, so mapBindings has nothing to resolve here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding tags to their array slots: 4 is the salary
        // field, 5 its edit text, and 6 to 8 are the three spinners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.salaryLayout, 4);
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.salaryEditText, 5);
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.spinnerSalaryType, 6);
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.spinnerSalaryPeriodType, 7);
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.spinnerSalaryCurrency, 8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPreferencesSalaryEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 9 slots, placing tagged views by their tag index
        // and the others through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPreferencesSalaryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares them: cancel is slot 2,
        // close 1, container 0, save 3, then the spinners from slot 8 down to 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        // dialogContainer is the root, so its tag is cleared here and then set again by
        // setRootTag, which lets the binding be found from the root.
        this.dialogContainer.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this call narrows it to the all-dirty bit so
        // the first pass sets every listener.
        invalidateAll();
    }

    /**
     * Assigns bit 0x8 rather than OR-ing it in, because both masks in executeBindings include 0x8
     * and it already covers the separate variable bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter or invalidateAll counts as pending work;
            // executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching setter with an unchecked cast, so a value of the
     * wrong type fails with ClassCastException. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onSaveButtonClicked == variableId) {
            setOnSaveButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onCloseButtonClicked == variableId) {
            setOnCloseButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseButtonClicked) {
        this.mOnCloseButtonClicked = OnCloseButtonClicked;
        synchronized(this) {
            // Bit 0x1 marks the close callback. notifyPropertyChanged tells listeners registered
            // on this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseButtonClicked);
        super.requestRebind();
    }
    @Override
    public void setOnSaveButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnSaveButtonClicked) {
        this.mOnSaveButtonClicked = OnSaveButtonClicked;
        synchronized(this) {
            // Bit 0x2 marks the save callback and is tested only by the save listener's mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSaveButtonClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is zero, so field
        // changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying to finals makes the lambdas capture this pass's callbacks; a later setter
        // schedules a new pass to replace them.
        final kotlin.jvm.functions.Function0 onClose = mOnCloseButtonClicked;
        final kotlin.jvm.functions.Function0 onSave = mOnSaveButtonClicked;
        // 0x9 combines the close bit with the all-dirty bit. For example, after
        // setOnSaveButtonClicked alone the flags are 0x2, so this block is skipped and the close
        // listener stays.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null callback produces a null listener, which removes the old handler from both
            // buttons instead of leaving it in place.
            android.view.View.OnClickListener close = onClose == null ? null : v -> onClose.invoke();
            this.cancelButton.setOnClickListener(close);
            this.closeButton.setOnClickListener(close);
        }
        // 0xa combines the save bit with the all-dirty bit, so a change to only the close callback
        // leaves the save listener alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.saveButton.setOnClickListener(onSave == null ? null : v -> onSave.invoke());
        }
    }
}
