/*
 * Checks the candidate-screen rules without a presenter. It covers how the mapper orders
 * attachments from chat messages and fills empty answers, and how the CV helper names and links
 * the generated CV from the build config. It also checks which changes the modified-applications
 * provider passes on to its flow.
 */
package com.syletia.jobs.employerpanel.shared.candidate

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationCandidateStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateDetailsMapper
import com.syletia.jobs.employerpanel.shared.candidate.domain.helpers.JobCandidateProfileCvAttachmentHelper
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationDetails
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationQuestion
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateDetails
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.utils.TextProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class JobCandidateRulesTest {

    /**
     * There is no last name, so the generated CV is named after the first name alone, and the one
     * question's answers are all blank.
     */
    private val details = JobApplicationDetails(
        id = "a1", offerId = "o1", postedAt = "", isRead = true, unreadMessages = 0,
        candidate = JobCandidateDetails("c1", "Ann", null, "ann@example.test", null),
        candidateStatus = JobApplicationCandidateStatus.APPLIED, rate = JobApplicationRate.OK,
        status = JobApplicationStatus.UNASSIGNED, note = JobApplicationNote(null, null), cv = null,
        questions = listOf(JobApplicationQuestion("Experience?", listOf(" ", ""))),
    )

    /**
     * The arguments are positional: staging flag, developer mode off, country "ro", the given
     * language, and a user agent.
     */
    private fun config(language: String, staging: Boolean) = KmmBuildConfig(staging, false, "ro", language, "app")

    @Test
    fun `the first message's CV moves to the front while its other copies and later CVs stay in place`() {
        val cv = JobApplicationAttachment("cv.pdf", extraType = JobApplicationAttachmentExtra.CV)
        val laterCv = JobApplicationAttachment("cv2.pdf", extraType = JobApplicationAttachmentExtra.CV)
        val file = JobApplicationAttachment("a.txt")

        // Messages: the first holds a file, a null and the CV; the second is null; the third holds
        // a later CV and a repeat of the first CV.
        val application = JobCandidateDetailsMapper().mapJobCandidateApplication(
            details, listOf(listOf(file, null, cv), null, listOf(laterCv, cv)), null,
        )
        // Only the first message's CV moves to the front; nulls are dropped, and the third
        // message's CVs, including the repeated "cv.pdf", keep their places.
        assertEquals(listOf("cv.pdf", "a.txt", "cv2.pdf", "cv.pdf"), application.attachments.map { it.name })
        // When the first message is null, nothing moves and the second message's file is all that
        // remains.
        assertEquals(listOf("a.txt"), JobCandidateDetailsMapper().mapJobCandidateApplication(details, listOf(null, listOf(file)), null).attachments.map { it.name })
        // Every answer is blank, so the question shows "-" as its answer.
        assertEquals("-", application.questions.single().answer)
    }

    @Test
    fun `the generated CV is named in the site's language and comes from the site's CV generator`() {
        val staging = config("ro", staging = true)
        // A staging build with language "ro" takes the Romanian label and the staging host.
        val romanian = JobCandidateProfileCvAttachmentHelper(staging, TextProvider(staging)).getCvAttachment(details, "t")
        // With no last name the footer holds only the first name, then the label and ".pdf".
        assertEquals("Ann (CV generat de OLX).pdf", romanian.footerText)
        // The staging host for the site, with the candidate, application and offer ids in the
        // query.
        assertEquals("https://api.ro.jobs-staging.example/cv-generator-employer?candID=c1&appID=a1&adID=o1", romanian.secureUrl.url)
        // The generated CV is marked CANDIDATE_PROFILE, unlike CVs from chat, which are marked CV.
        assertEquals(JobApplicationAttachmentExtra.CANDIDATE_PROFILE, romanian.extraType)

        val german = config("de", staging = false)
        // With language "de" the expected header is empty, so no other language's label is used.
        assertEquals("", JobCandidateProfileCvAttachmentHelper(german, TextProvider(german)).getCvAttachment(details, "t").headerText)
    }

    @Test
    fun `the list hears only of applications it watches, a removal as an empty entry`() {
        val provider = JobCandidateApplicationsModifiedProvider()
        // Empty chat messages and no profile attachment; only identity of the entry matters below.
        val application = JobCandidateDetailsMapper().mapJobCandidateApplication(details, emptyList(), null)
        // Only a1 and a2 are watched.
        provider.addObservedIds(listOf("a1", "a2"))

        // a9 is not watched, so its entry is dropped.
        provider.addItems(mapOf("a1" to application, "a9" to application))
        // A removal is kept as the id mapped to null.
        provider.addRemovedItem("a2")
        // first() returns the map gathered so far.
        assertEquals(mapOf("a1" to application, "a2" to null), runBlocking {
            provider.itemsFlow.first()
        })

        // After clearItems even the watched a1 no longer gets through, so clearing drops the
        // watched ids as well as the gathered items.
        provider.clearItems()
        provider.addItems(mapOf("a1" to application))
        assertEquals(emptyMap<String, Any?>(), runBlocking { provider.itemsFlow.first() })
    }
}
