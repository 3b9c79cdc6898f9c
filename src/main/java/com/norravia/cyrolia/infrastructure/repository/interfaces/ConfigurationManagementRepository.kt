package com.norravia.cyrolia.infrastructure.repository.interfaces

import com.norravia.cyrolia.infrastructure.entities.UsersAndCategoriesToRedirect

/** The categories that show the parts widgets, and the users and categories sent elsewhere. */
interface ConfigurationManagementRepository {
    suspend fun getConfiguredPartsCategories(): List<String>

    suspend fun getUsersAndCategoriesToRedirect(): UsersAndCategoriesToRedirect
}
