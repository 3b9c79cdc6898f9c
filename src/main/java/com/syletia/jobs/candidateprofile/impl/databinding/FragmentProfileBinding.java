/*
 * Binds the profile layout by hand. The constructor finds each view by id, wraps the hint,
 * education, experience and skills cards in small holder classes, and gives every list a
 * LinearLayoutManager. setViewModel has effect only after a lifecycle owner is set. It then
 * observes the profile data and wires the section buttons, and each button reads the latest
 * profile at click time to pass a flag or a count. Other handlers are set through the setOn
 * methods. The data binding hooks do nothing because no update goes through a binding pass.
 */
package com.syletia.jobs.candidateprofile.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.jobs.candidateprofile.impl.R;
import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment;
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel;
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters.ProfileItemsAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding of fragment_profile: the profile tab's sections. The view model's profile fills the texts and the lists
 * (through the adapters that the fragment sets) while the binding's lifecycle owner is started; each add or edit
 * button opens its section's edit sheet, the rest call the handlers set on the binding.
 */
public class FragmentProfileBinding extends ViewDataBinding {
  /** The fill-in hint card (card_profile_fill_hint). */
  public static final class HintCard {
    @NonNull public final View cardProfileFillHint;

    HintCard(View root) {
      // Searches the whole root rather than the card's own subtree, so the id must be unique
      // within the layout.
      cardProfileFillHint = root.findViewById(R.id.cardProfileFillHint);
    }
  }

  /** The education card (card_profile_education). */
  public static final class EducationCard {
    @NonNull public final RecyclerView educationRecyclerView;

    EducationCard(View root) {
      // Like every list here, the RecyclerView gets its layout manager as soon as it is found.
      educationRecyclerView = list(root, R.id.educationRecyclerView);
    }
  }

  /** The experience card (card_profile_experience). */
  public static final class ExperienceCard {
    @NonNull public final RecyclerView experienceRecyclerView;

    ExperienceCard(View root) {
      experienceRecyclerView = list(root, R.id.experienceRecyclerView);
    }
  }

  /** The skills card (card_profile_skills): languages, driving licences, other skills. */
  public static final class SkillsCard {
    @NonNull public final RecyclerView languageRecyclerView;
    @NonNull public final RecyclerView drivingLicenceRecyclerView;
    @NonNull public final ComposeView skillsComposeView;

    SkillsCard(View root) {
      languageRecyclerView = list(root, R.id.languageRecyclerView);
      drivingLicenceRecyclerView = list(root, R.id.drivingLicenceRecyclerView);
      skillsComposeView = root.findViewById(R.id.skillsComposeView);
    }
  }

  @NonNull public final ScrollView scrollView;
  @NonNull public final HintCard profileHintContainer;
  @NonNull public final EducationCard profilEducationContainer;
  @NonNull public final ExperienceCard profilExperienceContainer;
  @NonNull public final SkillsCard profilSkillsContainer;
  @NonNull public final ComposeView cvComposeView;
  @NonNull public final ComposeView generateCvComposeView;
  @NonNull public final ComposeView cdbConsentComposeView;

  /**
   * Read by profile() at click time, so the counts passed to the dialogs reflect the latest value
   * rather than the value when setViewModel was called.
   */
  @Nullable protected CandidateProfileViewModel mViewModel;

  protected FragmentProfileBinding(@NonNull View root) {
    // Passes no binding component and zero local fields, because every view is looked up directly
    // instead of being mapped by the runtime.
    super((Object) null, root, 0);
    // The layout's root must be a ScrollView, or this cast throws ClassCastException.
    scrollView = (ScrollView) root;
    profileHintContainer = new HintCard(root);
    profilEducationContainer = new EducationCard(root);
    profilExperienceContainer = new ExperienceCard(root);
    profilSkillsContainer = new SkillsCard(root);
    cvComposeView = root.findViewById(R.id.cvComposeView);
    generateCvComposeView = root.findViewById(R.id.generateCvComposeView);
    cdbConsentComposeView = root.findViewById(R.id.cdbConsentComposeView);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the plain LayoutInflater rather than the data binding runtime, then runs the
    // constructor's lookups on the returned view.
    return new FragmentProfileBinding(inflater.inflate(R.layout.fragment_profile, root, attachToRoot));
  }

  /**
   * Attaching the layout manager at construction lets the list lay out as soon as an adapter
   * arrives.
   */
  private static RecyclerView list(View root, int id) {
    RecyclerView list = root.findViewById(id);
    list.setLayoutManager(new LinearLayoutManager(root.getContext()));
    return list;
  }

  private void onClick(int id, View.OnClickListener listener) {
    // Looks the view up from the root on each call; calling again for the same id replaces that
    // view's listener.
    getRoot().findViewById(id).setOnClickListener(listener);
  }

