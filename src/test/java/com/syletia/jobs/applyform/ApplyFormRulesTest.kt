/*
 * Tests the apply form's data rules using the real mappers and use cases, with no screen or
 * network. A profile JSON is parsed by the generated query and goes through
 * CandidateProfileDetailsMapper into GetApplyFormInputUseCase. ApplyFormMapper then turns that
 * input into the application that gets sent. UploadNewCvUseCase runs against MockK mocks of the
 * file helper and repository, and ApplyFormAuthStrategyProvider builds the Authorization header
 * from a pair of credentials.
 */
package com.syletia.jobs.applyform

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.parseJsonResponse
import com.norravia.common.auth.Credentials
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.upload.UploadManagerHelper
import com.syletia.jobs.applyform.impl.CandidateProfileApplyFormQuery
import com.syletia.jobs.applyform.impl.applyform.data.helpers.ApplyFormMapper
import com.syletia.jobs.applyform.impl.applyform.data.helpers.AttachmentMapper
import com.syletia.jobs.applyform.impl.applyform.data.helpers.CandidateProfileDetailsMapper
import com.syletia.jobs.applyform.impl.applyform.data.repository.ApplyFormRepository
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.attachments.AttachmentUploadError
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.GetApplyFormInputUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.RemoveCvUseCase
import com.syletia.jobs.applyform.impl.applyform.domain.usecase.UploadNewCvUseCase
import com.syletia.jobs.applyform.impl.network.ApplyFormAuthStrategyProvider
import com.syletia.jobs.applyform.impl.network.ApplyFormConfig
import com.syletia.jobs.applyform.impl.type.AttachmentInput
import com.syletia.jobs.common.jobad.helpers.JobsAttachmentDatesMapper
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that the apply form rests on: reading the candidate's profile, the form's first input and the sent application. */
class ApplyFormRulesTest {

    /**
     * The tests share this one mapper, which holds no state. As the first test shows, it turns the
     * CV's ISO timestamp into a day.month.year string.
     */
    private val profileMapper = CandidateProfileDetailsMapper(JobsAttachmentDatesMapper())

    @Test
    fun `the server's profile gives its counts, visibility and CV, and the form starts from its basic data with that CV`() {
        // The response is parsed with Apollo's parseJsonResponse, so the generated adapters build
        // the model. The two !! fail the test at once if the JSON does not fit the query's shape.
        val profile = CandidateProfileApplyFormQuery().parseJsonResponse(
            """{"data":{"candidateProfile":{"profile":{"completeness":60,"basicInfo":{"firstName":"Ann","lastName":"Lee",
            "phoneNumber":null,"emailAddress":"ann@example.com"},"education":[{"name":"School"}],"experience":null,
            "drivingLicense":["B","C"],"languages":[{"language":"EN"}],"skills":["a","b","c"],"hobby":""},
            "settings":{"visibility":"somethingNew"},"cv":{"id":"cv-1","name":"cv.pdf","url":"u","downloadURL":"d",
            "downloadToken":"t","createdAt":"2024-05-06T10:00:00Z"}}}}"""
        ).data!!.candidateProfile!!
        val details = profileMapper.mapCandidateProfileDetails(profile)
        // Each count is the size of its list, and a null list counts as zero. Traced: education 1
        // item gives 1, experience null gives 0, drivingLicense "B","C" gives 2, languages gives
        // 1, skills "a","b","c" gives 3.
        assertEquals(listOf(1, 0, 2, 1, 3), with(details) { listOf(educationCount, experienceCount, drivingLicenseCount, languagesCount, skillsCount) })
        // An empty hobby string counts as not filled.
        assertEquals(false, details.isHobbyFilled)
        // A visibility this version doesn't know is none
        assertEquals(CpVisibilitySetting.NONE, details.cpVisibilitySetting)
        // A null phone number from the server becomes an empty string.
        assertEquals("", details.basicInfo.phoneNumber)
        assertEquals("06.05.2024", details.cpCv!!.createdAt)
        // The CV's file URL is taken from downloadURL ("d"), not from url ("u").
        assertEquals("d", details.cpCv!!.fileUrl)

        // The use case is called as a function. The form's surname comes from the profile's
        // lastName, and the profile's CV makes the form start with that CV attached under the same
        // id.
        val input = GetApplyFormInputUseCase()(details)
        assertEquals("Lee", input.cpBasicInfoInput.surname)
        assertTrue(input.isCvAttached)
        assertEquals("cv-1", input.cvAttachmentInput!!.fileId)
    }

