/*
 * Shows a feeding screen for one ad and reacts to state published by FeedTheDogViewModel.
 * onViewCreated reads the ad id, title and url from the arguments set by newInstance, binds the
 * views and starts observing; onStart then asks the view model to fetch details for that id. Each
 * LiveData emission drives one reaction: share text, the progress animation, the species sound
 * with a reminder snackbar, the rules dialog, or an error message. Voting passes a login check
 * first, and accepting the rules returns here through onRulesAccepted. The reminder sets an alarm
 * that broadcasts to FeedTheDogBroadcastReceiver.
 */
package pl.velvolin.app.feedthedog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.norravia.actions.Actions
import com.norravia.common.util.IntentOpenHelper
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.databinding.buildViewDataBinding
import com.norravia.ui.widgets.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import lib.base.core.util.UiEvent
import pl.base.core.components.ProgressBarAnimation
import pl.market.cee.databinding.FragmentFeedTheDogBinding
import pl.tablica.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.helpers.managers.UserNameProvider
import shared.common.core.utils.messages.Messages
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Named

/**
 * Hilt fills the injected fields before the view is created; the rules dialog calls back through
 * RulesAcceptedInterface.
 */
@AndroidEntryPoint
class FeedTheDogFragment : Hilt_FeedTheDogFragment(), FeedTheDogRulesDialog.RulesAcceptedInterface {

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userNameProvider: UserNameProvider

    private val viewModel by viewModels<FeedTheDogViewModel>()

    /**
     * Assigned in bindViews from onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var percent: TextView
    lateinit var percentFull: TextView
    lateinit var share: TextView

    /**
     * App-wide singleton players, one per species; playAnimalSound chooses among them.
     */
    @Inject
    @Named(FeedTheDogConfiguration.DATA_DOG)
    lateinit var dogSoundPlayer: MediaPlayer

    @Inject
    @Named(FeedTheDogConfiguration.DATA_CAT)
    lateinit var catSoundPlayer: MediaPlayer

    @Inject
    @Named(FeedTheDogConfiguration.DATA_PIG)
    lateinit var pigSoundPlayer: MediaPlayer

    /**
     * Stays empty until onViewCreated reads the arguments, and stays empty if the argument is
     * missing.
     */
    private var adId = ""
    private var adTitle: String? = ""
    private var adUrl: String? = ""

    override fun onRulesAccepted() {
        viewModel.confirmRulesRequest()
    }

    private fun observeViewModel() {
        viewModel.getDogDetailsLive().observe(viewLifecycleOwner) {
            // Every new details value recomputes whether feeding is enabled and refreshes the
            // share label.
            viewModel.updateFeedEnabled()
            setShareText(it.progress)
        }
        // Any emission opens the dialog, whatever its value.
        viewModel.getRulesNotAcceptedLive().observe(viewLifecycleOwner) { showRulesDialog() }
        viewModel.getVotedLive().observe(viewLifecycleOwner) {
            // Sound and reminder follow only a successful vote, never a false value.
            if (it) {
                playAnimalSound()
                showRemindSnackbar()
            }
        }
        // Each true emission replays the bar from 0 up to the current progress; details that are
        // not loaded yet animate to 0.
        viewModel.getFeedEnabled().observe(viewLifecycleOwner) { if (it) animateProgress(viewModel.getDogDetailsLive().value?.progress ?: 0) }
        viewModel.getErrorLive().observe(viewLifecycleOwner) { handleFeedResult(it) }
    }

    /**
     * The content is used as a message resource id; a null event or null content shows nothing.
     */
    private fun handleFeedResult(result: UiEvent<Any>?) {
        (result?.content as Int?)?.let { Messages.showMessage(context, it) }
    }

    private fun playAnimalSound() {
        // Null or unknown species plays no sound.
        when (viewModel.getDogDetailsLive().value?.species) {
            "dog" -> dogSoundPlayer.start()
            "cat" -> catSoundPlayer.start()
            "pig" -> pigSoundPlayer.start()
            else -> {
            }
        }
    }

    private fun scheduleReminder(date: Calendar) {
        // Moves the date to 10:00:00.000 on the next day in the calendar's zone; for example 15:30
        // on the 31st becomes 10:00 on the 1st of the next month, because a lenient Calendar rolls
        // day 32 over.
        with(date) {
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)
            set(Calendar.MILLISECOND, 0)
        }
        val myIntent = Intent(requireContext(), FeedTheDogBroadcastReceiver::class.java)
        // Same intent and request code 0 give the same PendingIntent, so setting the alarm again
        // replaces the earlier reminder.
        val pendingIntent = PendingIntent.getBroadcast(requireContext(), 0, myIntent, PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake the device.
        alarmManager.set(AlarmManager.RTC, date.timeInMillis, pendingIntent)
    }

    private fun setShareText(progress: Int) {
        // Only exactly 100 switches to the text inviting the user to feed others.
        share.text = if (progress == 100) {
            getString(R.string.feed_others)
        } else {
            getString(R.string.let_know_friends)
        }
    }

