/*
 * Checks how the details use case builds the job ad page from several repository calls, using a
 * mocked repository and a real details mapper. The answer helper stubs every part the same way.
 * Employer details, applies count and company info succeed, while views and the owner profile
 * fail. Each test can then see which parts were asked for, and how a failed part becomes a null
 * field without failing the whole result.
 */
package com.syletia.jobs.ad.impl.jobad.domain.usecase

import com.norravia.common.core.helpers.UserSession
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdDetailsMapper
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerParams
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdAppliesCount
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdEmployerDetails
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import com.syletia.jobs.shared.utils.DateUtils
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The job ad page's details: which parts are asked for, and how a failed part leaves the rest. */
class GetJobAdDetailsUseCaseTest {

    private val repository = mockk<JobAdDetailsRepository>()
    /**
     * The mapper reads the current user id from this session.
     */
    private val session = mockk<UserSession> { every { getUserId() } returns "1001" }
    private val useCase = GetJobAdDetailsUseCase(repository, JobAdDetailsMapper(DateUtils(), mockk(), session))

    /**
     * Only the profile flag and the UUID vary between employers; the company info is asked for by
     * this UUID.
     */
    private fun employer(hasProfile: Boolean, uuid: String?) =
        JobAdEmployerDetails(false, null, "Beep Taxi", null, null, EmployerParams(hasProfile, uuid), null)

    private fun answer(employer: JobAdEmployerDetails) {
        coEvery { repository.getJobAdEmployerDetails(any()) } returns Result.success(employer)
        coEvery { repository.getJobAdViewsCount(any()) } returns Result.failure(IllegalStateException())
        coEvery { repository.getJobAdUserProfile(any()) } returns Result.failure(IllegalStateException())
        coEvery { repository.getJobAdAppliesCount(any()) } returns Result.success(JobAdAppliesCount(lessThanFive = true))
        coEvery { repository.getJobAdCompanyInfo(any()) } returns Result.success(CompanyInfo(tagline = "Where now meets next"))
    }

    @Test
    fun `an employer with a profile gets its company section, failed parts are left out and signed out no application is asked`() = runBlocking {
        answer(employer(hasProfile = true, uuid = "uuid-3001"))

        // The user is signed out here, so the last application must not be asked for at all.
        val details = useCase("601", "3001", isLoggedIn = false).getOrThrow()

        assertEquals("Where now meets next", details.jobAdEmployerDetails?.params?.companyInfoSection?.tagline)
        coVerify(exactly = 1) { repository.getJobAdCompanyInfo("uuid-3001") }
        coVerify(exactly = 0) { repository.getLastApplication(any()) }
        // Failed parts come back as null fields instead of failing the result.
        assertNull(details.adViewsCount)
        assertNull(details.userProfile)
        assertTrue(details.isLessThanFiveAppliesCount)
    }

    @Test
    fun `no company section is asked for an employer without a profile or without a UUID`() = runBlocking {
        // An empty UUID counts as none, just like a missing profile.
        listOf(employer(hasProfile = false, uuid = "uuid-3001"), employer(hasProfile = true, uuid = "")).forEach {
            answer(it)
            val details = useCase("601", "3001", isLoggedIn = false).getOrThrow()
            assertNull(details.jobAdEmployerDetails?.params?.companyInfoSection)
        }
        // This is checked after both runs, so it shows that neither run asked for company info.
        coVerify(exactly = 0) { repository.getJobAdCompanyInfo(any()) }
    }
}
