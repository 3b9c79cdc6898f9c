/*
 * Wires the monetization feature into Koin: one Retrofit-backed MonetizationApi, a set of use
 * cases created fresh per injection, and view models that combine injected dependencies with
 * values passed in by the caller. Use cases get their repositories from the graph, and view models
 * get their use cases the same way, so the path goes view model, then use case, then repository.
 * View models declared with a destructured lambda need their parameters passed in the declared
 * order with matching types.
 */
package com.syletia.olx.monetization.di

import com.norravia.common.coroutines.AppDispatchers
import com.norravia.common.tracking.Tracker
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.usecase.ActivateUseCase
import com.syletia.olx.monetization.domain.usecase.ExtendUseCase
import com.syletia.olx.monetization.domain.usecase.GetInvoiceUseCase
import com.syletia.olx.monetization.domain.usecase.GetPaidCategoriesUseCase
import com.syletia.olx.monetization.domain.usecase.GetPhoneNumberUseCase
import com.syletia.olx.monetization.domain.usecase.GetPricingsUseCase
import com.syletia.olx.monetization.domain.usecase.GetSubcategories
import com.syletia.olx.monetization.domain.usecase.GetTopUpsUseCase
import com.syletia.olx.monetization.domain.usecase.GetTransactionStatusUseCase
import com.syletia.olx.monetization.domain.usecase.GetVariantsUseCase
import com.syletia.olx.monetization.domain.usecase.GetVasesUseCase
import com.syletia.olx.monetization.domain.usecase.GetZonesUseCase
import com.syletia.olx.monetization.domain.usecase.PostPhoneNumberUseCase
import com.syletia.olx.monetization.domain.usecase.PostTransactionUseCase
import com.syletia.olx.monetization.domain.usecase.PutInvoiceUseCase
import com.syletia.olx.monetization.hub.MonetizationHubViewModel
import com.syletia.olx.monetization.presentation.activate.ActivateViewModel
import com.syletia.olx.monetization.presentation.categories.CategoryDto
import com.syletia.olx.monetization.presentation.categories.viewmodel.CategoriesViewModel
import com.syletia.olx.monetization.presentation.categories.viewmodel.SubCategoriesViewModel
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusViewModel
import com.syletia.olx.monetization.presentation.extend.ExtendViewModel
import com.syletia.olx.monetization.presentation.invoice.viewmodel.InvoiceDetailsViewModel
import com.syletia.olx.monetization.presentation.invoice.viewmodel.InvoiceViewModel
import com.syletia.olx.monetization.presentation.payment.VasesViewModel
import com.syletia.olx.monetization.presentation.pricings.viewmodel.PayViewModel
import com.syletia.olx.monetization.presentation.topup.viewmodel.TopUpViewModel
import com.syletia.olx.monetization.presentation.variants.SingleVariantViewModel
import com.syletia.olx.monetization.presentation.variants.VariantsViewModel
import com.syletia.olx.monetization.presentation.zones.ZonesViewModel
import java.text.NumberFormat
import java.util.Locale
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * With override = true, these definitions may replace earlier definitions of the same type when
 * this module is loaded after them.
 */
