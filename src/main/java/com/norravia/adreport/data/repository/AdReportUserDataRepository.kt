package com.norravia.adreport.data.repository

/**
 * The name and email a signed-out user gave with an earlier report, to fill in the next one.
 */
interface AdReportUserDataRepository {
    suspend fun getName(): String
    suspend fun getEmail(): String
    suspend fun saveName(name: String)
    suspend fun saveEmail(email: String)
}
