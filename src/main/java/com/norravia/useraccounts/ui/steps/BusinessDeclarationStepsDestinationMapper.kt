/*
 * Translates each business declaration step into the navigation destination shown for it, one
 * destination per step. It keeps no state and is injected through an empty constructor.
 */
package com.norravia.useraccounts.ui.steps

import com.norravia.useraccounts.datacollection.BusinessDeclarationStep

import javax.inject.Inject

internal class BusinessDeclarationStepsDestinationMapper @Inject constructor() {

    fun map(step: BusinessDeclarationStep): BusinessDeclarationStepsDestination {
        // The when has no else branch, so a step added to the enum stops compilation until it is
        // mapped here. For example, DATA_CONFIRMATION maps to AcknowledgeBusinessData.
        return when (step) {
            BusinessDeclarationStep.CONTACT_DETAILS -> BusinessDeclarationStepsDestination.ContactDetails
            BusinessDeclarationStep.COUNTRY_SELECTION -> BusinessDeclarationStepsDestination.CountrySelection
            BusinessDeclarationStep.TAX_DECLARATION -> BusinessDeclarationStepsDestination.TaxDeclaration
            BusinessDeclarationStep.DATA_CONFIRMATION -> BusinessDeclarationStepsDestination.AcknowledgeBusinessData
            BusinessDeclarationStep.DATA_REFRESH -> BusinessDeclarationStepsDestination.RefreshBusinessData
            BusinessDeclarationStep.ADDRESS_DECLARATION -> BusinessDeclarationStepsDestination.AddressDeclaration
            BusinessDeclarationStep.RESULT -> BusinessDeclarationStepsDestination.Result
        }
    }
}
