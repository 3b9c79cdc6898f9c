package pl.velvolin.app.feedthedog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import javax.inject.Inject

import lib.base.core.ui.message.Messages
import lib.base.core.util.BugTracker
import lib.base.core.util.IntentHelper
import lib.base.core.util.Tracker
import lib.base.widgets.dialog.ConfirmationDialog

import pl.tablica.R
import platform.app.common.shared.BaseDialogFragment

/**
 * Confirmation dialog shown before the first vote. The host must be a parent fragment implementing
 * RulesAcceptedInterface, or accepting the rules reaches no one.
 */
class FeedTheDogRulesDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(adId: String): FeedTheDogRulesDialog =
            FeedTheDogRulesDialog().apply {
                arguments = Bundle().apply {
                    // The ad id is stored under "adId", but nothing in this class reads it back.
                    putString("adId", adId)
                }
            }

    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var bugTracker: BugTracker

    var rulesListener: RulesAcceptedInterface? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting parent fragment is expected to handle the accepted rules
        try {
            // If the parent does not implement the interface, the cast failure is only logged and
            // rulesListener stays null, so the dialog still opens and accepting does nothing.
            rulesListener = parentFragment as RulesAcceptedInterface
        } catch (e: ClassCastException) {
            bugTracker.log(e.message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super is discarded; only the ConfirmationDialog built below is returned.
        super.onCreateDialog(savedInstanceState)
        tracker.track("feed_dog_rules")
        val view = LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_feed_the_dog_rules, null)
        view.findViewById<TextView>(R.id.desc)?.text = getString(R.string.dogs_rules_acceptane_desc)
        view.findViewById<TextView>(R.id.link)?.apply {
            text = getString(R.string.dogs_rules_check_details)
            setOnClickListener {
                tracker.track("feed_dog_rules_show_click")
                openRulesUrl()
            }
        }

        // The positive button does not call dismiss() here, unlike the negative one, so closing on
        // accept depends on ConfirmationDialog.
        return ConfirmationDialog(context = requireContext(),
            title = R.string.dogs_rules_acceptance_title,
            negativeButtonText = R.string.cancel,
            positiveButtonText = R.string.accept,
            customView = view,
            positiveClickListener = {
                tracker.track("feed_dog_rules_ok_click")
                rulesListener?.onRulesAccepted()
            },
            negativeClickListener = {
                dismiss()
                tracker.track("feed_dog_rules_cancel_click")
            })
    }

    fun openRulesUrl() {
        val url = getString(R.string.dogs_rules_url)
        val intent = IntentHelper.createUrlIntent(url)
        try {
            // With no app able to open the URL, a generic error message is shown instead of
            // crashing. It is skipped when the fragment is already detached.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.let {
                Messages.show(it, R.string.error_default)
            }
        }
    }

    interface RulesAcceptedInterface {
        fun onRulesAccepted()
    }
}
