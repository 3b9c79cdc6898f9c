/*
 * Binds the job-title edit dialog: it sets four click listeners and an HTML label once, and fills
 * the roles RecyclerView from the view model's preferences LiveData. Every setter and every
 * LiveData change sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * then takes and clears those bits, and updates only the views whose mask matches. Click listeners
 * are OnClickListener wrappers that carry a source id back to _internalCallbackOnClick. That
 * method looks up the current callback at click time and invokes it only when it is non-null.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class FragmentPreferencesJobTitleEditBindingImpl extends FragmentPreferencesJobTitleEditBinding implements com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so they are found by id and placed in
        // slots 6, 7 and 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.titleTextView, 6);
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.subTitleTextView, 7);
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.linearLayout, 8);
    }
    /**
     * Each listener wraps this binding and a source id: 1 for close, 2 for add, 3 for cancel, 4
     * for save. The id chooses the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentPreferencesJobTitleEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 9 entries, slots 0 to 8; slots 0 to 5 are tagged views and
        // slots 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPreferencesJobTitleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the preferences LiveData. Slot 0
        // is the root ConstraintLayout, 1 the close ImageView, 2 the RecyclerView, 3 the add
        // TextView, 4 cancel and 5 save.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were used only to locate views during mapBindings, so they are cleared
        // afterwards.
        this.addOtherSkillsTextViewButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.dialogContainer.setTag(null);
        this.preferredJobEditRecyclerView.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so that the first executeBindings has
        // non-null listeners to attach.
        mCallback32 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value with 0x20 alone. 0x20 matches both
                // the listener block and the 0x31 roles block, so a full pass still runs.
                mDirtyFlags = 0x20L;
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
        if (BR.onSaveButtonClicked == variableId) {
            setOnSaveButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onAddButtonClicked == variableId) {
            setOnAddButtonClicked((kotlin.jvm.functions.Function0) variable);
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
    public void setOnAddButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnAddButtonClicked) {
        // The field is written before the dirty bit is set. Bit 0x4 matches neither mask in
        // executeBindings, so a rebind changes no view; the callback is read only on click.
        this.mOnAddButtonClicked = OnAddButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onAddButtonClicked);
        super.requestRebind();
    }
    @Override
    public void setOnCloseButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseButtonClicked) {
        this.mOnCloseButtonClicked = OnCloseButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCloseButtonClicked);
        super.requestRebind();
    }
    @Override
    public void setOnSaveButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnSaveButtonClicked) {
        this.mOnSaveButtonClicked = OnSaveButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onSaveButtonClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside 0x31, so a new view model makes the next pass fetch its LiveData
            // again and register it in slot 0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCandidateProfilePreferences((androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCandidateProfilePreferences(androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment> ViewModelCandidateProfilePreferences, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true to trigger a rebind;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are read and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> roles = null;
        androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment> viewModelCandidateProfilePreferences = null;
        com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel viewModel = mViewModel;
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment candidateProfilePreferencesPagePreferredRole = null;

        // 0x31 is 0x1 | 0x10 | 0x20: the LiveData value changed, the view model was replaced, or
        // everything was invalidated. For example, after only setViewModel the bits are 0x10, and
        // 0x10 & 0x31 is nonzero, so the roles are read again.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.candidateProfilePreferences
                    viewModelCandidateProfilePreferences = viewModel.getCandidateProfilePreferences();
                }
                // This runs even when the LiveData is null, so slot 0 always tracks the current
                // view model's LiveData rather than an earlier one.
                updateLiveDataRegistration(0, viewModelCandidateProfilePreferences);

                if (viewModelCandidateProfilePreferences != null) {
                    // read viewModel.candidateProfilePreferences.getValue()
                    candidateProfilePreferencesPagePreferredRole = viewModelCandidateProfilePreferences.getValue();
                }

                // If the view model, the LiveData or its value is null, roles stays null and null
                // is passed to the RecyclerView adapter.
                if (candidateProfilePreferencesPagePreferredRole != null) {
                    // read viewModel.candidateProfilePreferences.getValue().getPreferredRoles()
                    roles = candidateProfilePreferencesPagePreferredRole.getPreferredRoles();
                }
        }
        // Only invalidateAll sets 0x20, so listeners and the label text are set once per full
        // invalidation rather than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addOtherSkillsTextViewButton.setOnClickListener(mCallback31);
            // The add label comes from a string resource and goes through the setHtmlText binding
            // adapter instead of plain setText.
            com.norravia.databinding.TextViewBindingAdapterKt.setHtmlText(this.addOtherSkillsTextViewButton, this.addOtherSkillsTextViewButton.getResources().getString(com.norravia.ui.R.string.cp_profile_add));
            this.cancelButton.setOnClickListener(mCallback32);
            this.closeButton.setOnClickListener(mCallback30);
            this.saveButton.setOnClickListener(mCallback33);
        }
        // This uses the same mask as the read block above. Because of that, the RecyclerView is
        // updated only when roles was actually computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            com.norravia.databinding.BindableAdapterKt.setRecyclerViewProperties(this.preferredJobEditRecyclerView, roles);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // onCloseButtonClicked != null
                boolean onCloseButtonClickedJavaLangObjectNull = false;
                // onCloseButtonClicked
                kotlin.jvm.functions.Function0 onCloseButtonClicked = mOnCloseButtonClicked;

                onCloseButtonClickedJavaLangObjectNull = (onCloseButtonClicked) != (null);
                if (onCloseButtonClickedJavaLangObjectNull) {

                    onCloseButtonClicked.invoke();
                }
                break;
            }
            case 2: {
                // onAddButtonClicked != null
                boolean onAddButtonClickedJavaLangObjectNull = false;
                // onAddButtonClicked
                kotlin.jvm.functions.Function0 onAddButtonClicked = mOnAddButtonClicked;

                onAddButtonClickedJavaLangObjectNull = (onAddButtonClicked) != (null);
                if (onAddButtonClickedJavaLangObjectNull) {

                    onAddButtonClicked.invoke();
                }
                break;
            }
            // Source 3 is the cancel button; it runs the same onCloseButtonClicked callback as the
            // close icon.
            case 3: {
                // onCloseButtonClicked != null
                boolean onCloseButtonClickedJavaLangObjectNull = false;
                // onCloseButtonClicked
                kotlin.jvm.functions.Function0 onCloseButtonClicked = mOnCloseButtonClicked;

                onCloseButtonClickedJavaLangObjectNull = (onCloseButtonClicked) != (null);
                if (onCloseButtonClickedJavaLangObjectNull) {

                    onCloseButtonClicked.invoke();
                }
                break;
            }
            // Source 4 is the save button, which runs onSaveButtonClicked.
            case 4: {
                // onSaveButtonClicked != null
                boolean onSaveButtonClickedJavaLangObjectNull = false;
                // onSaveButtonClicked
                kotlin.jvm.functions.Function0 onSaveButtonClicked = mOnSaveButtonClicked;

                onSaveButtonClickedJavaLangObjectNull = (onSaveButtonClicked) != (null);
                if (onSaveButtonClickedJavaLangObjectNull) {

                    onSaveButtonClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.candidateProfilePreferences
        flag 1 (0x2L): onSaveButtonClicked
        flag 2 (0x4L): onAddButtonClicked
        flag 3 (0x8L): onCloseButtonClicked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
