/*
 * Binds the notification settings dialog to a CandidateProfileViewModel and to four
 * caller-supplied callbacks: email and push frequency radio buttons, close and cancel buttons, and
 * a save button. Setters and LiveData change notifications only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and reapplies only the
 * view state that depends on them. Checked states come from the saved settings in
 * candidateProfileSettings, while the save button adapter also receives the current push and email
 * choices. Clicks go through numbered OnClickListener instances into _internalCallbackOnClick,
 * which reads the callback fields at click time, so replacing a callback needs no rebinding of
 * listeners.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.syletia.jobs.candidateprofile.impl.BR;
import com.syletia.jobs.candidateprofile.impl.R;
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment;
import com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener;
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel;
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency;
import com.syletia.jobs.candidateprofile.impl.utils.BindingAdapterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FragmentNotificationsSettingsBindingImpl extends FragmentNotificationsSettingsBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries map views that have an id but no binding expression to indices 12–18, after the
        // twelve bound views at 0–11; that is why mapBindings is asked for 19 slots, and a change
        // here must match the index casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 12);
        sViewsWithIds.put(R.id.emailSectionTextView, 13);
        sViewsWithIds.put(R.id.emailNotificationChoiceGroup, 14);
        sViewsWithIds.put(R.id.groupDivider, 15);
        sViewsWithIds.put(R.id.pushSectionTextView, 16);
        sViewsWithIds.put(R.id.pushNotificationChoiceGroup, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback104;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on; the numeric
     * suffix in the field name is not that id (this one uses 5).
     */
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback99;
    @Nullable
    private final View.OnClickListener mCallback105;
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private final View.OnClickListener mCallback106;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback103;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;

    /**
     * Scans the inflated root once and fills a 19-entry array in which each index holds the view
     * at that layout position, then hands the array to the private constructor.
     */
    public FragmentNotificationsSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches the LiveData slots 0–2
        // registered in executeBindings. Each cast must agree with the index mapBindings used for
        // that view, or construction fails with ClassCastException.
        super(bindingComponent, root, 3
            , (Button) bindings[10]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RadioGroup) bindings[14]
            , (TextView) bindings[13]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatRadioButton) bindings[9]
            , (View) bindings[15]
            , (LinearLayout) bindings[18]
            , (AppCompatRadioButton) bindings[2]
            , (AppCompatRadioButton) bindings[6]
            , (AppCompatRadioButton) bindings[4]
            , (AppCompatRadioButton) bindings[8]
            , (RadioGroup) bindings[17]
            , (TextView) bindings[16]
            , (Button) bindings[11]
            , (TextView) bindings[12]
            , (AppCompatRadioButton) bindings[3]
            , (AppCompatRadioButton) bindings[7]
            );
        // The tags only served to locate the bound views during mapBindings, so they are reset to
        // null once the views are captured in the fields.
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.dialogContainer.setTag(null);
        this.everydayEmailChoice.setTag(null);
        this.everydayPushChoice.setTag(null);
        this.neverEmailChoice.setTag(null);
        this.neverPushChoice.setTag(null);
        this.onceEmailChoice.setTag(null);
        this.oncePushChoice.setTag(null);
        this.saveButton.setTag(null);
        this.twiceEmailChoice.setTag(null);
        this.twicePushChoice.setTag(null);
        // Associates this binding with the root view so that looking up the binding from that view
        // later returns this instance.
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 9);
        // Source ids: 1 close, 2–5 email never/twice/once/everyday, 6–9 push
        // never/twice/once/everyday, 10 cancel, 11 save. Which view gets which listener is fixed
        // in executeBindings under flag 0x100.
        mCallback100 = new OnClickListener(this, 5);
        mCallback99 = new OnClickListener(this, 4);
        mCallback105 = new OnClickListener(this, 10);
        mCallback101 = new OnClickListener(this, 6);
        mCallback106 = new OnClickListener(this, 11);
        mCallback102 = new OnClickListener(this, 7);
        mCallback96 = new OnClickListener(this, 1);
        mCallback103 = new OnClickListener(this, 8);
        mCallback98 = new OnClickListener(this, 3);
        mCallback97 = new OnClickListener(this, 2);
        // Sets flag 0x100 so the first executeBindings pass attaches listeners and computes every
        // dependent view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x100 alone is enough, because every mask tested
                // in executeBindings (0x100, 0x181, 0x187) includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set. That is the period between a setter call or
            // LiveData change and the next executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the matching setter and returns false for ids this
        // layout does not declare. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.onPushSettingChoosed == variableId) {
            setOnPushSettingChoosed((Function1<CandidateProfileNotificationFrequency, Unit>) variable);
        }
        else if (BR.onEmailSettingChoosed == variableId) {
            setOnEmailSettingChoosed((Function1<CandidateProfileNotificationFrequency, Unit>) variable);
        }
        else if (BR.onCloseButtonClicked == variableId) {
            setOnCloseButtonClicked((Function0) variable);
        }
        else if (BR.onSaveButtonClicked == variableId) {
            setOnSaveButtonClicked((Function0) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CandidateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnPushSettingChoosed(@Nullable Function1<CandidateProfileNotificationFrequency, Unit> OnPushSettingChoosed) {
        // Flag 0x8 is not tested by any mask in executeBindings, so the new callback takes effect
        // only through the field read at click time in _internalCallbackOnClick.
        this.mOnPushSettingChoosed = OnPushSettingChoosed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onPushSettingChoosed);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are served by one pass.
        super.requestRebind();
    }
    public void setOnEmailSettingChoosed(@Nullable Function1<CandidateProfileNotificationFrequency, Unit> OnEmailSettingChoosed) {
        // Like the push setter: flag 0x10 triggers no view work, and the field is read when an
        // email radio button is clicked.
        this.mOnEmailSettingChoosed = OnEmailSettingChoosed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onEmailSettingChoosed);
        super.requestRebind();
    }
    public void setOnCloseButtonClicked(@Nullable Function0 OnCloseButtonClicked) {
        // Flag 0x20 is untested in executeBindings; both the close button (id 1) and the cancel
        // button (id 10) read this field when clicked.
        this.mOnCloseButtonClicked = OnCloseButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCloseButtonClicked);
        super.requestRebind();
    }
    public void setOnSaveButtonClicked(@Nullable Function0 OnSaveButtonClicked) {
        // Flag 0x40 is untested in executeBindings; the save button (id 11) reads this field at
        // click time.
        this.mOnSaveButtonClicked = OnSaveButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onSaveButtonClicked);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CandidateProfileViewModel ViewModel) {
        // Flag 0x80 is covered by masks 0x187 and 0x181 but not 0x100. Replacing the view model
        // therefore re-reads its three LiveData, re-registers observers and recomputes checked and
        // save state without re-attaching listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCandidateProfileSettings((LiveData<SettingsPageFragment>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentNotificationPushSetting((LiveData<CandidateProfileNotificationFrequency>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentNotificationEmailSetting((LiveData<CandidateProfileNotificationFrequency>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCandidateProfileSettings(LiveData<SettingsPageFragment> ViewModelCandidateProfileSettings, int fieldId) {
        // LiveData reports every change as BR._all, so each emission sets bit 0x1; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentNotificationPushSetting(LiveData<CandidateProfileNotificationFrequency> ViewModelCurrentNotificationPushSetting, int fieldId) {
        // Bit 0x2 is outside mask 0x181, so a new current push choice refreshes only the save
        // button, never the checked states.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentNotificationEmailSetting(LiveData<CandidateProfileNotificationFrequency> ViewModelCurrentNotificationEmailSetting, int fieldId) {
        // Bit 0x4 is likewise outside mask 0x181 and affects only the save button call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are updated sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. A missing view model, LiveData, value or
        // notifications object therefore leaves all radio buttons unchecked and passes nulls to
        // the save button adapter.
        CandidateProfileNotificationFrequency viewModelCurrentNotificationPushSettingGetValue = null;
        CandidateProfileNotificationFrequency viewModelCurrentNotificationEmailSettingGetValue = null;
        SettingsPageFragment viewModelCandidateProfileSettingsGetValue = null;
        SettingsPageFragment.Notifications viewModelCandidateProfileSettingsGetValueNotifications = null;
        CandidateProfileNotificationFrequency viewModelCandidateProfileSettingsGetValueNotificationsPush = null;
        CandidateProfileNotificationFrequency viewModelCandidateProfileSettingsGetValueNotificationsEmail = null;
        boolean notificationsPushEveryday = false;
        boolean notificationsPushNever = false;
        boolean notificationsPushTwiceAWeek = false;
        boolean notificationsPushOnceAWeek = false;
        boolean notificationsEmailEveryday = false;
        boolean notificationsEmailNever = false;
        boolean notificationsEmailTwiceAWeek = false;
        boolean notificationsEmailOnceAWeek = false;
        LiveData<SettingsPageFragment> viewModelCandidateProfileSettings = null;
        LiveData<CandidateProfileNotificationFrequency> viewModelCurrentNotificationPushSetting = null;
        LiveData<CandidateProfileNotificationFrequency> viewModelCurrentNotificationEmailSetting = null;
        CandidateProfileViewModel viewModel = mViewModel;

        // Mask 0x187 is bits 0, 1 and 2 (the three LiveData), 7 (viewModel) and 8 (full rebind).
        // Example: a push-choice emission sets 0x2, so this block runs, but 0x2 & 0x181 is 0 and
        // only the save button is refreshed.
        if ((dirtyFlags & 0x187L) != 0) {


                if (viewModel != null) {
                    // read viewModel.candidateProfileSettings
                    viewModelCandidateProfileSettings = viewModel.getCandidateProfileSettings();
                    // read viewModel.currentNotificationPushSetting
                    viewModelCurrentNotificationPushSetting = viewModel.getCurrentNotificationPushSetting();
                    // read viewModel.currentNotificationEmailSetting
                    viewModelCurrentNotificationEmailSetting = viewModel.getCurrentNotificationEmailSetting();
                }
                // Registration runs even when viewModel is null: passing null drops the observer
                // on any previously bound LiveData, so an old view model stops driving these
                // views.
                updateLiveDataRegistration(0, viewModelCandidateProfileSettings);
                updateLiveDataRegistration(1, viewModelCurrentNotificationPushSetting);
                updateLiveDataRegistration(2, viewModelCurrentNotificationEmailSetting);


                if (viewModelCandidateProfileSettings != null) {
                    // read viewModel.candidateProfileSettings.getValue()
                    viewModelCandidateProfileSettingsGetValue = viewModelCandidateProfileSettings.getValue();
                }
                if (viewModelCurrentNotificationPushSetting != null) {
                    // read viewModel.currentNotificationPushSetting.getValue()
                    viewModelCurrentNotificationPushSettingGetValue = viewModelCurrentNotificationPushSetting.getValue();
                }
                if (viewModelCurrentNotificationEmailSetting != null) {
                    // read viewModel.currentNotificationEmailSetting.getValue()
                    viewModelCurrentNotificationEmailSettingGetValue = viewModelCurrentNotificationEmailSetting.getValue();
                }
                // Checked states depend only on the saved settings (bit 0x1), the view model
                // (0x80) or a full rebind (0x100).
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelCandidateProfileSettingsGetValue != null) {
                        // read viewModel.candidateProfileSettings.getValue().notifications
                        viewModelCandidateProfileSettingsGetValueNotifications = viewModelCandidateProfileSettingsGetValue.getNotifications();
                    }
                    if(viewModelCandidateProfileSettingsGetValueNotifications != null) {
                        // read viewModel.candidateProfileSettings.getValue().notifications.push
                        viewModelCandidateProfileSettingsGetValueNotificationsPush = viewModelCandidateProfileSettingsGetValueNotifications.getPush();
                        // read viewModel.candidateProfileSettings.getValue().notifications.email
                        viewModelCandidateProfileSettingsGetValueNotificationsEmail = viewModelCandidateProfileSettingsGetValueNotifications.getEmail();
                    }

                    // the radio buttons reflect the saved notification settings
                    notificationsPushEveryday = viewModelCandidateProfileSettingsGetValueNotificationsPush == CandidateProfileNotificationFrequency.everyday;
                    // The comparisons use ==, so a null push or email value makes all four
                    // booleans for that channel false. At most one per channel can be true because
                    // the constants are distinct.
                    notificationsPushNever = viewModelCandidateProfileSettingsGetValueNotificationsPush == CandidateProfileNotificationFrequency.never;
                    notificationsPushTwiceAWeek = viewModelCandidateProfileSettingsGetValueNotificationsPush == CandidateProfileNotificationFrequency.twiceAWeek;
                    notificationsEmailOnceAWeek = viewModelCandidateProfileSettingsGetValueNotificationsEmail == CandidateProfileNotificationFrequency.onceAWeek;
                    notificationsPushOnceAWeek = viewModelCandidateProfileSettingsGetValueNotificationsPush == CandidateProfileNotificationFrequency.onceAWeek;
                    notificationsEmailNever = viewModelCandidateProfileSettingsGetValueNotificationsEmail == CandidateProfileNotificationFrequency.never;
                    notificationsEmailTwiceAWeek = viewModelCandidateProfileSettingsGetValueNotificationsEmail == CandidateProfileNotificationFrequency.twiceAWeek;
                    notificationsEmailEveryday = viewModelCandidateProfileSettingsGetValueNotificationsEmail == CandidateProfileNotificationFrequency.everyday;
                }
        }
        // Listeners are attached only on a full rebind, because the listener objects are final and
        // do not change after construction.
        if ((dirtyFlags & 0x100L) != 0) {

            // Cancel is wired to source id 10, which invokes the same onCloseButtonClicked
            // callback as the close button's id 1.
            this.cancelButton.setOnClickListener(mCallback105);
            this.closeButton.setOnClickListener(mCallback96);
            this.everydayEmailChoice.setOnClickListener(mCallback100);
            this.everydayPushChoice.setOnClickListener(mCallback104);
            this.neverEmailChoice.setOnClickListener(mCallback97);
            this.neverPushChoice.setOnClickListener(mCallback101);
            this.onceEmailChoice.setOnClickListener(mCallback99);
            this.oncePushChoice.setOnClickListener(mCallback103);
            this.saveButton.setOnClickListener(mCallback106);
            this.twiceEmailChoice.setOnClickListener(mCallback98);
            this.twicePushChoice.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Every radio button is set explicitly to true or false. Moving from everyday to never
            // therefore also unchecks the everyday button rather than leaving both checked.
            CompoundButtonBindingAdapter.setChecked(this.everydayEmailChoice, notificationsEmailEveryday);
            CompoundButtonBindingAdapter.setChecked(this.everydayPushChoice, notificationsPushEveryday);
            CompoundButtonBindingAdapter.setChecked(this.neverEmailChoice, notificationsEmailNever);
            CompoundButtonBindingAdapter.setChecked(this.neverPushChoice, notificationsPushNever);
            CompoundButtonBindingAdapter.setChecked(this.onceEmailChoice, notificationsEmailOnceAWeek);
            CompoundButtonBindingAdapter.setChecked(this.oncePushChoice, notificationsPushOnceAWeek);
            CompoundButtonBindingAdapter.setChecked(this.twiceEmailChoice, notificationsEmailTwiceAWeek);
            CompoundButtonBindingAdapter.setChecked(this.twicePushChoice, notificationsPushTwiceAWeek);
        }
        if ((dirtyFlags & 0x187L) != 0) {

            // Arguments are the current email choice, the current push choice and the saved
            // settings, in that order; any of them may be null.
            BindingAdapterKt.setEnabledSaveNotificationsSettings(this.saveButton, viewModelCurrentNotificationEmailSettingGetValue, viewModelCurrentNotificationPushSettingGetValue, viewModelCandidateProfileSettingsGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Single dispatch target for all eleven listeners. sourceId picks both the callback and
        // the frequency passed to it, and a null callback makes the click do nothing.
        switch(sourceId) {
            // Example: tapping everydayPushChoice fires mCallback104 with id 9, which calls
            // onPushSettingChoosed(everyday).
            case 9: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onPushSettingChoosed = mOnPushSettingChoosed;
                if (onPushSettingChoosed != null) {
                    onPushSettingChoosed.invoke(CandidateProfileNotificationFrequency.everyday);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onEmailSettingChoosed = mOnEmailSettingChoosed;
                if (onEmailSettingChoosed != null) {
                    onEmailSettingChoosed.invoke(CandidateProfileNotificationFrequency.everyday);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onEmailSettingChoosed = mOnEmailSettingChoosed;
                if (onEmailSettingChoosed != null) {
                    onEmailSettingChoosed.invoke(CandidateProfileNotificationFrequency.onceAWeek);
                }
                break;
            }
            // Id 10 belongs to cancelButton and shares onCloseButtonClicked with id 1.
            case 10: {
                // localize variables for thread safety
                Function0 onCloseButtonClicked = mOnCloseButtonClicked;
                if (onCloseButtonClicked != null) {
                    onCloseButtonClicked.invoke();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onPushSettingChoosed = mOnPushSettingChoosed;
                if (onPushSettingChoosed != null) {
                    onPushSettingChoosed.invoke(CandidateProfileNotificationFrequency.never);
                }
                break;
            }
            // Id 11 belongs to saveButton.
            case 11: {
                // localize variables for thread safety
                Function0 onSaveButtonClicked = mOnSaveButtonClicked;
                if (onSaveButtonClicked != null) {
                    onSaveButtonClicked.invoke();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onPushSettingChoosed = mOnPushSettingChoosed;
                if (onPushSettingChoosed != null) {
                    onPushSettingChoosed.invoke(CandidateProfileNotificationFrequency.twiceAWeek);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                Function0 onCloseButtonClicked = mOnCloseButtonClicked;
                if (onCloseButtonClicked != null) {
                    onCloseButtonClicked.invoke();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onPushSettingChoosed = mOnPushSettingChoosed;
                if (onPushSettingChoosed != null) {
                    onPushSettingChoosed.invoke(CandidateProfileNotificationFrequency.onceAWeek);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onEmailSettingChoosed = mOnEmailSettingChoosed;
                if (onEmailSettingChoosed != null) {
                    onEmailSettingChoosed.invoke(CandidateProfileNotificationFrequency.twiceAWeek);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Function1<CandidateProfileNotificationFrequency, Unit> onEmailSettingChoosed = mOnEmailSettingChoosed;
                if (onEmailSettingChoosed != null) {
                    onEmailSettingChoosed.invoke(CandidateProfileNotificationFrequency.never);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.candidateProfileSettings
        flag 1 (0x2L): viewModel.currentNotificationPushSetting
        flag 2 (0x4L): viewModel.currentNotificationEmailSetting
        flag 3 (0x8L): onPushSettingChoosed
        flag 4 (0x10L): onEmailSettingChoosed
        flag 5 (0x20L): onCloseButtonClicked
        flag 6 (0x40L): onSaveButtonClicked
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
      flag mapping end*/
}
