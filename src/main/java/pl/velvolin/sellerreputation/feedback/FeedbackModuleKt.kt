/*
 * Wires the seller feedback feature into Koin: one shared repository, data source and
 * feedback-collecting helper, plus a fresh instance of each backend data source on every
 * injection. Two boolean flags come from Laquesis under named qualifiers and are re-evaluated
 * whenever a factory resolves them.
 */
package pl.velvolin.sellerreputation.feedback

import android.content.Context
import com.norravia.common.coroutines.AppDispatchers
import com.norravia.common.misc.sellerreputation.KhonorService
import com.norravia.common.misc.sellerreputation.feedback.CollectFeedbackHelper
import com.norravia.common.misc.sellerreputation.feedback.FeedbackDataSource
import com.norravia.common.misc.sellerreputation.feedback.FeedbackDataSourceImpl
import com.norravia.common.misc.sellerreputation.feedback.FeedbackFlags
import com.syletia.laquesis.main.Laquesis
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.app.userads.domain.UserAdsUseCase
import pl.velvolin.config.ApiConfig
import pl.velvolin.helpers.managers.AppManager
import pl.velvolin.logic.connection.services.restapi.RestApiService2
import pl.velvolin.sellerreputation.feedback.data.AdsFeedbackDataSource
import pl.velvolin.sellerreputation.feedback.data.KhonorFeedbackDataSource
import pl.velvolin.sellerreputation.feedback.data.RestFeedbackDataSource

val feedbackModule = module {
    // As a singleton, the repository receives the feedback_enabled value once, at first creation,
    // so later flag changes do not reach it.
    single { FeedbackRepository(get<FeedbackDataSource>(), get<AppManager>(), get<ApiConfig>(), get<Boolean>(named("feedback_enabled"))) }
    single<FeedbackDataSource> { FeedbackDataSourceImpl() }
    // Collecting feedback uses only the REST and ads sources, not the Khonor source.
    single<CollectFeedbackHelper> { CollectFeedbackHelperImpl(get<Context>(), get<RestFeedbackDataSource>(), get<AdsFeedbackDataSource>()) }
    factory { KhonorFeedbackDataSource(get<KhonorService>()) }
    factory { RestFeedbackDataSource(get<RestApiService2>()) }
    factory { AdsFeedbackDataSource(get<AdsRestService>()) }
    // Koin keeps one FeedbackViewModel per ViewModel owner; resolution fails unless a String is
    // registered under the country_code qualifier.
    viewModel {
        FeedbackViewModel(
            get<String>(named("country_code")),
            get<AppDispatchers>(),
            get<KhonorFeedbackDataSource>(),
            get<UserAdsUseCase>(),
            get<AdsFeedbackDataSource>()
        )
    }
    // Feedback is enabled when any of the feedback flags is on
    factory(named("feedback_enabled")) { FeedbackFlags.Names.names().any { Laquesis.isFlagEnabled(it) } }
    // Checked against Laquesis again on every resolution.
    factory(named("feedback_pending")) { Laquesis.isFlagEnabled("SRT-770") }
}
