package com.syletia.candidateprofile.applyform.ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.candidateprofile.DrawableIds
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.databinding.DialogApplyOutsideBinding
import com.syletia.candidateprofile.helpers.ContractTypeMapper
import com.syletia.candidateprofile.ui.base.BaseDialogFragment
import com.core.binding.inflateBinding
import com.core.common.intent.IntentFactory

/**
 * Asks the user to continue the application on an external website.
 */
class ApplyOutsideOlxDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(DialogApplyOutsideBinding::inflate, container) {
            onApplyOutsideOlxClicked = this@ApplyOutsideOlxDialogFragment::onApplyOutsideOlxClicked
            onCancelClicked = this@ApplyOutsideOlxDialogFragment::onCancelClicked
            // Kept for error messages shown from the click handler, which can only run after this
            // view exists.
            containerView = dialogContainer
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            window?.setBackgroundDrawableResource(DrawableIds.olx_charcoal_transparent)
            // Expansion waits for the show callback, since the sheet's behavior only takes its
            // state once the dialog is on screen.
            setOnShowListener { di ->
                expandSheet(this, di)
            }
        }
    }

    /**
     * Expand the [bottomSheet] to the full height of the screen.
     */
    private fun expandSheet(bottomSheet: BottomSheetDialog, di: DialogInterface) {
        bottomSheet.behavior.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // Peek height is the whole physical screen height, so a collapsed sheet still shows
            // its full content.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    /**
     * Return the external URL on which the user will continue the application.
     */
    private val externalUrl: String?
        get() = arguments?.getString(ARG_EXTERNAL_URL)

    /**
     * Open [externalUrl]; shows an error when no app can handle it.
     */
    private fun onApplyOutsideOlxClicked() {
        // With no URL argument, the click only closes the dialog.
        externalUrl?.let { url ->
            val intent = IntentFactory.viewUrl(url)
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // The failure is shown on this dialog's own view, which stays open to display it.
                ContractTypeMapper.showError(containerView, getString(R.string.error_json_parsing))
                return
            }
        }
        // The dialog closes after the URL is opened, and also when no URL was given.
        dismiss()
    }

    private fun onCancelClicked() = dismiss()

    companion object {

        private const val ARG_EXTERNAL_URL = "externalUrl"

        fun create(externalUrl: String?): ApplyOutsideOlxDialogFragment = ApplyOutsideOlxDialogFragment().apply {
            arguments = Bundle().apply {
                // A null URL leaves the key out, so the getter reads null and the click opens
                // nothing.
                if (externalUrl != null) {
                    putString(ARG_EXTERNAL_URL, externalUrl)
                }
            }
        }
    }

    /**
     * Set during view inflation and read only from click handlers, so it is assigned before any
     * read.
     */
    private lateinit var containerView: View
}
