/*
 * Suspending form of the category refresh: awaits the repository and stores its result on the
 * receiver; errors reach the caller.
 */
package pl.velvolin.fragments.postad

import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository

internal suspend fun CarPartsCompatibilityAdDetailsPageExperimentWrapper.refreshPartsCategoriesToBeDisplay(
    repository: ConfigurationManagementRepository,
) {
    partsCategoriesToBeDisplay = repository.getConfiguredPartsCategories()
}
