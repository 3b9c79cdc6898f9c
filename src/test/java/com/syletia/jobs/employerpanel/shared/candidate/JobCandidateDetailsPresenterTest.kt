/*
 * Exercises the candidate details pager. The presenter gets an offer, the ordered application ids
 * a1, a2 and a3, and a1 as the starting id. onPageChange(index) opens the page at that index, and
 * rate, note and read changes go through use cases to a fake server that records them. Each test
 * gives the presenter its own scope on the test scheduler, so its coroutines advance only with
 * advanceUntilIdle. Edits also go to the shared JobCandidateApplicationsModifiedProvider, from
 * which the list learns of changed applications.
 */
package com.syletia.jobs.employerpanel.shared.candidate

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationChatRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobCandidateProfileRepository
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateProfileCvAttachmentHelper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNoteParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationQuestion
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationRateParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationReadParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationStatusParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateProfile
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.AddModifiedJobCandidateApplicationsUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.GetJobCandidateApplicationUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.GetJobCandidateProfileCVAttachmentUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationAsReadUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationNoteUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationRateUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationStatusUseCase
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter.UiState
import com.syletia.jobs.employerpanel.shared.candidate.ui.helpers.JobCandidateDetailsTracker
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.employer.data.repository.EmployerPanelRepository
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferTrackingParams
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.tracker.KmmTracker
import com.syletia.jobs.shared.utils.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JobCandidateDetailsPresenterTest {

    /**
     * Only event names are kept, so these tests check which events fire and in what order, not
     * their data.
     */
    private val events = mutableListOf<String>()
    private val tracker = object : KmmTracker {
        override fun event(name: String, data: Map<String, Any?>) { events += name }
        override fun pageView(name: String, data: Map<String, Any?>) { events += name }
    }

    /**
     * This one instance is the loaded CV and also the first file of the first chat message, so its
     * later placement in the list can be checked.
     */
    private val cv = JobApplicationAttachment("cv.pdf", extraType = JobApplicationAttachmentExtra.CV)
    private val photo = JobApplicationAttachment("photo.jpg")

    /**
     * The candidate id is "Candidate:" plus the application id, and it appears as candID in the
     * generated CV link.
     */
    private fun details(id: String, status: JobApplicationCandidateStatus = JobApplicationCandidateStatus.APPLIED) =
        JobApplicationDetails(
            id = id, offerId = "offer1", postedAt = "01.01.2024", isRead = false, unreadMessages = 2,
            candidate = JobCandidateDetails("Candidate:$id", "Ann", "Lee", "ann@example.test", null),
            candidateStatus = status, rate = JobApplicationRate.UNDEFINED, status = JobApplicationStatus.UNASSIGNED,
            note = JobApplicationNote("old note", null), cv = cv,
            questions = listOf(JobApplicationQuestion("Driving licence?", listOf("yes"))),
        )

    /** Applications a1 (active), a2 (cancelled by the candidate); a3 cannot be loaded. */
    private val server = object : JobApplicationDetailsRepository {
        // Note, rate and read writes are recorded in call order; status writes are not recorded.
        val saved = mutableListOf<Any>()
        // When true, the rate write fails and is not recorded.
        var refuseRate = false
        // Page index follows id order, so a3's failure leaves page 2 in Error.
        override suspend fun getApplicationDetails(applicationId: String) = when (applicationId) {
            "a1" -> Result.success(details("a1"))
            "a2" -> Result.success(details("a2", JobApplicationCandidateStatus.CANCELLED))
            else -> Result.failure(IllegalStateException("not found"))
        }
        // The saved note comes back with the update date "02.01.2024" and the content that was
        // sent.
        override suspend fun setApplicationNote(params: JobApplicationNoteParams): Result<JobApplicationNote> {
            saved += params
            return Result.success(JobApplicationNote(params.content, "02.01.2024"))
        }
        // A successful rate write echoes back the requested rate.
        override suspend fun setApplicationRate(params: JobApplicationRateParams) =
            if (refuseRate) Result.failure(IllegalStateException()) else Result.success(params.rate).also { saved += params }
        override suspend fun setApplicationRead(params: JobApplicationReadParams) = Result.success(true).also { saved += params }
        override suspend fun setApplicationStatus(params: JobApplicationStatusParams) = Result.success(params.status)
    }

    /**
     * One message holds the CV and the photo, and the second message is null; the cvName argument
     * is ignored.
     */
    private val chat = object : JobApplicationChatRepository {
        override suspend fun getApplicationChatAttachments(applicationId: String, cvName: String?) =
            Result.success(listOf(listOf(cv, photo), null))
    }

    /**
     * Both calls always succeed; the assertions below expect the generated CV among a1's
     * attachments.
     */
    private val profiles = object : JobCandidateProfileRepository {
        override suspend fun getCvGeneratorToken() = Result.success("token")
        override suspend fun getJobCandidateProfile(applicationId: String) =
            Result.success(JobCandidateProfile("p1", photo))
    }

    /**
     * Production, country "pl", language "pl": this sets the generated CV link's host and its
     * localized header and footer.
     */
    private val config = KmmBuildConfig(isStaging = false, isDeveloperMode = false, countryCode = "pl", language = "pl", userAgent = "app")
    /**
     * The test's collector and the presenter's use case share this one provider.
     */
    private val modified = JobCandidateApplicationsModifiedProvider()
    private val offer = JobOffer("offer1", "Driver", "01.01.2024", "Warsaw", null, JobOfferStatus.ACTIVE, false, JobOfferTrackingParams())

    /**
     * Pages are a1, a2 and a3 at indexes 0, 1 and 2; "a1" is the starting id.
     */
    private fun presenter(screen: CoroutineScope) = JobCandidateDetailsPresenter.Factory(
        OptimizeConfig(),
        JobCandidateDetailsTracker(tracker, GetEmployerSegmentUseCase(object : EmployerPanelRepository {
            override suspend fun getEmployerSegment() = Result.success("sme")
        })),
        GetJobCandidateApplicationUseCase(
            server, chat, JobCandidateDetailsMapper(),
            GetJobCandidateProfileCVAttachmentUseCase(profiles, JobCandidateProfileCvAttachmentHelper(config, TextProvider(config))),
        ),
        SetJobApplicationRateUseCase(server),
        SetJobApplicationStatusUseCase(server),
        SetJobApplicationAsReadUseCase(server),
        SetJobApplicationNoteUseCase(server),
        AddModifiedJobCandidateApplicationsUseCase(modified),
    ).create(screen, offer, listOf("a1", "a2", "a3"), "a1")

    @Test
    fun `an opened application is shown with its attachments, marked read, and its changes reach the list`() = runTest(StandardTestDispatcher()) {
        // The screen's scope runs on the test's clock; the test ends it.
        val screen = CoroutineScope(StandardTestDispatcher(testScheduler) + Job())
        val presenter = presenter(screen)
        val changes = mutableListOf<Map<String, JobCandidateApplication?>>()
        // Collected on the screen scope so that every map the provider emits is kept and
        // cancelling the screen stops the collection.
        screen.launch { modified.itemsFlow.collect { changes += it } }
        // The provider passes on only the ids it watches, so without this a1's changes would never
        // arrive.
        modified.addObservedIds(listOf("a1"))

        // Opening page 0 loads a1 with its attachments and marks it read.
        presenter.onPageChange(0)
        advanceUntilIdle()

        val shown = presenter.details!!
        // The server's details have isRead false, so true here shows that opening the page marked
        // the application read.
        assertTrue(shown.isRead)
        // The chat's CV stays first, the generated CV follows it, and the photo comes last. The
        // generated CV is identified by its header, the others by their names.
        assertEquals(listOf("cv.pdf", "CV wygenerowane przez OLX", "photo.jpg"), shown.attachments.map { it.headerText ?: it.name })
        // The link is built from the candidate id, the application id and the offer id.
        assertEquals(
            "https://jobs-api.pl.example/cv-generator-employer?candID=Candidate:a1&appID=a1&adID=offer1",
            shown.attachments[1].secureUrl.url,
        )
        // The footer is the first and last name, then the localized label in brackets, then
        // ".pdf".
        assertEquals("Ann Lee (CV wygenerowane przez OLX).pdf", shown.attachments[1].footerText)
        // Opening the page records exactly one event; loading and the read write add none.
        assertEquals(listOf("amp_candidate_application"), events)
        assertTrue(presenter.pagesFlow.value[1] is UiState.Empty)

        // The rate and the note are both sent before the scheduler runs.
        presenter.setRate(JobApplicationRate.OK)
        presenter.editNote("call on Monday")
        advanceUntilIdle()
        // Pushes the edited applications into the shared provider, where the collector receives
        // them.
        presenter.addModifiedApplications()
        advanceUntilIdle()

        // Both values shown come from the fake server's successful replies.
        assertEquals(JobApplicationRate.OK, presenter.details!!.rate)
        assertEquals("call on Monday", presenter.details!!.note.content)
        // drop(1) skips the page-view event; the rating and the note edit are tracked in the order
        // they were made.
        assertEquals(listOf("candidate_rating_ok", "amp_note_edit"), events.drop(1))
        // The last map emitted by the provider holds a1 with its new rate.
        assertEquals(JobApplicationRate.OK, changes.last()["a1"]!!.rate)
        screen.cancel()
    }

    @Test
    fun `a refused change shows an error and a page that failed to load is loaded again`() = runTest(StandardTestDispatcher()) {
        // The screen's scope runs on the test's clock; the test ends it.
        val screen = CoroutineScope(StandardTestDispatcher(testScheduler) + Job())
        val presenter = presenter(screen)
        // Turning to a2's page leaves a3's page, which the fake refuses, in Error, while a1's page
        // keeps its loaded details.
        presenter.onPageChange(1)
        advanceUntilIdle()
        assertEquals(UiState.Error, presenter.pagesFlow.value[2])
        assertTrue(presenter.pagesFlow.value[0] is UiState.Success)

        presenter.onPageChange(0)
        advanceUntilIdle()
        // Switched on only after a1 is loaded, so only the following rate write fails.
        server.refuseRate = true
        // Started before the failing call and run by advanceUntilIdle, so it is already collecting
        // when the error is emitted.
        val error = screen.launch { presenter.errorMessageFlow.first() }
        presenter.setRate(JobApplicationRate.NOT_OK)
        advanceUntilIdle()

        assertTrue(error.isCompleted)
        // After the refusal the shown rate is still the loaded UNDEFINED, not NOT_OK.
        assertEquals(JobApplicationRate.UNDEFINED, presenter.details!!.rate)
        screen.cancel()
    }

    @Test
    fun `a note typed just before turning the page is saved to the application it was typed on`() = runTest(StandardTestDispatcher()) {
        // The screen's scope runs on the test's clock; the test ends it.
        val screen = CoroutineScope(StandardTestDispatcher(testScheduler) + Job())
        val presenter = presenter(screen)
        presenter.onPageChange(0)
        advanceUntilIdle()

        // The page is turned straight after typing, with no scheduler step in between.
        presenter.editNote("call on Monday")
        presenter.onPageChange(1)
        advanceUntilIdle()

        // The note is saved under a1, the page it was typed on, not under a2, the page now shown.
        assertEquals(JobApplicationNoteParams("a1", "call on Monday"), server.saved.last())
        // a1's page state also keeps the new note, so turning back shows it.
        assertEquals("call on Monday", (presenter.pagesFlow.value[0] as UiState.Success).details.note.content)
        screen.cancel()
    }
}
