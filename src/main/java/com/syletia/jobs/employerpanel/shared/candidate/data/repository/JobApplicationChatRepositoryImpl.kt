/*
 * Fetches the files of one application's conversation with a single Apollo query. The result goes
 * to ConversationAttachmentsMapper, and cvName is passed through so the mapper can mark the CV
 * among the messages' files.
 */
package com.syletia.jobs.employerpanel.shared.candidate.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.employerpanel.shared.apollo.ConversationAttachmentsQuery
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ConversationAttachmentsMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.shared.result.failureDefault

/**
 * The files of an application's chat over the GraphQL API; a thrown call becomes an
 * IllegalStateException with its message, a response without data failureDefault().
 */
class JobApplicationChatRepositoryImpl(
    private val service: ApolloClient,
    private val responseMapper: ConversationAttachmentsMapper,
) : JobApplicationChatRepository {

    /**
     * Only the query runs inside runCatching, so an exception thrown by the mapper reaches the
     * caller instead of becoming a failed Result. A response that has data but no
     * getChatConversation also ends in failureDefault().
     */
    override suspend fun getApplicationChatAttachments(
        applicationId: String,
        cvName: String?,
    ): Result<List<List<JobApplicationAttachment?>?>> =
        runCatching { service.query(ConversationAttachmentsQuery(applicationId)).execute() }.fold(
            onSuccess = {
                it.data?.getChatConversation?.let { chat ->
                    Result.success(responseMapper.mapConversationAttachments(chat.conversationAttachments, cvName))
                } ?: failureDefault()
            },
            onFailure = { Result.failure(IllegalStateException(it.message)) },
        )
}