val monetizationModule = module(override = true) {

    // Built once and shared, so every use case that depends on MonetizationApi talks to the same
    // Retrofit proxy.
    single {
        // newBuilder derives a client from the shared named OkHttpClient, keeping its settings, so
        // anything added to this builder stays local to the monetization API.
        val client = get<OkHttpClient>(named("HTTP_REST_API")).newBuilder()
        Retrofit.Builder()
            .baseUrl(
                get<String>(named("BASE_REST_API_URL"))
            )
            .addConverterFactory(get<Converter.Factory>(named("KOTLIN_CONVERTER_FACTORY")))
            .client(client.build())
            .build()
            .create(MonetizationApi::class.java)
    }

    // A factory returns a new use case each time one is injected, so use cases hold no state
    // between view models.
    factory { GetPaidCategoriesUseCase(categoriesRepository = get()) }
    factory { GetSubcategories(categoriesRepository = get()) }
    factory { GetVariantsUseCase(transactionRepository = get()) }
    factory { GetZonesUseCase(zoneRepository = get()) }
    factory { GetPricingsUseCase(pricingsRepository = get()) }
    // This is the only use case here that also takes abManager, resolved from the graph like the
    // repository.
    factory { PostTransactionUseCase(transactionRepository = get(), abManager = get()) }
    factory { GetTransactionStatusUseCase(transactionRepository = get()) }
    factory { GetVasesUseCase(fatVaseRepository = get()) }
    factory { ActivateUseCase(activateRepository = get()) }
    factory { GetPhoneNumberUseCase(repository = get()) }
    factory { PostPhoneNumberUseCase(repository = get()) }
    factory { GetInvoiceUseCase(repository = get()) }
    factory { ExtendUseCase(extendRepository = get()) }
    factory { GetTopUpsUseCase(topUpsRepository = get()) }
    factory { GetInvoiceUseCase(repository = get()) }
    factory { PutInvoiceUseCase(repository = get()) }

    // The CategoriesViewModel and the other view models without a parameter lambda are built
    // entirely from graph dependencies.
    viewModel {
        CategoriesViewModel(
            getPaidCategoriesUseCase = get(),
            resourceProvider = get()
        )
    }
    // The CategoryDto comes from the caller's parameters, not from the graph, so resolving this
    // view model without one fails.
    viewModel { (category: CategoryDto) ->
        SubCategoriesViewModel(category, getSubcategoriesUseCase = get())
    }
    // The parameters must arrive in the order list, nullable Int, String. For example, passing
    // listOf("12"), null and a pricingFor string gives a VariantsViewModel with no category filter
    // value.
    viewModel { (adIds: List<String>, categoryId: Int?, pricingFor: String) ->
        VariantsViewModel(
            adIds = adIds,
            categoryId = categoryId,
            pricingFor = pricingFor,
            getVariantsUseCase = get()
        )
    }
    // Takes the same three caller parameters in the same order as VariantsViewModel, while
    // dispatchers, the currency NumberFormat and five use cases come from the graph.
    viewModel { (adIds: List<String>, categoryId: Int?, pricingFor: String) ->
        PayViewModel(
            adIds = adIds,
            categoryId = categoryId,
            pricingFor = pricingFor,
            appDispatchers = get<AppDispatchers>(),
            getPricingsUseCase = get(),
            postTransactionUseCase = get(),
            getPhoneNumberUseCase = get(),
            postPhoneNumberUseCase = get(),
            getInvoiceUseCase = get(),
            currencyFormat = get<NumberFormat>()
        )
    }
    // Only the identifiers and Params come from the caller, while tracking and dispatchers are
    // injected.
    viewModel { (appTransId: String, pricingFor: String, params: TransactionStatusViewModel.Params) ->
        TransactionStatusViewModel(
            appTransId = appTransId,
            pricingFor = pricingFor,
            params = params,
            getTransactionStatusUseCase = get(),
            tracker = get<Tracker>(),
            appDispatchers = get<AppDispatchers>()
        )
    }
    // Four positional parameters are expected. Swapping adId and pricingFor would still type-check
    // because both are Strings, so order is the only guard.
    viewModel { (variantId: Int, adId: String, pricingFor: String, isBuyVariant: Boolean) ->
        VasesViewModel(
            variantId = variantId,
            adId = adId,
            pricingFor = pricingFor,
            isBuyVariant = isBuyVariant,
            getVasesUseCase = get(),
            locale = get<Locale>()
        )
    }
    // Here adId comes before pricingFor and categoryId. This order differs from the variants and
    // pricing view models, so callers must follow this declaration.
    viewModel { (adId: String, pricingFor: String, categoryId: Int?) ->
        ZonesViewModel(
            appDispatchers = get<AppDispatchers>(),
            adId = adId,
            pricingFor = pricingFor,
            categoryId = categoryId,
            getZonesUseCase = get()
        )
    }
    // adId is an Int here, unlike the String ids used by the other view models.
    viewModel { (adId: Int) ->
        val activateUseCase = get<ActivateUseCase>()
        val variantsUseCase = get<GetVariantsUseCase>()
        // The business-user flag is looked up as a named Boolean in the graph rather than passed
        // by the caller.
        val isBusinessUser = get<Boolean>(named("is_business_user"))
        ActivateViewModel(
            adId = adId,
            activateUseCase = activateUseCase,
            getVariantsUseCase = variantsUseCase,
            isBusinessUser = isBusinessUser
        )
    }

    // The caller's adId is handed to the constructor as loadAdId.
    viewModel { (adId: String, variantId: Int, pricingFor: String) ->
        SingleVariantViewModel(
            loadAdId = adId,
            variantId = variantId,
            pricingFor = pricingFor,
            getVariantsUseCase = get()
        )
    }

    // This follows the same pattern as the activate definition, with ExtendUseCase in place of
    // ActivateUseCase and the named business-user flag from the graph.
    viewModel { (adId: Int) ->
        val extendUseCase = get<ExtendUseCase>()
        val variantsUseCase = get<GetVariantsUseCase>()
        val isBusinessUser = get<Boolean>(named("is_business_user"))
        ExtendViewModel(
            adId = adId,
            extendUseCase = extendUseCase,
            getVariantsUseCase = variantsUseCase,
            isBusinessUser = isBusinessUser
        )
    }

     // It has no dependencies or parameters.
     viewModel {
         MonetizationHubViewModel()
    }

    // Unlike the activate and extend view models, this one takes isBusinessUser from the caller's
    // parameters.
    viewModel { (isBusinessUser: Boolean) ->
        TopUpViewModel(
            getTopUpsUseCase = get(),
            isBusinessUser = isBusinessUser
        )
    }

    // Reading and updating invoices use two separate use cases, both injected here.
    viewModel {
        InvoiceViewModel(
            getInvoiceUseCase = get(),
            putInvoiceUseCase = get()
        )
    }

    // It is built with no dependencies or parameters.
    viewModel {
        InvoiceDetailsViewModel()
    }

}
