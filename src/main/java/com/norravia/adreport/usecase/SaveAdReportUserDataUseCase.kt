/*
 * Stores the reporter's name and email through the repository, skipping each value that is null,
 * so a null field is never written.
 */
package com.norravia.adreport.usecase

import com.norravia.adreport.data.repository.AdReportUserDataRepository

import javax.inject.Inject

internal class SaveAdReportUserDataUseCase @Inject constructor(
    private val repository: AdReportUserDataRepository
) {

    suspend fun save(name: String?, email: String?) {
        name?.run { repository.saveName(name = this) }
        email?.run { repository.saveEmail(email = this) }
    }
}
