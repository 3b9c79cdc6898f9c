/*
 * Offers a bottom sheet for applying through an external URL, configured by newInstance with that
 * URL and an employer-panel flag. Tapping apply opens the URL, either through NavigateUtils for
 * the employer panel or by starting a web intent. It then reports REQUEST_EXTERNAL_APPLY with
 * RESULT_EXTERNAL_APPLY set to true through the fragment result API and dismisses the sheet.
 * onCreateView binds both click handlers and captures the dialog container that the error snackbar
 * is anchored to. onViewCreated gives the sheet the same expanded, draggable setup as the
 * confirmation dialog.
 */
package com.syletia.jobs.candidateprofile.impl.applyform.ui

import android.content.ActivityNotFoundException
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.util.IntentOpenHelper
import com.norravia.common.util.NavigateUtils
import com.norravia.databinding.onCreateViewDataBinding
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.databinding.DialogApplyOutsideBinding
import com.syletia.jobs.candidateprofile.impl.utils.ViewsUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ApplyOutsideOlxDialogFragment : Hilt_ApplyOutsideOlxDialogFragment() {

    /**
     * This is set in onCreateView from the binding and is only read to anchor the snackbar when no
     * app handles the web intent.
     */
    private lateinit var containerView: View

    fun onApplyOutsideOlxClicked() {
        // Without a URL (newInstance given null), no result is sent and the sheet is simply
        // dismissed.
        getExternalUrl()?.let { externalUrl ->
            if(isEmployerPanel() == true) {
                NavigateUtils.openWebPageInBrowser(requireContext(), Uri.parse(externalUrl))
            } else {
                val intent = IntentOpenHelper.generateShowWebIntent(externalUrl)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No activity can handle the web intent, so an error snackbar is shown on the
                    // dialog container, which stays open to display it.
                    ViewsUtils.showSnackbar(containerView, getString(com.norravia.ui.R.string.error_json_parsing))
                    // The result is sent on this path too, because the early return skips the call
                    // at the end of the let block.
                    setFragmentResult(REQUEST_EXTERNAL_APPLY, bundleOf(RESULT_EXTERNAL_APPLY to true))
                    return
                }
            }

            setFragmentResult(REQUEST_EXTERNAL_APPLY, bundleOf(RESULT_EXTERNAL_APPLY to true))
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.run {
            window?.setBackgroundDrawableResource(R.color.olx_charcoal_transparent)
            this.setOnShowListener {
                behavior.isDraggable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Expand fully and use the screen height as peek height
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    private fun getExternalUrl(): String? = arguments?.getString(EXTERNAL_URL_EXTRA)
    /**
     * This returns false when arguments exist without the key, and null only when the fragment has
     * no arguments.
     */
    private fun isEmployerPanel(): Boolean? = arguments?.getBoolean(IS_EMPLOYER_PANEL, false)

    fun onCancelClicked() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(DialogApplyOutsideBinding::inflate, container) {
            isEmployerPanel = isEmployerPanel()
            setOnApplyOutsideOlxClick(::onApplyOutsideOlxClicked)
            setOnCancelClick(::onCancelClicked)
            // The binding's dialogContainer is stored here, so it is available before either
            // button can be clicked.
            this@ApplyOutsideOlxDialogFragment.containerView = dialogContainer
        }
    }

    companion object {

        const val EXTERNAL_URL_EXTRA = "externalUrl"
        const val IS_EMPLOYER_PANEL = "isEmployerPanel"
        const val REQUEST_EXTERNAL_APPLY = "request_external_apply"
        const val RESULT_EXTERNAL_APPLY = "result_external_apply"

        fun newInstance(externalUrl: String?, isEmployerPanel: Boolean = false): ApplyOutsideOlxDialogFragment {
            val fragment = ApplyOutsideOlxDialogFragment()
            val args = Bundle()
            // A null URL leaves the key out of the arguments, which makes getExternalUrl return
            // null.
            externalUrl?.let { args.putString(EXTERNAL_URL_EXTRA, it) }
            args.putBoolean(IS_EMPLOYER_PANEL, isEmployerPanel)
            fragment.arguments = args
            return fragment
        }
    }
}
