/*
 * Shows a settings screen that points the user to their candidate profile and opens it on request.
 * onCreate sets the title, installs the Compose content from RedirectCvView with goToCP as its
 * button action, and then puts a ResizeScrollingViewBehavior on the content view's coordinator
 * layout parameters. A button press logs a tracking event and then starts the activity built by
 * CandidateProfileHelper. The companion object gives callers a one-line way to open this screen.
 */
package com.norravia.useraccounts.profile.cv.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.ResizeScrollingViewBehavior
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AttachCvActivity : Hilt_AttachCvActivity() {

    @Inject
    lateinit var candidateProfileHelper: CandidateProfileHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * Logs the redirect event, tagged with the "settings" touch point, before it starts the
     * profile activity. That activity is built from this activity as the context, CP_PROFILE_TAB
     * and true.
     */
    fun goToCP() {
        tracker.event("cp_redirect_from_settings") {
            touchPointButton("settings")
        }
        startActivity(
            candidateProfileHelper.getCandidateProfileOpenProfileTabActivity(
                this,
                CP_PROFILE_TAB,
                true,
            ),
        )
    }

    /**
     * Holds no state and takes the click action as a parameter, so the layout does not call goToCP
     * itself; onCreate passes it in.
     */
    @Composable
    fun RedirectCvView(goToCPAction: () -> Unit) {
        OlxTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 64.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives this column the height the button does not use. This keeps the
                // button below the text block, above the outer column's 64dp bottom padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, end = 40.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null contentDescription makes accessibility services treat the icon as
                    // decoration. Its drawable comes from the profile ui module, while the strings
                    // come from com.norravia.ui.R.
                    Image(
                        painter = painterResource(id = com.norravia.useraccounts.profile.ui.R.drawable.olx_ic_cv_doc),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = stringResource(id = R.string.cv_settings_headline),
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = h4.bold().copy(color = tokens.text.textBrandPrimary),
                    )
                    Text(
                        text = stringResource(id = R.string.cv_settings_subtitle),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = p3.copy(color = tokens.text.textBrandPrimary),
                    )
                    OlxDivider(modifier = Modifier.padding(top = 16.dp))
                    Text(
                        text = stringResource(id = R.string.cv_redirection_description),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = p3.copy(color = tokens.text.textBrandPrimary),
                    )
                }

                // The 16dp side padding is applied after fillMaxWidth, so it narrows the visible
                // button inside the full row.
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    textModifier = Modifier
                        .padding(horizontal = 2.dp),
                    text = stringResource(id = R.string.cp_ma_go_to_cp),
                    textAlign = TextAlign.Center,
                    onClick = goToCPAction,
                )
            }
        }
    }

    /**
     * Keeps this order: the content is set first, and the layout parameters of the content view
     * are changed after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.cv_upload_settings)
        setContent {
            RedirectCvView(::goToCP)
        }
        (contentView.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = ResizeScrollingViewBehavior(this@AttachCvActivity)
        }
    }

    companion object {
        /**
         * Passed to getCandidateProfileOpenProfileTabActivity in goToCP to choose the tab that
         * opens.
         */
        const val CP_PROFILE_TAB = "PROFILE_TAB"

        /**
         * Starts the screen with a plain explicit intent that carries no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AttachCvActivity::class.java))
        }
    }
}
