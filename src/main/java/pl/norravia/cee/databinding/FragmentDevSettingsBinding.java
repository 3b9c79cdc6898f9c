/*
 * Collects typed references to the 41 views that bind() requires from the fragment_dev_settings
 * layout: a RelativeLayout root holding buttons, switches, check boxes, radio buttons, text fields
 * and LinearLayout containers. Instances come from inflate(), which builds the tree unattached,
 * optionally adds it to parent and passes the root on, or from bind() called directly on an
 * existing view. bind() looks up every id among the root's descendants, stops at the first one
 * absent and throws with its resource name. Only after all lookups succeed are the views passed to
 * the private constructor.
 */
package pl.norravia.cee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.norravia.cee.R;

/** Typed references to the views in R.layout.fragment_dev_settings; bind() throws if one is missing. */
public final class FragmentDevSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the view it receives to RelativeLayout, so a layout with
   * any other root class throws ClassCastException at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button badgeAchievementButton;

  @NonNull
  public final Button bindFcmTokenButton;

  @NonNull
  public final Button ciamInvalidateAuthToken;

  @NonNull
  public final Button ciamInvalidateRefreshToken;

  @NonNull
  public final CheckBox cmtStaging;

  /**
   * customChoice, productionChoice and stagingChoice are each looked up on their own from the
   * root, not through hostChoiceGroup, and bind() does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton customChoice;

  /**
   * Fields typed SwitchCompat need the androidx class, or a subclass of it, in the layout; a
   * platform android.widget.Switch under the same id does not extend it and makes bind() throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat deliveryNewPost;

  @NonNull
  public final LinearLayout deliveryPLSetting;

  @NonNull
  public final CheckBox deliveryPLStaging;

  @NonNull
  public final CheckBox deliveryStaging;

  @NonNull
  public final LinearLayout deliveryUASetting;

  @NonNull
  public final TextView fcmToken;

  @NonNull
  public final LinearLayout fcmTokenInfo;

  @NonNull
  public final EditText feedbackIdText;

  @NonNull
  public final LinearLayout homescreenSourceSetting;

  @NonNull
  public final SwitchCompat homescreenSourceSwitch;

  /**
   * The group's selection can be read with getCheckedRadioButtonId() and compared with the ids of
   * the three RadioButton fields; the group returns -1 when none is checked.
   */
  @NonNull
  public final RadioGroup hostChoiceGroup;

  @NonNull
  public final Button laquesisDevPanelButton;

  @NonNull
  public final LinearLayout ninjaDebugLogContainer;

  @NonNull
  public final SwitchCompat ninjaDebugLogSwitch;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final RadioButton productionChoice;

  @NonNull
  public final LinearLayout rateAppSetting;

  @NonNull
  public final SwitchCompat rateAppSwitch;

  @NonNull
  public final Button rateButtonWithFeedbackId;

  /**
   * Holds a SwitchCompat, not a Button, so it carries a checked state like the other switch
   * fields.
   */
  @NonNull
  public final SwitchCompat rateSellerButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button scanQRForSurveyButton;

  @NonNull
  public final LinearLayout sellerRepSetting;

  @NonNull
  public final SwitchCompat sellerRepStagingSwitch;

  @NonNull
  public final EditText serviceHost;

  @NonNull
  public final LinearLayout serviceHostSetting;

  @NonNull
  public final TextView sessionLong;

  @NonNull
  public final LinearLayout sessionLongInfo;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final Button showSurveyButton;

  @NonNull
  public final RadioButton stagingChoice;

  @NonNull
  public final Button trackerPanelButton;

  @NonNull
  public final SwitchCompat trackerPanelSwitch;

  @NonNull
  public final EditText triggerNameEditText;

  @NonNull
  public final Button triggerPushButton;

  /**
   * Private, so only bind() builds instances. The parameter order matches both the field order and
   * the argument list in bind(). Many neighbouring parameters share a type, for example saveButton
   * and scanQRForSurveyButton are both Button, so swapping two of them would compile yet put views
   * in the wrong fields.
   */
  private FragmentDevSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button badgeAchievementButton,
      @NonNull Button bindFcmTokenButton,
      @NonNull Button ciamInvalidateAuthToken,
      @NonNull Button ciamInvalidateRefreshToken,
      @NonNull CheckBox cmtStaging,
      @NonNull RadioButton customChoice,
      @NonNull SwitchCompat deliveryNewPost,
      @NonNull LinearLayout deliveryPLSetting,
      @NonNull CheckBox deliveryPLStaging,
      @NonNull CheckBox deliveryStaging,
      @NonNull LinearLayout deliveryUASetting,
      @NonNull TextView fcmToken,
      @NonNull LinearLayout fcmTokenInfo,
      @NonNull EditText feedbackIdText,
      @NonNull LinearLayout homescreenSourceSetting,
      @NonNull SwitchCompat homescreenSourceSwitch,
      @NonNull RadioGroup hostChoiceGroup,
      @NonNull Button laquesisDevPanelButton,
      @NonNull LinearLayout ninjaDebugLogContainer,
      @NonNull SwitchCompat ninjaDebugLogSwitch,
      @NonNull SwitchCompat onOffSwitch,
      @NonNull RadioButton productionChoice,
      @NonNull LinearLayout rateAppSetting,
      @NonNull SwitchCompat rateAppSwitch,
      @NonNull Button rateButtonWithFeedbackId,
      @NonNull SwitchCompat rateSellerButton,
      @NonNull Button saveButton,
      @NonNull Button scanQRForSurveyButton,
      @NonNull LinearLayout sellerRepSetting,
      @NonNull SwitchCompat sellerRepStagingSwitch,
      @NonNull EditText serviceHost,
      @NonNull LinearLayout serviceHostSetting,
      @NonNull TextView sessionLong,
      @NonNull LinearLayout sessionLongInfo,
      @NonNull LinearLayout settingsLayout,
      @NonNull Button showSurveyButton,
      @NonNull RadioButton stagingChoice,
      @NonNull Button trackerPanelButton,
      @NonNull SwitchCompat trackerPanelSwitch,
      @NonNull EditText triggerNameEditText,
      @NonNull Button triggerPushButton) {
    this.rootView = rootView;
    this.badgeAchievementButton = badgeAchievementButton;
    this.bindFcmTokenButton = bindFcmTokenButton;
    this.ciamInvalidateAuthToken = ciamInvalidateAuthToken;
    this.ciamInvalidateRefreshToken = ciamInvalidateRefreshToken;
    this.cmtStaging = cmtStaging;
    this.customChoice = customChoice;
    this.deliveryNewPost = deliveryNewPost;
    this.deliveryPLSetting = deliveryPLSetting;
    this.deliveryPLStaging = deliveryPLStaging;
    this.deliveryStaging = deliveryStaging;
    this.deliveryUASetting = deliveryUASetting;
    this.fcmToken = fcmToken;
    this.fcmTokenInfo = fcmTokenInfo;
    this.feedbackIdText = feedbackIdText;
    this.homescreenSourceSetting = homescreenSourceSetting;
    this.homescreenSourceSwitch = homescreenSourceSwitch;
    this.hostChoiceGroup = hostChoiceGroup;
    this.laquesisDevPanelButton = laquesisDevPanelButton;
    this.ninjaDebugLogContainer = ninjaDebugLogContainer;
    this.ninjaDebugLogSwitch = ninjaDebugLogSwitch;
    this.onOffSwitch = onOffSwitch;
    this.productionChoice = productionChoice;
    this.rateAppSetting = rateAppSetting;
    this.rateAppSwitch = rateAppSwitch;
    this.rateButtonWithFeedbackId = rateButtonWithFeedbackId;
    this.rateSellerButton = rateSellerButton;
    this.saveButton = saveButton;
    this.scanQRForSurveyButton = scanQRForSurveyButton;
    this.sellerRepSetting = sellerRepSetting;
    this.sellerRepStagingSwitch = sellerRepStagingSwitch;
    this.serviceHost = serviceHost;
    this.serviceHostSetting = serviceHostSetting;
    this.sessionLong = sessionLong;
    this.sessionLongInfo = sessionLongInfo;
    this.settingsLayout = settingsLayout;
    this.showSurveyButton = showSurveyButton;
    this.stagingChoice = stagingChoice;
    this.trackerPanelButton = trackerPanelButton;
    this.trackerPanelSwitch = trackerPanelSwitch;
    this.triggerNameEditText = triggerNameEditText;
    this.triggerPushButton = triggerPushButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate() here takes all three arguments. parent supplies layout params, and when
   * attachToParent is true it must be non-null for addView.
   */
  @NonNull
  public static FragmentDevSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, never rootView itself. Its generic result is
   * cast on assignment, so a view found under the right id but of another class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentDevSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order of name. A break leaves id holding the failing one, so
    // with both fcmToken and serviceHost missing, the message names fcmToken. A layout missing
    // only triggerPushButton runs all 40 earlier lookups before throwing.
    missingId: {
      id = R.id.badgeAchievementButton;
      Button badgeAchievementButton = ViewBindings.findChildViewById(rootView, id);
      if (badgeAchievementButton == null) {
        break missingId;
      }

      id = R.id.bindFcmTokenButton;
      Button bindFcmTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (bindFcmTokenButton == null) {
        break missingId;
      }

      id = R.id.ciamInvalidateAuthToken;
      Button ciamInvalidateAuthToken = ViewBindings.findChildViewById(rootView, id);
      if (ciamInvalidateAuthToken == null) {
        break missingId;
      }

      id = R.id.ciamInvalidateRefreshToken;
      Button ciamInvalidateRefreshToken = ViewBindings.findChildViewById(rootView, id);
      if (ciamInvalidateRefreshToken == null) {
        break missingId;
      }

      id = R.id.cmtStaging;
      CheckBox cmtStaging = ViewBindings.findChildViewById(rootView, id);
      if (cmtStaging == null) {
        break missingId;
      }

      // A CheckBox under this id would fail the cast: both extend CompoundButton, but neither
      // extends the other.
      id = R.id.customChoice;
      RadioButton customChoice = ViewBindings.findChildViewById(rootView, id);
      if (customChoice == null) {
        break missingId;
      }

      id = R.id.deliveryNewPost;
      SwitchCompat deliveryNewPost = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNewPost == null) {
        break missingId;
      }

      id = R.id.deliveryPLSetting;
      LinearLayout deliveryPLSetting = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPLSetting == null) {
        break missingId;
      }

      id = R.id.deliveryPLStaging;
      CheckBox deliveryPLStaging = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPLStaging == null) {
        break missingId;
      }

      id = R.id.deliveryStaging;
      CheckBox deliveryStaging = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStaging == null) {
        break missingId;
      }

      id = R.id.deliveryUASetting;
      LinearLayout deliveryUASetting = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUASetting == null) {
        break missingId;
      }

      // EditText extends TextView, so either class under this id passes, while a plain View does
      // not.
      id = R.id.fcmToken;
      TextView fcmToken = ViewBindings.findChildViewById(rootView, id);
      if (fcmToken == null) {
        break missingId;
      }

      id = R.id.fcmTokenInfo;
      LinearLayout fcmTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenInfo == null) {
        break missingId;
      }

      id = R.id.feedbackIdText;
      EditText feedbackIdText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIdText == null) {
        break missingId;
      }

      id = R.id.homescreenSourceSetting;
      LinearLayout homescreenSourceSetting = ViewBindings.findChildViewById(rootView, id);
      if (homescreenSourceSetting == null) {
        break missingId;
      }

      id = R.id.homescreenSourceSwitch;
      SwitchCompat homescreenSourceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homescreenSourceSwitch == null) {
        break missingId;
      }

      // Looked up independently of its RadioButtons; finding the group guarantees nothing about
      // which buttons it contains.
      id = R.id.hostChoiceGroup;
      RadioGroup hostChoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (hostChoiceGroup == null) {
        break missingId;
      }

      id = R.id.laquesisDevPanelButton;
      Button laquesisDevPanelButton = ViewBindings.findChildViewById(rootView, id);
      if (laquesisDevPanelButton == null) {
        break missingId;
      }

      id = R.id.ninjaDebugLogContainer;
      LinearLayout ninjaDebugLogContainer = ViewBindings.findChildViewById(rootView, id);
      if (ninjaDebugLogContainer == null) {
        break missingId;
      }

      id = R.id.ninjaDebugLogSwitch;
      SwitchCompat ninjaDebugLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ninjaDebugLogSwitch == null) {
        break missingId;
      }

      id = R.id.onOffSwitch;
      SwitchCompat onOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.productionChoice;
      RadioButton productionChoice = ViewBindings.findChildViewById(rootView, id);
      if (productionChoice == null) {
        break missingId;
      }

      id = R.id.rateAppSetting;
      LinearLayout rateAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSetting == null) {
        break missingId;
      }

      id = R.id.rateAppSwitch;
      SwitchCompat rateAppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSwitch == null) {
        break missingId;
      }

      id = R.id.rateButtonWithFeedbackId;
      Button rateButtonWithFeedbackId = ViewBindings.findChildViewById(rootView, id);
      if (rateButtonWithFeedbackId == null) {
        break missingId;
      }

      // Uses the same SwitchCompat rule as the other switch fields, whatever the id's name
      // suggests.
      id = R.id.rateSellerButton;
      SwitchCompat rateSellerButton = ViewBindings.findChildViewById(rootView, id);
      if (rateSellerButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scanQRForSurveyButton;
      Button scanQRForSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQRForSurveyButton == null) {
        break missingId;
      }

      id = R.id.sellerRepSetting;
      LinearLayout sellerRepSetting = ViewBindings.findChildViewById(rootView, id);
      if (sellerRepSetting == null) {
        break missingId;
      }

      id = R.id.sellerRepStagingSwitch;
      SwitchCompat sellerRepStagingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sellerRepStagingSwitch == null) {
        break missingId;
      }

      // An EditText is required here; a plain TextView under this id throws ClassCastException,
      // because TextView does not extend EditText.
      id = R.id.serviceHost;
      EditText serviceHost = ViewBindings.findChildViewById(rootView, id);
      if (serviceHost == null) {
        break missingId;
      }

      id = R.id.serviceHostSetting;
      LinearLayout serviceHostSetting = ViewBindings.findChildViewById(rootView, id);
      if (serviceHostSetting == null) {
        break missingId;
      }

      id = R.id.sessionLong;
      TextView sessionLong = ViewBindings.findChildViewById(rootView, id);
      if (sessionLong == null) {
        break missingId;
      }

      id = R.id.sessionLongInfo;
      LinearLayout sessionLongInfo = ViewBindings.findChildViewById(rootView, id);
      if (sessionLongInfo == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.showSurveyButton;
      Button showSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (showSurveyButton == null) {
        break missingId;
      }

      id = R.id.stagingChoice;
      RadioButton stagingChoice = ViewBindings.findChildViewById(rootView, id);
      if (stagingChoice == null) {
        break missingId;
      }

      id = R.id.trackerPanelButton;
      Button trackerPanelButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerPanelButton == null) {
        break missingId;
      }

      id = R.id.trackerPanelSwitch;
      SwitchCompat trackerPanelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trackerPanelSwitch == null) {
        break missingId;
      }

      id = R.id.triggerNameEditText;
      EditText triggerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (triggerNameEditText == null) {
        break missingId;
      }

      // Last of the 41 checks; reaching the return below means every required view was found.
      id = R.id.triggerPushButton;
      Button triggerPushButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerPushButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Adjacent same-typed
      // views, such as the several Buttons and SwitchCompats, would compile if swapped and
      // silently end up in the wrong fields.
      return new FragmentDevSettingsBinding((RelativeLayout) rootView, badgeAchievementButton, bindFcmTokenButton, ciamInvalidateAuthToken, ciamInvalidateRefreshToken, cmtStaging, customChoice, deliveryNewPost, deliveryPLSetting, deliveryPLStaging, deliveryStaging, deliveryUASetting, fcmToken, fcmTokenInfo, feedbackIdText, homescreenSourceSetting, homescreenSourceSwitch, hostChoiceGroup, laquesisDevPanelButton, ninjaDebugLogContainer, ninjaDebugLogSwitch, onOffSwitch, productionChoice, rateAppSetting, rateAppSwitch, rateButtonWithFeedbackId, rateSellerButton, saveButton, scanQRForSurveyButton, sellerRepSetting, sellerRepStagingSwitch, serviceHost, serviceHostSetting, sessionLong, sessionLongInfo, settingsLayout, showSurveyButton, stagingChoice, trackerPanelButton, trackerPanelSwitch, triggerNameEditText, triggerPushButton);
    }
    // getResourceName gives the package:type/entry form, for example "Missing required view with
    // ID: <package>:id/triggerPushButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
