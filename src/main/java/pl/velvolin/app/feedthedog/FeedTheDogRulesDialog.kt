/*
 * Shows a confirmation dialog with the dog-feeding rules for one ad and reports acceptance to the
 * parent fragment. A caller builds it through newInstance. onAttach then takes the listener from
 * the parent fragment, and onCreateDialog inflates the custom body and wraps it in an
 * OlxAlertDialog. Each user action is sent to the tracker, and the details link opens the rules
 * page in another activity.
 */
package pl.velvolin.app.feedthedog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import javax.inject.Inject

import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.IntentOpenHelper
import com.norravia.common.util.Tracker
import com.norravia.ui.view.OlxAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import shared.common.core.utils.messages.Messages

import pl.tablica.R

@AndroidEntryPoint
class FeedTheDogRulesDialog : Hilt_FeedTheDogRulesDialog() {

    companion object {
        /**
         * Stores the ad id in the fragment arguments under the "adId" key, so it is kept when the
         * system recreates the dialog.
         */
        fun newInstance(adId: String): FeedTheDogRulesDialog =
            FeedTheDogRulesDialog().apply {
                arguments = Bundle().apply {
                    putString("adId", adId)
                }
            }

    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    var rulesListener: RulesAcceptedInterface? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting parent fragment is expected to handle the accepted rules
        try {
            // If the parent does not implement the interface, the cast fails and the error is only
            // logged. rulesListener then stays null, so accepting still tracks the click but
            // notifies nobody.
            rulesListener = parentFragment as RulesAcceptedInterface
        } catch (e: ClassCastException) {
            bugTracker.log(e.message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        tracker.trackEvent("feed_dog_rules")
        // Inflated without a parent because the alert dialog receives it as its custom view; the
        // safe calls below skip any view missing from the layout.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_feed_the_dog_rules, null)
        view.findViewById<TextView>(R.id.desc)?.text = getString(R.string.dogs_rules_acceptane_desc)
        view.findViewById<TextView>(R.id.link)?.apply {
            text = getString(R.string.dogs_rules_check_details)
            setOnClickListener {
                tracker.trackEvent("feed_dog_rules_show_click")
                openRulesUrl()
            }
        }

        return OlxAlertDialog(requireContext(),
            titleRes = R.string.dogs_rules_acceptance_title,
            cancelButtonLabel = R.string.cancel,
            confirmButtonLabel = R.string.accept,
            customView = view,
            onConfirmAction = {
                tracker.trackEvent("feed_dog_rules_ok_click")
                rulesListener?.onRulesAccepted()
            },
            onCancelAction = {
                dismiss()
                tracker.trackEvent("feed_dog_rules_cancel_click")
            })
    }

    fun openRulesUrl() {
        val url = getString(R.string.dogs_rules_url)
        val intent = IntentOpenHelper.generateShowWebIntent(url)
        try {
            // Throws ActivityNotFoundException when no installed app can handle the web intent;
            // the error message is then shown only while the dialog still has a context.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.let {
                Messages.showMessage(it, R.string.error_default)
            }
        }
    }

    /**
     * Implemented by the parent fragment to continue once the user accepts the rules.
     */
    interface RulesAcceptedInterface {
        fun onRulesAccepted()
    }
}
