/*
 * Binds the preferred-location card to a PreferencesViewModel. mDirtyFlags, guarded by
 * synchronizing on this, collects bits from setViewModel (0x2), the observed preferences LiveData
 * (0x1) and invalidateAll (0x4). executeBindings takes and clears those bits, then reads the
 * viewModel, its LiveData value, the location range and the location name. Whether the name is
 * empty decides if the add button shows or the edit button, name and range text show instead, and
 * the range is formatted into text. Both buttons forward clicks to openLocationChooserActivity,
 * with a first argument that tells edit from add.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class CardPreferencesLocationBindingImpl extends CardPreferencesLocationBinding implements com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label is looked up by id; it must stay at index 5 to match the cast in the
        // constructor.
        sViewsWithIds.put(com.syletia.jobs.candidateprofile.impl.R.id.preferredLocationLabel, 5);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    /**
     * Maps the layout under root into a six-slot array for the private constructor to cast.
     */
    public CardPreferencesLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardPreferencesLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView, 1 the edit button, 2 the location name, 3 the range text
        // and 4 the add button; the 1 is the number of observed fields, used for the preferences
        // LiveData as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags read while mapping are cleared once each view is held in a field.
        this.addJobTitleTextViewButton.setTag(null);
        this.cardPreferencesLocation.setTag(null);
        this.editLocationImageViewButton.setTag(null);
        this.preferredLocationRangeText.setTag(null);
        this.preferredLocationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 2);
        // Starts with bit 0x4, so the first pass also attaches the listeners and sets the
        // add-button text.
        invalidateAll();
    }

    /**
     * 0x4 lies inside the 0x7 mask, so a full rebind recomputes every bound value too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Pending while any bit is left that executeBindings has not yet consumed.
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
     * Ids other than BR.viewModel are declined with false.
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
     * Bit 0x2 makes the next pass call getCandidateProfilePreferences again and register the
     * LiveData it returns.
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
     * Only local field 0, the preferences LiveData, is observed; other ids report no change.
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
     * Only a whole-object change sets bit 0x1; a single-field change returns false and schedules
     * no rebind.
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
        // Taking and clearing the bits under the lock lets a change that arrives during binding
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment> viewModelCandidateProfilePreferences = null;
        boolean viewModelCandidateProfilePreferencesGetValueLocationNameEmpty = false;
        boolean viewModelCandidateProfilePreferencesGetValueLocationNameNotEmpty = false;
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment.Location viewModelCandidateProfilePreferencesGetValueLocation = null;
        com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel viewModel = mViewModel;
        java.lang.String preferredLocationRangeTextResourcesGetString = null;
        java.lang.String viewModelCandidateProfilePreferencesGetValueLocationName = null;
        int viewModelCandidateProfilePreferencesGetValueLocationRange = 0;
        com.syletia.jobs.candidateprofile.impl.fragment.PreferencesPageFragment viewModelCandidateProfilePreferencesGetValue = null;

        // Any of 0x1, 0x2 or 0x4 triggers a full re-read; the chain stops at the first null,
        // leaving the range at 0 and the name null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.candidateProfilePreferences
                    viewModelCandidateProfilePreferences = viewModel.getCandidateProfilePreferences();
                }
                // Points field 0 at the LiveData just read, or at nothing when it is null, so its
                // later changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelCandidateProfilePreferences);


                if (viewModelCandidateProfilePreferences != null) {
                    // read viewModel.candidateProfilePreferences.getValue()
                    viewModelCandidateProfilePreferencesGetValue = viewModelCandidateProfilePreferences.getValue();
                }
                if (viewModelCandidateProfilePreferencesGetValue != null) {
                    // read viewModel.candidateProfilePreferences.getValue().getLocationRange()
                    viewModelCandidateProfilePreferencesGetValueLocationRange = viewModelCandidateProfilePreferencesGetValue.getLocationRange();
                    // read viewModel.candidateProfilePreferences.getValue().location
                    viewModelCandidateProfilePreferencesGetValueLocation = viewModelCandidateProfilePreferencesGetValue.getLocation();
                }


                // The range is formatted even when no preferences value is present, so that case
                // shows the format applied to 0.
                preferredLocationRangeTextResourcesGetString = preferredLocationRangeText.getResources().getString(com.syletia.jobs.candidateprofile.impl.R.string.location_range_format, java.lang.Integer.valueOf(viewModelCandidateProfilePreferencesGetValueLocationRange));

                if (viewModelCandidateProfilePreferencesGetValueLocation != null) {
                    // read viewModel.candidateProfilePreferences.getValue().location.name
                    viewModelCandidateProfilePreferencesGetValueLocationName = viewModelCandidateProfilePreferencesGetValueLocation.getName();
                }
                if (viewModelCandidateProfilePreferencesGetValueLocationName != null) {
                    // read viewModel.candidateProfilePreferences.getValue().location.name.isEmpty()
                    viewModelCandidateProfilePreferencesGetValueLocationNameEmpty = viewModelCandidateProfilePreferencesGetValueLocationName.isEmpty();
                }
                // Example: the name "" gives Empty true and NotEmpty false, so the add button
                // shows while the edit button, name and range are hidden; a non-empty name gives
                // the reverse.
                viewModelCandidateProfilePreferencesGetValueLocationNameNotEmpty = !viewModelCandidateProfilePreferencesGetValueLocationNameEmpty;
        }
        // The listeners and the add-button text depend on no variable, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addJobTitleTextViewButton.setOnClickListener(mCallback64);
            com.norravia.databinding.TextViewBindingAdapterKt.setHtmlText(this.addJobTitleTextViewButton, addJobTitleTextViewButton.getResources().getString(com.norravia.ui.R.string.cp_preferences_add_location));
            this.editLocationImageViewButton.setOnClickListener(mCallback63);
        }
        // The name and range texts are written on every pass, whether or not their views end up
        // visible.
        if ((dirtyFlags & 0x7L) != 0) {
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.addJobTitleTextViewButton, viewModelCandidateProfilePreferencesGetValueLocationNameEmpty);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.editLocationImageViewButton, viewModelCandidateProfilePreferencesGetValueLocationNameNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferredLocationRangeText, preferredLocationRangeTextResourcesGetString);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.preferredLocationRangeText, viewModelCandidateProfilePreferencesGetValueLocationNameNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferredLocationText, viewModelCandidateProfilePreferencesGetValueLocationName);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.preferredLocationText, viewModelCandidateProfilePreferencesGetValueLocationNameNotEmpty);
        }
    }
    /**
     * mViewModel is read once; a click while none is set does nothing. Case 1, the edit button,
     * passes true as the first argument, and case 2, the add button, passes false; the other two
     * arguments are true and false in both.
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



                            viewModel.openLocationChooserActivity(true, true, false);
                }
                break;
            }
            case 2: {

                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                            viewModel.openLocationChooserActivity(false, true, false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
