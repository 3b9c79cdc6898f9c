/*
 * Exercises the employer panel's repositories and the segment use case directly against a real
 * ApolloClient and a JDK HttpServer on a free local port, created afresh for each test instance.
 * The server records every body and answers from answers by exact operationName. When nothing
 * matches it sends 500 with no body, so clearing or removing an entry is how a test turns a call
 * into a failure. Each test sets an answer, calls the repository, then checks the mapped result
 * and the variables in the last recorded request.
 */
package com.syletia.jobs.employerpanel.shared

import com.apollographql.apollo3.ApolloClient
import com.sun.net.httpserver.HttpServer
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.CandidateProfileMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepositoryImpl
import com.syletia.jobs.employerpanel.shared.employer.data.helpers.EmployerPanelMapper
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepositoryImpl
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ApplicationAttachmentMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ConversationAttachmentsMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationChatRepositoryImpl
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.JobOffersParamsMapper
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.OfferCardMapper
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepositoryImpl
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams
import com.syletia.jobs.shared.utils.DateUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress

/**
 * The employer panel's GraphQL calls (segment, candidate profile, CV generator token) against a
 * local server that answers each operation by name.
 */
class EmployerPanelDataTest {

    /**
     * Changed between calls within one test to switch a call between success and failure.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Appended on the server's thread; read only after each call has returned.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 picks a free port, read back when the client is built.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += body
            // The key must equal the whole operation name inside its quotes.
            val answer = answers.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.value
            val bytes = (answer ?: "").toByteArray()
            // 500 with a length of -1, meaning no body, is the failure answer for any unlisted
            // operation.
            exchange.sendResponseHeaders(if (answer == null) 500 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }
    /**
     * Built after the server has started, so its port is known.
     */
    private val client = ApolloClient.Builder().serverUrl("http://localhost:${server.address.port}/graphql").build()

    @After
    fun stop() {
        // The client closes before the server it talks to.
        client.close()
        server.stop(0)
    }

    @Test
    fun `the employer's segment is read as the server names it, and a failed call gives none`() = runBlocking {
        // The use case is called with no arguments and returns the segment string or null.
        val segment = GetEmployerSegmentUseCase(EmployerPanelRepositoryImpl(client, EmployerPanelMapper()))
        answers["EmployerSegment"] = """{"data":{"getEmployerSegment":{"employerSegment":"KEY_ACCOUNT"}}}"""
        assertEquals("KEY_ACCOUNT", segment())

        answers.clear()
        // With no answer the server sends 500, which the use case turns into null rather than an
        // exception.
        assertNull(segment())
    }

    @Test
    fun `a candidate's filled-in profile has data for a CV, an empty or missing one has none, and the generator token is read`() = runBlocking {
        val repository = JobCandidateProfileRepositoryImpl(client, CandidateProfileMapper())
        answers["GetCandidateProfileCompleteness"] =
            """{"data":{"getProfileData":{"candidateId":"c-7","candidateProfile":{"completeness":40}}}}"""
        // getOrThrow surfaces any failure as an exception that fails the test.
        val profile = repository.getJobCandidateProfile("app-1").getOrThrow()
        assertEquals("c-7", profile.id)
        // A completeness of 40 counts as having data.
        assertTrue(profile.hasData())
        // The application id is sent as a variable of the query.
        assertTrue(requests.last().contains("\"applicationId\":\"app-1\""))

        answers["GetCandidateProfileCompleteness"] =
            """{"data":{"getProfileData":{"candidateId":"c-7","candidateProfile":{"completeness":0}}}}"""
        // A completeness of 0 gives no data, even though the candidate id is present.
        assertFalse(repository.getJobCandidateProfile("app-1").getOrThrow().hasData())
        answers["GetCandidateProfileCompleteness"] = """{"data":{"getProfileData":{"candidateId":"c-7","candidateProfile":null}}}"""
        // A null profile also gives no data, not a failure.
        assertFalse(repository.getJobCandidateProfile("app-1").getOrThrow().hasData())

        answers["GetCvGeneratorToken"] = """{"data":{"getCvGeneratorToken":{"token":"t-123"}}}"""
        assertEquals("t-123", repository.getCvGeneratorToken().getOrThrow())
        answers.remove("GetCvGeneratorToken")
        // With the answer removed, the 500 reply is returned as a failed Result.
        assertTrue(repository.getCvGeneratorToken().isFailure)
    }

    @Test
    fun `the offers list sends only the filters set, and an offer is active only while the server says so`() = runBlocking {
        val repository = JobOffersRepositoryImpl(client, JobOffersParamsMapper(), OfferCardMapper(DateUtils()))
        answers["OfferIds"] = """{"data":{"offerIds":["1","2"]}}"""
        // A blank query and a null third parameter are both left out of the input.
        assertEquals(listOf("1", "2"), repository.getOfferIds(JobOffersParams(" ", JobOfferSort.OLDEST, null)).getOrThrow())
        // Only the sort option reaches the input, with OLDEST becoming oldestFirst true.
        assertTrue(requests.last().contains("\"input\":{\"oldestFirst\":true}"))

        answers["OffersByIds"] = """{"data":{"offersByIds":[
            {"__typename":"JobAd","id":"1","title":"Driver","createdAt":"x","status":"active","isPriority":true,"url":"u",
             "location":{"cityName":"Lodz","districtName":null}},
            {"__typename":"JobAd","id":"2","title":"Cook","createdAt":"x","status":"removed_by_user","isPriority":false,"url":null,
             "location":null}]}}"""
        val offers = repository.getOffersByIds(listOf("1", "2")).getOrThrow()
        assertTrue(requests.last().contains("\"adIds\":[\"1\",\"2\"]"))
        // active maps to ACTIVE, while removed_by_user maps to INACTIVE.
        assertEquals(listOf(JobOfferStatus.ACTIVE, JobOfferStatus.INACTIVE), offers.map { it.status })
        // The city is taken from the nested location of the first offer.
        assertEquals("Lodz", offers.first().locationCity)

        answers.remove("OffersByIds")
        // A 500 reply is returned as a failure, not an empty list.
        assertTrue(repository.getOffersByIds(listOf("1")).isFailure)
    }

    @Test
    fun `a chat's files come message by message, the one named like the CV marked as the CV`() = runBlocking {
        // The attachment mapper is wrapped by the conversation mapper, one message at a time.
        val repository = JobApplicationChatRepositoryImpl(client, ConversationAttachmentsMapper(ApplicationAttachmentMapper()))
        answers["ConversationAttachments"] = """{"data":{"getChatConversation":{"__typename":"ChatConversation","messages":[
            {"attachments":[{"__typename":"Attachment","name":"cv.pdf","fileType":null,"url":"u1","token":"t"},
                            {"__typename":"Attachment","name":"photo.jpg","fileType":"image","url":"u2","token":null}]},
            {"attachments":null}]}}}"""

        // The second argument is the CV's file name, used to tell which attachment is the CV.
        val files = repository.getApplicationChatAttachments("app-1", "cv.pdf").getOrThrow()

        // The file named cv.pdf gets the CV extra type; the photo gets none.
        assertEquals(listOf(JobApplicationAttachmentExtra.CV, null), files[0]!!.map { it?.extraType })
        // With no fileType, cv.pdf still gets pdf as its icon type, while photo.jpg takes its
        // fileType, image.
        assertEquals(listOf("pdf", "image"), files[0]!!.map { it?.typeIcon })
        // A message whose attachments are null gives a null entry, not an empty list.
        assertNull(files[1])
    }
}
