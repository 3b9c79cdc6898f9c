/*
 * Asks the user whether to resume an ad they stopped adding, naming that ad's title. The title
 * travels through the arguments set by newInstance. onCreate copies it into mAdTitle before
 * onCreateDialog builds the alert, which reads it. Both buttons look up a RestoreAdListener at
 * click time and forward the choice to it.
 */
package pl.velvolin.fragments.dialogs.adding

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.norravia.common.legacy.fragments.FragmentListenerHelper
import com.norravia.ui.view.OlxAlertDialog
import pl.norravia.cee.R

class RestoreAdDraftDialogFragment : DialogFragment() {
    private var mAdTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title throws here, before any dialog is built.
        val adTitle = requireArguments().getString(KEY_TITLE) ?: throw IllegalArgumentException("Required value was null.")
        mAdTitle = adTitle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return OlxAlertDialog(
            context = requireContext(),
            titleRes = R.string.postad_back_to_adding,
            description = "${getString(R.string.postad_you_stopped_adding_ad)} $mAdTitle",
            confirmButtonLabel = R.string.postad_restore,
            cancelButtonLabel = R.string.postad_dissmiss,
            onConfirmAction = {
                FragmentListenerHelper.getListener(this, RestoreAdListener::class.java)
                    ?.onRestoreAddingAd()
            },
            onCancelAction = {
                FragmentListenerHelper.getListener(this, RestoreAdListener::class.java)
                    ?.onCancelRestoringAd()
            },
        )
    }

    companion object {
        private const val KEY_TITLE = "titleKey"

        fun newInstance(adTitle: String) =
            RestoreAdDraftDialogFragment().apply {
                arguments = bundleOf(KEY_TITLE to adTitle)
            }
    }

}
