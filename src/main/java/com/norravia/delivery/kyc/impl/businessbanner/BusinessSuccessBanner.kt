/*
 * Shows a warning-colored delivery verification banner whose button opens KycVerificationActivity.
 * The first overload takes adId and a Hilt view model, hands adId to the view model, then passes
 * the view model's isEnabled value to the second overload. The second overload needs no view model
 * and draws the banner only when that flag is true. The preview calls the second overload
 * directly.
 */
package com.norravia.delivery.kyc.impl.businessbanner

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

/**
 * Stateful entry point. The default view model comes from hiltViewModel(), so callers can leave it
 * out and tests or previews can pass their own. adId defaults to null, and that null is still
 * passed to setAdId.
 */
@Composable
fun BusinessSuccessBanner(modifier: Modifier = Modifier, adId: String? = null,
                          viewModel: BusinessSuccessBannerViewModel = hiltViewModel()) {
    // Keyed on adId, this runs when the banner enters composition and again whenever adId changes,
    // so the view model always gets the current adId. It also runs after the first composition, so that frame
    // reads isEnabled before adId is set.
    LaunchedEffect(adId) {
        viewModel.setAdId(adId)
    }
    // Passes whatever viewModel.isEnabled holds during this composition; this overload does no
    // drawing of its own.
    BusinessSuccessBanner(modifier, viewModel.isEnabled)
}

/**
 * Uses the stateless overload with isEnabled = true, so the preview draws without Hilt or a view
 * model.
 */
@Preview
@Composable
private fun PreviewBusinessSuccessBanner() {
    BusinessSuccessBanner(isEnabled = true)
}

/**
 * Stateless renderer. When isEnabled is false it emits nothing, so the caller's modifier is not
 * applied and the banner takes up no space.
 */
@Composable
fun BusinessSuccessBanner(modifier: Modifier = Modifier, isEnabled: Boolean) {
    if (isEnabled) {
        // The context is read here during composition because LocalContext cannot be read inside
        // the onClick lambda. The click handler uses this captured value later.
        val context = LocalContext.current
        OlxTheme {
            Box(
                modifier = modifier
                    .background(tokens.notifications.backgroundBrandNotificationWarning),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 42dp icon keeps its fixed size and the text column takes all the
                    // remaining width through weight(1f). That leaves no free space, so
                    // SpaceBetween has no visible effect.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(R.drawable.olx_ic_delivery_post),
                            contentDescription = null,
                            modifier = Modifier.size(42.dp)
                        )

                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A 16dp start padding on each text separates it from the icon. The
                            // info text adds 8dp on top to sit below the title.
                            Text(
                                text = stringResource(id = R.string.dlv_kyc_business_banner_title),
                                modifier = Modifier.padding(start = 16.dp),
                                color = MaterialTheme.colors.onSurface,
                                style = p2.bold()
                            )
                            Text(
                                text = stringResource(id = R.string.dlv_kyc_business_banner_info),
                                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                                color = MaterialTheme.colors.onSurface,
                                style = p4
                            )

                            // align(Alignment.End) pushes the button to the right edge of the
                            // weighted text column. The click starts the activity with an explicit
                            // intent that carries no extras, so adId is not passed to it.
                            OlxPrimaryButton(
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .align(Alignment.End),
                                text = stringResource(id = R.string.dlv_kyc_business_banner_button),
                                onClick = {
                                    context.startActivity(
                                        Intent(
                                            context,
                                            KycVerificationActivity::class.java
                                        )
                                    )
                                })
                        }
                    }

                }
            }
        }
    }
}
