/*
 * Shows a developer settings screen whose controls are loaded from devUtils, the push token, the
 * tracker identities and the tracker panel, and whose save button writes them back and restarts
 * the app. onViewCreated fills the controls first, then attaches listeners, then sets the settings
 * layout from the on/off switch, and finally, outside developer mode, leaves only the public
 * containers visible. Setting the switch values before their listeners are attached keeps the
 * initial fill from writing anything back. Every view access goes through binding, which exists
 * only between onCreateView and onDestroyView.
 */
package pl.velvolin.app.devsettings.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.plush.Plush
import com.solrarel.plush.push.builder.DefaultPushBuilder
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.core.getOrNull
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.util.NotificationUtils
import com.norravia.common.util.TrackerPanel
import com.norravia.common.util.trackerPanelIntent
import com.norravia.fcm.handler.FcmTokenHandler
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.badges.BadgeType
import com.norravia.sellerreputation.badges.BadgesController
import com.syletia.laquesis.main.Laquesis
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentDevSettingsBinding
import pl.velvolin.helpers.DevUtils
import pl.velvolin.sellerreputation.feedback.FeedbackDeeplinkActivity

@AndroidEntryPoint
class DevSettingsFragment : Hilt_DevSettingsFragment() {

    @Inject
    @Named("isDeveloperMode")
    @JvmField
    var isDeveloperMode: Boolean = false

    /**
     * The Optional may be empty. Every use goes through getOrNull and treats an absent panel as
     * disabled.
     */
    @Inject
    lateinit var trackerPanel: Optional<TrackerPanel>

    @Inject
    lateinit var badgeController: BadgesController

    @Inject
    lateinit var devUtils: DevUtils

    @Inject
    lateinit var fcmTokenHandler: FcmTokenHandler

    @Inject
    lateinit var credentialsManager: CredentialsManager

    private var _binding: FragmentDevSettingsBinding? = null
    /**
     * Throws if the view is not currently created, so listeners must not run after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * This is read through a getter because each view creation brings a new binding, which is only
     * valid between onCreateView and onDestroyView; touching it outside that throws from
     * requireNotNull.
     */
    private val allSettingContainers: Array<View>
        get() = run {
        with(binding) {
            arrayOf(
                serviceHostSetting,
                homescreenSourceSetting,
                rateAppSetting,
                deliveryPLSetting,
                deliveryUASetting,
                sellerRepSetting,
                fcmTokenInfo,
                bindFcmTokenButton,
                sessionLongInfo,
                ninjaDebugLogContainer,
                laquesisDevPanelButton,
                saveButton
            )
        }
    }

    /**
     * These stay visible even outside developer mode. A view only takes effect here if it is also
     * listed in allSettingContainers, since hidePrivateSettings iterates that array.
     */
    private val publicSettingContainers: Array<ViewGroup>
        get() = run {
        with(binding) {
            arrayOf(
                fcmTokenInfo,
                sessionLongInfo,
                ninjaDebugLogContainer
            )
        }
    }

