package com.syletia.jobs.employerpanel.shared

import com.apollographql.apollo3.ApolloClient
import com.sun.net.httpserver.HttpServer
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.CandidateProfileMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepositoryImpl
import com.syletia.jobs.employerpanel.shared.employer.data.helpers.EmployerPanelMapper
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepositoryImpl
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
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

    private val answers = mutableMapOf<String, String>()
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/graphql") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += body
            val answer = answers.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.value
            val bytes = (answer ?: "").toByteArray()
            exchange.sendResponseHeaders(if (answer == null) 500 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }
    private val client = ApolloClient.Builder().serverUrl("http://localhost:${server.address.port}/graphql").build()

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    @Test
    fun `the employer's segment is read as the server names it, and a failed call gives none`() = runBlocking {
        val segment = GetEmployerSegmentUseCase(EmployerPanelRepositoryImpl(client, EmployerPanelMapper()))
        answers["EmployerSegment"] = """{"data":{"getEmployerSegment":{"employerSegment":"KEY_ACCOUNT"}}}"""
        assertEquals("KEY_ACCOUNT", segment())

        answers.clear()
        assertNull(segment())
    }

    @Test
    fun `a candidate's filled-in profile has data for a CV, an empty or missing one has none, and the generator token is read`() = runBlocking {
        val repository = JobCandidateProfileRepositoryImpl(client, CandidateProfileMapper())
        answers["GetCandidateProfileCompleteness"] =
            """{"data":{"getProfileData":{"candidateId":"c-7","candidateProfile":{"completeness":40}}}}"""
        val profile = repository.getJobCandidateProfile("app-1").getOrThrow()
        assertEquals("c-7", profile.id)
        assertTrue(profile.hasData())
        assertTrue(requests.last().contains("\"applicationId\":\"app-1\""))

        answers["GetCandidateProfileCompleteness"] =
            """{"data":{"getProfileData":{"candidateId":"c-7","candidateProfile":{"completeness":0}}}}"""
        assertFalse(repository.getJobCandidateProfile("app-1").getOrThrow().hasData())
        answers["GetCandidateProfileCompleteness"] = """{"data":{"getProfileData":{"candidateId":"c-7","candidateProfile":null}}}"""
        assertFalse(repository.getJobCandidateProfile("app-1").getOrThrow().hasData())

        answers["GetCvGeneratorToken"] = """{"data":{"getCvGeneratorToken":{"token":"t-123"}}}"""
        assertEquals("t-123", repository.getCvGeneratorToken().getOrThrow())
        answers.remove("GetCvGeneratorToken")
        assertTrue(repository.getCvGeneratorToken().isFailure)
    }
}
