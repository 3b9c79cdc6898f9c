/*
 * Keeps the preferred-job card in step with a PreferencesViewModel. Views found in the inflated
 * layout go to the parent binding, and a viewModel set through setViewModel or setVariable is read
 * in executeBindings. Two click listeners forward to openPreferredJobEditDialog. State is shared
 * through the mDirtyFlags bit set, guarded by synchronizing on this: setters and the LiveData
 * observer OR in bits and request a rebind, and executeBindings takes and clears them in one step.
 * The list of preferred roles decides which of the add button, edit button and recycler are shown,
 * and the recycler also receives the list itself.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class CardPreferencesJobBindingImpl extends CardPreferencesJobBinding implements com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the label gets an id entry; the other views are reached by their index in the
        // bindings array, so index 4 must stay the label to match the cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.preferredJobLabel, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    /**
     * Maps the layout under root into a five-slot array and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public CardPreferencesJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields; only local field 0, the preferences
     * LiveData, is used. Slot 0 is the root CardView, and slots 1 to 3 are the edit button, the
     * recycler and the add button.
     */
    private CardPreferencesJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The tags read while mapping the views are no longer needed once each view is held in a
        // field, so they are cleared.
        this.addJobTitleTextViewButton.setTag(null);
        this.cardPreferencesJob.setTag(null);
        this.editOtherSkillsImageViewButton.setTag(null);
        this.preferredJobRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 1);
        mCallback108 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings run every branch, including the one-time setup guarded
        // by bit 0x4.
        invalidateAll();
    }

    /**
     * Bit 0x4 stands for a full rebind; it also falls inside the 0x7 mask, so every bound value is
     * recomputed as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is while a setter, LiveData change or invalidateAll has not
     * yet been applied by executeBindings.
     */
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
     * Returns false for any id other than BR.viewModel, telling the caller the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a new viewModel, so the next pass re-reads the LiveData it exposes and
     * re-registers it as field 0.
     */
    @Override
    public void setViewModel(@Nullable com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the preferences LiveData registered in executeBindings; any other id
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCandidateProfilePreferences((androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change reported for
     * one field returns false and schedules nothing.
     */
    private boolean onChangeViewModelCandidateProfilePreferences(androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment> ViewModelCandidateProfilePreferences, int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives while binding sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPreferredRolesNull = false;
        boolean viewModelPreferredRolesNotNull = false;
        androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment> viewModelCandidateProfilePreferences = null;
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment viewModelCandidateProfilePreferencesGetValue = null;
        boolean viewModelPreferredRolesEmpty = false;
        boolean viewModelPreferredRolesNotEmpty = false;
        boolean addJobTitleVisible = false;
        boolean editOtherSkillsVisible = false;
        com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> viewModelPreferredRoles = null;

        // Any of 0x1, 0x2 or 0x4 means the roles are re-read along viewModel, its LiveData and
        // that value; a null at any step leaves the roles null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.candidateProfilePreferences
                    viewModelCandidateProfilePreferences = viewModel.getCandidateProfilePreferences();
                }
                // Points local field 0 at the current LiveData, or at nothing when it is null, so
                // later value changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelCandidateProfilePreferences);


                if (viewModelCandidateProfilePreferences != null) {
                    // read viewModel.candidateProfilePreferences.getValue()
                    viewModelCandidateProfilePreferencesGetValue = viewModelCandidateProfilePreferences.getValue();
                }
                if (viewModelCandidateProfilePreferencesGetValue != null) {
                    // read viewModel.candidateProfilePreferences.getValue().getPreferredRoles()
                    viewModelPreferredRoles = viewModelCandidateProfilePreferencesGetValue.getPreferredRoles();
                }
                viewModelPreferredRolesNotNull = (viewModelPreferredRoles) != (null);
                viewModelPreferredRolesNull = (viewModelPreferredRoles) == (null);
                // Bits above 0x7 live only in the local copy and record which branch the later 0x7
                // block takes: 0x10 or 0x8 for the non-null test, 0x40 or 0x20 for the null test.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelPreferredRolesNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= viewModelPreferredRolesNull ? 0x40L : 0x20L;
                }
        }
        // Both 0x10 and 0x20 are set only when the list is non-null, so isEmpty is never called on
        // null. Example: an empty list sets 0x10 and 0x20, making Empty true and NotEmpty false.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModelPreferredRoles != null) {
                    // read viewModel.candidateProfilePreferences.getValue().getPreferredRoles().isEmpty()
                    viewModelPreferredRolesEmpty = viewModelPreferredRoles.isEmpty();
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    viewModelPreferredRolesNotEmpty = !viewModelPreferredRolesEmpty;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // the edit button needs a non-empty list, the add button shows for a missing or empty one
                editOtherSkillsVisible = ((viewModelPreferredRolesNotNull) ? (viewModelPreferredRolesNotEmpty) : (false));
                // Example: a null list gives edit false and add true; an empty list gives edit
                // false and add true; a list with one role gives edit true and add false.
                addJobTitleVisible = ((viewModelPreferredRolesNull) ? (true) : (viewModelPreferredRolesEmpty));
        }
        // The listeners and the add-button text depend on no variable, so they are applied only on
        // a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addJobTitleTextViewButton.setOnClickListener(mCallback108);
            com.norravia.databinding.TextViewBindingAdapterKt.setHtmlText(this.addJobTitleTextViewButton, addJobTitleTextViewButton.getResources().getString(com.norravia.ui.R.string.cp_preferences_add_job));
            this.editOtherSkillsImageViewButton.setOnClickListener(mCallback107);
        }
        // The recycler is shown whenever the list is non-null, even when it is empty and the add
        // button is also showing.
        if ((dirtyFlags & 0x7L) != 0) {
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.addJobTitleTextViewButton, addJobTitleVisible);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.editOtherSkillsImageViewButton, editOtherSkillsVisible);
            com.norravia.databinding.BindableAdapterKt.setRecyclerViewProperties(this.preferredJobRecyclerView, viewModelPreferredRoles);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.preferredJobRecyclerView, viewModelPreferredRolesNotNull);
        }
    }
    /**
     * mViewModel is read once into a local; a click while no viewModel is set does nothing. Case 1
     * comes from the edit button and passes true, and case 2 from the add button and passes false.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                            viewModel.openPreferredJobEditDialog(true);
                }
                break;
            }
            case 2: {

                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                            viewModel.openPreferredJobEditDialog(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
