/*
 * Shows a popup explaining why a job application cannot go ahead, with its content drawn in
 * Compose inside the fragment's own view. newInstance turns the error list into one string
 * argument, and errorListString reads it back. ApplyValidationDialog then searches that string for
 * error codes and shows either an ad-not-found/not-valid view or an apply-limit view. Both views
 * send their dismiss button to cancelClickAction, which tracks an event and then dismisses. The ad
 * view's main button opens the homepage for the category that jobsAdDetailsHelper gives.
 * onViewCreated tracks the popup and, when the dialog is a BottomSheetDialog, opens it fully
 * expanded.
 */
package com.syletia.jobs.candidateprofile.impl.applyform.ui.popup

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.actions.Actions
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApplyValidationDialogFragment : Hilt_ApplyValidationDialogFragment() {

    /**
     * Gives the list text stored by newInstance, such as "[AD_NOT_FOUND]". It becomes "" when the
     * arguments are missing or the value is not a String, and "" leads to the apply-limit view.
     */
    private val errorListString: String
        get() {
            val args = arguments?.get(ARGS_ERROR_LIST)
            return (args as? String).orEmpty()
        }

    /**
     * Hilt injects these fields. The click handlers and onViewCreated use them, so they must not
     * be read before injection has run.
     */
    @Inject
    lateinit var jobsAdDetailsHelper: JobsAdDetailsHelper

    @Inject
    lateinit var tracker: CandidateProfileTracker

    /**
     * This is the handler for the "no" button in the ad view and the OK button in the limit view.
     * It tracks the event before calling dismiss().
     */
    private fun cancelClickAction() {
        tracker.trackEvent("apply_limit_excedeed_confirm", touchPointPage = "popup")
        dismiss()
    }

    /**
     * The view is chosen by plain substring search. "[AD_NOT_VALID]" shows the ad view. "" and
     * "[]" show the limit view, so any list without those two codes is treated as the apply limit.
     */
    @Composable
    fun ApplyValidationDialog(
        errorListString: String, seeMoreAdsAction: () -> Unit, cancelAction: () -> Unit
    ) {
        OlxTheme {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = tokens.global.backgroundGlobalPrimary,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (errorListString.contains("AD_NOT_FOUND") || errorListString.contains("AD_NOT_VALID")) {
                        AdNotFoundOrValidView(errorListString, seeMoreAdsAction, cancelAction)
                    } else {
                        AdApplyLimitView(cancelAction)
                    }
                }
            }
        }
    }

    @Composable
    fun AdNotFoundOrValidView(
        errorListString: String, seeMoreAdsAction: () -> Unit, cancelAction: () -> Unit
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 20.dp)
                .size(100.dp)
        )

        // If the string holds both codes, AD_NOT_FOUND decides the title. The subtitle and the
        // buttons are the same for both codes.
        Text(
            text = stringResource(
                id = if (errorListString.contains("AD_NOT_FOUND")) com.norravia.ui.R.string.cp_ad_doesnt_exist_title else com.norravia.ui.R.string.cp_ad_not_available_title
            ),
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
            style = H4,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(id = com.norravia.ui.R.string.cp_ad_doesnt_exist_subtitle),
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            style = P3,
            textAlign = TextAlign.Center
        )

        // Weights 1f and 2f split the row's spare width one third to the tertiary button and two
        // thirds to the primary button.
        Row(
            modifier = Modifier
                .padding(start = 4.dp, top = 24.dp, end = 4.dp, bottom = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping this button tracks an event and dismisses the popup through cancelAction.
            OlxTertiaryButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 2.dp),
                text = stringResource(id = com.norravia.ui.R.string.cp_ad_doesnt_exist_no),
                onClick = cancelAction,
            )
            OlxPrimaryButton(
                modifier = Modifier
                    .weight(2f)
                    .padding(start = 4.dp, end = 8.dp),
                text = stringResource(id = com.norravia.ui.R.string.cp_ad_doesnt_exist_yes),
                textAlign = TextAlign.Center,
                onClick = seeMoreAdsAction,
            )
        }
    }

    /**
     * This view is shown for any error string that has neither ad code, including an empty one.
     * Its single OK button goes through cancelAction.
     */
    @Composable
    fun AdApplyLimitView(cancelAction: () -> Unit) {
        Image(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 20.dp)
                .size(100.dp)
        )

        Text(
            text = stringResource(id = com.norravia.ui.R.string.cp_dialog_limit_applies_title),
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
            style = H4,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(id = com.norravia.ui.R.string.cp_dialog_limit_applies_subtitle),
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            style = P3,
            textAlign = TextAlign.Center
        )

        OlxPrimaryButton(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(id = com.norravia.ui.R.string.dlv_ok),
            textAlign = TextAlign.Center,
            onClick = cancelAction,
        )
    }

    /**
     * Previews the default branch. An empty string renders the apply-limit view.
     */
    @Preview
    @Composable
    fun PreviewApplyValidationDialog() {
        ApplyValidationDialog("", {}, {})
    }

    /**
     * Previews the ad branch with the not-valid title, because the string lacks AD_NOT_FOUND.
     */
    @Preview
    @Composable
    fun PreviewApplyAdNotAvailableDialog() {
        ApplyValidationDialog("AD_NOT_VALID", {}, {})
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This event fires each time the view is created, whichever of the two views is shown.
        tracker.trackEvent("apply_limit_excedeed_popup")
        val dialog = dialog
        // Styling is applied only if the dialog is a BottomSheetDialog. Any other dialog type is
        // left as it is.
        if (dialog is BottomSheetDialog) {
            dialog.window?.setBackgroundDrawableResource(com.syletia.jobs.design.R.color.olx_charcoal_transparent)
            // Open the sheet fully expanded, with a peek height of the whole screen
            dialog.setOnShowListener {
                dialog.behavior.isDraggable = true
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Resources.getSystem() gives the metrics of the whole display, not of this
                // window. So the peek height is the full screen height in pixels.
                val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
                dialog.behavior.peekHeight = deviceHeight
            }
        }
    }

    /**
     * The fragment's view is just a ComposeView. Its whole layout comes from the composables
     * above.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ApplyValidationDialog(
                errorListString = errorListString, seeMoreAdsAction = {
                    jobsAdDetailsHelper.getJobCategoryId()?.let {
                        activity?.startActivity(Actions.homepageWithCategory(requireContext(), it))
                    }
                }, ::cancelClickAction
            )
        }
    }

    companion object {
        /**
         * This key is shared by newInstance, which writes it, and errorListString, which reads it.
         */
        const val ARGS_ERROR_LIST = "arg_error_list"

        fun newInstance(errorList: List<String>) = ApplyValidationDialogFragment().apply {
            arguments = Bundle().apply {
                // toString() flattens the list, so listOf("AD_NOT_FOUND", "X") is stored as
                // "[AD_NOT_FOUND, X]", and an empty list is stored as "[]". Only substring checks
                // read this value later.
                putString(ARGS_ERROR_LIST, errorList.toString())
            }
        }
    }
}
