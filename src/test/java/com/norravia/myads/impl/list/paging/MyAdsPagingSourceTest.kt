/*
 * Drives MyAdsPagingSource directly with a fake repository that records each loadItems call and
 * returns whatever answer holds. A test sets the reply, loads, and then inspects both the pages
 * and the recorded requests. The real MyAdsActionsProvider and BannerManager are used, with
 * preferences that always allow the salary banner, so the banners come from the manager's own
 * rules. The load helper turns a null key into a refresh and any other key into an append, both
 * with a load size of 20.
 */
package com.norravia.myads.impl.list.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.norravia.common.core.Country
import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.list.banner.Banner
import com.norravia.myads.impl.list.banner.BannerManager
import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.preferences.MyAdsPreferences
import com.norravia.myads.impl.utils.PriceFormatter
import com.norravia.myads.impl.utils.TimeProvider
import io.mockk.mockk
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * My Ads' list pages: each load asks the gateway for 20 ads of the list's status from its offset, and each ad gets its
 * actions and at most one banner (extend before salary; salary on at most two ads of a list, counted again from the
 * first page; a failed reposting's message).
 */
class MyAdsPagingSourceTest {

    /**
     * Each loadItems call as (status, limit, offset), in call order.
     */
    private val requests = mutableListOf<Triple<AdStatus, Int, Int>>()
    /**
     * Shared by every load; a test reassigns it before the loads that should see a new reply.
     */
    private var answer: Result<List<MyAd>> = Result.success(emptyList())

    /**
     * Only loadItems records and answers with the shared reply; the other members return fixed
     * results.
     */
    private val repository = object : MyAdsRepository {
        override suspend fun getAd(adId: String, isFetchRefreshPrice: Boolean) = Result.failure<MyAd>(UnsupportedOperationException())
        override suspend fun getModerationReason(adId: String) = Result.failure<String>(UnsupportedOperationException())
        override suspend fun isActivelySellingGoods() = Result.success(false)
        override suspend fun isActivelySellingServices() = Result.success(false)
        override suspend fun loadItems(adsStatus: AdStatus, limit: Int, offset: Int): Result<List<MyAd>> {
            requests += Triple(adsStatus, limit, offset)
            return answer
        }
    }

    /**
     * showAddSalaryBanner is true, so job ads can get the salary banner; the onboarding and
     * feedback checks return false.
     */
    private val preferences = object : MyAdsPreferences {
        override suspend fun onAddSalaryBannerDismissed() = Unit
        override suspend fun onRepostingSellerTakeRateOnboarding() = Unit
        override suspend fun showAddSalaryBanner() = true
        override suspend fun showRepostingSellerTakeRateOnboarding() = false
        override suspend fun onAccountStatsFeedback() = Unit
        override suspend fun canProvideAccountStatsFeedback() = false
    }

    /**
     * The BannerManager's other collaborators are mocks; the relaxed ones return defaults for any
     * call.
     */
    private fun source(type: MyAdListType) = MyAdsPagingSource(
        repository,
        MyAdsActionsProvider(PriceFormatter(Locale("pl", "PL"))),
        BannerManager(mockk(), mockk(relaxed = true), preferences, TimeProvider(), Country.Poland, mockk(relaxed = true)),
        type,
    )

    /**
     * Defaults give an active, non-job ad that expires in 20 days with validTo far ahead; tests
     * change only the fields a banner depends on.
     */
    private fun ad(
        id: Int,
        status: AdStatus = AdStatus.Active,
        isJob: Boolean = false,
        daysToExpire: Int = 20,
        repostingStatus: MyAd.RepostingStatus? = null,
    ) = MyAd(
        id = id, categoryId = 12, title = "Ad $id", validTo = "2027-06-01T10:00:00Z", status = status,
        photos = emptyList(), activatedAt = "2024-05-01T10:00:00Z", createdAt = "2024-04-30T10:00:00Z",
        refreshPrice = null, promotedTo = null, delivery = MyAd.Delivery(false, null),
        stats = MyAd.Stats(views = 10, observed = 2, phones = 1, conversations = 0, loadedSuccessfully = true),
        price = MyAd.Price("price", "100", "PLN"), freeRefresh = false, daysToExpire = daysToExpire, editable = true,
        salary = null, partnerAd = false, vasSuggester = null, reposting = false, actionPending = false, isJob = isJob,
        categories = listOf(MyAd.Category(12, "Jobs", "l1")), salaryPortugal = null, isPromoted = false,
        repostingStatus = repostingStatus, hasSellerTakeRate = false,
    )

    /**
     * A null key is a Refresh with no key; any other key is an Append from that key, both asking
     * for 20.
     */
    private fun MyAdsPagingSource.load(key: Int?): LoadResult<Int, MyAdModel> = runBlocking {
        load(if (key == null) LoadParams.Refresh(null, 20, false) else LoadParams.Append(key, 20, false))
    }

    /**
     * The cast throws ClassCastException on an Error result, so it is used only where a page is
     * expected.
     */
    private val LoadResult<Int, MyAdModel>.page get() = this as LoadResult.Page<Int, MyAdModel>

    /**
     * Each item's banner class name, or null when the ad has none.
     */
    private fun LoadResult<Int, MyAdModel>.banners() = page.data.map { it.banner?.let { banner -> banner::class.simpleName } }

    @Test
    fun `each ad gets at most one banner, salary on two ads of a list until it loads again from the start`() {
        // Traced: ad 1 is a job ad expiring in 2 days, so it gets Extend, which wins over salary;
        // ads 2 and 3 take the two salary slots; ad 4 gets nothing because the cap is reached; ad
        // 5 is finished with a failed reposting, so it gets Reposting with its message.
        answer = Result.success(
            listOf(
                ad(1, isJob = true, daysToExpire = 2),
                ad(2, isJob = true),
                ad(3, isJob = true),
                ad(4, isJob = true),
                ad(5, status = AdStatus.Finished, repostingStatus = MyAd.RepostingStatus(false, "Reposting limit reached"))
            )
        )
        val source = source(MyAdListType.Active)
        val first = source.load(null)
        assertEquals(listOf("Extend", "Salary", "Salary", null, "Reposting"), first.banners())
        assertEquals(2, (first.page.data[0].banner as Banner.Extend).daysToExpire)
        assertEquals("Reposting limit reached", (first.page.data[4].banner as Banner.Reposting).error)
        // A short page is the last one.
        assertNull(first.page.nextKey)

        // A second refresh on the same source yields the same banners, so the salary count starts
        // over on a load from the start.
        assertEquals(listOf("Extend", "Salary", "Salary", null, "Reposting"), source.load(null).banners())
    }

    @Test
    fun `pages go on by 20 from the list's status, a short page ends them and a failed load is an error`() {
        // Twenty ads make a full page, so a next key is given.
        answer = Result.success((1..20).map { ad(it) })
        val source = source(MyAdListType.Archive)
        val first = source.load(null)
        // The first page's next key is 0, and appending with key 0 asks for offset 20, as the
        // recorded requests show.
        assertEquals(0, first.page.nextKey)
        source.load(first.page.nextKey)
        // The archive list asks the repository for Finished ads.
        assertEquals(listOf(Triple(AdStatus.Finished, 20, 0), Triple(AdStatus.Finished, 20, 20)), requests)

        // A failed Result from the repository surfaces as LoadResult.Error instead of throwing.
        answer = Result.failure(IllegalStateException("offline"))
        assertTrue(source.load(20) is LoadResult.Error)
    }
}
