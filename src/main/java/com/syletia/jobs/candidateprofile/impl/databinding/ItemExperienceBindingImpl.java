/*
 * Shows one work-experience entry in a list item and forwards taps on its edit image to a supplied
 * Kotlin callback. Each of the four setters stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose bits are set. Bit 0x10 means a full refresh from invalidateAll, and
 * it is the only bit that attaches the click listener. Taps reach _internalCallbackOnClick, which
 * reads the callback at tap time.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syletia.jobs.candidateprofile.impl.BR;

public class ItemExperienceBindingImpl extends ItemExperienceBinding implements com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener.Listener {

    /**
     * Null here, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, indices 0 to 6: the root ConstraintLayout plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; the casts fix which slot feeds each view, e.g. slot 2 is the edit image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's tag once the views have been mapped into the bindings array.
        this.editExperienceImageViewButton.setTag(null);
        this.educationSpecialityTextView.setTag(null);
        this.experienceDescriptionTextView.setTag(null);
        this.experienceDurationTextView.setTag(null);
        this.experienceNameTextView.setTag(null);
        this.experienceTimeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback113 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the all-ones start value of mDirtyFlags
        // keeps hasPendingBindings true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings
                // (0x10, 0x12, 0x14 and 0x1c), so this one bit refreshes every view.
                mDirtyFlags = 0x10L;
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
     * Returns false for an id this layout does not declare; a value of the wrong type for a known
     * id fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.OnExperienceEditClicked == variableId) {
            setOnExperienceEditClicked((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.editMode == variableId) {
            setEditMode((java.lang.Boolean) variable);
        }
        else if (BR.experience == variableId) {
            setExperience((com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment.Experience) variable);
        }
        else if (BR.locale == variableId) {
            setLocale((java.util.Locale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnExperienceEditClicked(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnExperienceEditClicked) {
        this.mOnExperienceEditClicked = OnExperienceEditClicked;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x1, so a new callback changes no view; it
            // only takes effect when a tap reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.OnExperienceEditClicked);
        super.requestRebind();
    }
    public void setEditMode(@Nullable java.lang.Boolean editMode) {
        this.mEditMode = editMode;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x12, so a mode change only re-evaluates the edit image's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editMode);
        super.requestRebind();
    }
    public void setExperience(@Nullable com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment.Experience experience) {
        this.mExperience = experience;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x14 and 0x1c, refreshing the texts, their visibility, the
            // duration and the time text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.experience);
        super.requestRebind();
    }
    public void setLocale(@Nullable java.util.Locale locale) {
        this.mLocale = locale;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x1c, so a new locale redraws just the time text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.locale);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editMode = mEditMode;
        com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment.Experience experience = mExperience;
        java.util.Locale locale = mLocale;
        boolean editModeBoolValueOfEditModeJavaLangBooleanFalse = false;
        boolean editModeGetDescriptionExperienceJavaLangNullExperienceTrueExperienceJavaLangNullExperienceFalse = false;
        boolean editModeInt26 = false;
        java.lang.String editModeGetEmployerNameExperience = null;
        java.lang.String editModeGetDescriptionExperience = null;
        java.lang.String editModeGetJobTitleExperience = null;

        // safeUnbox turns a null Boolean into false, so with no mode set the edit image is hidden.
        if ((dirtyFlags & 0x12L) != 0) {



                // read editMode.booleanValue()
                editModeBoolValueOfEditModeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(editMode);
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                // The outer 0x1c check also passes on a locale-only change (0x8), but this inner
                // 0x14 check then skips the reads because no text depends on the locale.
                if ((dirtyFlags & 0x14L) != 0) {
                    // With a null experience the three strings stay null, both visibility flags
                    // stay false, and the text views are cleared and hidden.
                    if (experience != null) {
                        // read experience.employerName
                        editModeGetEmployerNameExperience = experience.getEmployerName();
                        // read experience.description
                        editModeGetDescriptionExperience = experience.getDescription();
                        // read experience.jobTitle
                        editModeGetJobTitleExperience = experience.getJobTitle();
                    }


                    // read experience.employerName != null
                    editModeInt26 = (editModeGetEmployerNameExperience != null) ? true : false;
                    // read experience.description != null
                    editModeGetDescriptionExperienceJavaLangNullExperienceTrueExperienceJavaLangNullExperienceFalse = (editModeGetDescriptionExperience != null) ? true : false;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh; the listener object never changes, so later rebinds
            // leave it alone.
            this.editExperienceImageViewButton.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.editExperienceImageViewButton, editModeBoolValueOfEditModeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.educationSpecialityTextView, editModeGetEmployerNameExperience);
            // The employer name goes into the view named educationSpecialityTextView, which is
            // hidden whenever that name is null.
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.educationSpecialityTextView, editModeInt26);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.experienceDescriptionTextView, editModeGetDescriptionExperience);
            com.norravia.databinding.OlxBindingAdaptersKt.visible(this.experienceDescriptionTextView, editModeGetDescriptionExperienceJavaLangNullExperienceTrueExperienceJavaLangNullExperienceFalse);
            // This adapter gets the whole experience object, which may be null, and works out the
            // text from it.
            com.syletia.jobs.candidateprofile.impl.utils.BindingAdapterKt.setExperienceDurationText(this.experienceDurationTextView, experience);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.experienceNameTextView, editModeGetJobTitleExperience);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: setLocale alone leaves dirtyFlags at 0x8; 0x8 & 0x1c is nonzero but 0x8 &
            // 0x14 is zero, so only this line runs.
            com.syletia.jobs.candidateprofile.impl.utils.BindingAdapterKt.setExperienceTimeText(this.experienceTimeTextView, locale, experience);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mOnExperienceEditClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> mOnExperienceEditClicked = this.mOnExperienceEditClicked;


        // A tap with no callback set does nothing; because the field is read here, a callback set
        // after binding works without a rebind.
        if (mOnExperienceEditClicked != null) {
            // mOnExperienceEditClicked.invoke()
            mOnExperienceEditClicked.invoke();
        }
    }
}
