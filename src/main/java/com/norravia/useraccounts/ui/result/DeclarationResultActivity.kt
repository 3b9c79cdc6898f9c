/*
 * Shows the outcome of a trader data declaration and reports the user's actions to a tracker.
 * createIntent puts the trading type and the outcome into intent extras. The activity reads the
 * trading type back from its intent, while the icon, texts, FAQ visibility and outcome come from
 * the view model. onCreate passes these values to the stateless DeclarationStatusScreen along with
 * lambdas that log a click before acting, and onResume logs a page view chosen by the outcome.
 */
package com.norravia.useraccounts.ui.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p2
import com.norravia.useraccounts.DataCollectionTracker
import com.norravia.useraccounts.R
import com.norravia.useraccounts.data.TradingType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the outcome of a trader data declaration.
 * The UI is rendered from the data of [DeclarationResultViewModel].
 */
@AndroidEntryPoint
internal class DeclarationResultActivity : Hilt_DeclarationResultActivity() {

    @Inject
    lateinit var tracker: DataCollectionTracker

    private val viewModel: DeclarationResultViewModel by viewModels()
    /**
     * Read from the intent on every access rather than cached, so the launching intent must carry
     * a TradingType under EXTRA_TRADING_TYPE, as createIntent does; a missing extra makes the cast
     * throw.
     */
    private val tradingType: TradingType
        get() = intent.getSerializableExtra(EXTRA_TRADING_TYPE) as TradingType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                OlxSystemUi()
                Surface {
                    // String resources are resolved here, so the screen receives plain text, and a
                    // null description resource becomes a null description. The done lambda logs
                    // the click before finish() closes the activity.
                    DeclarationStatusScreen(
                        iconResource = viewModel.iconResource,
                        titleText = stringResource(id = viewModel.titleTextResource),
                        descriptionText = viewModel.descriptionTextResource?.let { stringResource(id = it) },
                        closeText = stringResource(id = viewModel.closeTextResource),
                        doneClicked = {
                            tracker.trackDoneClick(tradingType)
                            finish()
                        },
                        faqClicked = if (viewModel.faqVisible) {
                            {
                                tracker.trackHelpClick(tradingType)
                                CustomTabsHelper.openCustomTab(
                                    this,
                                    getString(R.string.uacc_trader_faq_url),
                                )
                            }
                        } else {
                            // Passing null here instead of a lambda hides the FAQ link, because
                            // the screen draws it only when faqClicked is non-null.
                            null
                        },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so a page view is reported each time the
        // screen comes back to the foreground, with isFinishing and the trading type forwarded.
        // The when covers both enum values, so a new value must be handled here.
        when (viewModel.result) {
            DeclarationResult.SUCCESS ->
                tracker.traderSuccessPageView(isFinishing, tradingType)
            DeclarationResult.ALREADY_DECLARED ->
                tracker.traderAlreadyDeclaredPageView(isFinishing, tradingType)
        }
    }

    companion object {

        /**
         * Key under which createIntent stores the DeclarationResult; this class does not read it
         * back itself.
         */
        const val EXTRA_STATUS =
            "DeclarationResultActivity.EXTRA_STATUS"
        const val EXTRA_TRADING_TYPE =
            "DeclarationResultActivity.EXTRA_TRADING_TYPE"

        /**
         * Both enums are Serializable, so they go in as serializable extras, and the tradingType
         * getter casts its extra back.
         */
        fun createIntent(
            context: Context,
            tradingType: TradingType,
            result: DeclarationResult,
        ): Intent =
            Intent(context, DeclarationResultActivity::class.java).also {
                it.putExtra(EXTRA_TRADING_TYPE, tradingType)
                it.putExtra(EXTRA_STATUS, result)
            }
    }
}

/**
 * Two spacers of weight 1 split the free height equally, which centres the icon, title, optional
 * description and optional FAQ link vertically and keeps the primary button at the bottom. For
 * example, with 400 dp of free height each spacer takes 200 dp.
 */
@Composable
fun DeclarationStatusScreen(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int,
    titleText: String,
    descriptionText: String? = null,
    closeText: String,
    doneClicked: (() -> Unit)? = null,
    faqClicked: (() -> Unit)? = null
) {
    Column(modifier = modifier
        .fillMaxSize()
        .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.weight(1f))
        Image(painter = painterResource(id = iconResource),
            contentDescription = null,
            modifier = Modifier.size(100.dp))
        Text(titleText,
            modifier = Modifier.padding(top = 42.dp),
            textAlign = TextAlign.Center,
            style = h3.bold().copy(color = LocalOlxColors.current.olxCharcoal))
        // Left out entirely when null, as in the already-declared preview.
        descriptionText?.let {
            Text(descriptionText,
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = p2.copy(color = LocalOlxColors.current.olxCharcoal))
        }
        // The link label comes from a fixed string resource, not from a parameter.
        faqClicked?.let {
            OlxTertiaryButton(modifier = Modifier.padding(top = 24.dp),
                text = stringResource(com.norravia.ui.R.string.uacc_data_success_faq_link),
                onClick = { faqClicked() })
        }
        Spacer(Modifier.weight(1f))
        // When doneClicked is null, as in the previews, the button still renders but a tap does
        // nothing.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            text = closeText,
            onClick = { doneClicked?.invoke() }
        )
    }
}

/**
 * Renders the success state with all three texts. It passes no handlers, so the FAQ link is absent
 * and the button does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun DeclarationResultSuccessScreenPreview() {
    OlxTheme(content = {
        DeclarationStatusScreen(iconResource = R.drawable.olx_ic_success_image,
            titleText = stringResource(id = com.norravia.ui.R.string.uacc_data_success_title),
            descriptionText = stringResource(id = com.norravia.ui.R.string.uacc_data_success_message),
            closeText = stringResource(id = com.norravia.ui.R.string.uacc_data_success_done)
        )
    })
}

/**
 * Renders the already-declared state with the warning icon and no description.
 */
@Preview(showBackground = true)
@Composable
private fun DeclarationResultAlreadyDeclaredScreenPreview() {
    OlxTheme(content = {
        DeclarationStatusScreen(iconResource = com.norravia.ui.R.drawable.olx_ic_warning,
            titleText = stringResource(id = com.norravia.ui.R.string.uacc_data_user_already_declared_title),
            closeText = stringResource(id = com.norravia.ui.R.string.uacc_data_user_already_declared_close)
        )
    })
}
