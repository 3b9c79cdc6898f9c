package com.norravia.useraccounts.dac7.form.address

import androidx.compose.runtime.Composable

/**
 * Renders AddressSection for the SoloEntrepreneur variant with a fixed Polish sample address. As a
 * top-level val, the lambda is built once and shared by every caller instead of being recreated.
 */
@Suppress("ktlint:standard:function-naming")
internal val lambda1: @Composable () -> Unit =
    @Composable {
        AddressSection(
            sectionInfo = AddressSectionInfo.SoloEntrepreneur,
            addressSectionState =
                AddressSectionState(
                    country = "Poland",
                    street = "Testowa",
                    houseNumber = "12",
                    apartmentNumber = "34",
                    city = "Warszawa",
                    postalCode = "12-345",
                ),
        )
    }
