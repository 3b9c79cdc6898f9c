/*
 * Turns layout resource ids of the candidate profile screens into data binding objects for already
 * inflated views. A static SparseIntArray maps each id from ResourceIds to a dense local number
 * from 1 to 74. The single-view getDataBinder looks that number up and insists the root view
 * carries a tag. It then hands off by blocks of 50 to one of two switch helpers. Each helper
 * compares the tag with the expected "layout/<name>_0" string and either constructs the matching
 * binding class or throws, while collectDependencies names three further mappers for layouts this
 * one does not know.
 */
package com.syletia.candidateprofile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.jobs.candidateprofile.ResourceIds;
import feature.jobs.candidateprofile.databinding.ActivityApplyformBinding;
import feature.jobs.candidateprofile.databinding.ActivityCandidateprofileBinding;
import feature.jobs.candidateprofile.databinding.ActivityCandidateprofilePreviewBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormAttachmentsBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormBasicInfoFormBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormCpBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormEditCpBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormJobDetailsBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormMessageBinding;
import feature.jobs.candidateprofile.databinding.CardApplyFormSaveCpBinding;
import feature.jobs.candidateprofile.databinding.CardBasicInfoBinding;
import feature.jobs.candidateprofile.databinding.CardBasicInfoEmptyBinding;
import feature.jobs.candidateprofile.databinding.CardBasicPreferencesBinding;
import feature.jobs.candidateprofile.databinding.CardBasicPreferencesEmptyBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewBasicInfoBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewEducationBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewExperienceBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewHiddenBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewInterestsBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewNotAvaliableBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewSkillsBinding;
import feature.jobs.candidateprofile.databinding.CardCpPreviewTitleBinding;
import feature.jobs.candidateprofile.databinding.CardPreferencesContractTypeBinding;
import feature.jobs.candidateprofile.databinding.CardPreferencesHintBinding;
import feature.jobs.candidateprofile.databinding.CardPreferencesJobBinding;
import feature.jobs.candidateprofile.databinding.CardPreferencesLocationBinding;
import feature.jobs.candidateprofile.databinding.CardPreferencesSalaryBinding;
import feature.jobs.candidateprofile.databinding.CardPreferencesWorkingHoursBinding;
import feature.jobs.candidateprofile.databinding.CardProfileBasicInfoBinding;
import feature.jobs.candidateprofile.databinding.CardProfileDisclaimerBinding;
import feature.jobs.candidateprofile.databinding.CardProfileEducationBinding;
import feature.jobs.candidateprofile.databinding.CardProfileExperienceBinding;
import feature.jobs.candidateprofile.databinding.CardProfileFillHintBinding;
import feature.jobs.candidateprofile.databinding.CardProfileInfoBinding;
import feature.jobs.candidateprofile.databinding.CardProfileInterestsBinding;
import feature.jobs.candidateprofile.databinding.CardProfileSkillsBinding;
import feature.jobs.candidateprofile.databinding.CardRecommendationsBinding;
import feature.jobs.candidateprofile.databinding.CardRecommendationsEmptyBinding;
import feature.jobs.candidateprofile.databinding.DialogApplyFormAttachCvBinding;
import feature.jobs.candidateprofile.databinding.DialogApplyFormSentBinding;
import feature.jobs.candidateprofile.databinding.DialogApplyOutsideBinding;
import feature.jobs.candidateprofile.databinding.DialogCandidateProfileSurveyBinding;
import feature.jobs.candidateprofile.databinding.DialogCompletedProfileBinding2;
import feature.jobs.candidateprofile.databinding.FragmentApplyFormCpVisibilityBinding;
import feature.jobs.candidateprofile.databinding.FragmentDashboardBinding;
import feature.jobs.candidateprofile.databinding.FragmentNotificationsSettingsBinding;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesBinding2;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesContractTypeEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesDeletePreferencesBinding;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesJobTitleEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesLocationEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesSalaryEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentPreferencesWorkingHoursEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentProfileBinding;
import feature.jobs.candidateprofile.databinding.FragmentProfileBasicEditBinding2;
import feature.jobs.candidateprofile.databinding.FragmentProfileDeleteProfileBinding2;
import feature.jobs.candidateprofile.databinding.FragmentProfileDrivingLicenceEditBinding2;
import feature.jobs.candidateprofile.databinding.FragmentProfileEducationEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentProfileExperienceEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentProfileInterestEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentProfileLanguageEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentProfileOtherSkillsEditBinding;
import feature.jobs.candidateprofile.databinding.FragmentVisibilitySettingsBinding;
import feature.jobs.candidateprofile.databinding.ItemContractTypeBinding;
import feature.jobs.candidateprofile.databinding.ItemDrivingLicenceCategoryBinding;
import feature.jobs.candidateprofile.databinding.ItemEducationBinding;
import feature.jobs.candidateprofile.databinding.ItemExperienceBinding;
import feature.jobs.candidateprofile.databinding.ItemJobBinding;
import feature.jobs.candidateprofile.databinding.ItemJobEditBinding;
import feature.jobs.candidateprofile.databinding.ItemLanguageBinding;
import feature.jobs.candidateprofile.databinding.ItemOtherSkillBinding;
import feature.jobs.candidateprofile.databinding.ItemOtherSkillEditBinding;
import feature.jobs.candidateprofile.databinding.ItemRecommendedAdBinding;
import feature.jobs.candidateprofile.databinding.ItemWorkingHoursTypeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup reads the static layoutIds table, so one instance or many
 * behave the same and calls need no particular order. The dense numbers below exist only inside
 * this class; outside code passes real resource ids and receives ViewDataBinding objects or null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout numbers run from 1 to 74 with no gaps and no repeats. Starting at 1 keeps 0
   * free, which matters because SparseIntArray.get answers 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not one of ours". Renumbering must keep the values unique, positive
   * and consecutive, or the block arithmetic in getDataBinder will send a number to the wrong
   * helper.
   */
  private static final int LAYOUT_ACTIVITYAPPLYFORM = 1;

  private static final int LAYOUT_ACTIVITYCANDIDATEPROFILE = 2;

  private static final int LAYOUT_ACTIVITYCANDIDATEPROFILEPREVIEW = 3;

  private static final int LAYOUT_CARDAPPLYFORMATTACHMENTS = 4;

  private static final int LAYOUT_CARDAPPLYFORMBASICINFOFORM = 5;

  private static final int LAYOUT_CARDAPPLYFORMCP = 6;

  private static final int LAYOUT_CARDAPPLYFORMEDITCP = 7;

  private static final int LAYOUT_CARDAPPLYFORMJOBDETAILS = 8;

  private static final int LAYOUT_CARDAPPLYFORMMESSAGE = 9;

  private static final int LAYOUT_CARDAPPLYFORMSAVECP = 10;

  private static final int LAYOUT_CARDBASICINFO = 11;

  private static final int LAYOUT_CARDBASICINFOEMPTY = 12;

  private static final int LAYOUT_CARDBASICPREFERENCES = 13;

  private static final int LAYOUT_CARDBASICPREFERENCESEMPTY = 14;

  private static final int LAYOUT_CARDCPPREVIEWBASICINFO = 15;

  private static final int LAYOUT_CARDCPPREVIEWEDUCATION = 16;

  private static final int LAYOUT_CARDCPPREVIEWEXPERIENCE = 17;

  private static final int LAYOUT_CARDCPPREVIEWHIDDEN = 18;

  private static final int LAYOUT_CARDCPPREVIEWINTERESTS = 19;

  private static final int LAYOUT_CARDCPPREVIEWNOTAVALIABLE = 20;

  private static final int LAYOUT_CARDCPPREVIEWSKILLS = 21;

  private static final int LAYOUT_CARDCPPREVIEWTITLE = 22;

  private static final int LAYOUT_CARDPREFERENCESCONTRACTTYPE = 23;

  private static final int LAYOUT_CARDPREFERENCESHINT = 24;

  private static final int LAYOUT_CARDPREFERENCESJOB = 25;

  private static final int LAYOUT_CARDPREFERENCESLOCATION = 26;

  private static final int LAYOUT_CARDPREFERENCESSALARY = 27;

  private static final int LAYOUT_CARDPREFERENCESWORKINGHOURS = 28;

  private static final int LAYOUT_CARDPROFILEBASICINFO = 29;

  private static final int LAYOUT_CARDPROFILEDISCLAIMER = 30;

  private static final int LAYOUT_CARDPROFILEEDUCATION = 31;

  private static final int LAYOUT_CARDPROFILEEXPERIENCE = 32;

  private static final int LAYOUT_CARDPROFILEFILLHINT = 33;

  private static final int LAYOUT_CARDPROFILEINFO = 34;

  private static final int LAYOUT_CARDPROFILEINTERESTS = 35;

  private static final int LAYOUT_CARDPROFILESKILLS = 36;

  private static final int LAYOUT_CARDRECOMMENDATIONS = 37;

  private static final int LAYOUT_CARDRECOMMENDATIONSEMPTY = 38;

  private static final int LAYOUT_DIALOGAPPLYFORMATTACHCV = 39;

  private static final int LAYOUT_DIALOGAPPLYFORMSENT = 40;

  private static final int LAYOUT_DIALOGAPPLYOUTSIDE = 41;

  private static final int LAYOUT_DIALOGCANDIDATEPROFILESURVEY = 42;

  /**
   * Number 43 pairs with DialogCompletedProfileBinding2 in bindFirstLayoutBlock, not with a class
   * spelled after the constant, so a rename of that class must be made in the switch case as well.
   */
  private static final int LAYOUT_DIALOGCOMPLETEDPROFILE = 43;

  private static final int LAYOUT_FRAGMENTAPPLYFORMCPVISIBILITY = 44;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS = 46;

  /**
   * Number 47 is built as FragmentPreferencesBinding2; the constant name and the binding class
   * name differ by that suffix, which matters when searching for where this layout gets bound.
   */
  private static final int LAYOUT_FRAGMENTPREFERENCES = 47;

  private static final int LAYOUT_FRAGMENTPREFERENCESCONTRACTTYPEEDIT = 48;

  private static final int LAYOUT_FRAGMENTPREFERENCESDELETEPREFERENCES = 49;

  /**
   * Number 50 is the last value with (50 - 1) / 50 == 0, so it is the highest number handled by
   * bindFirstLayoutBlock; moving a layout across this boundary means moving its case between the
   * two helpers too.
   */
  private static final int LAYOUT_FRAGMENTPREFERENCESJOBTITLEEDIT = 50;

  /**
   * Number 51 gives (51 - 1) / 50 == 1, so it is the first value routed to bindSecondLayoutBlock,
   * where its case lives.
   */
  private static final int LAYOUT_FRAGMENTPREFERENCESLOCATIONEDIT = 51;

  private static final int LAYOUT_FRAGMENTPREFERENCESSALARYEDIT = 52;

  private static final int LAYOUT_FRAGMENTPREFERENCESWORKINGHOURSEDIT = 53;

  private static final int LAYOUT_FRAGMENTPROFILE = 54;

  /**
   * Numbers 55, 56 and 57 are built as the Binding2 variants of their binding classes in
   * bindSecondLayoutBlock.
   */
  private static final int LAYOUT_FRAGMENTPROFILEBASICEDIT = 55;

  private static final int LAYOUT_FRAGMENTPROFILEDELETEPROFILE = 56;

  private static final int LAYOUT_FRAGMENTPROFILEDRIVINGLICENCEEDIT = 57;

  private static final int LAYOUT_FRAGMENTPROFILEEDUCATIONEDIT = 58;

  private static final int LAYOUT_FRAGMENTPROFILEEXPERIENCEEDIT = 59;

  private static final int LAYOUT_FRAGMENTPROFILEINTERESTEDIT = 60;

  private static final int LAYOUT_FRAGMENTPROFILELANGUAGEEDIT = 61;

  private static final int LAYOUT_FRAGMENTPROFILEOTHERSKILLSEDIT = 62;

  private static final int LAYOUT_FRAGMENTVISIBILITYSETTINGS = 63;

  /**
   * The item layouts, from 64 up, all fall in the second block and are bound one per row, so a
   * view tag mismatch here surfaces as an IllegalArgumentException naming the item layout.
   */
  private static final int LAYOUT_ITEMCONTRACTTYPE = 64;

  private static final int LAYOUT_ITEMDRIVINGLICENCECATEGORY = 65;

  private static final int LAYOUT_ITEMEDUCATION = 66;

  private static final int LAYOUT_ITEMEXPERIENCE = 67;

  private static final int LAYOUT_ITEMJOB = 68;

  private static final int LAYOUT_ITEMJOBEDIT = 69;

  private static final int LAYOUT_ITEMLANGUAGE = 70;

  private static final int LAYOUT_ITEMOTHERSKILL = 71;

  private static final int LAYOUT_ITEMOTHERSKILLEDIT = 72;

  private static final int LAYOUT_ITEMRECOMMENDEDAD = 73;

  /**
   * Number 74 is the highest value; the table below receives exactly 74 entries, matching its
   * initial capacity, and a 75th layout would still land in the second block because (75 - 1) / 50
   * == 1.
   */
  private static final int LAYOUT_ITEMWORKINGHOURSTYPE = 74;

  /**
   * Maps a real layout resource id to its local number. It is public and mutable, so any extra put
   * from outside changes which ids this mapper claims. An id missing from the table reads back as
   * 0 and is ignored. The capacity of 74 only sizes the initial storage; SparseIntArray grows if
   * more keys are added.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(74);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. If two
    // ResourceIds fields ever held the same value, SparseIntArray.put would keep only the later
    // pairing, and the earlier layout would silently stop binding through this mapper.
    layoutIds.put(ResourceIds.activity_applyform, LAYOUT_ACTIVITYAPPLYFORM);
    layoutIds.put(ResourceIds.activity_candidateprofile, LAYOUT_ACTIVITYCANDIDATEPROFILE);
    layoutIds.put(ResourceIds.activity_candidateprofile_preview, LAYOUT_ACTIVITYCANDIDATEPROFILEPREVIEW);
    layoutIds.put(ResourceIds.card_apply_form_attachments, LAYOUT_CARDAPPLYFORMATTACHMENTS);
    layoutIds.put(ResourceIds.card_apply_form_basic_info_form, LAYOUT_CARDAPPLYFORMBASICINFOFORM);
    layoutIds.put(ResourceIds.card_apply_form_cp, LAYOUT_CARDAPPLYFORMCP);
    layoutIds.put(ResourceIds.card_apply_form_edit_cp, LAYOUT_CARDAPPLYFORMEDITCP);
    layoutIds.put(ResourceIds.card_apply_form_job_details, LAYOUT_CARDAPPLYFORMJOBDETAILS);
    layoutIds.put(ResourceIds.card_apply_form_message, LAYOUT_CARDAPPLYFORMMESSAGE);
    layoutIds.put(ResourceIds.card_apply_form_save_cp, LAYOUT_CARDAPPLYFORMSAVECP);
    layoutIds.put(ResourceIds.card_basic_info, LAYOUT_CARDBASICINFO);
    layoutIds.put(ResourceIds.card_basic_info_empty, LAYOUT_CARDBASICINFOEMPTY);
    layoutIds.put(ResourceIds.card_basic_preferences, LAYOUT_CARDBASICPREFERENCES);
    layoutIds.put(ResourceIds.card_basic_preferences_empty, LAYOUT_CARDBASICPREFERENCESEMPTY);
    layoutIds.put(ResourceIds.card_cp_preview_basic_info, LAYOUT_CARDCPPREVIEWBASICINFO);
    layoutIds.put(ResourceIds.card_cp_preview_education, LAYOUT_CARDCPPREVIEWEDUCATION);
    layoutIds.put(ResourceIds.card_cp_preview_experience, LAYOUT_CARDCPPREVIEWEXPERIENCE);
    layoutIds.put(ResourceIds.card_cp_preview_hidden, LAYOUT_CARDCPPREVIEWHIDDEN);
    layoutIds.put(ResourceIds.card_cp_preview_interests, LAYOUT_CARDCPPREVIEWINTERESTS);
    // The misspelled resource name "not_avaliable" is used as it stands here, in the constant, in
    // the case label and in the tag string; all of them have to change together or the tag check
    // will fail.
    layoutIds.put(ResourceIds.card_cp_preview_not_avaliable, LAYOUT_CARDCPPREVIEWNOTAVALIABLE);
    layoutIds.put(ResourceIds.card_cp_preview_skills, LAYOUT_CARDCPPREVIEWSKILLS);
    layoutIds.put(ResourceIds.card_cp_preview_title, LAYOUT_CARDCPPREVIEWTITLE);
    layoutIds.put(ResourceIds.card_preferences_contract_type, LAYOUT_CARDPREFERENCESCONTRACTTYPE);
    layoutIds.put(ResourceIds.card_preferences_hint, LAYOUT_CARDPREFERENCESHINT);
    layoutIds.put(ResourceIds.card_preferences_job, LAYOUT_CARDPREFERENCESJOB);
    layoutIds.put(ResourceIds.card_preferences_location, LAYOUT_CARDPREFERENCESLOCATION);
    layoutIds.put(ResourceIds.card_preferences_salary, LAYOUT_CARDPREFERENCESSALARY);
    layoutIds.put(ResourceIds.card_preferences_working_hours, LAYOUT_CARDPREFERENCESWORKINGHOURS);
    layoutIds.put(ResourceIds.card_profile_basic_info, LAYOUT_CARDPROFILEBASICINFO);
    layoutIds.put(ResourceIds.card_profile_disclaimer, LAYOUT_CARDPROFILEDISCLAIMER);
    layoutIds.put(ResourceIds.card_profile_education, LAYOUT_CARDPROFILEEDUCATION);
    layoutIds.put(ResourceIds.card_profile_experience, LAYOUT_CARDPROFILEEXPERIENCE);
    layoutIds.put(ResourceIds.card_profile_fill_hint, LAYOUT_CARDPROFILEFILLHINT);
    layoutIds.put(ResourceIds.card_profile_info, LAYOUT_CARDPROFILEINFO);
    layoutIds.put(ResourceIds.card_profile_interests, LAYOUT_CARDPROFILEINTERESTS);
    layoutIds.put(ResourceIds.card_profile_skills, LAYOUT_CARDPROFILESKILLS);
    layoutIds.put(ResourceIds.card_recommendations, LAYOUT_CARDRECOMMENDATIONS);
    layoutIds.put(ResourceIds.card_recommendations_empty, LAYOUT_CARDRECOMMENDATIONSEMPTY);
    layoutIds.put(ResourceIds.dialog_apply_form_attach_cv, LAYOUT_DIALOGAPPLYFORMATTACHCV);
    layoutIds.put(ResourceIds.dialog_apply_form_sent, LAYOUT_DIALOGAPPLYFORMSENT);
    layoutIds.put(ResourceIds.dialog_apply_outside, LAYOUT_DIALOGAPPLYOUTSIDE);
    layoutIds.put(ResourceIds.dialog_candidate_profile_survey, LAYOUT_DIALOGCANDIDATEPROFILESURVEY);
    // Registers dialog_completed_profile under number 43; the binding built for it later is
    // DialogCompletedProfileBinding2.
    layoutIds.put(ResourceIds.dialog_completed_profile, LAYOUT_DIALOGCOMPLETEDPROFILE);
    layoutIds.put(ResourceIds.fragment_apply_form_cp_visibility, LAYOUT_FRAGMENTAPPLYFORMCPVISIBILITY);
    layoutIds.put(ResourceIds.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIds.put(ResourceIds.fragment_notifications_settings, LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS);
    layoutIds.put(ResourceIds.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    layoutIds.put(ResourceIds.fragment_preferences_contract_type_edit, LAYOUT_FRAGMENTPREFERENCESCONTRACTTYPEEDIT);
    layoutIds.put(ResourceIds.fragment_preferences_delete_preferences, LAYOUT_FRAGMENTPREFERENCESDELETEPREFERENCES);
    layoutIds.put(ResourceIds.fragment_preferences_job_title_edit, LAYOUT_FRAGMENTPREFERENCESJOBTITLEEDIT);
    layoutIds.put(ResourceIds.fragment_preferences_location_edit, LAYOUT_FRAGMENTPREFERENCESLOCATIONEDIT);
    layoutIds.put(ResourceIds.fragment_preferences_salary_edit, LAYOUT_FRAGMENTPREFERENCESSALARYEDIT);
    layoutIds.put(ResourceIds.fragment_preferences_working_hours_edit, LAYOUT_FRAGMENTPREFERENCESWORKINGHOURSEDIT);
    layoutIds.put(ResourceIds.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(ResourceIds.fragment_profile_basic_edit, LAYOUT_FRAGMENTPROFILEBASICEDIT);
    layoutIds.put(ResourceIds.fragment_profile_delete_profile, LAYOUT_FRAGMENTPROFILEDELETEPROFILE);
    layoutIds.put(ResourceIds.fragment_profile_driving_licence_edit, LAYOUT_FRAGMENTPROFILEDRIVINGLICENCEEDIT);
    layoutIds.put(ResourceIds.fragment_profile_education_edit, LAYOUT_FRAGMENTPROFILEEDUCATIONEDIT);
    layoutIds.put(ResourceIds.fragment_profile_experience_edit, LAYOUT_FRAGMENTPROFILEEXPERIENCEEDIT);
    layoutIds.put(ResourceIds.fragment_profile_interest_edit, LAYOUT_FRAGMENTPROFILEINTERESTEDIT);
    layoutIds.put(ResourceIds.fragment_profile_language_edit, LAYOUT_FRAGMENTPROFILELANGUAGEEDIT);
    // The profile editing screens take numbers 58 to 62 here, all above 50, so they are resolved
    // by the second helper.
    layoutIds.put(ResourceIds.fragment_profile_other_skills_edit, LAYOUT_FRAGMENTPROFILEOTHERSKILLSEDIT);
    layoutIds.put(ResourceIds.fragment_visibility_settings, LAYOUT_FRAGMENTVISIBILITYSETTINGS);
    layoutIds.put(ResourceIds.item_contract_type, LAYOUT_ITEMCONTRACTTYPE);
    layoutIds.put(ResourceIds.item_driving_licence_category, LAYOUT_ITEMDRIVINGLICENCECATEGORY);
    layoutIds.put(ResourceIds.item_education, LAYOUT_ITEMEDUCATION);
    layoutIds.put(ResourceIds.item_experience, LAYOUT_ITEMEXPERIENCE);
    layoutIds.put(ResourceIds.item_job, LAYOUT_ITEMJOB);
    layoutIds.put(ResourceIds.item_job_edit, LAYOUT_ITEMJOBEDIT);
    layoutIds.put(ResourceIds.item_language, LAYOUT_ITEMLANGUAGE);
    layoutIds.put(ResourceIds.item_other_skill, LAYOUT_ITEMOTHERSKILL);
    layoutIds.put(ResourceIds.item_other_skill_edit, LAYOUT_ITEMOTHERSKILLEDIT);
    layoutIds.put(ResourceIds.item_recommended_ad, LAYOUT_ITEMRECOMMENDEDAD);
    // Last entry, pairing item_working_hours_type with 74. Adding a layout means adding a
    // constant, a put line here and a case in the helper for its block; missing any one makes
    // getDataBinder return null or skip the tag check for that layout.
    layoutIds.put(ResourceIds.item_working_hours_type, LAYOUT_ITEMWORKINGHOURSTYPE);
  }

  /**
   * Names the other mappers that the data binding runtime should also consult, so layouts from
   * those modules resolve even though this table does not list them. A new list and new mapper
   * instances are built on every call, so callers may keep or change the returned list freely.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below; the list would grow if more were added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper of the data binding base adapters library is listed first, ahead of the two
    // module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for another module's layouts; this class depends on it only through the
    // DataBinderMapper type.
    result.add(new com.norravia.databinding.DataBinderMapperImpl());
    // Mapper for a further module's layouts, constructed fresh like the others.
    result.add(new com.syletia.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a layout with one root view. An id this mapper does not know yields
   * null, leaving the runtime free to try another mapper. A known id with an untagged root throws
   * RuntimeException, and a known id with a wrong tag throws IllegalArgumentException from the
   * block helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Converts the real resource id to the dense local number; unknown ids give 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only numbers above 0 belong to this mapper; 0 from a failed lookup skips all work and falls
    // through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helpers never touch the view for it
      // themselves.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this stops with an
      // exception instead of returning null; returning null here would let the caller think the
      // layout simply isn't handled.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50, one helper method per block
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: number 50 gives (50 - 1) / 50 == 0 and goes to the first helper, number 51
      // gives 50 / 50 == 1 and goes to the second, and number 74 gives 73 / 50 == 1. The
      // subtraction of 1 is what keeps 50 in block 0.
      if(block == 0) {
        return bindFirstLayoutBlock(bindingComponent, view, localizedLayoutId, tag);
      }
      // With at most 74 numbers, block can only be 0 or 1 today; a block value of 2 or more would
      // reach the null return below.
      if(block == 1) {
        return bindSecondLayoutBlock(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids not in layoutIds and for any block without a helper; callers must be ready
    // for a null binding.
    return null;
  }

  /**
   * Variant for layouts whose content is given as several root views. Null or empty input returns
   * null at once, which also protects the views[0] read below from failing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 means the layout is not registered here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view form, a registered layout without a tag is an error rather than a
      // miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For input that does not throw, this method returns null, whether the layout is registered or
    // not; no binding object is built from a view array.
    return null;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case checks the tag and either returns a
   * new binding wrapped around the given view and component or throws. Numbers outside its switch,
   * such as 51, reach the null return at the end rather than an exception.
   */
  public final ViewDataBinding bindFirstLayoutBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // The switch works on the dense local number, not on the resource id, which is why
    // getDataBinder must do the table lookup first.
    switch(localizedLayoutId) {
      // Every case in both helpers follows one shape: compare the tag to a fixed string, construct
      // on a match, otherwise throw. The throw ends each case, so no case falls through to the
      // next.
      case  LAYOUT_ACTIVITYAPPLYFORM: {
        // Calling equals on the string literal means a tag of any type, including a non-String
        // object, simply fails the match instead of causing a cast or null error. The match is
        // exact and case sensitive, including the "_0" suffix.
        if ("layout/activity_applyform_0".equals(tag)) {
          return new ActivityApplyformBinding(bindingComponent, view);
        }
        // A registered layout with a different tag is treated as a programming error; the message
        // carries the received tag to show what the view held.
        throw new IllegalArgumentException("The tag for activity_applyform is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATEPROFILE: {
        if ("layout/activity_candidateprofile_0".equals(tag)) {
          return new ActivityCandidateprofileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidateprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATEPROFILEPREVIEW: {
        if ("layout/activity_candidateprofile_preview_0".equals(tag)) {
          return new ActivityCandidateprofilePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidateprofile_preview is invalid. Received: " + tag);
      }
      // The card layouts start here at number 4 and run to 38, all inside this first helper.
      case  LAYOUT_CARDAPPLYFORMATTACHMENTS: {
        if ("layout/card_apply_form_attachments_0".equals(tag)) {
          return new CardApplyFormAttachmentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_attachments is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPLYFORMBASICINFOFORM: {
        if ("layout/card_apply_form_basic_info_form_0".equals(tag)) {
          return new CardApplyFormBasicInfoFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_basic_info_form is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPLYFORMCP: {
        if ("layout/card_apply_form_cp_0".equals(tag)) {
          return new CardApplyFormCpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_cp is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPLYFORMEDITCP: {
        if ("layout/card_apply_form_edit_cp_0".equals(tag)) {
          return new CardApplyFormEditCpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_edit_cp is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPLYFORMJOBDETAILS: {
        if ("layout/card_apply_form_job_details_0".equals(tag)) {
          return new CardApplyFormJobDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_job_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPLYFORMMESSAGE: {
        if ("layout/card_apply_form_message_0".equals(tag)) {
          return new CardApplyFormMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDAPPLYFORMSAVECP: {
        if ("layout/card_apply_form_save_cp_0".equals(tag)) {
          return new CardApplyFormSaveCpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_apply_form_save_cp is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDBASICINFO: {
        if ("layout/card_basic_info_0".equals(tag)) {
          return new CardBasicInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDBASICINFOEMPTY: {
        if ("layout/card_basic_info_empty_0".equals(tag)) {
          return new CardBasicInfoEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_basic_info_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDBASICPREFERENCES: {
        if ("layout/card_basic_preferences_0".equals(tag)) {
          return new CardBasicPreferencesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_basic_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDBASICPREFERENCESEMPTY: {
        if ("layout/card_basic_preferences_empty_0".equals(tag)) {
          return new CardBasicPreferencesEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_basic_preferences_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWBASICINFO: {
        if ("layout/card_cp_preview_basic_info_0".equals(tag)) {
          return new CardCpPreviewBasicInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWEDUCATION: {
        if ("layout/card_cp_preview_education_0".equals(tag)) {
          return new CardCpPreviewEducationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_education is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWEXPERIENCE: {
        if ("layout/card_cp_preview_experience_0".equals(tag)) {
          return new CardCpPreviewExperienceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWHIDDEN: {
        if ("layout/card_cp_preview_hidden_0".equals(tag)) {
          return new CardCpPreviewHiddenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWINTERESTS: {
        if ("layout/card_cp_preview_interests_0".equals(tag)) {
          return new CardCpPreviewInterestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_interests is invalid. Received: " + tag);
      }
      // The tag string keeps the "not_avaliable" spelling of the layout; it must match the tag
      // carried by the inflated view character for character.
      case  LAYOUT_CARDCPPREVIEWNOTAVALIABLE: {
        if ("layout/card_cp_preview_not_avaliable_0".equals(tag)) {
          return new CardCpPreviewNotAvaliableBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_not_avaliable is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWSKILLS: {
        if ("layout/card_cp_preview_skills_0".equals(tag)) {
          return new CardCpPreviewSkillsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDCPPREVIEWTITLE: {
        if ("layout/card_cp_preview_title_0".equals(tag)) {
          return new CardCpPreviewTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_cp_preview_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPREFERENCESCONTRACTTYPE: {
        if ("layout/card_preferences_contract_type_0".equals(tag)) {
          return new CardPreferencesContractTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_preferences_contract_type is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPREFERENCESHINT: {
        if ("layout/card_preferences_hint_0".equals(tag)) {
          return new CardPreferencesHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_preferences_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPREFERENCESJOB: {
        if ("layout/card_preferences_job_0".equals(tag)) {
          return new CardPreferencesJobBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_preferences_job is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPREFERENCESLOCATION: {
        if ("layout/card_preferences_location_0".equals(tag)) {
          return new CardPreferencesLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_preferences_location is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPREFERENCESSALARY: {
        if ("layout/card_preferences_salary_0".equals(tag)) {
          return new CardPreferencesSalaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_preferences_salary is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPREFERENCESWORKINGHOURS: {
        if ("layout/card_preferences_working_hours_0".equals(tag)) {
          return new CardPreferencesWorkingHoursBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_preferences_working_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEBASICINFO: {
        if ("layout/card_profile_basic_info_0".equals(tag)) {
          return new CardProfileBasicInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEDISCLAIMER: {
        if ("layout/card_profile_disclaimer_0".equals(tag)) {
          return new CardProfileDisclaimerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEEDUCATION: {
        if ("layout/card_profile_education_0".equals(tag)) {
          return new CardProfileEducationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_education is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEEXPERIENCE: {
        if ("layout/card_profile_experience_0".equals(tag)) {
          return new CardProfileExperienceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEFILLHINT: {
        if ("layout/card_profile_fill_hint_0".equals(tag)) {
          return new CardProfileFillHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_fill_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEINFO: {
        if ("layout/card_profile_info_0".equals(tag)) {
          return new CardProfileInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILEINTERESTS: {
        if ("layout/card_profile_interests_0".equals(tag)) {
          return new CardProfileInterestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_interests is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPROFILESKILLS: {
        if ("layout/card_profile_skills_0".equals(tag)) {
          return new CardProfileSkillsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_profile_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDRECOMMENDATIONS: {
        if ("layout/card_recommendations_0".equals(tag)) {
          return new CardRecommendationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDRECOMMENDATIONSEMPTY: {
        if ("layout/card_recommendations_empty_0".equals(tag)) {
          return new CardRecommendationsEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_recommendations_empty is invalid. Received: " + tag);
      }
      // Dialog layouts occupy numbers 39 to 43 and follow the same tag check as the cards.
      case  LAYOUT_DIALOGAPPLYFORMATTACHCV: {
        if ("layout/dialog_apply_form_attach_cv_0".equals(tag)) {
          return new DialogApplyFormAttachCvBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_form_attach_cv is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLYFORMSENT: {
        if ("layout/dialog_apply_form_sent_0".equals(tag)) {
          return new DialogApplyFormSentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_form_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLYOUTSIDE: {
        if ("layout/dialog_apply_outside_0".equals(tag)) {
          return new DialogApplyOutsideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_outside is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANDIDATEPROFILESURVEY: {
        if ("layout/dialog_candidate_profile_survey_0".equals(tag)) {
          return new DialogCandidateProfileSurveyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_candidate_profile_survey is invalid. Received: " + tag);
      }
      // This case builds DialogCompletedProfileBinding2; the error message still names the layout
      // dialog_completed_profile, as every message here names the layout, not the class.
      case  LAYOUT_DIALOGCOMPLETEDPROFILE: {
        if ("layout/dialog_completed_profile_0".equals(tag)) {
          return new DialogCompletedProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_completed_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYFORMCPVISIBILITY: {
        if ("layout/fragment_apply_form_cp_visibility_0".equals(tag)) {
          return new FragmentApplyFormCpVisibilityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_form_cp_visibility is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS: {
        if ("layout/fragment_notifications_settings_0".equals(tag)) {
          return new FragmentNotificationsSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications_settings is invalid. Received: " + tag);
      }
      // Number 47 constructs FragmentPreferencesBinding2 after the tag check for
      // fragment_preferences.
      case  LAYOUT_FRAGMENTPREFERENCES: {
        if ("layout/fragment_preferences_0".equals(tag)) {
          return new FragmentPreferencesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERENCESCONTRACTTYPEEDIT: {
        if ("layout/fragment_preferences_contract_type_edit_0".equals(tag)) {
          return new FragmentPreferencesContractTypeEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_contract_type_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERENCESDELETEPREFERENCES: {
        if ("layout/fragment_preferences_delete_preferences_0".equals(tag)) {
          return new FragmentPreferencesDeletePreferencesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_delete_preferences is invalid. Received: " + tag);
      }
      // Number 50 is the final case of this helper; any layout added after it with a number above
      // 50 belongs in bindSecondLayoutBlock instead.
      case  LAYOUT_FRAGMENTPREFERENCESJOBTITLEEDIT: {
        if ("layout/fragment_preferences_job_title_edit_0".equals(tag)) {
          return new FragmentPreferencesJobTitleEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_job_title_edit is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here; through getDataBinder that cannot happen for
    // numbers 1 to 50, but direct callers of this public method can reach it with any other
    // number.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 74 with the same check-then-construct pattern as
   * the first helper. A number from the first block passed here directly finds no case and gets
   * null, not an exception.
   */
  public final ViewDataBinding bindSecondLayoutBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases here start at 51, matching the block index 1 computed in getDataBinder.
    switch(localizedLayoutId) {
      // Number 51, the first case of this helper, pairs the preferences location edit layout with
      // its binding.
      case  LAYOUT_FRAGMENTPREFERENCESLOCATIONEDIT: {
        if ("layout/fragment_preferences_location_edit_0".equals(tag)) {
          return new FragmentPreferencesLocationEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_location_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERENCESSALARYEDIT: {
        if ("layout/fragment_preferences_salary_edit_0".equals(tag)) {
          return new FragmentPreferencesSalaryEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_salary_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERENCESWORKINGHOURSEDIT: {
        if ("layout/fragment_preferences_working_hours_edit_0".equals(tag)) {
          return new FragmentPreferencesWorkingHoursEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferences_working_hours_edit is invalid. Received: " + tag);
      }
      // Number 54, fragment_profile, builds FragmentProfileBinding without the suffix that the
      // neighboring profile edit cases use.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // Number 55 builds FragmentProfileBasicEditBinding2; the two cases after it also build
      // Binding2 classes.
      case  LAYOUT_FRAGMENTPROFILEBASICEDIT: {
        if ("layout/fragment_profile_basic_edit_0".equals(tag)) {
          return new FragmentProfileBasicEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_basic_edit is invalid. Received: " + tag);
      }
      // Number 56 needs the tag for the delete profile fragment and constructs
      // FragmentProfileDeleteProfileBinding2.
      case  LAYOUT_FRAGMENTPROFILEDELETEPROFILE: {
        if ("layout/fragment_profile_delete_profile_0".equals(tag)) {
          return new FragmentProfileDeleteProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_delete_profile is invalid. Received: " + tag);
      }
      // Number 57 constructs FragmentProfileDrivingLicenceEditBinding2 when the tag matches the
      // driving licence edit layout.
      case  LAYOUT_FRAGMENTPROFILEDRIVINGLICENCEEDIT: {
        if ("layout/fragment_profile_driving_licence_edit_0".equals(tag)) {
          return new FragmentProfileDrivingLicenceEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_driving_licence_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEDUCATIONEDIT: {
        if ("layout/fragment_profile_education_edit_0".equals(tag)) {
          return new FragmentProfileEducationEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_education_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEXPERIENCEEDIT: {
        if ("layout/fragment_profile_experience_edit_0".equals(tag)) {
          return new FragmentProfileExperienceEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_experience_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINTERESTEDIT: {
        if ("layout/fragment_profile_interest_edit_0".equals(tag)) {
          return new FragmentProfileInterestEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_interest_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELANGUAGEEDIT: {
        if ("layout/fragment_profile_language_edit_0".equals(tag)) {
          return new FragmentProfileLanguageEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_language_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEOTHERSKILLSEDIT: {
        if ("layout/fragment_profile_other_skills_edit_0".equals(tag)) {
          return new FragmentProfileOtherSkillsEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_other_skills_edit is invalid. Received: " + tag);
      }
      // Number 63 is the last fragment layout; the item layouts follow from 64.
      case  LAYOUT_FRAGMENTVISIBILITYSETTINGS: {
        if ("layout/fragment_visibility_settings_0".equals(tag)) {
          return new FragmentVisibilitySettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visibility_settings is invalid. Received: " + tag);
      }
      // Item layouts from here to the end are bound one instance at a time, so the tag check runs
      // once per item view handed to getDataBinder.
      case  LAYOUT_ITEMCONTRACTTYPE: {
        if ("layout/item_contract_type_0".equals(tag)) {
          return new ItemContractTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_contract_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRIVINGLICENCECATEGORY: {
        if ("layout/item_driving_licence_category_0".equals(tag)) {
          return new ItemDrivingLicenceCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_driving_licence_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDUCATION: {
        if ("layout/item_education_0".equals(tag)) {
          return new ItemEducationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_education is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPERIENCE: {
        if ("layout/item_experience_0".equals(tag)) {
          return new ItemExperienceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOB: {
        if ("layout/item_job_0".equals(tag)) {
          return new ItemJobBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_job is invalid. Received: " + tag);
      }
      // Numbers 68 and 69 are two separate layouts, item_job and item_job_edit, with distinct
      // tags; a view tagged for one throws when registered under the other.
      case  LAYOUT_ITEMJOBEDIT: {
        if ("layout/item_job_edit_0".equals(tag)) {
          return new ItemJobEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_job_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSKILL: {
        if ("layout/item_other_skill_0".equals(tag)) {
          return new ItemOtherSkillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_skill is invalid. Received: " + tag);
      }
      // Number 72 is the edit form of the other skill item, kept apart from number 71 by its own
      // tag string.
      case  LAYOUT_ITEMOTHERSKILLEDIT: {
        if ("layout/item_other_skill_edit_0".equals(tag)) {
          return new ItemOtherSkillEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_other_skill_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDEDAD: {
        if ("layout/item_recommended_ad_0".equals(tag)) {
          return new ItemRecommendedAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommended_ad is invalid. Received: " + tag);
      }
      // Number 74 is the highest case and the last entry put into layoutIds.
      case  LAYOUT_ITEMWORKINGHOURSTYPE: {
        if ("layout/item_working_hours_type_0".equals(tag)) {
          return new ItemWorkingHoursTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_working_hours_type is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this helper, which getDataBinder never sends here
    // but a direct caller could.
    return null;
  }
}
