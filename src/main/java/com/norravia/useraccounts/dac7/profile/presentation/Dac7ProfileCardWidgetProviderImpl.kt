/*
 * Supplies the DAC7 profile card through the injected Dac7ProfileCardWidgetProvider interface;
 * composing GetDac7Widget draws UserProfileDac7Section, which renders the section's content.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.dac7.Dac7ProfileCardWidgetProvider

import javax.inject.Inject

class Dac7ProfileCardWidgetProviderImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
) : Dac7ProfileCardWidgetProvider {

    @Composable
    override fun GetDac7Widget(modifier: Modifier) {
        UserProfileDac7Section()
    }
}