    private fun shareFeedTheDog() {
        // Null details count as below 100, so the ad link is shared.
        if (viewModel.getDogDetailsLive().value?.progress == 100) {
            tracker.trackEvent("feed_dog_other_click")
            CustomTabsHelper.openCustomTab(
                activityContext = requireContext(),
                url = configurationPreference.getFeedTheDogUrl(),
                openBrowserIfDomainNotSupported = true
            )
        } else {
            shareAdLink()
        }
    }

    private fun shareAdLink() {
        tracker.trackEvent("feed_dog_share_click")
        // If starting the share activity throws, for example when nothing can handle it, a generic
        // error text is shown.
        try {
            startActivity(IntentOpenHelper.generateShareText(adTitle, adUrl))
        } catch (e: Exception) {
            Messages.showText(context, getString(R.string.error_default))
        }
    }

    private fun showRemindSnackbar() {
        // Nothing is shown when the ad date is not in the future or the view is already gone.
        if (viewModel.isAdDateInFuture()) {
            view?.let {
                Snackbar.make(
                    it,
                    0,
                    buttonLabel = getString(R.string.remind),
                    color = R.color.olx_grey4_opaque_day,
                    label = getString(R.string.dogs_reminder_title),
                    onButtonClickListener = { snackbar ->
                        tracker.trackEvent("feed_dog_reminder_ok_click")
                        snackbar.dismiss()
                        val date = Calendar.getInstance(TimeZone.getTimeZone("CET"))
                        scheduleReminder(date)
                    }
                ).show()

                // Counts showing the snackbar, separately from the click on its button.
                tracker.trackEvent("feed_dog_reminder")
            }
        }
    }

    private fun showRulesDialog() {
        // The dialog goes in the child fragment manager, so it stays tied to this fragment, and it
        // receives the ad id.
        getChildFragmentManager()
            .beginTransaction()
            .add(FeedTheDogRulesDialog.newInstance(adId), "rules_dialog")
            .commit()
    }

    private fun voteClicked2() {
        tracker.trackEvent("feed_dog_click")
        // A guest is sent to login and no vote is made; onStart fetches details again after
        // returning.
        if (ensureLoggedIn()) {
            viewModel.voteOrRequestRules(adId)
        }
    }

    private fun ensureLoggedIn(): Boolean {
        if (!userNameProvider.isUserLoggedIn()) {
            startActivity(Actions.openLogin(requireActivity()))
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout calls the click lambdas and reads the view model through data binding.
        val binding = buildViewDataBinding(FragmentFeedTheDogBinding::inflate) {
            voteClick = { voteClicked2() }
            shareClick = { shareFeedTheDog() }
            vm = viewModel
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; adId is already set because onViewCreated runs before onStart.
        viewModel.fetchDogDetails(adId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // A missing title or url stays null and is passed to the share intent as it is.
        adTitle = arguments?.getString(AD_TITLE)
        adUrl = arguments?.getString(AD_URL)
        adId = arguments?.getString(AD_ID) ?: ""

        observeViewModel()
    }

    @SuppressWarnings("MagicNumber")
    private fun animateProgress(progress: Int) {
        val animation = ProgressBarAnimation(
            progressBar,
            0f,
            progress.toFloat()
        )
        // The label shows the final value at once while the bar is still moving.
        percent.text = "$progress%"

        animation.duration = 1000
        progressBar.startAnimation(animation)
        // The listener places the label once the bar stops.
        animation.setAnimationListener(ProgressAnimationListener(progress, this))
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.boneProgressBar)
        percent = view.findViewById(R.id.percent)
        percentFull = view.findViewById(R.id.percent_full)
        share = view.findViewById(R.id.share)
    }

    /**
     * Keeps a fragment reference to reach its views when the animation ends.
     */
    class ProgressAnimationListener(
        private val progress: Int,
        private val fragment: FeedTheDogFragment
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            if (progress == 100) {
                // A full bar fades in the separate full label over 800 ms.
                fragment.percentFull.animate().alpha(1f).duration = 800
            } else {
                // Integer arithmetic; a 400 px bar at 37% puts the label at 400*37/100 = 148.
                fragment.percent.x = (fragment.progressBar.width * progress / 100).toFloat()
                fragment.percent.animate().alpha(.7f).duration = 2000
            }
        }

        override fun onAnimationStart(animation: Animation) {}
    }

    companion object {

        private const val AD_ID = "ad_id"
        private const val AD_URL = "ad_url"
        private const val AD_TITLE = "ad_title"

        @Suppress("DocumentExceptions")
        @JvmStatic
        fun newInstance(adId: String, adTitle: String, adUrl: String): FeedTheDogFragment {
            // The values are stored in the arguments bundle so that onViewCreated can read them
            // back.
            val feedTheDogFragment = FeedTheDogFragment()
            val arguments = Bundle()
            arguments.putString(AD_ID, adId)
            arguments.putString(AD_URL, adUrl)
            arguments.putString(AD_TITLE, adTitle)
            feedTheDogFragment.setArguments(arguments)
            return feedTheDogFragment
        }
    }
}