    @Test
    fun `the application and saved basic data send an empty e-mail as absent, and only known visibilities are sent`() {
        // Here the generated model classes are built by position, with a null e-mail and null
        // visibility. The copy then sets the message and the attach-profile choice the way the
        // user would on the form.
        val input = GetApplyFormInputUseCase()(
            profileMapper.mapCandidateProfileDetails(
                CandidateProfileApplyFormQuery.CandidateProfile(
                    CandidateProfileApplyFormQuery.Profile(10, CandidateProfileApplyFormQuery.BasicInfo("Ann", "Lee", "600", null), emptyList(), null, null, null, null, null),
                    CandidateProfileApplyFormQuery.Settings(null),
                    CandidateProfileApplyFormQuery.Cv("cv-1", "cv.pdf", "u", "d", "t", "x"),
                )
            )
        ).copy(messageText = "Hello", isCpAttached = true)
        val application = ApplyFormMapper(AttachmentMapper()).mapApplicationInput("ad-7", input)
        assertEquals(listOf("ad-7", "Ann", "Lee", "600"), with(application) { listOf(adID, firstName, lastName, phoneNumber) })
        // Optional.Absent means Apollo leaves the e-mail out of the variables, instead of sending
        // it as null or empty.
        assertEquals(Optional.Absent, application.emailAddress)
        // withProfile follows isCpAttached, which was set in the copy above.
        assertTrue(application.withProfile)
        // The attachment sent for the CV carries its id, its name and the download URL "d".
        assertEquals(Optional.present(AttachmentInput(ID = "cv-1", name = "cv.pdf", url = "d")), application.cv)

        // The basic data saved back to the profile follows the same rule: the e-mail is absent,
        // while the phone "600" is present.
        val basicInfo = profileMapper.mapCandidateProfileBasicInfoInput(input.cpBasicInfoInput)
        assertEquals(Optional.Absent, basicInfo.emailAddress)
        assertEquals(Optional.present("600"), basicInfo.phoneNumber)
        // NONE maps to null, so there is no visibility to send.
        assertEquals(null, profileMapper.mapCandidateProfileVisibility(CpVisibilitySetting.NONE))
    }

    @Test
    fun `a new CV that is refused or fails to upload leaves the stored CV in place`() = runBlocking {
        // In the first pass the extension check fails, so the upload is refused before the file is
        // read any further.
        val files = mockk<UploadManagerHelper> { every { isExtensionSupported(any(), any()) } returns false }
        val repository = mockk<ApplyFormRepository> { coEvery { removeCvGql() } returns Result.success(true) }
        val storedCv = JobsAttachment(fileName = "my-cv.pdf", fileId = "cv-1")
        val uploadNewCv = UploadNewCvUseCase(files, repository, RemoveCvUseCase(repository))

        // The file argument is a bare mock; every helper stub matches any(), so the mock is never
        // read. The error is returned inside the Result, not thrown.
        val refused = uploadNewCv(mockk(), storedCv)
        assertEquals(AttachmentUploadError.FILE_EXTENSION_NOT_ALLOWED.toString(), refused.exceptionOrNull()?.message)

        // In the second pass the extension and size checks pass and a name and body are stubbed.
        // This lets the use case reach uploadAttachment, which then fails.
        every { files.isExtensionSupported(any(), any()) } returns true
        every { files.isFileSizeCorrect(any(), any()) } returns true
        every { files.getFileName(any()) } returns "new-cv.pdf"
        every { files.getRequestBody(any()) } returns "cv".toRequestBody()
        coEvery { repository.uploadAttachment(any(), any()) } returns Result.failure(IllegalStateException("offline"))
        assertTrue(uploadNewCv(mockk(), storedCv).isFailure)

        // Neither failing path calls the removal, so the stored CV stays on the server.
        coVerify(exactly = 0) { repository.removeCvGql() }
    }

    @Test
    fun `a logged-in user's authorization carries both tokens, an empty quoted field and the user agent`() {
        val session = mockk<UserSession> { every { isUserLoggedIn() } returns true }
        val userAgent = mockk<UserAgentProvider> { every { getUserAgentWithVersion() } returns "app/1.0" }
        val headers = ApplyFormAuthStrategyProvider(ApplyFormConfig(false, Country.Poland, "pl"), userAgent, session)
            .provideAuthHeaders(Credentials("access", "refresh"))
        // The header joins four parts with ", ": the access token, the refresh token, an empty
        // quoted string and the user agent.
        assertEquals("access, refresh, \"\", app/1.0", headers["Authorization"])
    }
}
