/*
 * Declares the suspend operations on a delivery dispute and its report, each reporting success or
 * failure through Result. Most calls are keyed by a dispute id. rejectDelivery and getAdDetails
 * take an order id instead, and rejectDelivery hands back a Report.
 */
package com.norravia.delivery.report.domain

import com.norravia.delivery.report.domain.model.AdDetails
import com.norravia.delivery.report.domain.model.ClaimWithdrawalSurveyResponse
import com.norravia.delivery.report.domain.model.DraftAttachment
import com.norravia.delivery.report.domain.model.DraftComment
import com.norravia.delivery.report.domain.model.DraftRejectReport
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.domain.model.Report

import java.io.InputStream

internal interface ClaimRepository {

    suspend fun accept(disputeId: String, outcome: Outcome): Result<Unit>

    suspend fun giveUpPayout(disputeId: String): Result<Unit>

    suspend fun rejectReturn(disputeId: String): Result<Unit>

    suspend fun rejectDelivery(orderId: String, rejectReport: DraftRejectReport): Result<Report>

    suspend fun getReport(disputeId: String): Result<Report>

    suspend fun getAdDetails(orderId: String): Result<AdDetails>

    suspend fun addComment(disputeId: String, draftComment: DraftComment): Result<Unit>

    /**
     * Takes the raw bytes as an InputStream together with a file name, such as those
     * FileRepository supplies, and yields a DraftAttachment.
     */
    suspend fun uploadAttachment(
        disputeId: String,
        inputStream: InputStream,
        fileName: String
    ): Result<DraftAttachment>

    suspend fun submitClaimWithdrawalSurvey(
        disputeId: String,
        claimWithdrawalSurveyResponse: ClaimWithdrawalSurveyResponse
    ): Result<Unit>

    suspend fun withdrawalClaim(disputeId: String): Result<Unit>
}
