/*
 * Shows a bottom-sheet dialog with an image, a title, two text blocks and two buttons; one text
 * and the primary button label depend on a loyalty-member flag. newInstance puts the flag in the
 * arguments bundle, and the fragment reads it back when it builds its view. onCreateDialog saves
 * the activity's requested orientation and locks it to portrait, and onDismiss writes the saved
 * value back, so these two work as a pair. onCreateView hosts NotEligibleLayout in a ComposeView:
 * the primary button dismisses the sheet and opens the loyalty hub, while Close and system back
 * only dismiss it.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.noteligibleforwp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotEligibleFragment : Hilt_NotEligibleFragment() {
    /**
     * Holds the activity's requested orientation, captured in onCreateDialog for onDismiss to
     * restore. It stays -1 until onCreateDialog runs.
     */
    private var orientation = -1

    /**
     * Read from the arguments on every access. It falls back to false when there are no arguments
     * or the key is absent, so a fragment built without newInstance shows the non-member variant.
     */
    private val isLoyaltyMember get() = arguments?.getBoolean(IS_LOYALTY_MEMBER, false) ?: false

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's own theme so the sheet uses whatever style the fragment was
        // configured with.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Remember the current orientation, then lock to portrait
        orientation = requireActivity().requestedOrientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Prevent dialog from closing when touched outside
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Uses the nullable activity instead of requireActivity, so if the fragment is already
     * detached the restore is skipped rather than throwing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restore the orientation that was saved before the portrait lock
        activity?.requestedOrientation = orientation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole sheet content is a ComposeView built from the context, and no XML layout is
        // inflated.
        return requireContext().run {
            ComposeView(this).apply {
                withOlxTheme {
                    // onCta dismisses the sheet and then starts the activity from the intent that
                    // LoyaltyHubContract builds. onClose does only the dismiss.
                    NotEligibleLayout(
                        isLoyaltyMember = isLoyaltyMember,
                        onCta = {
                            dismiss()
                            this@NotEligibleFragment.startActivity(LoyaltyHubContract.createIntent(requireContext()))
                        },
                        onClose = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val IS_LOYALTY_MEMBER = "IS_LOYALTY_MEMBER"

        /**
         * Sets the only argument the fragment reads. The flag picks both the second body text and
         * the primary button label.
         */
        fun newInstance(isLoyaltyMember: Boolean) : NotEligibleFragment {
            return NotEligibleFragment().apply {
                arguments = bundleOf(
                    IS_LOYALTY_MEMBER to isLoyaltyMember
                )
            }
        }
    }
}

@Composable
fun NotEligibleLayout(
    isLoyaltyMember: Boolean,
    onCta: () -> Unit,
    onClose: () -> Unit
) {
    // Sends system back to onClose, so back goes through the same dismiss path as the Close
    // button.
    BackHandler(onBack = onClose)

    Column(
        Modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Draws a 40 by 4 dp rounded bar, centred at the top, with 16 dp above it and 24 dp below.
        Box(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 24.dp
                )
                .size(
                    width = 40.dp,
                    height = 4.dp
                )
                .background(
                    color = tokens.misc.backgroundBrandDisabled,
                    shape = RoundedCornerShape(4.dp)
                )
                .align(CenterHorizontally)
        )

        // The inner column adds 24 dp side padding and puts 16 dp between the image, the texts and
        // the button group.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription makes accessibility services treat the badge as
            // decoration.
            Image(
                painter = painterResource(R.drawable.olx_ic_feedback_badge_good),
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .align(CenterHorizontally)
            )
            Text(
                text = stringResource(R.string.loyalty_search_page_not_eligible_title),
                modifier = Modifier.align(CenterHorizontally),
                textAlign = TextAlign.Center,
                style = H4.bold()
            )
            Text(
                text = stringResource(R.string.loyalty_search_page_not_eligible_body),
                textAlign = TextAlign.Center,
                style = P3
            )
            // Picks the member or non-member string from the same flag that chooses the primary
            // button label, so the text and the button always match.
            Text(
                text = stringResource(
                    if (isLoyaltyMember) R.string.loyalty_search_page_not_eligible_body_member
                    else R.string.loyalty_search_page_not_eligible_body_not_member
                ),
                textAlign = TextAlign.Center,
                style = P3
            )

            // The arguments are passed by position, and CTAButtons takes close before submit. So
            // onClose goes to the tertiary button and onCta to the primary one; swapping them here
            // would swap what the buttons do.
            CTAButtons(
                isLoyaltyMember, onClose, onCta
            )
        }
    }
}

@Composable
private fun CTAButtons(
    isLoyaltyMember: Boolean,
    close: () -> Unit,
    submit: () -> Unit
) {
    // Puts 24 dp between the two buttons and 24 dp below them, with both centred horizontally.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = CenterHorizontally,
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        // Full width and 48 dp tall. Its label follows the membership flag, and tapping it calls
        // submit, which is onCta.
        OlxPrimaryButton(
            text = stringResource(
                if (isLoyaltyMember) R.string.loyalty_search_page_not_eligible_cta_member
                else R.string.loyalty_search_page_not_eligible_cta_not_member
            ),
            onClick = submit,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
        OlxTertiaryButton(
            text = stringResource(R.string.close),
            onClick = close
        )
    }
}

/**
 * Renders the member variant with no-op callbacks, so the buttons do nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview1() {
    OlxTheme {
        NotEligibleLayout(isLoyaltyMember = true, {}, {})
    }
}

/**
 * Renders the non-member variant, which changes the second body text and the primary button label.
 */
@Preview(showBackground = true)
@Composable
private fun Preview2() {
    OlxTheme {
        NotEligibleLayout(isLoyaltyMember = false, {}, {})
    }
}
