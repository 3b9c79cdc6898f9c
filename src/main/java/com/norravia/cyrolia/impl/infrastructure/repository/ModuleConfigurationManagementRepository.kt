/*
 * Exposes configuration data from a ConfigurationManagementProvider: the configured parts
 * categories and the users-and-categories redirect settings. Both calls run inside
 * wrapHttpErrorAsInfraErrorWithCause, and the redirect settings are returned as the provider gives
 * them.
 */
package com.norravia.cyrolia.impl.infrastructure.repository

import com.norravia.cyrolia.impl.infrastructure.repository.providers.ConfigurationManagementProvider
import com.norravia.cyrolia.infrastructure.entities.UsersAndCategoriesToRedirect
import com.norravia.cyrolia.infrastructure.repository.wrapHttpErrorAsInfraErrorWithCause
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository

internal class ModuleConfigurationManagementRepository(
    private val provider: ConfigurationManagementProvider
) : ConfigurationManagementRepository {
    override suspend fun getConfiguredPartsCategories(): List<String> {
        return wrapHttpErrorAsInfraErrorWithCause {
            // Only the categories list of the provider's response is returned.
            provider.getPartsCategories().categories
        }
    }

    override suspend fun getUsersAndCategoriesToRedirect(): UsersAndCategoriesToRedirect {
        return wrapHttpErrorAsInfraErrorWithCause {
            provider.getUsersAndCategoriesToRedirect()
        }
    }

}
