/*
 * Binds the candidate-profile survey dialog layout to a CandidateProfileViewModel, a username and
 * three click handlers, and turns taps into view-model answers or handler calls. Each setter and
 * each LiveData change sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Two LiveData
 * values drive the screen: whether the survey is answered sets title, subtitle, button text and
 * which parts are shown, and the current answer enables the accept button. Six listener objects
 * share one dispatch method, keyed by an id from 1 to 6.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norravia.databinding.OlxBindingAdaptersKt;
import com.syletia.jobs.candidateprofile.impl.BR;
import com.syletia.jobs.candidateprofile.impl.R;

public class DialogCandidateProfileSurveyBindingImpl extends DialogCandidateProfileSurveyBinding implements com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at slots 12
        // to 14 of the 15-slot array built by mapBindings. The other slots come from the layout's
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarImageView, 12);
        sViewsWithIds.put(R.id.surveyQuestionTextView, 13);
        sViewsWithIds.put(R.id.surveyChoiceGroup, 14);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public DialogCandidateProfileSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns 15 views, indexed as the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogCandidateProfileSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields. Slot 0 is isSurveyAnswered and slot 1 is
        // getCurrentSurveyAnswer, the same ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find bound views, so the views carry no binding
        // markers after setup.
        this.acceptButton.setTag(null);
        this.answerOneChoice.setTag(null);
        this.answerThreeChoice.setTag(null);
        this.answerTwoChoice.setTag(null);
        this.cancelTextViewButton.setTag(null);
        this.cardSurvey.setTag(null);
        this.closeButton.setTag(null);
        this.dialogContainer.setTag(null);
        this.groupDivider.setTag(null);
        this.popupSubtitleTextView.setTag(null);
        this.popupTitleTextView.setTag(null);
        this.surveyNeedToChooseOneSubtitleTextView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback77 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 5);
        mCallback74 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 2);
        mCallback78 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 6);
        mCallback76 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.syletia.jobs.candidateprofile.impl.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind; until it runs, no listener is attached and no text is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every input mask tested in executeBindings
                // includes it, so every view is written and the listeners are attached. It
                // overwrites the flags instead of ORing, since it already implies every other
                // input bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means views are stale, including bits from setters whose requested
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell them apart. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.onAcceptButtonClicked == variableId) {
            setOnAcceptButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onCancelButtonClicked == variableId) {
            setOnCancelButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.onCloseButtonClicked == variableId) {
            setOnCloseButtonClicked((kotlin.jvm.functions.Function0) variable);
        }
        else if (BR.username == variableId) {
            setUsername((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler without binding it to a view: _internalCallbackOnClick reads the field at
     * tap time, so the new handler applies to the next click even before a rebind. Bit 0x4 is in
     * no mask that executeBindings tests.
     */
    public void setOnAcceptButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnAcceptButtonClicked) {
        this.mOnAcceptButtonClicked = OnAcceptButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onAcceptButtonClicked);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x8; the cancel handler is also read only at click time.
     */
    public void setOnCancelButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnCancelButtonClicked) {
        this.mOnCancelButtonClicked = OnCancelButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCancelButtonClicked);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x10 for the close icon's handler.
     */
    public void setOnCloseButtonClicked(@Nullable kotlin.jvm.functions.Function0 OnCloseButtonClicked) {
        this.mOnCloseButtonClicked = OnCloseButtonClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCloseButtonClicked);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in mask 0xe1 only. A new name therefore rewrites the title but leaves
     * visibility, subtitle and button text alone, and the name appears only in the unanswered
     * title.
     */
    public void setUsername(@Nullable java.lang.String Username) {
        this.mUsername = Username;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.username);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every input mask, so replacing the view model re-reads both LiveData values,
     * re-registers their observers and rewrites every bound view except the listeners. A null view
     * model is treated as unanswered with no current answer.
     */
    public void setViewModel(@Nullable com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSurveyAnswered((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSurveyAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSurveyAnswered(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSurveyAnswered, int fieldId) {
        // LiveData changes arrive with BR._all, and only that id sets bit 0x1, which reaches
        // title, subtitle, button text and visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSurveyAnswer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentSurveyAnswer, int fieldId) {
        // Bit 0x2 reaches only the accept button's enabled state, through mask 0xc2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works with one view model and one name.
        java.lang.String username = mUsername;
        com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel viewModel = mViewModel;
        boolean viewModelIsSurveyAnsweredBoolean = false;
        boolean viewModelIsSurveyAnsweredNot = false;
        boolean surveyVisible = false;
        boolean acceptButtonEnabled = false;
        java.lang.String popupSubtitleText = null;
        java.lang.String acceptButtonText = null;
        java.lang.String popupTitleText = null;

        // 0xe3 covers every input bit that needs a LiveData read: both LiveData slots, the
        // username, the view model and the full refresh.
        if ((dirtyFlags & 0xe3L) != 0) {
            if ((dirtyFlags & 0xe1L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSurveyAnswered = null;
                if (viewModel != null) {
                    // read viewModel.isSurveyAnswered
                    viewModelIsSurveyAnswered = viewModel.isSurveyAnswered();
                }
                // Keeps slot 0 observing the current view model's LiveData; passing null drops the
                // old observer when the view model is cleared.
                updateLiveDataRegistration(0, viewModelIsSurveyAnswered);

                // read viewModel.isSurveyAnswered.getValue()
                viewModelIsSurveyAnsweredBoolean = safeUnbox(viewModelIsSurveyAnswered != null ? viewModelIsSurveyAnswered.getValue() : null);
                // read !viewModel.isSurveyAnswered.getValue()
                viewModelIsSurveyAnsweredNot = !viewModelIsSurveyAnsweredBoolean;
                // For bit 0x1, a view-model change or a full refresh, the survey visibility,
                // subtitle and button text follow the answered state. For example, an unanswered
                // survey shows the card, the cp_survey_popup_subtitle text and the send label; an
                // answered one hides the card and shows cp_want_details.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsSurveyAnsweredNot) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Bit 0x800 records that the title needs the username; it is checked after this
                // block.
                if ((dirtyFlags & 0xe1L) != 0) {
                    if (viewModelIsSurveyAnsweredNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    surveyVisible = viewModelIsSurveyAnsweredNot;
                    popupSubtitleText = popupSubtitleTextView.getResources().getString(viewModelIsSurveyAnsweredNot ? com.norravia.ui.R.string.cp_survey_popup_subtitle : com.norravia.ui.R.string.cp_survey_result_popup_subtitle_2);
                    acceptButtonText = acceptButton.getResources().getString(viewModelIsSurveyAnsweredNot ? com.norravia.ui.R.string.send : com.norravia.ui.R.string.cp_want_details);
                }
            }

            // Example: a null answer leaves accept enabled, an empty string disables it, and
            // "active jobseeker" enables it.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentSurveyAnswer = null;
                if (viewModel != null) {
                    // read viewModel.getCurrentSurveyAnswer
                    viewModelCurrentSurveyAnswer = viewModel.getCurrentSurveyAnswer();
                }
                // Slot 1 likewise follows the current view model's answer LiveData, or drops its
                // observer when there is none.
                updateLiveDataRegistration(1, viewModelCurrentSurveyAnswer);

                java.lang.String currentSurveyAnswerValue = null;
                if (viewModelCurrentSurveyAnswer != null) {
                    currentSurveyAnswerValue = viewModelCurrentSurveyAnswer.getValue();
                }
                // a missing answer counts as not empty
                acceptButtonEnabled = !(currentSurveyAnswerValue != null ? currentSurveyAnswerValue.isEmpty() : false);
            }
        }
        // For an unanswered survey the title is the cp_survey_popup_title string, formatted with
        // the username.
        if ((dirtyFlags & 0x800L) != 0) {
            popupTitleText = popupTitleTextView.getResources().getString(com.norravia.ui.R.string.cp_survey_popup_title, username);
        }
        // When the survey is answered, the fixed result title replaces it. When no title input
        // changed, the value is never written, because the setText below is guarded by the same
        // mask.
        if ((dirtyFlags & 0xe1L) != 0) {
            if (!viewModelIsSurveyAnsweredNot) {
                popupTitleText = popupTitleTextView.getResources().getString(com.norravia.ui.R.string.cp_survey_result_popup_title_2);
            }
        }
        else {
            popupTitleText = null;
        }
        // Listeners are attached only on a full refresh because they never change; each one reads
        // its handler field at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.acceptButton.setOnClickListener(mCallback77);
            this.answerOneChoice.setOnClickListener(mCallback74);
            this.answerThreeChoice.setOnClickListener(mCallback76);
            this.answerTwoChoice.setOnClickListener(mCallback75);
            this.cancelTextViewButton.setOnClickListener(mCallback78);
            this.closeButton.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Written only when the current answer, the view model or the full-refresh bit
            // changed.
            this.acceptButton.setEnabled(acceptButtonEnabled);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, acceptButtonText);
            // The cancel button and divider are shown only once the survey is answered; the survey
            // card and the choose-one subtitle are shown only before that.
            OlxBindingAdaptersKt.visible(this.cancelTextViewButton, viewModelIsSurveyAnsweredBoolean);
            OlxBindingAdaptersKt.visible(this.cardSurvey, surveyVisible);
            OlxBindingAdaptersKt.visible(this.groupDivider, viewModelIsSurveyAnsweredBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupSubtitleTextView, popupSubtitleText);
            OlxBindingAdaptersKt.visible(this.surveyNeedToChooseOneSubtitleTextView, surveyVisible);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupTitleTextView, popupTitleText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor; an id outside 1 to 6
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onCloseButtonClicked != null
                boolean onCloseButtonClickedJavaLangObjectNull = false;
                // onCloseButtonClicked
                kotlin.jvm.functions.Function0 onCloseButtonClicked = mOnCloseButtonClicked;



                // A null handler makes the tap do nothing.
                onCloseButtonClickedJavaLangObjectNull = (onCloseButtonClicked) != (null);
                if (onCloseButtonClickedJavaLangObjectNull) {


                    onCloseButtonClicked.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Each answer choice sends a fixed string to the view model; with no view
                    // model set, the tap is dropped.
                    viewModel.setSurveyAnswer("non-jobseeker");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3 is wired to answerTwoChoice.
                    viewModel.setSurveyAnswer("passive jobseeker");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 4 is wired to answerThreeChoice, which sends the active answer.
                    viewModel.setSurveyAnswer("active jobseeker");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onAcceptButtonClicked != null
                boolean onAcceptButtonClickedJavaLangObjectNull = false;
                // onAcceptButtonClicked
                kotlin.jvm.functions.Function0 onAcceptButtonClicked = mOnAcceptButtonClicked;



                onAcceptButtonClickedJavaLangObjectNull = (onAcceptButtonClicked) != (null);
                if (onAcceptButtonClickedJavaLangObjectNull) {


                    // Source 5 is the accept button; the tap reaches this handler whatever the
                    // survey state is.
                    onAcceptButtonClicked.invoke();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // onCancelButtonClicked != null
                boolean onCancelButtonClickedJavaLangObjectNull = false;
                // onCancelButtonClicked
                kotlin.jvm.functions.Function0 onCancelButtonClicked = mOnCancelButtonClicked;



                onCancelButtonClickedJavaLangObjectNull = (onCancelButtonClicked) != (null);
                if (onCancelButtonClickedJavaLangObjectNull) {


                    // Source 6 is the cancel text button, which is shown only after the survey is
                    // answered.
                    onCancelButtonClicked.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
