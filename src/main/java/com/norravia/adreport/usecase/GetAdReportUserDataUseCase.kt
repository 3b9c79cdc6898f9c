/*
 * Reads the stored reporter name and then the email from the repository and bundles them into an
 * Output of two non-null strings.
 */
package com.norravia.adreport.usecase

import com.norravia.adreport.data.repository.AdReportUserDataRepository

import javax.inject.Inject

internal class GetAdReportUserDataUseCase @Inject constructor(
    private val repository: AdReportUserDataRepository
) {

    suspend fun get(): Output {
        return Output(name = repository.getName(), email = repository.getEmail())
    }

    data class Output(val name: String, val email: String)
}
