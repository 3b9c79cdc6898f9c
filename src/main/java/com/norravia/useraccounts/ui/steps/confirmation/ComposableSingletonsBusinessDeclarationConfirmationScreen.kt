/*
 * Provides composable lambdas for the confirmation screen: two section headers for lazy list items
 * and one complete screen with fixed sample values.
 */
package com.norravia.useraccounts.ui.steps.confirmation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.util.FakeTracker
import com.norravia.ui.R
import com.norravia.useraccounts.DataCollectionTracker

/**
 * Runs in LazyItemScope, so it can be emitted as a lazy list item showing the company details
 * subheader.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(title = stringResource(id = R.string.uacc_data_details_confirmation_company_details_subheader))
}

/**
 * The 16 dp spacer separates the contact details header from the items above it.
 */
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
    SectionHeader(title = stringResource(id = R.string.uacc_data_details_confirmation_contact_details_subheader))
}

/**
 * startCountdown and countdown are both 4f, and every click handler is empty.
 */
internal val lambda3: @Composable () -> Unit = {
    BusinessDeclarationConfirmationScreen(
        startCountdown = 4f,
        countdown = 4f,
        onBackClick = { },
        onPrivacyClick = { },
        onConfirmClick = { },
        onEditAddressClick = { },
        onEditEmailClick = { },
        dataCollectionTracker = DataCollectionTracker(FakeTracker()) { true },
    )
}
