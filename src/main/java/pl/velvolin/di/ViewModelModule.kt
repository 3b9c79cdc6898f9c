/*
 * Registers with Koin how to build the app's view models and one helper object. Each bare get() is
 * resolved by type from whatever else is registered in the Koin graph when the view model is
 * created. Entries with a destructured lambda parameter need the caller to pass those values, in
 * the same order, through parametersOf when requesting the view model. Koin's viewModel entries
 * hand the instance to the Android ViewModel machinery, so it is kept for the lifetime of its
 * owner.
 */
package pl.velvolin.di

import android.content.Context
import com.norravia.common.captcha.CaptchaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvolin.activities.PostAdDeliveryViewModel
import pl.velvolin.activities.abuse.AbuseStateHolder
import pl.velvolin.activities.abuse.AbuseViewModel
import pl.velvolin.data.BottomNavigationViewModel
import pl.velvolin.data.MultiPhotoChooserViewModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.viewmodel.DeliveryViewModel
import pl.velvolin.features.safedeal.domain.viewmodel.PendingOrderViewModel
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.CityPickerViewModel
import pl.velvolin.features.safedeal.ui.buyer.contactdetails.ContactDetailsViewModel
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.DeliveryDetailsViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.PaymentViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.UserCardsViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel
import pl.velvolin.features.safedeal.ui.transaction.transfer.TransactionChangeTransferViewModel
import pl.velvolin.fragments.location.viewmodel.SelectCityViewModel
import pl.velvolin.fragments.location.viewmodel.SelectDistrictViewModel
import pl.velvolin.helpers.context.getPrimaryLocale
import pl.velvolin.settings.profile.cognito.models.dto.UsernameModel
import pl.velvolin.settings.profile.cognito.remind.viewmodel.ForgottenPasswordConfirmViewModel
import pl.velvolin.settings.profile.cognito.remind.viewmodel.ForgottenPasswordUsernameViewModel

/**
 * The module must be loaded into Koin before any of these view models is requested, or their
 * resolution fails at runtime.
 */
val viewModelModule = module {

    viewModel { CaptchaViewModel(get(), get()) }

    viewModel { ForgottenPasswordUsernameViewModel(get(), get()) }
    // The caller supplies the UsernameModel; the three get() arguments come from the graph.
    viewModel { (username: UsernameModel) ->
        ForgottenPasswordConfirmViewModel(
                get(),
                get(),
                get(),
                username
        )
    }

    viewModel { PendingOrderViewModel(get(), get()) }
    viewModel { ContactDetailsViewModel(get(), get(), get()) }
    viewModel { DeliveryDetailsViewModel(get(), get()) }
    viewModel { PaymentDetailsViewModel(get(), get()) }
    viewModel { UserCardsViewModel(get(), get()) }
    viewModel { PaymentViewModel(get(), get()) }
    viewModel { TransactionAcceptViewModel(get(), get(), get()) }
    // Parameters are read by position, so the caller must pass the Transaction first and the
    // String tag second.
    viewModel { (transaction: Transaction, tag: String) ->
        TransactionDetailsViewModel(
                get(),
                get(),
                get(),
                get(),
                transaction,
                tag
        )
    }
    viewModel { TransactionChangeTransferViewModel(get(), get()) }
    // The locale is read from the Context at creation time, so a Context must be registered in the
    // graph; the caller supplies only the UserType.
    viewModel { (userType: UserType) -> TransactionListViewModel(get<Context>().getPrimaryLocale(), userType, get()) }
    // Both parameters are Strings, so passing them in swapped order still compiles but gives the
    // order key as the order number; order number comes first.
    viewModel { (orderNumber: String, orderKey:String) -> TransactionCompletedViewModel(orderNumber, orderKey, get(), get()) }
    viewModel { RejectTransactionViewModel(get(), get()) }
    viewModel { DeliveryViewModel(get(), get()) }

    viewModel { PostAdDeliveryViewModel(get(), get()) }

    // The caller passes the seller's email; the other three arguments are resolved by type.
    viewModel { (sellerEmail: String) -> AbuseViewModel(get(), get(), get(), sellerEmail) }
    // The caller supplies the city id as an Int.
    viewModel { (cityId: Int) ->
        CityPickerViewModel(get(), cityId)
    }
    // As a factory, each injection gets a new AbuseStateHolder, so separate consumers never share
    // one.
    factory { AbuseStateHolder() }

    viewModel { BottomNavigationViewModel(get(), get()) }

    viewModel { MultiPhotoChooserViewModel(get(), get()) }

    viewModel { SelectDistrictViewModel(get(), get()) }
    viewModel { SelectCityViewModel(get(), get()) }
}
