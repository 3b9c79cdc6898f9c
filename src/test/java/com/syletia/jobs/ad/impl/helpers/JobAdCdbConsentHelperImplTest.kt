/*
 * Checks when the job ad helper offers the candidates-database consent popup, and what saving an
 * answer sends. A local HTTP server plays the jobs GraphQL API, and its reply depends on the
 * mutable consent field. A save request always gets a stored true. Otherwise a Kotlin null makes
 * the lookup fail with 500, and any other text is spliced raw into the profile JSON. The helper is
 * built from real use cases over a real repository and Apollo client, with only the experiment
 * lookup and the session mocked, so each test drives the path from helper to HTTP and back.
 */
package com.syletia.jobs.ad.impl.helpers

import com.apollographql.apollo3.ApolloClient
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.syletia.jobs.ad.impl.cdbconsent.dialog.data.helpers.CdbDetailsMapper
import com.syletia.jobs.ad.impl.cdbconsent.dialog.data.repository.CdbConsentRepositoryImpl
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbConsentUseCase
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbDialogShowUseCase
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * When the job ad screen offers the candidates-database popup: to a signed-in user in the popup's
 * experiment whose candidate profile (from the jobs GraphQL API, a local server) has no answer yet;
 * and the answer the dialog saves.
 */
@RunWith(RobolectricTestRunner::class)
class JobAdCdbConsentHelperImplTest {

    /**
     * Raw JSON text spliced into the profile reply: the starting text "null" means no answer yet,
     * "false" means an answer, and a Kotlin null makes the server fail the lookup instead.
     */
    private var consent: String? = "null"
    private val server = LocalHttpServer { request ->
        when {
            // Matched by operation name in the body before the consent check, so a save gets this
            // reply even while consent is null.
            request.body.contains("SaveCandidatesDatabaseConsent") ->
                200 to """{"data":{"candidateProfile":{"candidatesDatabaseConsentSetting":{"value":true,"__typename":"Setting"}}}}"""
            consent == null -> 500 to ""
            else -> 200 to """{"data":{"CandidateProfile":{"settings":{"candidatesDatabaseConsent":$consent},
                "profile":{"basicInfo":{"firstName":"Ann","lastName":"Nowak","phoneNumber":null,"emailAddress":"ann@example.test"}},
                "preferences":{"location":{"cityId":13983}}}}}"""
        }
    }
    /**
     * Every operation posts to the local server's graphql path; stop closes this client and the
     * server after each test.
     */
    private val apollo = ApolloClient.Builder().serverUrl(server.url + "graphql").build()
    private val repository = CdbConsentRepositoryImpl(apollo, CdbDetailsMapper())
    /**
     * Variant b counts as being in the experiment; the second test switches it to an empty string
     * to leave it.
     */
    private val experiments = mockk<ExperimentHelper> { every { getRawExperimentVariant("JOBS-CDB") } returns "b" }
    private val session = mockk<UserSession> { every { isUserLoggedIn } returns true }
    private val helper = JobAdCdbConsentHelperImpl(experiments, session, GetCdbConsentUseCase(repository), GetCdbDialogShowUseCase())

    @After
    fun stop() {
        apollo.close()
        server.close()
    }

    @Test
    fun `the popup is offered while the candidate has not answered, not once answered, and unknown when the lookup fails`() = runBlocking {
        // The server holds a null consent, meaning the candidate has not answered, so the popup is
        // offered.
        assertEquals(true, helper.isCdbConsentDialogAvailable())
        // The same reply also carries the profile details that the mapper reads, such as the first
        // name.
        assertEquals("Ann", repository.getCdbDetails().getOrThrow().firstName)
        consent = "false"
        assertEquals(false, helper.isCdbConsentDialogAvailable())
        consent = null
        // A failed lookup gives null, which is neither an offer nor a refusal.
        assertNull(helper.isCdbConsentDialogAvailable())
    }

    @Test
    fun `outside the experiment or signed out no popup is offered and nothing is asked`() = runBlocking {
        every { experiments.getRawExperimentVariant("JOBS-CDB") } returns ""
        // The experiment and session gates are checked before any network call, as the empty
        // request log at the end shows.
        assertEquals(false, helper.isCdbConsentDialogAvailable())
        every { experiments.getRawExperimentVariant("JOBS-CDB") } returns "b"
        every { session.isUserLoggedIn } returns false
        assertEquals(false, helper.isCdbConsentDialogAvailable())
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun `an answer is saved as the consent the server now holds`() = runBlocking {
        assertEquals(true, repository.saveCdbConsent(true).getOrThrow())
        // single() also proves that the save made exactly one request, and its variables carry the
        // given answer.
        assertTrue(server.requests.single().body.contains("\"consent\":true"))
    }
}