  public void setViewModel(@Nullable CandidateProfileViewModel viewModel) {
    // The view model is stored even on the early return below, so profile() can read it. With a
    // null model or no owner yet, nothing is observed or wired until a later call.
    mViewModel = viewModel;
    LifecycleOwner owner = getLifecycleOwner();
    if (viewModel == null || owner == null) return;
    viewModel.getCandidateProfileBasicInfo().observe(owner, this::bind);
    // Passes whether basic info exists: false before any profile arrives, true once basicInfo is
    // non-null.
    onClick(R.id.addBasicInfoTextViewButton, v -> viewModel.openBasicInfoEditDialog(profile() != null && profile().getBasicInfo() != null));
    // Passes the current entry count. It is 0 both for a null list and before any profile arrives;
    // for example, two experiences pass 2.
    onClick(R.id.addExperienceTextViewButton, v -> viewModel.openExperienceEditDialog(size(profile() == null ? null : profile().getExperience())));
    onClick(R.id.addEducationTextViewButton, v -> viewModel.openEducationEditDialog(size(profile() == null ? null : profile().getEducation())));
    onClick(R.id.addLanguagesTextViewButton, v -> viewModel.openLanguageEditDialog(size(profile() == null ? null : profile().getLanguages())));
    // Driving licences pass a boolean instead of a count: true when at least one category is
    // listed.
    onClick(R.id.addDrivingLicenseTextViewButton, v -> viewModel.openDrivingLicenceEditDialog(size(profile() == null ? null : profile().getDrivingLicense()) > 0));
    // Passes true whenever hobby is non-null, even when it is an empty string.
    onClick(R.id.addInterestsTextViewButton, v -> viewModel.openInterestsEditDialog(profile() != null && profile().getHobby() != null));
    onClick(R.id.DeleteProfileTextViewButton, v -> viewModel.openDeleteProfileDialog());
  }

  @Nullable
  private ProfilePageFragment profile() {
    return mViewModel == null ? null : mViewModel.getCandidateProfileBasicInfo().getValue();
  }

  private static int size(@Nullable List<?> list) {
    // Treats a null list as empty, so callers never branch on null themselves.
    return list == null ? 0 : list.size();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void submit(RecyclerView list, @Nullable List<?> items) {
    if (list.getAdapter() instanceof ProfileItemsAdapter) ((ProfileItemsAdapter) list.getAdapter()).submit(items);
  }

  /**
   * Shows an empty string for null and the value's toString otherwise, so an Int such as the birth
   * year is displayed as its digits.
   */
  private void text(int id, @Nullable Object value) {
    ((TextView) getRoot().findViewById(id)).setText(value == null ? "" : value.toString());
  }

  /**
   * Rewrites every text and list on each profile, so a field that becomes null is cleared instead
   * of keeping its old content.
   */
  private void bind(ProfilePageFragment profile) {
    // completeness is a non-null Int, so this label is set on every profile; for example, 65 shows
    // "65%".
    text(R.id.profileCompletionValueTextView, profile.getCompleteness() + "%");
    ProfilePageFragment.BasicInfo info = profile.getBasicInfo();
    // Both names are non-null when info exists and are joined with one space. A missing info
    // clears the name, phone, email and birth year together.
    text(R.id.fullNameTextView, info == null ? null : info.getFirstName() + " " + info.getLastName());
    text(R.id.phoneNumberTextView, info == null ? null : info.getPhoneNumber());
    text(R.id.emailTextView, info == null ? null : info.getEmailAddress());
    text(R.id.birthYearTextView, info == null ? null : info.getYearOfBirth());
    text(R.id.interestsTextView, profile.getHobby());
    // The experience, licence and language lists are nullable and reach the adapter as they are;
    // only education is typed non-null.
    submit(profilExperienceContainer.experienceRecyclerView, profile.getExperience());
    submit(profilEducationContainer.educationRecyclerView, profile.getEducation());
    submit(profilSkillsContainer.languageRecyclerView, profile.getLanguages());
    submit(profilSkillsContainer.drivingLicenceRecyclerView, profile.getDrivingLicense());
  }

  public void setOnCloseHintClicked(@NonNull Function0<Unit> listener) {
    // closeButton is looked up from the root, so the first view with that id in the layout gets
    // this handler; it works without a view model.
    onClick(R.id.closeButton, v -> listener.invoke());
  }

  public void setOnNoExperienceClicked(@NonNull Function0<Unit> listener) {
    // Like the other setOn methods, this ignores the clicked view, just invokes the callback, and
    // replaces any handler set earlier.
    onClick(R.id.experienceFirstJobLabel, v -> listener.invoke());
  }

  public void setOnNoDrivingLicenceClicked(@NonNull Function0<Unit> listener) {
    onClick(R.id.noDrivingLicenceTextButton, v -> listener.invoke());
  }

  public void setOnNoLanguageClicked(@NonNull Function0<Unit> listener) {
    onClick(R.id.noLanguageKnowledgeTextButton, v -> listener.invoke());
  }

  public void setCheckRecommendationsClicked(@NonNull Function0<Unit> listener) {
    onClick(R.id.seeRecommendationsTextView, v -> listener.invoke());
  }

  /**
   * Empty because updates come from the LiveData observer in setViewModel; invalidateAll below
   * likewise has nothing to schedule.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns false because no state here waits for a binding pass.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Rejects every variable id, so the view model can be given only through setViewModel, not
    // through the generic variable path.
    return false;
  }
}