    /**
     * Must be registered while the fragment is being constructed, as the Activity Result API
     * requires. The result is ignored, so a denial changes nothing here.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { }

    /**
     * Does nothing, and shows no toast, when the fragment has no context or no clipboard service.
     */
    private fun copyToClipboard(label: String, token: String) {
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            val clip = ClipData.newPlainText(label, token)
            it.setPrimaryClip(clip)
            ToastUtil.show(requireContext(), R.string.copied_to_clipboard)
        }
    }

    /**
     * Picks the constant whose shape matches the stored access token: three dot-separated segments
     * when it is a JWT, a single segment otherwise.
     */
    private fun generateDummyAuthToken() =
        if (credentialsManager.getCredentials().isJwtAccessToken) MOCK_JWT_FORMAT else MOCK_LEGACY_FORMAT

    /**
     * In developer mode nothing is hidden. Otherwise each listed container is shown only if it is
     * in the public array; views not listed in allSettingContainers keep their layout visibility.
     */
    private fun hidePrivateSettings() {
        if (!isDeveloperMode) {
            for (container in allSettingContainers) {
                container.visibility = if (container in publicSettingContainers) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * The button's enabled state follows the switch even when the Optional is empty, though the
     * panel state is then not stored anywhere.
     */
    private fun onTrackerPanelSwitchToggled(switch: CompoundButton, enabled: Boolean) {
        if (enabled) requestNotificationPermissionIfRequired(switch.context)
        trackerPanel.getOrNull()?.enabled = enabled
        binding.trackerPanelButton.isEnabled = enabled
    }

    private fun readFromSharedPrefs() {
        // Attached before the check calls below, so checking a radio button runs this handler. The
        // handler forces the three staging boxes to match production or staging; custom unlocks
        // them and the host field.
        binding.hostChoiceGroup.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            when (i) {
                R.id.productionChoice -> {
                    binding.serviceHost.isEnabled = false
                    binding.deliveryStaging.isChecked = false
                    binding.deliveryStaging.isEnabled = false
                    binding.deliveryPLStaging.isChecked = false
                    binding.deliveryPLStaging.isEnabled = false
                    binding.cmtStaging.isChecked = false
                    binding.cmtStaging.isEnabled = false
                }

                R.id.stagingChoice -> {
                    binding.serviceHost.isEnabled = false
                    binding.deliveryStaging.isChecked = true
                    binding.deliveryStaging.isEnabled = false
                    binding.deliveryPLStaging.isChecked = true
                    binding.deliveryPLStaging.isEnabled = false
                    binding.cmtStaging.isChecked = true
                    binding.cmtStaging.isEnabled = false
                }

                R.id.customChoice -> {
                    binding.serviceHost.isEnabled = true
                    binding.serviceHost.requestFocus()
                    binding.deliveryStaging.isEnabled = true
                    binding.deliveryPLStaging.isEnabled = true
                    binding.cmtStaging.isEnabled = true
                }
            }
        }

        // Only exact matches with the two resource strings select production or staging. Any other
        // stored value, including a saved custom host, shows as custom with the host text filled
        // in.
        val host = devUtils.host
        if (host == getString(R.string.default_host)) {
            binding.hostChoiceGroup.check(R.id.productionChoice)
            binding.serviceHost.isEnabled = false
        } else if (host == getString(R.string.devhost)) {
            binding.hostChoiceGroup.check(R.id.stagingChoice)
            binding.serviceHost.isEnabled = false
        } else {
            binding.hostChoiceGroup.check(R.id.customChoice)
            binding.serviceHost.isEnabled = true
            binding.serviceHost.setText(host)
        }
        binding.onOffSwitch.isChecked = devUtils.isDevEnabled
        binding.homescreenSourceSwitch.isChecked = devUtils.isShowHomescreenSources
        binding.deliveryNewPost.isChecked = devUtils.isDeliveryNewPostEnabled
        // These assignments run after the check above and override the checked states the radio
        // handler just forced, so the stored values win. The PL and CMT boxes keep the enabled
        // state the handler set.
        binding.deliveryStaging.isChecked = devUtils.isUaPayStaging
        binding.deliveryStaging.isEnabled = binding.hostChoiceGroup.checkedRadioButtonId == R.id.customChoice
        binding.rateAppSwitch.isChecked = devUtils.showRateAppView
        binding.ninjaDebugLogSwitch.isChecked = devUtils.ninjaLogsEnabled
        binding.deliveryPLStaging.isChecked = devUtils.isDeliveryPLStagingEnabled
        binding.sellerRepStagingSwitch.isChecked = devUtils.isSellerRepStagingEnabled
        binding.rateSellerButton.isChecked = devUtils.rateSellerButton
        binding.cmtStaging.isChecked = devUtils.cmtStagingEnabled
        // Shows an empty string when the tracker identities map is null or has no "HydraTracker"
        // entry.
        binding.fcmToken.text = Plush.getFcmToken()
        binding.sessionLong.text = Ninja.getTrackerIdentities()?.get("HydraTracker") ?: ""
    }

    /**
     * Only launches the request when the platform needs the runtime notification permission and it
     * is not yet granted.
     */
    private fun requestNotificationPermissionIfRequired(context: Context) {
        if (NotificationUtils.isNotificationPermissionRequired() &&
            !NotificationUtils.isNotificationPermissionGranted(context)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun restartApplication() {
        val pm: PackageManager? = context?.packageManager
        // The launch intent is started before the process is killed. exitProcess runs even when no
        // launch intent is found, so the app then just closes.
        pm?.getLaunchIntentForPackage(context?.packageName!!)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
        }
        exitProcess(0)
    }

    /**
     * Returns false, saving nothing, when there is no context, no radio button is checked, or the
     * custom host is empty. Only a true result leads to the restart.
     */
    private fun saveDevSettingsToSharedPrefs(): Boolean {
        // Staging web-service URLs are only switched on for the staging host
        var wsStagingEnabled = false
        context?.let { context ->
            var host: String
            val checkedId = binding.hostChoiceGroup.checkedRadioButtonId
            if (checkedId == R.id.productionChoice) {
                host = getString(R.string.default_host)
            } else if (checkedId == R.id.stagingChoice) {
                host = getString(R.string.devhost)
                wsStagingEnabled = true
            } else if (checkedId == R.id.customChoice) {
                // A custom host gets a trailing slash, e.g. "my-host" becomes "my-host/". This
                // matters because the feedback deeplink appends "feedback?id=" directly to
                // devUtils.host.
                host = binding.serviceHost.text.toString()
                if (host.isEmpty()) {
                    ToastUtil.show(context, com.norravia.ui.R.string.invalid_host)
                    return false
                }

                if (!host.endsWith("/")) {
                    host = "$host/"
                }
            } else {
                return false
            }

            // Every switch is written on each save, whether or not it changed.
            devUtils.setHost(context, host)
            devUtils.setHomescreenSourcesEnabled(context, binding.homescreenSourceSwitch.isChecked)
            devUtils.setAlwaysShowRateAppScreen(context, binding.rateAppSwitch.isChecked)
            devUtils.setDeliveryNewPost(context, binding.deliveryNewPost.isChecked)
            devUtils.setIsUaPayStaging(context, binding.deliveryStaging.isChecked)
            devUtils.setNinjaLogsEnabled(context, binding.ninjaDebugLogSwitch.isChecked)
            devUtils.setDeliveryPLStagingEnabled(context, binding.deliveryPLStaging.isChecked)
            devUtils.setSellerRepStagingEnabled(context, binding.sellerRepStagingSwitch.isChecked)
            devUtils.setRateSellerButton(context, binding.rateSellerButton.isChecked)
            devUtils.setWsStagingUrlsEnabled(context, wsStagingEnabled)
            devUtils.setCMTStagingEnabled(context, binding.cmtStaging.isChecked)

            return true
        }
        return false
    }

    /**
     * Overwrites the stored token with a placeholder of the matching shape, so the next request
     * using that token fails.
     */
    private fun setCIAMListeners() {
        binding.ciamInvalidateAuthToken.setOnClickListener {
            credentialsManager.saveAccessToken(generateDummyAuthToken())
        }
        binding.ciamInvalidateRefreshToken.setOnClickListener {
            credentialsManager.saveRefreshToken(generateDummyAuthToken())
        }
    }

    private fun setListeners() {
        // Unlike the other switches, this is persisted immediately rather than on save, and it
        // shows or hides the settings layout right away.
        binding.onOffSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            val context = compoundButton.context
            devUtils.setIsDevEnabled(context, isChecked)
            binding.settingsLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        binding.saveButton.setOnClickListener { view: View ->
            if (saveDevSettingsToSharedPrefs()) {
                restartApplication()
            }
        }

        binding.fcmToken.setOnClickListener {
            // Copies a freshly read token, not the text shown, which was captured in
            // readFromSharedPrefs.
            copyToClipboard("fcmToken", Plush.getFcmToken())
        }

        binding.sessionLong.setOnClickListener {
            val sessionLongIdentity = binding.sessionLong.text?.toString() ?: ""
            copyToClipboard("sessionLong", sessionLongIdentity)
        }

        binding.bindFcmTokenButton.setOnClickListener {
            // The coroutine is bound to the fragment lifecycle and may still be running when the
            // toast below appears; the toast does not wait for registration to finish.
            lifecycleScope.launch {
                fcmTokenHandler.registerFcmToken()
            }
            ToastUtil.show(requireContext(), R.string.binding_fcm_token)
        }

        binding.laquesisDevPanelButton.setOnClickListener {
            if (!Laquesis.startDevPanel(context)) {
                ToastUtil.show(requireContext(), R.string.laquesis_dev_panel_error)
            }
        }

        // Both controls start from the panel state, false when the Optional is empty. The switch
        // is set before its listener is attached, so this does not trigger the toggle handler.
        binding.trackerPanelButton.isEnabled = trackerPanel.getOrNull()?.enabled ?: false
        binding.trackerPanelButton.setOnClickListener {
            startActivity(trackerPanelIntent(requireContext()))
        }

        binding.trackerPanelSwitch.isChecked = trackerPanel.getOrNull()?.enabled ?: false
        binding.trackerPanelSwitch.setOnCheckedChangeListener(::onTrackerPanelSwitchToggled)

        binding.badgeAchievementButton.setOnClickListener {
            // Opens the achievement screen with one Delivery badge whose amount is
            // BADGE_ACHIEVEMENT_AMOUNT.
            badgeController.showAchievedActivity(
                it.context,
                listOf(Badge(BadgeType.Delivery, BADGE_ACHIEVEMENT_AMOUNT)),
            )
        }

        binding.scanQRForSurveyButton.setOnClickListener {
            context?.let {
                Laquesis.showScanner(it)
            }
        }

        binding.showSurveyButton.setOnClickListener {
            val triggerName = binding.triggerNameEditText.text.toString()
            // Sends the typed text as an event name, empty text included.
            Ninja.trackEvent(triggerName)
        }
        setCIAMListeners()
        binding.rateButtonWithFeedbackId.setOnClickListener {
            binding.feedbackIdText.text?.toString()?.let {
                val intent = Intent(context, FeedbackDeeplinkActivity::class.java)
                // With host "my-host/" and id "42" the data URI becomes "my-host/feedback?id=42".
                // An empty id still launches the activity.
                intent.setData(Uri.parse(devUtils.host + "feedback?id=" + it))
                startActivity(intent)
            }
        }

        binding.triggerPushButton.setOnClickListener {
            // Builds one fixed push payload and shows it through the same notification path as
            // received pushes.
            val pushBundle = DefaultPushBuilder(
                id = "1234567890",
                title = "Mario",
                message = "Let's a-go!",
                template = "grid_push",
                cta = "gone",
                cancel = false,
                channel = "group1",
            ).build()
            Plush.showNotification(pushBundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold views past their lifetime. Any later
        // binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readFromSharedPrefs()
        setListeners()
        // Must run after readFromSharedPrefs has set the switch, because the switch listener only
        // fires on later changes.
        binding.settingsLayout.visibility = if (binding.onOffSwitch.isChecked) View.VISIBLE else View.GONE
        hidePrivateSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout {
        // Attaches to the container only when the fragment manager adds the root, which is why
        // attachToParent is false.
        _binding = FragmentDevSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        private const val BADGE_ACHIEVEMENT_AMOUNT = 5
        private const val MOCK_LEGACY_FORMAT = "xxxxx"
        private const val MOCK_JWT_FORMAT = "xxxxx.yyyyy.zzzzz"

        /**
         * Takes no arguments; every setting is read from injected objects when the view is
         * created.
         */
        fun newInstance(): DevSettingsFragment {
            return DevSettingsFragment()
        }
    }
}
