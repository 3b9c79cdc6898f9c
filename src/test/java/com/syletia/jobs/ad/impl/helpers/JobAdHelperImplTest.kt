/*
 * Checks the ad-list helper that fills job ads with their employers' logos and company-profile
 * flags, and opens an employer screen for an ad. A local server stands for the jobs GraphQL API
 * and answers every request with the employers text, or with 500 while that text is null. The
 * helper is built from a real use case, repository and mapper whose other collaborators are
 * unstubbed mocks, so only the employer query path runs. The last test uses a Robolectric activity
 * and reads the intents the helper starts from the activity's shadow.
 */
package com.syletia.jobs.ad.impl.helpers

import android.app.Activity
import com.apollographql.apollo3.ApolloClient
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.User
import com.syletia.jobs.ad.impl.jobad.data.helpers.JobAdDetailsMapper
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepositoryImpl
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetEmployersDataUseCase
import com.syletia.jobs.ad.impl.utils.routing.ExternalRouting
import com.syletia.jobs.shared.utils.DateUtils
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * The jobs ad helper that the ad lists (home feed, favourites) call: employers' logos and profile
 * flags from the jobs GraphQL API (a local server), and the employer screen it opens for an ad.
 */
@RunWith(RobolectricTestRunner::class)
class JobAdHelperImplTest {

    /**
     * The reply body for every request; null makes the server answer 500, which is how the failure
     * test gets a failed lookup.
     */
    private var employers: String? = null
    private val server = LocalHttpServer { employers?.let { 200 to it } ?: (500 to "") }
    private val apollo = ApolloClient.Builder().serverUrl(server.url + "graphql").build()

    private val helper = JobAdHelperImpl(
        GetEmployersDataUseCase(
            JobAdDetailsRepositoryImpl(
                apollo, apollo, apollo, mockk(), mockk(), mockk(), JobAdDetailsMapper(DateUtils(), mockk(), mockk()),
                mockk(), mockk(), mockk(), mockk(), mockk()
            )
        ),
        ExternalRouting(mockk(), mockk(), mockk())
    )

    /**
     * Builds an ad whose user id is user- plus the UUID, with category type job by default; a null
     * UUID gives a job ad with no employer UUID.
     */
    private fun jobAd(uuid: String?, logo: String? = null, type: String = "job") =
        Ad(id = "ad-$uuid", category = Ad.Category("4", type), user = User("user-$uuid", uuid = uuid, logo = logo))

    @After
    fun stop() {
        apollo.close()
        server.close()
    }

    @Test
    fun `job ads of a list get their employer's new logo and profile flag, once asked, in place`() = runBlocking {
        employers = """{"data":{"jobOfferQuery":{"employers":[
            {"id":"u-1","hasProfile":true,"logoThumbnails":{"M":"https://img/u-1.png"}},
            {"id":"u-2","hasProfile":false,"logoThumbnails":null}]}}}"""
        // Covers an employer with a new logo, an employer with no thumbnails in the reply, an ad
        // without a UUID, and a non-job ad.
        val ads = mutableListOf(jobAd("u-1", logo = "old.png"), jobAd("u-2", logo = "kept.png"), jobAd(null),
            jobAd("u-3", type = "goods"))

        helper.modifyJobAdsWithAdditionalData(ads)

        // All the asked employers go in a single request.
        assertEquals(1, server.requests.size)
        // u-1's logo is replaced, u-2 keeps its own logo because the reply has none, and the last
        // two ads stay without a logo.
        assertEquals(listOf("https://img/u-1.png", "kept.png", null, null), ads.map { it.user.logo })
        assertEquals(listOf(true, false, false, false), ads.map { it.user.hasCompanyProfile })
        // A list with no job ad that carries a UUID, and a null list, make no request, as the
        // unchanged count below shows.
        helper.modifyJobAdsWithAdditionalData(mutableListOf(jobAd(null), jobAd("u-3", type = "goods")))
        helper.modifyJobAdsWithAdditionalData(null)
        assertEquals(1, server.requests.size)
    }

    @Test
    fun `a failed lookup leaves the list as it was`() = runBlocking {
        val ads = mutableListOf(jobAd("u-1", logo = "old.png"))
        // employers is null here, so the server answers 500 and the ad keeps its old logo.
        helper.modifyJobAdsWithAdditionalData(ads)
        assertEquals("old.png", ads.single().user.logo)
    }

    @Test
    fun `the employer screen opens on the company profile, else on the seller's other ads where it may`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val started = shadowOf(activity)
        // A company-profile flag routes to the employer profile screen, passing both the UUID and
        // the user id.
        helper.openEmployerScreen(jobAd("u-1").let { it.copy(user = it.user.copy(hasCompanyProfile = true)) }, activity)
        val profile = started.nextStartedActivity
        assertEquals("com.syletia.jobs.employerprofile.publicprofile.ui.open", profile.action)
        assertEquals("u-1", profile.getStringExtra("employerUuid"))
        assertEquals("user-u-1", profile.getStringExtra("employerId"))

        // Without a profile, a sub-domain opens the business seller's ads.
        helper.openEmployerScreen(jobAd("u-2").copy(subDomain = "shop"), activity)
        assertEquals("com.norravia.businessuserads.open", started.nextStartedActivity.action)
        // With neither a sub-domain nor other ads enabled, nothing is started.
        helper.openEmployerScreen(jobAd("u-2"), activity)
        assertNull(started.nextStartedActivity)
        // With other ads enabled, the seller's other ads open.
        helper.openEmployerScreen(jobAd("u-2").let { it.copy(user = it.user.copy(isOtherAdsEnabled = true)) }, activity)
        assertEquals("com.norravia.userads.open", started.nextStartedActivity.action)
    }
}
