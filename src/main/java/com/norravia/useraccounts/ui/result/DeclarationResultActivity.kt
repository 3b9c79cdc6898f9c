package com.norravia.useraccounts.ui.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Surface
import androidx.compose.ui.res.stringResource
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.core.compose.OlxTheme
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
     * Read on every access and cast without a null check, so an intent built without createIntent
     * throws here.
     */
    private val tradingType: TradingType
        get() = intent.getSerializableExtra(EXTRA_TRADING_TYPE) as TradingType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OlxTheme {
                OlxSystemUi()
                Surface {
                    DeclarationStatusScreen(
                        iconResource = viewModel.iconResource,
                        titleText = stringResource(id = viewModel.titleTextResource),
                        descriptionText = viewModel.descriptionTextResource?.let { stringResource(id = it) },
                        closeText = stringResource(id = viewModel.closeTextResource),
                        onDoneClick = {
                            tracker.trackDoneClick(tradingType)
                            finish()
                        },
                        onHelpClick = if (viewModel.faqVisible) {
                            {
                                // The help action exists only when faqVisible is true; passing
                                // null lets the screen drop the help entry.
                                tracker.trackHelpClick(tradingType)
                                CustomTabsHelper.openCustomTab(
                                    this,
                                    getString(R.string.uacc_trader_faq_url),
                                )
                            }
                        } else {
                            null
                        },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, not once, so returning to this screen counts another page
        // view; isFinishing is passed along with it.
        when (viewModel.result) {
            DeclarationResult.SUCCESS ->
                tracker.traderSuccessPageView(isFinishing, tradingType)
            DeclarationResult.ALREADY_DECLARED ->
                tracker.traderAlreadyDeclaredPageView(isFinishing, tradingType)
        }
    }

    companion object {

        /**
         * EXTRA_STATUS is not read in this class; it is written by createIntent for the view
         * model.
         */
        const val EXTRA_STATUS =
            "DeclarationResultActivity.EXTRA_STATUS"
        const val EXTRA_TRADING_TYPE =
            "DeclarationResultActivity.EXTRA_TRADING_TYPE"

        /**
         * Use this to start the screen so both extras are present, since the activity relies on
         * them being set.
         */
        fun createIntent(
            context: Context,
            tradingType: TradingType,
            result: DeclarationResult,
        ): Intent =
            Intent(context, DeclarationResultActivity::class.java).also {
                // TradingType is put as a Serializable, matching getSerializableExtra in
                // tradingType.
                it.putExtra(EXTRA_TRADING_TYPE, tradingType)
                it.putExtra(EXTRA_STATUS, result)
            }
    }
}
