/*
 * Turns the pager's paged ad models for one list type into paged MyAd items, each tagged with a
 * job-category flag and the Poland delivery setting.
 */
package pl.velvolin.fragments.myads.domain

import androidx.paging.PagingData
import androidx.paging.map
import com.norravia.category.Categories
import com.norravia.myads.MyAdListType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.fragments.myads.datasource.PagerProvider

class GetMyAdsUseCase @Inject constructor(
    private val pagerProvider: PagerProvider,
    private val categories: Categories,
    private val configurationPreference: ConfigurationPreference,
) {

    operator fun invoke(type: MyAdListType): Flow<PagingData<MyAd>> {
        // Both flags are computed per item as each PagingData emission is mapped, so the delivery
        // setting is read at mapping time rather than once per call.
        return pagerProvider.providePager(type).map { pagingData ->
            pagingData.map { model ->
                MyAd(
                    model,
                    jobCategory = categories.isJobCategory(model.categoryId.toString()),
                    polandDeliveryEnabled = configurationPreference.isDeliveryPolandEnabled,
                )
            }
        }
    }
}
