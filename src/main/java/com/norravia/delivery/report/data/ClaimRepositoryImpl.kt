package com.norravia.delivery.report.data

import com.norravia.delivery.report.data.mapper.ApiReportDomainMapper
import com.norravia.delivery.report.data.mapper.toData
import com.norravia.delivery.report.data.mapper.toDomain
import com.norravia.delivery.report.data.model.ApiAcceptedOutcome
import com.norravia.delivery.report.data.model.ApiRejectedOutcome
import com.norravia.delivery.report.data.model.ApiSurvey
import com.norravia.delivery.report.data.model.Attributes
import com.norravia.delivery.report.data.model.Data
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.model.AdDetails
import com.norravia.delivery.report.domain.model.ClaimWithdrawalSurveyResponse
import com.norravia.delivery.report.domain.model.DraftAttachment
import com.norravia.delivery.report.domain.model.DraftComment
import com.norravia.delivery.report.domain.model.DraftRejectReport
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.domain.model.Report
import java.io.InputStream
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class ClaimRepositoryImpl @Inject constructor(
    private val claimApi: ClaimApi,
    private val mapper: ApiReportDomainMapper
) : ClaimRepository {

    /**
     * The caller's outcome is sent as given, wrapped in ApiAcceptedOutcome.
     */
    override suspend fun accept(disputeId: String, outcome: Outcome): Result<Unit> = runCatching {
        claimApi.acceptClaim(
            disputeId = disputeId,
            acceptedOutcome = Data(Attributes(ApiAcceptedOutcome(outcome)))
        )
    }

    override suspend fun addComment(
        disputeId: String,
        draftComment: DraftComment
    ): Result<Unit> = runCatching {
        claimApi.createComment(
            disputeId = disputeId,
            comment = Data(Attributes(draftComment.toData()))
        )
    }

    override suspend fun getAdDetails(orderId: String): Result<AdDetails> {
        return runCatching {
            claimApi.getAd(orderId).data.toDomain()
        }
    }

    override suspend fun getReport(disputeId: String): Result<Report> = runCatching {
        claimApi.getReport(disputeId).data.let(mapper::toDomain)
    }

    override suspend fun giveUpPayout(disputeId: String): Result<Unit> = runCatching {
        claimApi.giveUpPayout(disputeId)
    }

    /**
     * Returns the report from the rejection response, mapped the same way as getReport, so callers
     * get the updated report without a second fetch.
     */
    override suspend fun rejectDelivery(orderId: String, rejectReport: DraftRejectReport): Result<Report> = runCatching {
        claimApi.rejectDelivery(orderId, Data(Attributes(rejectReport.toData()))).data.let(mapper::toDomain)
    }

    override suspend fun rejectReturn(disputeId: String): Result<Unit> = runCatching {
        // The rejected outcome is always Outcome.RETURN; callers cannot choose another outcome
        // here.
        claimApi.rejectClaim(
            disputeId = disputeId,
            rejectedOutcome = Data(Attributes(ApiRejectedOutcome(Outcome.RETURN)))
        )
    }

    override suspend fun submitClaimWithdrawalSurvey(
        disputeId: String,
        claimWithdrawalSurveyResponse: ClaimWithdrawalSurveyResponse
    ): Result<Unit> = runCatching {
        val apiSurvey = ApiSurvey(
            surveyId = CLAIM_WITHDRAWAL_SURVEY_ID,
            selectedReasons = claimWithdrawalSurveyResponse.selectedWithdrawalReasons.map { it.name },
            comment = claimWithdrawalSurveyResponse.comment
        )
        claimApi.submitDisputeSurvey(disputeId, Data(Attributes(apiSurvey)))
    }

    override suspend fun uploadAttachment(
        disputeId: String,
        inputStream: InputStream,
        fileName: String
    ): Result<DraftAttachment> = runCatching {
        claimApi.createAttachment(
            orderId = disputeId,
            filePart = MultipartBody.Part.createFormData(
                "file",
                fileName,
                inputStream.readBytes().toRequestBody()
            ),
        ).data.attributes.toDomain()
    }

    override suspend fun withdrawalClaim(disputeId: String): Result<Unit> = runCatching {
        claimApi.withdrawalClaim(disputeId)
    }

    companion object {
        /**
         * The same fixed survey id is sent with every withdrawal survey submission.
         */
        private const val CLAIM_WITHDRAWAL_SURVEY_ID = "BUYER_CANCELLED_NEGOTIATIONS"
    }
}
