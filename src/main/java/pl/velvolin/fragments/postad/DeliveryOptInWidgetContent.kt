/*
 * Wraps the provider's composable Widget as a content lambda for later composition.
 */
package pl.velvolin.fragments.postad

import androidx.compose.runtime.Composable
import com.norravia.delivery.optin.DeliveryPostingProvider

private fun deliveryOptInWidgetContent(
    provider: DeliveryPostingProvider
): @Composable () -> Unit = { provider.Widget() }
