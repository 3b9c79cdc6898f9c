/*
 * Checks the employer panel's wiring as the running app builds it, with no fakes. Each test takes
 * its objects from the global Koin graph by class. One test calls three repositories while signed
 * out and expects the same refusal message in each failed Result, and expects no segment. Another
 * pins the configured GraphQL URL and checks that the offers presenter factory resolves. The last
 * parses a hand-written ApplicationDetailsQuery response with Apollo's generated adapter and
 * passes it to the mapper taken from the graph.
 */
package com.syletia.jobs.employerpanel.shared

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationDetailsQuery
import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsSort
import com.syletia.jobs.employerpanel.shared.candidate.data.helpers.ApplicationDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationQuestion
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobAttachmentSecureUrl
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.network.EmployerPanelConfig
import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The employer panel's data layer in the program's own graph: TablicaApplication starts Koin with
 * employerPanelCommonModule (SharedDepsModule), whose repositories share one Apollo client behind the
 * employer panel's auth interceptor. Nobody is signed in, so each call is refused before it is sent.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class EmployerPanelGraphTest {

    /**
     * Resolves T by class alone, with no qualifier or parameters, from the Koin context that the
     * application class started.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun `signed out, the panel's queries and mutations fail before reaching the server`() = runBlocking {
        // Every repository call below must fail with exactly this message; a success or another
        // exception leaves exceptionOrNull()?.message different, so the assertion fails.
        val refused = "Authorization for the request is unallowed"

        // The ids passed here are arbitrary, because the request is refused before it is sent.
        assertEquals(refused, koin<JobOffersRepository>().getOfferById("1").exceptionOrNull()?.message)
        // Every filter is null and only the sort is set, the smallest params value that reaches
        // the request.
        assertEquals(
            refused,
            koin<JobApplicationsRepository>().getApplicationIds(
                "1", JobApplicationsParams(null, JobApplicationsSort.CREATED_NEWEST, null, null, null, null, null),
            ).exceptionOrNull()?.message,
        )
        // The details lookup goes through the same client, so it is refused in the same way.
        assertEquals(refused, koin<JobApplicationDetailsRepository>().getApplicationDetails("7").exceptionOrNull()?.message)
        // The segment lookup turns the failure into no segment.
        assertNull(koin<GetEmployerSegmentUseCase>().invoke())
    }

    @Test
    fun `the panel's GraphQL API is on the production jobs host of the build's country, and its presenters resolve`() {
        // Read straight from the bound config, so this pins the one endpoint all the panel's
        // repositories share.
        assertEquals("https://jobs-api.pl.example/graphql", koin<EmployerPanelConfig>().graphqlApiUrl)
        // The presenter factory takes the named OptimizeConfig; an unnamed lookup would fail here.
        assertNotNull(koin<JobOffersPresenter.Factory>())
    }

    @Test
    fun `an application's details map to the candidate screen, a removed candidate first, blank answers dropped, an unknown rate unrated`() {
        // The payload covers several edge cases: a candidate who is both removed and cancelled, a
        // rate the client does not know, a null fileType, a null note content, and answers that
        // include a null entry, a blank value and a null value.
        val json = """{"multiAppByAppIds":[{"__typename":"MultiApp","id":"7","jobAdId":"42","status":"FOR_CONTACT",
            "postedAt":"2024-05-01T12:00:00Z","read":false,"isCancelled":true,"isReApplication":false,"unreadMessagesCount":2,
            "rate":"SOME_NEW_RATE","cv":{"__typename":"Attachment","name":"cv.pdf","fileType":null,"url":"https://files/cv","token":"t"},
            "note":{"content":null,"updatedAt":"2024-05-02T12:00:00Z"},
            "candidate":{"id":"Candidate:9","firstName":"Ann","lastName":null,"isRemoved":true,"email":"a@b.c","phoneNumber":null},
            "userAnswers":[null,{"questionLabel":"Driving licence?","values":["yes"," ",null]}]}]}"""
        // Only the data object is parsed, with no response envelope and no custom scalar adapters,
        // so the JSON holds just the query's fields.
        val data = ApplicationDetailsQuery("7").adapter()
            .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

        // single() throws unless exactly one application came back, and the mapper receives its
        // applicationDetails part.
        val details = koin<ApplicationDetailsMapper>().mapJobApplicationDetails(data.multiAppByAppIds!!.single().applicationDetails)

        assertEquals("42", details.offerId)
        // The ISO instant 2024-05-01T12:00:00Z must become day.month.year, giving "01.05.2024".
        assertEquals("01.05.2024", details.postedAt)
        // Both isRemoved and isCancelled are true here, and the removed status must win.
        assertEquals(JobApplicationCandidateStatus.REMOVED, details.candidateStatus)
        // "SOME_NEW_RATE" matches no known rate, so it must map to UNDEFINED instead of failing.
        assertEquals(JobApplicationRate.UNDEFINED, details.rate)
        assertEquals(JobApplicationStatus.FOR_CONTACT, details.status)
        // The null answer entry is dropped entirely, and " " and null are removed from the values,
        // leaving ["yes"].
        assertEquals(listOf(JobApplicationQuestion("Driving licence?", listOf("yes"))), details.questions)
        // fileType is null, yet the expected icon is "pdf", so it has to come from the file name.
        // The footer repeats the name, and CV marks where the attachment came from.
        assertEquals(
            JobApplicationAttachment(
                name = "cv.pdf", footerText = "cv.pdf", typeIcon = "pdf",
                secureUrl = JobAttachmentSecureUrl(token = "t", url = "https://files/cv"), extraType = JobApplicationAttachmentExtra.CV,
            ),
            details.cv,
        )
    }
}
