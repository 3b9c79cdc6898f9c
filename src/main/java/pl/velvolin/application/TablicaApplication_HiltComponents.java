/*
 * Declares the tree of Dagger components that Hilt uses to inject the application, its activities,
 * fragments, views, ViewModels and services. SingletonC is the root. Each nested builder module
 * names one child component and binds that child's builder to the matching Hilt builder interface,
 * so the component that lists the module becomes the parent. The resulting chain is SingletonC to
 * ActivityRetainedC, which has ActivityC and ViewModelC as children; ActivityC has FragmentC and
 * ViewC; FragmentC has ViewWithFragmentC; ServiceC hangs directly off SingletonC. A child sees
 * every binding of its ancestors, and a parent must exist before any child can be built.
 */
package pl.velvolin.application;

import pl.velvolin.features.safedeal.ui.view.DeliveryButton_GeneratedInjector;
import com.norravia.chat.widgets.di.WidgetsModule;
import com.norravia.chat.widgets.message.viewmodel.CustomSingleClosedQuestionViewModel_HiltModules;
import com.norravia.ad.buyertakerate.BtrModule;
import com.norravia.ad.phone.AdPhoneModule;
import com.norravia.ad.phone.AdPhoneViewModelImpl_HiltModules;
import com.norravia.ad.phone.ContactDialogFragment_GeneratedInjector;
import com.norravia.ad.phone.ContactDialogViewModel_HiltModules;
import com.norravia.ad.tracking.AdTrackingModule;
import com.norravia.ad.ui.di.HiltWrapper_AdUiModule;
import com.norravia.ad.ui.widgets.AdDeliveryPricesFragment_GeneratedInjector;
import com.norravia.ad.ui.widgets.AdDeliveryPricesViewModelImpl_HiltModules;
import com.norravia.adreport.AdReportActivity_GeneratedInjector;
import com.norravia.adreport.AdReportViewModel_HiltModules;
import com.norravia.adreport.data.di.AdReportModule;
import com.norravia.adreport.data.di.AdReportRepositoryModule;
import com.norravia.adreport.views.datacollection.AdReportDataCollectionViewModel_HiltModules;
import com.norravia.adverification.AdVerificationModule;
import com.norravia.blockreport.impl.block.BlockUserActivity_GeneratedInjector;
import com.norravia.blockreport.impl.block.BlockUserViewModel_HiltModules;
import com.norravia.blockreport.impl.report.ReportUserActivity_GeneratedInjector;
import com.norravia.blockreport.impl.report.ReportUserViewModel_HiltModules;
import com.norravia.blockreport.impl.wiring.HiltBlockReportModule;
import com.norravia.apprating.AppRatingActivity_GeneratedInjector;
import com.norravia.auth.di.AnonymousAuthModule;
import com.norravia.auth.di.AuthenticationModule;
import com.norravia.auth.login.LoginInitializersModule;
import com.norravia.auth.ui.AuthenticationViewModel_HiltModules;
import com.norravia.auth.ui.LoginActivity_GeneratedInjector;
import com.norravia.auth.ui.LogoutTabActivity_GeneratedInjector;
import com.norravia.category.di.CategoriesModule;
import com.norravia.common.HiltLibraryDatetimeModule;
import com.norravia.common.category.chooser.CategoryChooserActivity_GeneratedInjector;
import com.norravia.common.category.chooser.CategoryChooserViewModel_HiltModules;
import com.norravia.common.category.chooser.CategorySuggesterViewModel_HiltModules;
import com.norravia.common.data.openapi.parameters.ValueParamFormatter;
import com.norravia.common.legacy.i2Api.I2Module;
import com.norravia.delivery.checkout.CheckoutActivity_GeneratedInjector;
import com.norravia.delivery.checkout.HiltWrapper_CheckoutModule;
import com.norravia.delivery.checkout.dateTimePicker.CheckoutDateTimePickerActivity_GeneratedInjector;
import com.norravia.delivery.checkout.inputpage.CheckoutInputScreenViewModel_HiltModules;
import com.norravia.delivery.checkout.inputpage.section.delivery.DeliverySectionViewModelImpl_HiltModules;
import com.norravia.delivery.checkout.inputpage.section.donation.DonationSectionViewModel_HiltModules;
import com.norravia.delivery.checkout.inputpage.section.invoice.CheckoutInvoiceViewModel_HiltModules;
import com.norravia.delivery.checkout.inputpage.section.payment.PaymentSectionViewModel_HiltModules;
import com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker.CityPickerActivity_GeneratedInjector;
import com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker.CityPickerViewModel_HiltModules;
import com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker.HiltWrapper_CityPickerModule;
import com.norravia.delivery.checkout.inputpage.section.pickuppoint.InputPickupPointSectionViewModel_HiltModules;
import com.norravia.delivery.checkout.success.SuccessActivity_GeneratedInjector;
import com.norravia.delivery.checkout.success.SuccessViewModel_HiltModules;
import com.norravia.delivery.checkout.summary.CheckoutSummaryScreenViewModel_HiltModules;
import com.norravia.delivery.checkout.summary.donation.DonationSummaryViewModel_HiltModules;
import com.norravia.delivery.checkout.summary.prefillDecision.PrefillDecisionViewModel_HiltModules;
import com.norravia.delivery.checkout.summary.price.SummaryPriceViewModelImpl_HiltModules;
import com.norravia.delivery.checkout.summary.termsAndConditionsConsent.CheckoutTermsAndConditionsConsentViewModel_HiltModules;
import com.norravia.delivery.confirmation.ConfirmationModule;
import com.norravia.delivery.flagcontrol.FlagControlModule;
import com.norravia.delivery.kyc.impl.businessbanner.BusinessSuccessBannerViewModel_HiltModules;
import com.norravia.delivery.kyc.impl.di.KycModule;
import com.norravia.delivery.kyc.impl.di.KycSingletonModule;
import com.norravia.delivery.kyc.impl.profile.KycProfileViewModel_HiltModules;
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity_GeneratedInjector;
import com.norravia.delivery.optin.DeliveryOptInSingletonModule;
import com.norravia.delivery.optin.DeliveryOptInViewModel_HiltModules;
import com.norravia.delivery.optin.di.DeliveryOptInModule;
import com.norravia.delivery.optin.kyc.OptInKycModule;
import com.norravia.delivery.optin.kyc.OptInKycPublicModule;
import com.norravia.delivery.orderrejection.BuyerCancellationBottomSheetViewModel_HiltModules;
import com.norravia.delivery.orderrejection.HiltWrapper_SellerRejectionModule;
import com.norravia.delivery.orderrejection.SellerRejectionBottomSheetViewModel_HiltModules;
import com.norravia.delivery.orderrejection.initialstep.BuyerInitialRejectionStepViewModel_HiltModules;
import com.norravia.delivery.orderrejection.initialstep.SellerInitialRejectionStepViewModel_HiltModules;
import com.norravia.delivery.orderrejection.laststep.BuyerLastRejectionStepViewModel_HiltModules;
import com.norravia.delivery.orderrejection.laststep.SellerLastRejectionStepViewModel_HiltModules;
import com.norravia.delivery.orderrejection.reasonstep.BuyerReasonRejectionStepViewModel_HiltModules;
import com.norravia.delivery.orderrejection.reasonstep.SellerReasonRejectionStepViewModel_HiltModules;
import com.norravia.delivery.pl.impl.ui.kycdata.KycDataFragment_GeneratedInjector;
import com.norravia.delivery.pl.impl.ui.kycdata.KycDataViewModel_HiltModules;
import com.norravia.delivery.pl.impl.ui.overview.DeliveryOverviewActivity_GeneratedInjector;
import com.norravia.delivery.pl.impl.ui.overview.OverviewListFragment_GeneratedInjector;
import com.norravia.delivery.pl.impl.ui.overview.OverviewViewModel_HiltModules;
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewFragment_GeneratedInjector;
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewViewModel_HiltModules;
import com.norravia.delivery.pl.impl.wiring.HiltDeliveryModule;
import com.norravia.delivery.checkout.HiltWrapper_HiltModule;
import com.norravia.delivery.checkout.adpage.di.AdPageFragmentModule;
import com.norravia.delivery.checkout.adpage.di.HiltWrapper_AdModule;
import com.norravia.delivery.checkout.adpage.presentation.AdPageViewModelImpl_HiltModules;
import com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdFragment_GeneratedInjector;
import com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdViewModel_HiltModules;
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdFragment_GeneratedInjector;
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdViewModel_HiltModules;
import com.norravia.delivery.pl.impl.wiring.CheckoutViewModule;
import com.norravia.delivery.returns.ui.safetyPackage.SafetyPackageBottomSheet_GeneratedInjector;
import com.norravia.delivery.returns.ui.safetyPackage.SafetyPackageViewModel_HiltModules;
import com.norravia.delivery.pointpicker.PointPickerModule;
import com.norravia.delivery.pointpicker.ui.PointPickerFragment_GeneratedInjector;
import com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity_GeneratedInjector;
import com.norravia.delivery.pointpicker.ui.ServicePointPickerViewModel_HiltModules;
import com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailDialog_GeneratedInjector;
import com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailViewModel_HiltModules;
import com.norravia.delivery.pointpicker.ui.list.ServicePointsListFragment_GeneratedInjector;
import com.norravia.delivery.pointpicker.ui.map.MapPickerFragment_GeneratedInjector;
import com.norravia.delivery.rebuild.HiltWrapper_PointPickerModule;
import com.norravia.delivery.rebuild.geolocation.PointPickerActivity_GeneratedInjector;
import com.norravia.delivery.rebuild.geolocation.PointPickerViewModelImpl_HiltModules;
import com.norravia.delivery.rebuild.geolocation.list.ListViewModelImpl_HiltModules;
import com.norravia.delivery.rebuild.geolocation.map.MapViewModelImpl_HiltModules;
import com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModelImpl_HiltModules;
import com.norravia.delivery.rebuild.text.PointPickerTextSearchActivity_GeneratedInjector;
import com.norravia.delivery.rebuild.text.PointPickerTextSearchViewModel_HiltModules;
import com.norravia.delivery.report.di.ReportModule;
import com.norravia.delivery.report.di.DateTimeFormatterModule;
import com.norravia.delivery.report.di.NavigationModule;
import com.norravia.delivery.report.di.ReportModuleActivity;
import com.norravia.delivery.report.ui.ReportActivity_GeneratedInjector;
import com.norravia.delivery.report.ui.form.ReportFormViewModel_HiltModules;
import com.norravia.delivery.report.ui.reportSuccess.ReportSuccessViewModel_HiltModules;
import com.norravia.delivery.report.ui.contactCs.ContactCsViewModel_HiltModules;
import com.norravia.delivery.report.ui.details.ReportDetailsViewModel_HiltModules;
import com.norravia.delivery.report.ui.gallery.GalleryViewModel_HiltModules;
import com.norravia.delivery.report.ui.cancelReportSuccess.CancelReportSuccessViewModel_HiltModules;
import com.norravia.delivery.report.ui.gaveUpPayment.GiveUpPaymentSuccessViewModel_HiltModules;
import com.norravia.delivery.report.ui.replySuccess.ReplySuccessViewModel_HiltModules;
import com.norravia.delivery.report.ui.returnAccepted.ReturnAcceptedViewModel_HiltModules;
import com.norravia.delivery.returns.di.DateFormattersModule;
import com.norravia.delivery.returns.di.FulfillmentModule;
import com.norravia.delivery.returns.di.InvoiceModule;
import com.norravia.delivery.returns.ReturnsPublicModule;
import com.norravia.delivery.returns.di.ReturnsModule;
import com.norravia.delivery.returns.ui.confirmation.ConfirmationActivity_GeneratedInjector;
import com.norravia.delivery.returns.ui.confirmation.ConfirmationViewModelImpl_HiltModules;
import com.norravia.delivery.returns.ui.confirmed.ConfirmedFragment_GeneratedInjector;
import com.norravia.delivery.returns.ui.confirmed.ConfirmedViewModelImpl_HiltModules;
import com.norravia.delivery.returns.ui.details.ReturnDetailsActivity_GeneratedInjector;
import com.norravia.delivery.returns.ui.details.ReturnDetailsViewModel_HiltModules;
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkBottomSheetActivity_GeneratedInjector;
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkViewModel_HiltModules;
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment_GeneratedInjector;
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewViewModel_HiltModules;
import com.norravia.delivery.returns.ui.serviceFee.ServiceFeeBottomSheet_GeneratedInjector;
import com.norravia.delivery.returns.ui.summary.SummaryFragment_GeneratedInjector;
import com.norravia.delivery.returns.ui.summary.SummaryViewModelImpl_HiltModules;
import com.norravia.delivery.safeDeal.di.SafeDealModule;
import com.norravia.delivery.safeDeal.ui.safetyPackage.SafetyPackageModalBottomSheetViewModel_HiltModules;
import com.norravia.delivery.sectionflow.SectionFlowModule;
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsViewModel_HiltModules;
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.PickupDetailsInputViewModel_HiltModules;
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerViewModel_HiltModules;
import com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.deliveryMethod.DeliveryMethodSectionViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.invoice.InvoiceSummaryViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.moneyTransfer.MoneyTransferSectionViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.pickupdetails.PickupDetailsSummaryViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.postingMethod.PostingMethodSummaryViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.sellerDetails.SellerDetailsViewModel_HiltModules;
import com.norravia.delivery.sectionflow.summary.sections.servicePoint.ServicePointSummaryViewModel_HiltModules;
import com.norravia.delivery.sectionflow.termsAndConditions.TermsAndConditionsViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.HiltWrapper_SellerConfirmationModule;
import com.norravia.delivery.sellerconfirmation.SellerConfirmationActivity_GeneratedInjector;
import com.norravia.delivery.sellerconfirmation.dateTimePicker.SellerConfirmationDateTimePickerActivity_GeneratedInjector;
import com.norravia.delivery.sellerconfirmation.inputpage.SellerConfirmationInputScreenViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint.DropOffPointSectionViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.inputpage.section.invoice.SellerInvoiceViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.inputpage.section.payout.PayoutSectionViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInputViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.price.SellerConfirmationPriceViewModelImpl_HiltModules;
import com.norravia.delivery.sellerconfirmation.summary.SellerConfirmationSummaryScreenViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.summary.multipleOrder.MultipleOrderViewModel_HiltModules;
import com.norravia.delivery.sellerconfirmation.summary.termsAndConditionsConsent.SellerConfirmationTermsAndConditionsConsentViewModel_HiltModules;
import com.norravia.delivery.webview.WebViewActivity_GeneratedInjector;
import com.norravia.delivery.webview.WebViewPublicModule;
import com.norravia.delivery.webview.di.DeliveryWebViewModule;
import com.norravia.design.core.compose.OlxThemeEntryPoint;
import com.norravia.fixly.di.HiltFixlyModule;
import com.norravia.fixly.ui.FixlyInfoViewModel_HiltModules;
import com.norravia.homefeed.HomeFeedFragment_GeneratedInjector;
import com.norravia.homefeed.HomeFeedViewModel_HiltModules;
import com.norravia.homefeed.banner.BannerViewModel_HiltModules;
import com.norravia.homefeed.baxter.BaxterViewModel_HiltModules;
import com.norravia.homefeed.category.CategorySectionViewModel_HiltModules;
import com.norravia.homefeed.dailydeals.DailyDealsViewModel_HiltModules;
import com.norravia.homefeed.di.ApiModule;
import com.norravia.homefeed.di.LastSearchModule;
import com.norravia.homefeed.di.NotificationHubModule;
import com.norravia.homefeed.lastsearch.LastSearchSectionViewModel_HiltModules;
import com.norravia.homefeed.observedads.ObservedAdsViewModel_HiltModules;
import com.norravia.homefeed.recentads.RecentAdsViewModel_HiltModules;
import com.norravia.listing.di.ListingImplModule;
import com.norravia.listing.filters.AdsFilteringActivity_GeneratedInjector;
import com.norravia.listing.filters.AdsFilteringViewModel_HiltModules;
import com.norravia.listing.filters.CarPartsFilterModule;
import com.norravia.listing.filters.di.ListingFiltersModule;
import com.norravia.listing.filters.experiment.HiltWrapper_ER2218Module;
import com.norravia.listing.favorites.di.FavoritesApiModule;
import com.norravia.listing.favorites.di.ObservedAdsModule;
import com.norravia.listing.favorites.di.ObservedSearchModule;
import com.norravia.listing.favorites.activities.FavoritesLoginActivity_GeneratedInjector;
import com.norravia.location.LocationChooserActivity_GeneratedInjector;
import com.norravia.listing.userads.UserAdsActivity_GeneratedInjector;
import com.norravia.listing.userads.UserAdsViewModel_HiltModules;
import com.norravia.listing.shops.BusinessUserAdsActivity_GeneratedInjector;
import com.norravia.listing.shops.di.HiltShopsModule;
import com.norravia.listing.shops.ui.ShopViewModel_HiltModules;
import com.norravia.listing.shops.ui.badges.ShopBadgesViewModel_HiltModules;
import com.norravia.listing.shops.ui.rating.ShopRatingViewModel_HiltModules;
import com.norravia.listing.shops.ui.score.ShopScoreViewModel_HiltModules;
import com.norravia.listing.shops.ui.tabs.ShopTabsViewModel_HiltModules;
import com.norravia.listing.shops.ui.tabs.adlist.ShopAdListViewModel_HiltModules;
import com.norravia.listing.shops.ui.tabs.contact.ShopContactViewModel_HiltModules;
import com.norravia.listing.tile.ExtendedSearchResultTile;
import com.norravia.listing.tile.TileView;
import com.norravia.searchsuggestion.SearchSuggestionActivity_GeneratedInjector;
import com.norravia.searchsuggestion.SearchSuggestionViewModel_HiltModules;
import com.norravia.searchsuggestion.SuggestionsFragment_GeneratedInjector;
import com.norravia.searchsuggestion.hilt.HiltWrapper_SearchModule;
import com.norravia.location.viewmodels.CityChooserViewModel_HiltModules;
import com.norravia.location.viewmodels.DistrictChooserViewModel_HiltModules;
import com.norravia.location.viewmodels.LocationChooserViewModel_HiltModules;
import com.norravia.location.viewmodels.RegionChooserViewModel_HiltModules;
import com.norravia.listing.favorites.fragments.FavoritesTabFragment_GeneratedInjector;
import com.norravia.listing.favorites.search.ObservedSearchViewModel_HiltModules;
import com.norravia.loyaltyhub.LoyaltyHubPublicModule;
import com.norravia.loyaltyhub.impl.history.TransactionHistoryViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubActivity_GeneratedInjector;
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.hub.section.balance.BalanceViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.hub.section.challenges.ChallengesViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.hub.section.redeemableitems.RedeemableItemsSectionViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.optin.OptInViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.optout.OptOutViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings.EarningsPreviewViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin.OptInDecisionViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext.RewardsContextViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.BannerModule;
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.noteligibleforwp.NotEligibleFragment_GeneratedInjector;
import com.norravia.loyaltyhub.impl.redeem.RedeemItemViewModel_HiltModules;
import com.norravia.loyaltyhub.impl.wiring.LoyaltyHubModule;
import com.norravia.myads.impl.actions.deactivate.DeactivateAdDialogFragment_GeneratedInjector;
import com.norravia.myads.impl.actions.deactivate.DeactivateAdViewModel_HiltModules;
import com.norravia.myads.impl.actions.remove.RemoveAdDialogFragment_GeneratedInjector;
import com.norravia.myads.impl.actions.remove.RemoveAdViewModel_HiltModules;
import com.norravia.myads.impl.actions.deactivate.DeactivateMyAdActivity_GeneratedInjector;
import com.norravia.myads.impl.actions.reposting.RepostingDialogFragment_GeneratedInjector;
import com.norravia.myads.impl.actions.reposting.RepostingViewModel_HiltModules;
import com.norravia.myads.impl.actions.reposting.introduction.RepostingIntroductionFragment_GeneratedInjector;
import com.norravia.myads.impl.di.MyAdsModule;
import com.norravia.myads.di.MyAdsAppModule;
import com.norravia.myads.impl.bulk.actions.di.BulkActionsModule;
import com.norravia.myads.impl.bulk.delivery.di.DeliveryModule;
import com.norravia.myads.impl.list.MyAdsViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.errorList.BulkAdActionErrorListViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel_HiltModules;
import com.norravia.myads.impl.bulk.actions.ui.BulkActionsActivity_GeneratedInjector;
import com.norravia.myads.impl.bulk.actions.ui.sheet.BulkActionsBottomSheetFragment_GeneratedInjector;
import com.norravia.myads.impl.list.MyAdsListActivity_GeneratedInjector;
import com.norravia.myads.impl.list.MyAdsListFragment_GeneratedInjector;
import com.norravia.myads.impl.preferences.MyAdsPreferencesModule;
import com.norravia.myads.impl.di.MyAdsSingletonModule;
import com.norravia.myads.impl.moderation.ModerationReasonBottomSheetFragment_GeneratedInjector;
import com.norravia.myads.impl.moderation.ModerationReasonViewModel_HiltModules;
import com.norravia.myads.impl.network.NetworkModule;
import com.norravia.myads.impl.owneractions.OwnerActionsFragment_GeneratedInjector;
import com.norravia.myads.impl.owneractions.OwnerActionsModule;
import com.norravia.myads.impl.owneractions.OwnerActionsViewModel_HiltModules;
import com.norravia.myads.impl.statistics.StatisticsViewModel_HiltModules;
import com.norravia.myads.impl.statistics.account.AccountStatisticsActivity_GeneratedInjector;
import com.norravia.buyoptions.BuyOptionsActivity_GeneratedInjector;
import com.norravia.listing.activities.AdDeliveryInfoBottomSheetActivity_GeneratedInjector;
import com.norravia.buyoptions.BuyOptionsScreenViewModelImpl_HiltModules;
import com.norravia.myads.impl.statistics.account.AccountStatisticsViewModel_HiltModules;
import com.norravia.myads.impl.statistics.ui.StatisticsActivity_GeneratedInjector;
import com.norravia.myads.navigation.MyAdsNavigationModule;
import com.norravia.myads.statistics.StatisticsModule;
import com.norravia.myolx.impl.data.di.MyOlxDataModule;
import com.norravia.myolx.impl.ui.MyOlxFragment_GeneratedInjector;
import com.norravia.myolx.impl.ui.MyOlxViewModel_HiltModules;
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider;
import com.norravia.myolx.impl.wiring.HiltMyOlxModule;
import com.norravia.olx_motors_app.di.OlxPartsWiringModule;
import com.norravia.phoneverification.impl.PhoneVerificationFragment_GeneratedInjector;
import com.norravia.phoneverification.impl.PhoneVerificationModule;
import com.norravia.phoneverification.impl.enterphone.EnterPhoneViewModel_HiltModules;
import com.norravia.phoneverification.impl.verify.VerifyViewModel_HiltModules;
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity_GeneratedInjector;
import com.norravia.sellerreputation.badges.ui.BadgePendingAchievementViewModel_HiltModules;
import com.norravia.sellerreputation.di.SellerReputationDataModule;
import com.norravia.sellerreputation.ratings.ImproveRatingActivity_GeneratedInjector;
import com.norravia.sellerreputation.ratings.RatingViewModel_HiltModules;
import com.norravia.sellerreputation.ratings.ui.RatingDashboardActivity_GeneratedInjector;
import com.norravia.sellerreputation.ratings.ui.RatingDashboardFragment_GeneratedInjector;
import com.norravia.sellerreputation.ratings.ui.RatingDashboardViewModel_HiltModules;
import com.norravia.sellerreputation.tracking.RatingTrackingHelperProvider;
import com.norravia.sellerreputation.ui.detail.RatingDetailsActivity_GeneratedInjector;
import com.norravia.sellerreputation.ui.detail.bottomsheet.RatingDetailsBottomSheetViewModel_HiltModules;
import com.norravia.sellerreputation.ui.help.RatingsHelpActivity_GeneratedInjector;
import com.norravia.sellerreputation.ui.pending.PendingRatingsListActivity_GeneratedInjector;
import com.norravia.sellerreputation.ui.pending.PendingRatingsViewModel_HiltModules;
import com.syletia.olx.monetization.presentation.invoices.InvoicesActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.invoices.InvoicesViewModel_HiltModules;
import com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryViewModel_HiltModules;
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusViewModel_HiltModules;
import com.syletia.olx.monetization.presentation.pricings.PayActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.pricings.PayFragment_GeneratedInjector;
import com.syletia.olx.monetization.presentation.pricings.viewmodel.PayViewModel_HiltModules;
import com.syletia.olx.monetization.presentation.topup.TopUpActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.topup.TopUpFragment_GeneratedInjector;
import com.syletia.olx.monetization.presentation.topup.viewmodel.TopUpViewModel_HiltModules;
import com.syletia.olx.monetization.presentation.wallet.WalletActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.wallet.WalletViewModel_HiltModules;
import com.norravia.monetization.MonetizationModule;
import com.syletia.olx.monetization.presentation.promote.PromoteAdActivity_GeneratedInjector;
import com.syletia.olx.monetization.presentation.promote.VasesFragment_GeneratedInjector;
import com.syletia.olx.monetization.presentation.promote.VasesViewModel_HiltModules;
import com.norravia.sellerreputation.ui.placed.PlacedRatingsListActivity_GeneratedInjector;
import com.norravia.sellerreputation.ui.placed.PlacedRatingsListViewModel_HiltModules;
import com.norravia.sellerreputation.ui.received.DetailedScoreViewModel_HiltModules;
import com.norravia.sellerreputation.ui.received.MyReceivedRatingsActivity_GeneratedInjector;
import com.norravia.sellerreputation.ui.received.MyReceivedRatingsViewModel_HiltModules;
import com.norravia.sellerreputation.ui.received.ReceivedRatingsViewModel_HiltModules;
import com.norravia.sellerreputation.ui.rate.RateSellerActivity_GeneratedInjector;
import com.norravia.sellerreputation.ui.rate.form.RateSellerFormViewModel_HiltModules;
import com.norravia.sellerreputation.ui.rate.result.RateSellerResultViewModel_HiltModules;
import com.norravia.services.chat.impl.ui.ChatBookingStatusViewModel_HiltModules;
import com.norravia.services.chat.impl.wiring.HiltServicesChatModule;
import com.norravia.services.common.impl.wiring.HiltServicesCommonModule;
import com.norravia.services.posting.impl.calendar.ui.PostingCalendarSwitchViewModel_HiltModules;
import com.norravia.services.posting.impl.specializations.ui.PostingSpecializationsViewModel_HiltModules;
import com.norravia.services.posting.impl.wiring.HiltServicesPostingModule;
import com.norravia.services.sfc.impl.wiring.HiltServicesSfcModule;
import com.norravia.tracker.gemius.GemiusModule;
import com.norravia.useraccounts.DataCollectionModule;
import com.norravia.useraccounts.dac7.Dac7PublicModule;
import com.norravia.useraccounts.dac7.di.Dac7Module;
import com.norravia.useraccounts.dac7.profile.presentation.Dac7OpenFormActivity_GeneratedInjector;
import com.norravia.useraccounts.dac7.profile.presentation.Dac7ProfileSectionViewModel_HiltModules;
import com.norravia.useraccounts.di.TraderApiModule;
import com.norravia.useraccounts.profile.cv.settings.AttachCvActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.data.di.UserProfileDataModule;
import com.norravia.useraccounts.profile.delete.DeleteAccountDialogFragment_GeneratedInjector;
import com.norravia.useraccounts.profile.delete.DeleteAccountViewModel_HiltModules;
import com.norravia.useraccounts.profile.di.ProfileModule;
import com.norravia.useraccounts.profile.edit.EditProfileActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.edit.EditProfileViewModel_HiltModules;
import com.norravia.useraccounts.profile.email.ChangeMailActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.email.ChangeMailViewModel_HiltModules;
import com.norravia.useraccounts.profile.notifications.NotificationsCenterActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.notifications.NotificationsCenterViewModel_HiltModules;
import com.norravia.useraccounts.profile.password.ChangePasswordActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.password.ChangePasswordViewModel_HiltModules;
import com.norravia.useraccounts.profile.personal.PersonalDataViewModel_HiltModules;
import com.norravia.useraccounts.profile.personal.PersonalProfileActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.settings.SettingsActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.settings.SettingsViewModel_HiltModules;
import com.norravia.useraccounts.profile.settings.darkmode.DarkModeSettingsActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.user.UserProfileActivity_GeneratedInjector;
import com.norravia.useraccounts.profile.user.edit.basic.EditUserBasicDataViewModel_HiltModules;
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessContactDataViewModel_HiltModules;
import com.norravia.useraccounts.profile.user.edit.business.viewmodel.EditUserBusinessDataViewModel_HiltModules;
import com.norravia.useraccounts.profile.user.overview.basic.UserProfileBasicDataViewModel_HiltModules;
import com.norravia.useraccounts.profile.user.overview.business.details.UserProfileBusinessDetailsViewModel_HiltModules;
import com.norravia.useraccounts.profile.user.overview.header.UserProfileHeaderViewModel_HiltModules;
import com.norravia.useraccounts.ui.BusinessDeclarationActivity_GeneratedInjector;
import com.norravia.useraccounts.ui.BusinessDeclarationViewModel_HiltModules;
import com.norravia.useraccounts.ui.IntroActivity_GeneratedInjector;
import com.norravia.useraccounts.ui.IntroViewModel_HiltModules;
import com.norravia.useraccounts.ui.TraderTypeActivity_GeneratedInjector;
import com.norravia.useraccounts.ui.TraderTypeViewModel_HiltModules;
import com.norravia.useraccounts.ui.result.DeclarationResultActivity_GeneratedInjector;
import com.norravia.useraccounts.ui.result.DeclarationResultViewModel_HiltModules;
import com.norravia.useraccounts.ui.review.BusinessDeclarationReviewActivity_GeneratedInjector;
import com.norravia.useraccounts.ui.review.BusinessDeclarationReviewViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsActivity_GeneratedInjector;
import com.norravia.useraccounts.ui.steps.BusinessDeclarationStepsViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.address.BusinessDeclarationAddressViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.confirmation.BusinessDeclarationConfirmationViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.contact.BusinessDeclarationContactDetailsViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.country.BusinessDeclarationCountryViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.country.list.CountryListViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.form.BusinessDeclarationFormViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResultViewModel_HiltModules;
import com.norravia.useraccounts.ui.steps.tax.BusinessDeclarationTaxViewModel_HiltModules;
import com.syletia.chat.impl.attachments.gallery.AttachmentsGalleryActivity_GeneratedInjector;
import com.syletia.chat.impl.attachments.gallery.AttachmentsGalleryViewModel_HiltModules;
import com.syletia.chat.impl.conversation.input.ChatInputViewModel_HiltModules;
import com.syletia.chat.impl.myconversations.MyConversationsFragment_GeneratedInjector;
import com.syletia.chat.impl.myconversations.MyConversationsViewModel_HiltModules;
import com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity_GeneratedInjector;
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel_HiltModules;
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsActivity_GeneratedInjector;
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel_HiltModules;
import com.syletia.chat.impl.myconversations.newlisting.ChatListingActivity_GeneratedInjector;
import com.syletia.comms.notificationhub.core.di.HiltWrapper_NotificationHubCoreModule;
import com.syletia.comms.notificationhub.di.HiltWrapper_NotificationHubModule;
import com.syletia.comms.notificationhub.ui.NotificationHubActivity_GeneratedInjector;
import com.syletia.comms.notificationhub.ui.NotificationHubScreenViewModel_HiltModules;
import com.syletia.comms.notificationhub.ui.icon.NotificationHubIconViewModel_HiltModules;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.ui.CdbBottomSheetDialogFragment_GeneratedInjector;
import com.syletia.jobs.ad.impl.cdbconsent.dialog.ui.CdbViewModel_HiltModules;
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageActivity_GeneratedInjector;
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel_HiltModules;
import com.syletia.jobs.ad.impl.jobad.JobAdViewModel_HiltModules;
import com.syletia.jobs.ad.impl.jobad.ui.JobAdFragment_GeneratedInjector;
import com.syletia.jobs.applyform.impl.applyform.ui.ApplyFormActivity_GeneratedInjector;
import com.syletia.jobs.applyform.impl.applyform.ui.ApplyFormViewModel_HiltModules;
import com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsActivity_GeneratedInjector;
import com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsViewModel_HiltModules;
import com.syletia.jobs.applyform.impl.wiring.HiltApplyFormModule;
import com.syletia.jobs.candidateprofile.impl.applyform.ui.popup.ApplyOutsideOlxDialogFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.applysuccesspage.ApplySuccessPageFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileActivity_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.NotificationsViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.profile.ui.AutoSuggestEditFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.popup.CompletedProfileDialogFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.AutoSuggestViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.edit.PreferencesOccupancyEditFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab.PreferencesComposeFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit.DeletePreferencesDialogFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.ProfileFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.DashboardComposeFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.edit.ProfileSkillsComposeEditFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.DeleteProfileDialogFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.view.EditBottomSheetDialogFragment_GeneratedInjector;
import com.syletia.jobs.candidateprofile.impl.recommendations.RecommendationsViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.wiring.HiltCandidateProfileModule;
import com.syletia.jobs.candidateprofile.impl.applyform.ui.preview.CPPreviewViewModel_HiltModules;
import com.syletia.jobs.candidateprofile.impl.applyform.ui.preview.CandidateProfilePreviewActivity_GeneratedInjector;
import com.syletia.jobs.cvparsing.impl.preview.ui.CvParsingPreviewActivity_GeneratedInjector;
import com.syletia.jobs.cvparsing.impl.preview.ui.CvParsingPreviewViewModel_HiltModules;
import com.syletia.jobs.cvparsing.impl.wiring.HiltCvParsingModule;
import com.syletia.jobs.employerpanel.applications.ui.JobApplicationsActivity_GeneratedInjector;
import com.syletia.jobs.employerpanel.applications.ui.JobApplicationsViewModel_HiltModules;
import com.syletia.jobs.employerpanel.candidate.ui.JobCandidateDetailsActivity_GeneratedInjector;
import com.syletia.jobs.employerpanel.candidate.ui.JobCandidateDetailsViewModel_HiltModules;
import com.syletia.jobs.employerpanel.impl.wiring.HiltEmployerPanelModule;
import com.syletia.jobs.employerpanel.offers.ui.JobOffersActivity_GeneratedInjector;
import com.syletia.jobs.employerpanel.offers.ui.JobOffersViewModel_HiltModules;
import com.syletia.jobs.employerpanel.shared.wiring.EmployerPanelModule;
import com.syletia.jobs.employerprofile.impl.wiring.HiltEmployerProfileModule;
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersActivity_GeneratedInjector;
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersViewModel_HiltModules;
import com.syletia.jobs.employerprofile.publicprofile.ui.EmployerProfileActivity_GeneratedInjector;
import com.syletia.jobs.employerprofile.publicprofile.ui.EmployerProfileViewModel_HiltModules;
import com.syletia.jobs.shared.wiring.HiltWrapper_JobsSharedBridge_JobsBridgeEntryPoint;
import com.syletia.jobs.shared.wiring.JobsSharedModule;
import com.syletia.olx.jobs.di.HiltJobsAdModule;
import com.syletia.olx.monetization.di.HiltMonetizationModule;
import com.syletia.olx.monetization.invoice.pl.presentation.fragment.InvoiceFragment_GeneratedInjector;
import com.syletia.olx.monetization.invoice.pl.presentation.viewmodel.InvoiceViewModel_HiltModules;
import com.syletia.olx.myolx.di.AppMyOlxModule;
import com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockActivity_GeneratedInjector;
import com.syletia.services.booking.adpage.bookingblock.impl.ui.AdBookingBlockViewModel_HiltModules;
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.AdBookingCalendarActivity_GeneratedInjector;
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.AdBookingCalendarViewModel_HiltModules;
import com.syletia.services.impl.wiring.HiltServicesModule;

import pl.velvolin.initialiser.InitializerSetModule;
import com.syletia.chat.impl.wiring.ChatModule;
import pl.velvolin.di.hilt.AdsModule;
import com.syletia.jobs.homepage.impl.homepage.ui.JobsHomepageActivity_GeneratedInjector;
import com.syletia.jobs.homepage.impl.homepage.ui.JobsHomepageViewModel_HiltModules;
import com.syletia.jobs.homepage.impl.wiring.HiltJobsHomepageModule;
import com.norravia.myads.impl.counters.CountersModule;
import com.norravia.sellerreputation.di.SellerReputationModule;
import pl.velvolin.sellerreputation.feedback.FeedbackModule;
import com.norravia.sellerreputation.feedback.ui.CollectFeedbackViewModel_HiltModules;
import com.norravia.sellerreputation.feedback.ui.FeedbackActivity_GeneratedInjector;
import pl.velvolin.sellerreputation.feedback.FeedbackDeeplinkActivity_GeneratedInjector;
import pl.velvolin.sellerreputation.ratings.RatingDeeplinkActivity_GeneratedInjector;
import pl.velvolin.profile.MergeProfileActivity_GeneratedInjector;
import pl.velvolin.fragments.myaccount.MergeProfileFragment_GeneratedInjector;
import pl.velvolin.app.devsettings.activity.DevSettingsActivity_GeneratedInjector;
import pl.velvolin.settings.profile.delete.DeleteAccountActivity_GeneratedInjector;
import pl.velvolin.app.devsettings.fragment.DevSettingsFragment_GeneratedInjector;
import pl.velvolin.app.newhomepage.SearchResultViewModel_HiltModules;
import pl.velvolin.settings.SettingsFragment_GeneratedInjector;
import pl.velvolin.settings.profile.phone.ChangePhoneNumberActivity_GeneratedInjector;
import pl.velvolin.settings.profile.phone.PhoneChangeFragment_GeneratedInjector;
import pl.velvolin.settings.profile.phone.PhoneChangeViewModel_HiltModules;
import pl.velvolin.fragments.myaccount.loader.MergeProfileLoader;
import app.main.network.services.api.profile.ProfileApiModule;
import pl.velvolin.sellerreputation.feedback.FeedbackViewModel_HiltModules;
import com.norravia.sellerreputation.ui.score.ScoreViewModel_HiltModules;
import com.syletia.jobs.ad.impl.wiring.HiltJobAdModule;
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsFragment_GeneratedInjector;
import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import pl.velvolin.activities.BottomNavigationActivity_GeneratedInjector;
import pl.velvolin.activities.abuse.AbuseActivity_GeneratedInjector;
import pl.velvolin.activities.abuse.AbuseViewModel_HiltModules;
import pl.velvolin.activities.ConfirmAccountDeleteActivity_GeneratedInjector;
import pl.velvolin.activities.DeepLinkingActivity_GeneratedInjector;
import pl.velvolin.activities.ConfirmRegistrationActivity_GeneratedInjector;
import pl.velvolin.app.settings.notifications.NotificationCenterSystemShortcutActivity_GeneratedInjector;
import pl.velvolin.activities.EmailChangedActivity_GeneratedInjector;
import pl.velvolin.activities.PasswordChangedActivity_GeneratedInjector;
import pl.velvolin.activities.account.ConfirmAccountDeleteViewModel_HiltModules;
import pl.velvolin.activities.account.I2AccountsViewModel_HiltModules;
import pl.velvolin.activities.deeplinking.DeepLinkingViewModel_HiltModules;
import pl.velvolin.app.ad.fragment.AdViewModel_HiltModules;
import pl.velvolin.app.ad.fragment.AdSectionImageFragment_GeneratedInjector;
import pl.velvolin.app.ad.views.AdDescriptionWidget_GeneratedInjector;
import pl.velvolin.fragments.myaccount.viewmodel.SingleAdLoadableViewModel_HiltModules;
import pl.velvolin.app.appupdate.AppUpdateActivity_GeneratedInjector;
import pl.velvolin.app.startup.activity.StartupActivity_GeneratedInjector;
import pl.velvolin.app.startup.activity.StartupViewModel_HiltModules;
import pl.velvolin.app.userads.activity.DeeplinkUserAdsActivity_GeneratedInjector;
import pl.velvolin.app.userads.domain.DeeplinkUserAdsViewModel_HiltModules;
import pl.velvolin.app.welcomescreen.activity.WelcomeScreenActivity_GeneratedInjector;
import pl.velvolin.profile.login.steps.SuccessScreenActivity_GeneratedInjector;
import pl.velvolin.activities.GalleryActivity_GeneratedInjector;
import pl.norravia.location.map.ui.activity.MapActivity_GeneratedInjector;
import pl.velvolin.fragments.AdGalleryFragment_GeneratedInjector;
import pl.velvolin.activities.postad.AdPreviewActivity_GeneratedInjector;
import pl.velvolin.fragments.advert.AdPreviewFragment_GeneratedInjector;
import pl.velvolin.fragments.AdGalleryViewModel_HiltModules;
import pl.velvolin.helpers.DistanceUtils;
import pl.velvolin.data.MultiPhotoChooserViewModel_HiltModules;
import pl.velvolin.data.parameters.DisplayValues;
import pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel_HiltModules;
import pl.velvolin.fragments.postad.viewmodel.PostAdMapViewModel_HiltModules;
import pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel_HiltModules;
import pl.velvolin.helpers.UserProfileHelper;
import pl.velvolin.data.BottomNavigationViewModel_HiltModules;
import pl.velvolin.data.category.cmt.di.HiltCMTModule;
import pl.velvolin.data.deeplinking.factories.DeepLinkingModule;
import pl.velvolin.di.hilt.ApiServiceModule;
import pl.velvolin.di.hilt.AppUserProfileDataModule;
import pl.velvolin.di.hilt.DevModule;
import pl.velvolin.di.hilt.FeatureFlagModule;
import pl.velvolin.di.hilt.HiltWrapper_ViewModelModule;
import pl.velvolin.di.hilt.InitializersModule;
import pl.velvolin.di.hilt.LocationModule;
import pl.velvolin.di.hilt.MainModule;
import pl.velvolin.di.hilt.MonitoringModule;
import pl.velvolin.di.hilt.ParameterModule;
import pl.velvolin.di.hilt.TrackerDataModule;
import pl.velvolin.di.hilt.TrackerModule;
import pl.velvolin.di.hilt.UserProfileUiModule;
import pl.velvolin.di.hilt.UtilModule;
import pl.velvolin.features.safedeal.ui.buyer.experimentinstallments.PayInInstallmentsActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.buyer.experimentinstallments.PayInInstallmentsViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.card.AddCardFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.card.CardDropdownFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.card.CardDropdownViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.config.CardManagementFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.config.CardManagementViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.config.DeliveryConfigActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.config.DeliveryProviderConfigFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.config.DeliveryProviderConfigViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialog_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.seller.accept.contact.TransactionContactFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.seller.accept.summary.TransactionSummaryFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionChangeSellerCardViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.buyer.purchasecompleted.PurchaseCompletedActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.buyer.payment.secure.LookUpSecureActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.buyer.payment.secure.ThreeDSSecureActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.buyer.payment.CardPaymentViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.buyer.payment.CodViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsActivity_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListFragment_GeneratedInjector;
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListViewModel_HiltModules;
import pl.velvolin.features.safedeal.ui.transaction.pendingtransaction.PendingTransactionActivity_GeneratedInjector;
import pl.velvolin.inappupdate.InAppUpdateModule;
import pl.velvolin.sellerreputation.KhonorModule;
import pl.velvolin.sellerreputation.ratings.RatingModule;
import pl.velvolin.tracker2.extensions.PostingExtDependenciesProvider;
import pl.velvolin.tracker2.extensions.TrackerExtProvider;

/**
 * Holds the Hilt components of the application and the modules that bind their builders.
 */
public final class TablicaApplication_HiltComponents {
  /**
   * The constructor is private and has no body, so the outer class is never instantiated and
   * serves only as a namespace. Everything useful lives in the static nested component classes and
   * modules, and other code reaches them by qualified names such as
   * TablicaApplication_HiltComponents.SingletonC. No state is held at this level. Each nested type
   * is independent of any outer instance, which is why all of them are declared static.
   */
  private TablicaApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the application.
   */
  @Component(
      modules = {
          HiltJobAdModule.class,
          pl.velvolin.app.feedthedog.FeedTheDogHiltModule.class,
          SellerReputationModule.class,
          FeedbackModule.class,
          CountersModule.class,
          pl.velvolin.di.hilt.ListingModule.class,
          AdsModule.class,
          WidgetsModule.class,
          ChatModule.class,
          pl.velvolin.di.hilt.ChatModule.class,
          InitializerSetModule.class,
          AdPhoneModule.class,
          AdReportModule.class,
          AdTrackingModule.class,
          HiltWrapper_AdUiModule.class,
          HiltWrapper_SearchModule.class,
          com.norravia.listing.filters.di.ApiModule.class,
          ListingFiltersModule.class,
          CarPartsFilterModule.class,
          AnonymousAuthModule.class,
          ApiModule.class,
          ApiServiceModule.class,
          ProfileApiModule.class,
          core.data.remote.api.rest.client.RestApiModule.class,
          AppMyOlxModule.class,
          AppUserProfileDataModule.class,
          ApplicationContextModule.class,
          AuthenticationModule.class,
          LoginInitializersModule.class,
          BannerModule.class,
          CategoriesModule.class,
          ConfirmationModule.class,
          Dac7Module.class,
          Dac7PublicModule.class,
          DataCollectionModule.class,
          DateTimeFormatterModule.class,
          DeepLinkingModule.class,
          DeliveryOptInModule.class,
          DeliveryOptInSingletonModule.class,
          DeliveryWebViewModule.class,
          DevModule.class,
          EmployerPanelModule.class,
          FavoritesApiModule.class,
          FeatureFlagModule.class,
          FlagControlModule.class,
          FulfillmentModule.class,
          GemiusModule.class,
          HiltApplyFormModule.class,
          HiltBlockReportModule.class,
          HiltCMTModule.class,
          HiltCandidateProfileModule.class,
          HiltCvParsingModule.class,
          HiltDeliveryModule.class,
          HiltWrapper_AdModule.class,
          com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationLauncherModule.class,
          HiltEmployerPanelModule.class,
          HiltEmployerProfileModule.class,
          HiltFixlyModule.class,
          HiltJobsAdModule.class,
          HiltJobsHomepageModule.class,
          HiltLibraryDatetimeModule.class,
          HiltMonetizationModule.class,
          HiltMyOlxModule.class,
          HiltServicesChatModule.class,
          HiltServicesCommonModule.class,
          HiltServicesModule.class,
          HiltServicesPostingModule.class,
          pl.velvolin.di.hilt.PostingModule.class,
          HiltServicesSfcModule.class,
          HiltWrapper_CheckoutModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_NotificationHubCoreModule.class,
          HiltWrapper_NotificationHubModule.class,
          pl.velvolin.di.hilt.HiltWrapper_NotificationHubModule.class,
          HiltWrapper_PointPickerModule.class,
          HiltWrapper_SellerRejectionModule.class,
          HiltWrapper_SellerConfirmationModule.class,
          I2Module.class,
          InitializersModule.class,
          JobsSharedModule.class,
          KhonorModule.class,
          KycSingletonModule.class,
          LastSearchModule.class,
          ListingImplModule.class,
          HiltWrapper_ER2218Module.class,
          LocationModule.class,
          LoyaltyHubModule.class,
          LoyaltyHubPublicModule.class,
          MainModule.class,
          MonitoringModule.class,
          MyAdsSingletonModule.class,
          MyAdsPreferencesModule.class,
          MyOlxDataModule.class,
          NavigationModule.class,
          NetworkModule.class,
          pl.velvolin.di.hilt.NetworkModule.class,
          NotificationHubModule.class,
          ObservedAdsModule.class,
          ObservedSearchModule.class,
          HiltShopsModule.class,
          OlxPartsWiringModule.class,
          ParameterModule.class,
          PhoneVerificationModule.class,
          com.norravia.phoneverification.impl.wiring.PhoneVerificationModule.class,
          PointPickerModule.class,
          com.norravia.delivery.pointpicker.pub.PointPickerModule.class,
          RatingModule.class,
          ReturnsModule.class,
          SafeDealModule.class,
          pl.velvolin.di.hilt.DeliverySingletonModule.class,
          SectionFlowModule.class,
          SellerReputationDataModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          TrackerDataModule.class,
          pl.velvolin.services.workers.UserDetailsSyncWorker_HiltModule.class,
          androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
          TrackerModule.class,
          TraderApiModule.class,
          UserProfileDataModule.class,
          UserProfileUiModule.class,
          UtilModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      pl.velvolin.app.feedthedog.FeedTheDogComponent,
      ValueParamFormatter.ParamFormatterEntryPoint,
      pl.velvolin.fragments.postad.dialogs.DeletePhotoDialogFragmentStyled.DeletePhotoDialogFragmentStyledEntryPoint,
      DisplayValues.DisplayValuesDependencyProvider,
      OlxThemeEntryPoint,
      ClickHandlerProvider,
      MergeProfileLoader.RestApiProvider,
      pl.velvolin.app.smsconfirmation.loader.RequestSmsCodeLoader.RequestSmsCodeProvider,
      pl.velvolin.app.smsconfirmation.loader.VerifySmsCodeLoader.VerifySmsCodeProvider,
      pl.velvolin.fragments.dialogs.progress.LogOutDialogFragment.LogOutProvider,
      pl.velvolin.logic.loaders.ManageViaEmailLoader.ManageViaEmailDependencies,
      RatingTrackingHelperProvider,
      HiltWrapper_JobsSharedBridge_JobsBridgeEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      TablicaApplication_GeneratedInjector,
      DistanceUtils.DistanceUtilsDependenciesProvider,
      pl.velvolin.services.workers.GetUserCityWorker.GetUserCityWorkerDependenciesProvider,
      pl.velvolin.services.workers.ParametersWorker.ParametersWorkerDependenciesProvider,
      pl.velvolin.services.workers.ParameterUpdateWorker.ParameterUpdateWorkerDependenciesProvider,
      pl.velvolin.services.workers.ObservedAdsSyncWorker.ObservedAdsSyncWorkerDependenciesProvider,
      pl.velvolin.services.ParametersService.ParametersServiceDependenciesProvider,
      pl.velvolin.app.ad.views.HiltWrapper_AdSectionTitleWidgetEntryPoint,
      UserProfileHelper.UserProfileHelperDependencyProvider,
      com.syletia.olx.contact.ContactFormFragment.ContactFormEntryPoint,
      ExtendedSearchResultTile.DependenciesProvider,
      TileView.DependencyProvider,
      pl.velvolin.di.hilt.MainModuleBridge.MainDaggerKoinInterface,
      common.ads.list.ui.fragment.BaseAdsListFragment.Dependencies,
      com.norravia.listing.recycler.viewholder.GalleryAd.DependenciesProvider,
      com.norravia.listing.recycler.viewholder.SmallAd.DependenciesProvider,
      com.norravia.listing.recycler.viewholder.SmallAdExperiment.DependenciesProvider,
      com.norravia.listing.recycler.viewholder.GridAd.DependenciesProvider,
      app.core.notifications.NotificationCancelReceiverComponent,
      pl.velvolin.logic.api.OAuthUrlBuilder.RestApiDataProviderEntryPoint,
      pl.velvolin.features.safedeal.tracking.events.transfer.ChangeTransferTracker.TrackerEntryPoint,
      PostingExtDependenciesProvider,
      pl.velvolin.features.safedeal.controller.DeliveryPostController.DeliveryPostDependenciesProvider,
      TrackerExtProvider {
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.ViewWithFragmentComponent}s.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.FragmentComponent}s.
   */
  @Subcomponent(
      modules = {
          AdPageFragmentModule.class,
          HiltWrapper_HiltModule.class,
          MyAdsNavigationModule.class,
          OwnerActionsModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements ContactDialogFragment_GeneratedInjector,
      app.core.settings.history.ads.LastViewedAdsFragment_GeneratedInjector,
      app.core.settings.history.categories.MostVisitedCategoriesFragment_GeneratedInjector,
      pl.velvolin.app.feedthedog.FeedTheDogFragment_GeneratedInjector,
      pl.velvolin.app.feedthedog.FeedTheDogRulesDialog_GeneratedInjector,
      AdDeliveryPricesFragment_GeneratedInjector,
      ChatConversationsFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      AskForDeliveryAdFragment_GeneratedInjector,
      DeliveryAdFragment_GeneratedInjector,
      SafetyPackageBottomSheet_GeneratedInjector,
      KycDataFragment_GeneratedInjector,
      OverviewListFragment_GeneratedInjector,
      PointPickerFragment_GeneratedInjector,
      ServicePointDetailDialog_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.checkout.LoyaltyHubSheet_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.delivery.DeliverySafeDealInfoDialog_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationDialog_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsFragment_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryFragment_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.DeliveryRejectionDialog_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderDialog_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.overview.details.SellerTakeRateInfoBottomSheet_GeneratedInjector,
      ServicePointsListFragment_GeneratedInjector,
      MapPickerFragment_GeneratedInjector,
      ConfirmedFragment_GeneratedInjector,
      ReturnsOverviewFragment_GeneratedInjector,
      ServiceFeeBottomSheet_GeneratedInjector,
      SummaryFragment_GeneratedInjector,
      HomeFeedFragment_GeneratedInjector,
      pl.norravia.searchresult.SearchResultFragment_GeneratedInjector,
      FavoritesTabFragment_GeneratedInjector,
      SuggestionsFragment_GeneratedInjector,
      NotEligibleFragment_GeneratedInjector,
      DeactivateAdDialogFragment_GeneratedInjector,
      RemoveAdDialogFragment_GeneratedInjector,
      ModerationReasonBottomSheetFragment_GeneratedInjector,
      RepostingDialogFragment_GeneratedInjector,
      RepostingIntroductionFragment_GeneratedInjector,
      BulkActionsBottomSheetFragment_GeneratedInjector,
      MyAdsListFragment_GeneratedInjector,
      OwnerActionsFragment_GeneratedInjector,
      MyOlxFragment_GeneratedInjector,
      PhoneVerificationFragment_GeneratedInjector,
      RatingDashboardFragment_GeneratedInjector,
      DeleteAccountDialogFragment_GeneratedInjector,
      MyConversationsFragment_GeneratedInjector,
      CdbBottomSheetDialogFragment_GeneratedInjector,
      JobAdFragment_GeneratedInjector,
      ApplyOutsideOlxDialogFragment_GeneratedInjector,
      com.syletia.jobs.candidateprofile.impl.applyform.ui.popup.ApplyValidationDialogFragment_GeneratedInjector,
      AutoSuggestEditFragment_GeneratedInjector,
      CompletedProfileDialogFragment_GeneratedInjector,
      PreferencesOccupancyEditFragment_GeneratedInjector,
      ApplicationsListFragment_GeneratedInjector,
      PreferencesComposeFragment_GeneratedInjector,
      DeletePreferencesDialogFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      DashboardComposeFragment_GeneratedInjector,
      com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications.NotificationsRedirectDialog_GeneratedInjector,
      ProfileSkillsComposeEditFragment_GeneratedInjector,
      DeleteProfileDialogFragment_GeneratedInjector,
      EditBottomSheetDialogFragment_GeneratedInjector,
      ApplySuccessPageFragment_GeneratedInjector,
      InvoiceFragment_GeneratedInjector,
      com.syletia.olx.monetization.invoice.ro.presentation.fragment.InvoiceFragment_GeneratedInjector,
      PayFragment_GeneratedInjector,
      TopUpFragment_GeneratedInjector,
      VasesFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.activate.ActivateFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.categories.CategoriesFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.categories.SubcategoriesFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.extend.ExtendFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.confirmation.ConfirmationExtendFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.variants.SellerTakeRateFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.variants.SingleVariantFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.variants.VariantsFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.features.FeaturesDialogFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.sellertakerate.SellerTakeRateExplanationDialogFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.zones.ChangeZoneFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.zones.ZonesFragment_GeneratedInjector,
      com.syletia.olx.monetization.presentation.zones.SubZonesFragment_GeneratedInjector,
      com.syletia.olx.contact.LoginWallExplanationDialogFragment_GeneratedInjector,
      com.syletia.olx.contact.PhoneLimitExplanationDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AddCardFragment_GeneratedInjector,
      CardDropdownFragment_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.seller.accept.transfer.TransactionTransferDetailsFragment_GeneratedInjector,
      CardManagementFragment_GeneratedInjector,
      AdSectionImageFragment_GeneratedInjector,
      pl.velvolin.app.ad.fragment.PartnerBottomBarFragment_GeneratedInjector,
      pl.velvolin.app.ad.fragment.AdFragment_GeneratedInjector,
      pl.velvolin.app.ad.fragment.AdSectionSellerFragment_GeneratedInjector,
      pl.velvolin.fragments.myaccount.SingleAdLoadableFragment_GeneratedInjector,
      DeliveryProviderConfigFragment_GeneratedInjector,
      RejectTransactionDialog_GeneratedInjector,
      DeliveryErrorDialog_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.dialog.AbortFlowDialogFragment_GeneratedInjector,
      TransactionContactFragment_GeneratedInjector,
      com.norravia.listing.shops.ShopFragment_GeneratedInjector,
      com.norravia.listing.shops.about.ContactFragment_GeneratedInjector,
      com.norravia.listing.shops.list.ShopAdListFragment_GeneratedInjector,
      com.norravia.listing.shops.rating.ShopRatingFragment_GeneratedInjector,
      TransactionSummaryFragment_GeneratedInjector,
      AdGalleryFragment_GeneratedInjector,
      pl.velvolin.fragments.GalleryWithCameraFragment_GeneratedInjector,
      pl.velvolin.fragments.gallery.picker.SimpleGalleryFragment_GeneratedInjector,
      AdPreviewFragment_GeneratedInjector,
      TransactionListFragment_GeneratedInjector,
      AcceptanceRateFragment_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsFragment_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.buyer.quantitypicker.QuantityPickerBottomSheetFragment_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.buyer.contactdetails.CityPickerFragment_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.buyer.contactdetails.PostOfficePickerFragment_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.buyer.contactdetails.CourierDetailsFragment_GeneratedInjector,
      MergeProfileFragment_GeneratedInjector,
      pl.velvolin.app.smsconfirmation.fragment.PostAdSmsConfirmationFragment_GeneratedInjector,
      DevSettingsFragment_GeneratedInjector,
      pl.velvolin.app.adslist.fragment.SimpleAdsListFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      PhoneChangeFragment_GeneratedInjector,
      pl.velvolin.fragments.postad.PostAdSuccessFragment_GeneratedInjector,
      pl.velvolin.fragments.postad.PostAdPhotoFragment_GeneratedInjector,
      pl.velvolin.fragments.postad.FullPhotoPreviewFragment_GeneratedInjector,
      pl.velvolin.fragments.postad.PostAdFragment_GeneratedInjector,
      pl.velvolin.fragments.postad.map.GoogleMapFragment_GeneratedInjector,
      pl.velvolin.activities.MapLocationChooserMapFragment_GeneratedInjector,
      pl.norravia.mapchooser.LocationSearchFragment_GeneratedInjector,
      pl.velvolin.fragments.web.SimpleWebFragment_GeneratedInjector {
    // Bound to Hilt's FragmentComponentBuilder in FragmentCBuilderModule, which ActivityC
    // installs, so every FragmentC is built under one ActivityC and can use that activity's
    // bindings. @FragmentScoped bindings live once per FragmentC. For example, two fragments in
    // the same activity share one @ActivityScoped instance but each gets its own @FragmentScoped
    // one, so the count is 1 against 2. A fragment is injected through its _GeneratedInjector
    // interface, which FragmentC must implement. A fragment class added to the app needs that
    // interface in the implements list above, or the cast to its injector fails at run time.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.ViewComponent}s.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements AdDescriptionWidget_GeneratedInjector,
      DeliveryButton_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.view.DeliveryAdPost_GeneratedInjector,
      ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.ViewModelComponent}s.
   */
  @Subcomponent(
      modules = {
          ActiveRewardsViewModel_HiltModules.BindsModule.class,
          com.norravia.listing.favorites.search.ObservedAdsViewModel_HiltModules.BindsModule.class,
          AdBookingBlockViewModel_HiltModules.BindsModule.class,
          AdBookingCalendarViewModel_HiltModules.BindsModule.class,
          com.syletia.posting.catalogs.viewmodel.CatalogsViewModel_HiltModules.BindsModule.class,
          com.syletia.posting.viewmodels.PhotoBottomSheetViewModel_HiltModules.BindsModule.class,
          AdDeliveryPricesViewModelImpl_HiltModules.BindsModule.class,
          AdPhoneViewModelImpl_HiltModules.BindsModule.class,
          AdReportDataCollectionViewModel_HiltModules.BindsModule.class,
          AdReportViewModel_HiltModules.BindsModule.class,
          AbuseViewModel_HiltModules.BindsModule.class,
          AdVerificationModule.class,
          ApplicationsListViewModel_HiltModules.BindsModule.class,
          ApplyFormViewModel_HiltModules.BindsModule.class,
          ApplyQuestionsViewModel_HiltModules.BindsModule.class,
          AttachmentsGalleryViewModel_HiltModules.BindsModule.class,
          BadgePendingAchievementViewModel_HiltModules.BindsModule.class,
          BalanceViewModel_HiltModules.BindsModule.class,
          BannerViewModel_HiltModules.BindsModule.class,
          com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.BannerViewModel_HiltModules.BindsModule.class,
          BaxterViewModel_HiltModules.BindsModule.class,
          BlockUserViewModel_HiltModules.BindsModule.class,
          BottomNavigationViewModel_HiltModules.BindsModule.class,
          BtrModule.class,
          BusinessDeclarationAddressViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationConfirmationViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationContactDetailsViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationCountryViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationFormViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationResultViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationReviewViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationStepsViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationTaxViewModel_HiltModules.BindsModule.class,
          BusinessDeclarationViewModel_HiltModules.BindsModule.class,
          BusinessSuccessBannerViewModel_HiltModules.BindsModule.class,
          BuyerCancellationBottomSheetViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.KycRetryViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel_HiltModules.BindsModule.class,
          BuyerInitialRejectionStepViewModel_HiltModules.BindsModule.class,
          BuyerLastRejectionStepViewModel_HiltModules.BindsModule.class,
          BuyerReasonRejectionStepViewModel_HiltModules.BindsModule.class,
          CardDropdownViewModel_HiltModules.BindsModule.class,
          CardManagementViewModel_HiltModules.BindsModule.class,
          CategoryChooserViewModel_HiltModules.BindsModule.class,
          CategorySectionViewModel_HiltModules.BindsModule.class,
          CategorySuggesterViewModel_HiltModules.BindsModule.class,
          CdbViewModel_HiltModules.BindsModule.class,
          ApplySuccessPageViewModel_HiltModules.BindsModule.class,
          ChallengesViewModel_HiltModules.BindsModule.class,
          ChangeMailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChatBookingStatusViewModel_HiltModules.BindsModule.class,
          ChatConversationViewModel_HiltModules.BindsModule.class,
          ChatConversationsViewModel_HiltModules.BindsModule.class,
          ChatInputViewModel_HiltModules.BindsModule.class,
          CheckoutInputScreenViewModel_HiltModules.BindsModule.class,
          CheckoutInvoiceViewModel_HiltModules.BindsModule.class,
          CheckoutSummaryScreenViewModel_HiltModules.BindsModule.class,
          CheckoutTermsAndConditionsConsentViewModel_HiltModules.BindsModule.class,
          CityPickerViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker.CityPickerViewModel_HiltModules.BindsModule.class,
          ConfirmationViewModelImpl_HiltModules.BindsModule.class,
          ConfirmedViewModelImpl_HiltModules.BindsModule.class,
          ContactDialogViewModel_HiltModules.BindsModule.class,
          CountryListViewModel_HiltModules.BindsModule.class,
          Dac7ProfileSectionViewModel_HiltModules.BindsModule.class,
          DailyDealsViewModel_HiltModules.BindsModule.class,
          DateFormattersModule.class,
          DateTimePickerViewModel_HiltModules.BindsModule.class,
          DeactivateAdViewModel_HiltModules.BindsModule.class,
          RemoveAdViewModel_HiltModules.BindsModule.class,
          ModerationReasonViewModel_HiltModules.BindsModule.class,
          RepostingViewModel_HiltModules.BindsModule.class,
          DeclarationResultViewModel_HiltModules.BindsModule.class,
          DeeplinkUserAdsViewModel_HiltModules.BindsModule.class,
          DeepLinkingViewModel_HiltModules.BindsModule.class,
          AdViewModel_HiltModules.BindsModule.class,
          pl.velvolin.app.recommended.viewmodel.RecommendedAdsViewModelImpl_HiltModules.BindsModule.class,
          pl.velvolin.features.safedeal.domain.viewmodel.DeliveryViewModel_HiltModules.BindsModule.class,
          SingleAdLoadableViewModel_HiltModules.BindsModule.class,
          pl.velvolin.app.ad.AdSectionSellerViewModel_HiltModules.BindsModule.class,
          com.norravia.sellerreputation.badges.ui.BadgesViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          pl.velvolin.fragments.advert.viewmodel.AdDownloadViewModel_HiltModules.BindsModule.class,
          DeliveryMethodSectionViewModel_HiltModules.BindsModule.class,
          DeliveryOptInViewModel_HiltModules.BindsModule.class,
          DeliveryProviderConfigViewModel_HiltModules.BindsModule.class,
          EarningsPreviewViewModel_HiltModules.BindsModule.class,
          DeliverySectionViewModelImpl_HiltModules.BindsModule.class,
          com.norravia.delivery.sellerconfirmation.inputpage.section.delivery.DeliverySectionViewModelImpl_HiltModules.BindsModule.class,
          DonationSectionViewModel_HiltModules.BindsModule.class,
          DonationSummaryViewModel_HiltModules.BindsModule.class,
          DropOffPointSectionViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          EditUserBasicDataViewModel_HiltModules.BindsModule.class,
          EditUserBusinessContactDataViewModel_HiltModules.BindsModule.class,
          EditUserBusinessDataViewModel_HiltModules.BindsModule.class,
          EmployerJobOffersViewModel_HiltModules.BindsModule.class,
          EmployerProfileViewModel_HiltModules.BindsModule.class,
          EnterPhoneViewModel_HiltModules.BindsModule.class,
          FixlyInfoViewModel_HiltModules.BindsModule.class,
          HiltWrapper_CityPickerModule.class,
          com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker.HiltWrapper_CityPickerModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_ViewModelModule.class,
          HomeFeedViewModel_HiltModules.BindsModule.class,
          HowReturnsWorkViewModel_HiltModules.BindsModule.class,
          I2AccountsViewModel_HiltModules.BindsModule.class,
          ConfirmAccountDeleteViewModel_HiltModules.BindsModule.class,
          LocationChooserViewModel_HiltModules.BindsModule.class,
          UserAdsViewModel_HiltModules.BindsModule.class,
          ShopAdListViewModel_HiltModules.BindsModule.class,
          ShopBadgesViewModel_HiltModules.BindsModule.class,
          ShopContactViewModel_HiltModules.BindsModule.class,
          ShopRatingViewModel_HiltModules.BindsModule.class,
          com.norravia.listing.shops.LegacyShopViewModel_HiltModules.BindsModule.class,
          ShopScoreViewModel_HiltModules.BindsModule.class,
          ShopTabsViewModel_HiltModules.BindsModule.class,
          ShopViewModel_HiltModules.BindsModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          SearchSuggestionViewModel_HiltModules.BindsModule.class,
          AdsFilteringViewModel_HiltModules.BindsModule.class,
          RegionChooserViewModel_HiltModules.BindsModule.class,
          CityChooserViewModel_HiltModules.BindsModule.class,
          pl.norravia.mapchooser.LocationSearchViewModel_HiltModules.BindsModule.class,
          pl.norravia.location.viewmodel.PostingLocationViewModel_HiltModules.BindsModule.class,
          DistrictChooserViewModel_HiltModules.BindsModule.class,
          InputPickupPointSectionViewModel_HiltModules.BindsModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          InvoiceModule.class,
          InvoiceSummaryViewModel_HiltModules.BindsModule.class,
          InvoiceViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.invoice.ro.presentation.viewmodel.InvoiceViewModel_HiltModules.BindsModule.class,
          JobAdViewModel_HiltModules.BindsModule.class,
          JobApplicationsViewModel_HiltModules.BindsModule.class,
          JobCandidateDetailsViewModel_HiltModules.BindsModule.class,
          JobOffersViewModel_HiltModules.BindsModule.class,
          JobsHomepageViewModel_HiltModules.BindsModule.class,
          KycProfileViewModel_HiltModules.BindsModule.class,
          LastSearchSectionViewModel_HiltModules.BindsModule.class,
          ListViewModelImpl_HiltModules.BindsModule.class,
          LoyaltyHubViewModel_HiltModules.BindsModule.class,
          MapViewModelImpl_HiltModules.BindsModule.class,
          MyAdsModule.class,
          MyAdsAppModule.class,
          BulkActionsModule.class,
          DeliveryModule.class,
          MyAdsViewModel_HiltModules.BindsModule.class,
          BulkActionsHistoryViewModel_HiltModules.BindsModule.class,
          BulkAdActionErrorListViewModel_HiltModules.BindsModule.class,
          BulkAdActionStatusViewModel_HiltModules.BindsModule.class,
          BulkAdActionViewModel_HiltModules.BindsModule.class,
          MoneyTransferSectionViewModel_HiltModules.BindsModule.class,
          MultipleOrderViewModel_HiltModules.BindsModule.class,
          MyConversationsViewModel_HiltModules.BindsModule.class,
          MyOlxViewModel_HiltModules.BindsModule.class,
          NotificationHubIconViewModel_HiltModules.BindsModule.class,
          NotificationHubScreenViewModel_HiltModules.BindsModule.class,
          NotificationsCenterViewModel_HiltModules.BindsModule.class,
          ObservedAdsViewModel_HiltModules.BindsModule.class,
          com.norravia.listing.favorites.search.ObservedAdsViewModel_HiltModules.BindsModule.class,
          ObservedSearchViewModel_HiltModules.BindsModule.class,
          OptInDecisionViewModel_HiltModules.BindsModule.class,
          OptInViewModel_HiltModules.BindsModule.class,
          OptOutViewModel_HiltModules.BindsModule.class,
          OwnerActionsViewModel_HiltModules.BindsModule.class,
          PayInInstallmentsViewModel_HiltModules.BindsModule.class,
          PaymentSectionViewModel_HiltModules.BindsModule.class,
          PayoutDetailsInputViewModel_HiltModules.BindsModule.class,
          PayoutSectionViewModel_HiltModules.BindsModule.class,
          PersonalDataViewModel_HiltModules.BindsModule.class,
          PersonalDetailsSummaryViewModel_HiltModules.BindsModule.class,
          PersonalDetailsViewModel_HiltModules.BindsModule.class,
          PickupDetailsInputViewModel_HiltModules.BindsModule.class,
          PickupDetailsSummaryViewModel_HiltModules.BindsModule.class,
          PointPickerTextSearchViewModel_HiltModules.BindsModule.class,
          PointPickerViewModelImpl_HiltModules.BindsModule.class,
          PostingCalendarSwitchViewModel_HiltModules.BindsModule.class,
          PostingMethodSummaryViewModel_HiltModules.BindsModule.class,
          PostingMethodViewModel_HiltModules.BindsModule.class,
          PostingSpecializationsViewModel_HiltModules.BindsModule.class,
          PrefillDecisionViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.sellerconfirmation.summary.prefillDecision.PrefillDecisionViewModel_HiltModules.BindsModule.class,
          ProfileModule.class,
          RatingDashboardViewModel_HiltModules.BindsModule.class,
          PendingRatingsViewModel_HiltModules.BindsModule.class,
          PaymentsHistoryViewModel_HiltModules.BindsModule.class,
          PayViewModel_HiltModules.BindsModule.class,
          TopUpViewModel_HiltModules.BindsModule.class,
          TransactionStatusViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          InvoicesViewModel_HiltModules.BindsModule.class,
          MonetizationModule.class,
          VasesViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.activate.ActivateViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.packages.PackagesViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.categories.viewmodel.CategoriesViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.categories.viewmodel.SubCategoriesViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.extend.ExtendViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.sellertakerate.ProductsViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.variants.SellerTakeRateViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.variants.SingleVariantViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.variants.VariantsViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.zones.ZonesViewModel_HiltModules.BindsModule.class,
          com.syletia.olx.monetization.presentation.zones.SubZonesViewModel_HiltModules.BindsModule.class,
          RatingDetailsBottomSheetViewModel_HiltModules.BindsModule.class,
          DetailedScoreViewModel_HiltModules.BindsModule.class,
          CollectFeedbackViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          FiltersViewModel_HiltModules.BindsModule.class,
          ManageDeliveryViewModel_HiltModules.BindsModule.class,
          ScoreViewModel_HiltModules.BindsModule.class,
          MyReceivedRatingsViewModel_HiltModules.BindsModule.class,
          ReceivedRatingsViewModel_HiltModules.BindsModule.class,
          PlacedRatingsListViewModel_HiltModules.BindsModule.class,
          CustomSingleClosedQuestionViewModel_HiltModules.BindsModule.class,
          CvParsingPreviewViewModel_HiltModules.BindsModule.class,
          CPPreviewViewModel_HiltModules.BindsModule.class,
          RateSellerFormViewModel_HiltModules.BindsModule.class,
          RateSellerResultViewModel_HiltModules.BindsModule.class,
          RatingViewModel_HiltModules.BindsModule.class,
          RecentAdsViewModel_HiltModules.BindsModule.class,
          RecommendationsViewModel_HiltModules.BindsModule.class,
          CandidateProfileViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          AutoSuggestViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          RedeemItemViewModel_HiltModules.BindsModule.class,
          RedeemableItemsSectionViewModel_HiltModules.BindsModule.class,
          RejectTransactionViewModel_HiltModules.BindsModule.class,
          ReportFormViewModel_HiltModules.BindsModule.class,
          ReportModule.class,
          com.norravia.delivery.returns.di.ReportModule.class,
          ReportSuccessViewModel_HiltModules.BindsModule.class,
          ReportUserViewModel_HiltModules.BindsModule.class,
          ContactCsViewModel_HiltModules.BindsModule.class,
          ReportDetailsViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          CancelReportSuccessViewModel_HiltModules.BindsModule.class,
          GiveUpPaymentSuccessViewModel_HiltModules.BindsModule.class,
          ReplySuccessViewModel_HiltModules.BindsModule.class,
          ReturnAcceptedViewModel_HiltModules.BindsModule.class,
          ReturnDetailsViewModel_HiltModules.BindsModule.class,
          ReturnsOverviewViewModel_HiltModules.BindsModule.class,
          ReturnsPublicModule.class,
          RewardsContextViewModel_HiltModules.BindsModule.class,
          SafetyPackageModalBottomSheetViewModel_HiltModules.BindsModule.class,
          SellerConfirmationInputScreenViewModel_HiltModules.BindsModule.class,
          SellerConfirmationPriceViewModelImpl_HiltModules.BindsModule.class,
          SellerConfirmationSummaryScreenViewModel_HiltModules.BindsModule.class,
          SellerConfirmationTermsAndConditionsConsentViewModel_HiltModules.BindsModule.class,
          SellerDetailsViewModel_HiltModules.BindsModule.class,
          SellerInitialRejectionStepViewModel_HiltModules.BindsModule.class,
          SellerLastRejectionStepViewModel_HiltModules.BindsModule.class,
          SellerReasonRejectionStepViewModel_HiltModules.BindsModule.class,
          SellerRejectionBottomSheetViewModel_HiltModules.BindsModule.class,
          SellerInvoiceViewModel_HiltModules.BindsModule.class,
          ServicePointDetailViewModel_HiltModules.BindsModule.class,
          ServicePointDetailsViewModelImpl_HiltModules.BindsModule.class,
          ServicePointPickerViewModel_HiltModules.BindsModule.class,
          ServicePointSummaryViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          pl.velvolin.settings.SettingsViewModel_HiltModules.BindsModule.class,
          PhoneChangeViewModel_HiltModules.BindsModule.class,
          StartupViewModel_HiltModules.BindsModule.class,
          AdGalleryViewModel_HiltModules.BindsModule.class,
          MultiPhotoChooserViewModel_HiltModules.BindsModule.class,
          PostAdCommunicationViewModel_HiltModules.BindsModule.class,
          pl.velvolin.activities.PostAdTrackingViewModel_HiltModules.BindsModule.class,
          pl.velvolin.fragments.postad.viewmodel.PostAdPhotoSendViewModel_HiltModules.BindsModule.class,
          PostAdMapViewModel_HiltModules.BindsModule.class,
          PostJobAdWithGdprViewModel_HiltModules.BindsModule.class,
          StatisticsViewModel_HiltModules.BindsModule.class,
          AccountStatisticsViewModel_HiltModules.BindsModule.class,
          BuyOptionsScreenViewModelImpl_HiltModules.BindsModule.class,
          SuccessViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.sellerconfirmation.success.SuccessViewModel_HiltModules.BindsModule.class,
          SummaryPriceViewModelImpl_HiltModules.BindsModule.class,
          SummaryViewModelImpl_HiltModules.BindsModule.class,
          TermsAndConditionsViewModel_HiltModules.BindsModule.class,
          TraderTypeViewModel_HiltModules.BindsModule.class,
          TransactionAcceptViewModel_HiltModules.BindsModule.class,
          TransactionChangeSellerCardViewModel_HiltModules.BindsModule.class,
          pl.velvolin.features.safedeal.ui.transaction.transfer.TransactionChangeTransferViewModel_HiltModules.BindsModule.class,
          pl.velvolin.features.safedeal.ui.buyer.payment.UserCardsViewModel_HiltModules.BindsModule.class,
          TransactionCompletedViewModel_HiltModules.BindsModule.class,
          TransactionDetailsViewModel_HiltModules.BindsModule.class,
          TransactionHistoryViewModel_HiltModules.BindsModule.class,
          TransactionListViewModel_HiltModules.BindsModule.class,
          AcceptanceRateViewModel_HiltModules.BindsModule.class,
          pl.velvolin.app.feedthedog.FeedTheDogViewModel_HiltModules.BindsModule.class,
          pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsViewModel_HiltModules.BindsModule.class,
          pl.velvolin.features.safedeal.ui.buyer.contactdetails.CityPickerViewModel_HiltModules.BindsModule.class,
          pl.velvolin.features.safedeal.ui.buyer.contactdetails.PostOfficePickerViewModel_HiltModules.BindsModule.class,
          CardPaymentViewModel_HiltModules.BindsModule.class,
          CodViewModel_HiltModules.BindsModule.class,
          PaymentDetailsViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          UserProfileBasicDataViewModel_HiltModules.BindsModule.class,
          UserProfileBusinessDetailsViewModel_HiltModules.BindsModule.class,
          UserProfileHeaderViewModel_HiltModules.BindsModule.class,
          VerifyViewModel_HiltModules.BindsModule.class,
          AdPageViewModelImpl_HiltModules.BindsModule.class,
          AskForDeliveryAdViewModel_HiltModules.BindsModule.class,
          DeliveryAdViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel_HiltModules.BindsModule.class,
          com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel_HiltModules.BindsModule.class,
          SafetyPackageViewModel_HiltModules.BindsModule.class,
          WebViewPublicModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          KycDataViewModel_HiltModules.BindsModule.class,
          OverviewViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to Hilt's ViewModelComponentBuilder in ViewModelCBuilderModule, so ViewModelC's parent
    // is ActivityRetainedC and not ActivityC. ViewModels may therefore inject singleton and
    // activity-retained bindings but nothing from ActivityC, FragmentC or the view components.
    // ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, which exposes the
    // ViewModel providers contributed by the BindsModule entries in its module list. Non-ViewModel
    // modules listed there, such as BtrModule, MyAdsModule, ProfileModule and MonetizationModule,
    // are visible only inside ViewModelC. @ViewModelScoped bindings are created once per
    // ViewModelC, so two ViewModels built from separate ViewModelC instances get separate copies.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.ActivityComponent}s.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          InAppUpdateModule.class,
          StatisticsModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AdReportActivity_GeneratedInjector,
      AbuseActivity_GeneratedInjector,
      AppRatingActivity_GeneratedInjector,
      com.syletia.posting.catalogs.CatalogsSuggestionsActivity_GeneratedInjector,
      KycVerificationActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.checkout.success.CheckoutSuccessActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationSuccessActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderActivity_GeneratedInjector,
      com.norravia.delivery.pl.impl.ui.seller.confirmation.success.ConfirmationSuccessActivity_GeneratedInjector,
      LogoutTabActivity_GeneratedInjector,
      CategoryChooserActivity_GeneratedInjector,
      CheckoutActivity_GeneratedInjector,
      CheckoutDateTimePickerActivity_GeneratedInjector,
      CityPickerActivity_GeneratedInjector,
      SuccessActivity_GeneratedInjector,
      ServicePointPickerActivity_GeneratedInjector,
      PointPickerActivity_GeneratedInjector,
      PointPickerTextSearchActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      ConfirmationActivity_GeneratedInjector,
      ReturnDetailsActivity_GeneratedInjector,
      HowReturnsWorkBottomSheetActivity_GeneratedInjector,
      FavoritesLoginActivity_GeneratedInjector,
      LocationChooserActivity_GeneratedInjector,
      UserAdsActivity_GeneratedInjector,
      BusinessUserAdsActivity_GeneratedInjector,
      SearchSuggestionActivity_GeneratedInjector,
      AdsFilteringActivity_GeneratedInjector,
      SellerConfirmationActivity_GeneratedInjector,
      SellerConfirmationDateTimePickerActivity_GeneratedInjector,
      com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker.CityPickerActivity_GeneratedInjector,
      com.norravia.delivery.sellerconfirmation.success.SuccessActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      pl.velvolin.activities.web.WebViewActivity_GeneratedInjector,
      pl.velvolin.activities.web.LoginWebViewActivity_GeneratedInjector,
      pl.velvolin.activities.MapLocationChooserActivity_GeneratedInjector,
      DeliveryOverviewActivity_GeneratedInjector,
      LoyaltyHubActivity_GeneratedInjector,
      DeactivateMyAdActivity_GeneratedInjector,
      BulkActionsActivity_GeneratedInjector,
      MyAdsListActivity_GeneratedInjector,
      StatisticsActivity_GeneratedInjector,
      AccountStatisticsActivity_GeneratedInjector,
      BuyOptionsActivity_GeneratedInjector,
      AdDeliveryInfoBottomSheetActivity_GeneratedInjector,
      BadgeAchievedActivity_GeneratedInjector,
      ImproveRatingActivity_GeneratedInjector,
      PendingRatingsListActivity_GeneratedInjector,
      PaymentsHistoryActivity_GeneratedInjector,
      TransactionStatusActivity_GeneratedInjector,
      PayActivity_GeneratedInjector,
      TopUpActivity_GeneratedInjector,
      WalletActivity_GeneratedInjector,
      InvoicesActivity_GeneratedInjector,
      PromoteAdActivity_GeneratedInjector,
      com.syletia.olx.monetization.presentation.activate.ActivateActivity_GeneratedInjector,
      com.syletia.olx.monetization.presentation.packages.PackagesActivity_GeneratedInjector,
      com.syletia.olx.monetization.presentation.categories.PaidCategoriesActivity_GeneratedInjector,
      com.syletia.olx.monetization.presentation.extend.ExtendAdActivity_GeneratedInjector,
      RateSellerActivity_GeneratedInjector,
      RatingDetailsActivity_GeneratedInjector,
      MyReceivedRatingsActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FeedbackDeeplinkActivity_GeneratedInjector,
      RatingDeeplinkActivity_GeneratedInjector,
      MergeProfileActivity_GeneratedInjector,
      DevSettingsActivity_GeneratedInjector,
      pl.velvolin.app.adslist.activity.SimpleAdsListComponent,
      DeleteAccountActivity_GeneratedInjector,
      pl.velvolin.settings.history.ads.LastViewedAdsActivity_GeneratedInjector,
      pl.velvolin.settings.history.category.MostVisitedCategoriesActivity_GeneratedInjector,
      pl.velvolin.activities.ManageViaEmailActivity_GeneratedInjector,
      pl.velvolin.settings.SettingsActivity_GeneratedInjector,
      ChangePhoneNumberActivity_GeneratedInjector,
      ApplySuccessPageActivity_GeneratedInjector,
      PlacedRatingsListActivity_GeneratedInjector,
      RatingsHelpActivity_GeneratedInjector,
      RatingDashboardActivity_GeneratedInjector,
      Dac7OpenFormActivity_GeneratedInjector,
      AttachCvActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      ChangeMailActivity_GeneratedInjector,
      NotificationsCenterActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      PersonalProfileActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      DarkModeSettingsActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      BusinessDeclarationActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      TraderTypeActivity_GeneratedInjector,
      DeclarationResultActivity_GeneratedInjector,
      BusinessDeclarationReviewActivity_GeneratedInjector,
      BusinessDeclarationStepsActivity_GeneratedInjector,
      AttachmentsGalleryActivity_GeneratedInjector,
      ChatConversationActivity_GeneratedInjector,
      ChatConversationsActivity_GeneratedInjector,
      ChatListingActivity_GeneratedInjector,
      NotificationHubActivity_GeneratedInjector,
      ApplyFormActivity_GeneratedInjector,
      ApplyQuestionsActivity_GeneratedInjector,
      CandidateProfileActivity_GeneratedInjector,
      CvParsingPreviewActivity_GeneratedInjector,
      CandidateProfilePreviewActivity_GeneratedInjector,
      JobApplicationsActivity_GeneratedInjector,
      JobCandidateDetailsActivity_GeneratedInjector,
      JobOffersActivity_GeneratedInjector,
      EmployerJobOffersActivity_GeneratedInjector,
      EmployerProfileActivity_GeneratedInjector,
      JobsHomepageActivity_GeneratedInjector,
      AdBookingBlockActivity_GeneratedInjector,
      BlockUserActivity_GeneratedInjector,
      ReportUserActivity_GeneratedInjector,
      AdBookingCalendarActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      BottomNavigationActivity_GeneratedInjector,
      EmailChangedActivity_GeneratedInjector,
      ConfirmAccountDeleteActivity_GeneratedInjector,
      DeepLinkingActivity_GeneratedInjector,
      ConfirmRegistrationActivity_GeneratedInjector,
      NotificationCenterSystemShortcutActivity_GeneratedInjector,
      PasswordChangedActivity_GeneratedInjector,
      AppUpdateActivity_GeneratedInjector,
      StartupActivity_GeneratedInjector,
      DeeplinkUserAdsActivity_GeneratedInjector,
      WelcomeScreenActivity_GeneratedInjector,
      SuccessScreenActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector,
      pl.velvolin.activities.MultiPhotoChooseActivity_GeneratedInjector,
      pl.velvolin.activities.PhotoChooseActivity_GeneratedInjector,
      pl.velvolin.activities.SingleAdActivity_GeneratedInjector,
      pl.velvolin.activities.SingleFragmentActivity_GeneratedInjector,
      pl.velvolin.activities.PostAdActivity_GeneratedInjector,
      pl.velvolin.activities.AdActivity_GeneratedInjector,
      AdPreviewActivity_GeneratedInjector,
      MapActivity_GeneratedInjector,
      PayInInstallmentsActivity_GeneratedInjector,
      DeliveryConfigActivity_GeneratedInjector,
      TransactionAcceptActivity_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.deliveryintro.DeliveryIntroForBuyerActivity_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.transaction.transfer.TransactionChangeTransferActivity_GeneratedInjector,
      TransactionCompletedActivity_GeneratedInjector,
      TransactionDetailsActivity_GeneratedInjector,
      TransactionListActivity_GeneratedInjector,
      AcceptanceRateActivity_GeneratedInjector,
      pl.velvolin.app.delivery.activity.DeliveryActivity_GeneratedInjector,
      pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsActivity_GeneratedInjector,
      PurchaseCompletedActivity_GeneratedInjector,
      LookUpSecureActivity_GeneratedInjector,
      PaymentDetailsActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ThreeDSSecureActivity_GeneratedInjector,
      PendingTransactionActivity_GeneratedInjector {
    // Bound to Hilt's ActivityComponentBuilder in ActivityCBuilderModule, which ActivityRetainedC
    // installs. ActivityC therefore inherits retained bindings, including the ViewModel keys and
    // the ViewModelC builder, and exposes them to Hilt's factory through
    // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint and
    // DefaultViewModelFactories.ActivityEntryPoint. ActivityRetainedC outlives a configuration
    // change while each new activity instance gets a new ActivityC. After one rotation there are
    // therefore two ActivityC instances against one ActivityRetainedC: @ActivityScoped objects are
    // recreated, and @ActivityRetainedScoped ones are reused. An activity added to the app must
    // have its _GeneratedInjector listed above for injection to work.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.ActivityRetainedComponent}s.
   */
  @Subcomponent(
      modules = {
          ActiveRewardsViewModel_HiltModules.KeyModule.class,
          com.norravia.listing.favorites.search.ObservedAdsViewModel_HiltModules.KeyModule.class,
          AdBookingBlockViewModel_HiltModules.KeyModule.class,
          AdBookingCalendarViewModel_HiltModules.KeyModule.class,
          com.syletia.posting.catalogs.viewmodel.CatalogsViewModel_HiltModules.KeyModule.class,
          com.syletia.posting.viewmodels.PhotoBottomSheetViewModel_HiltModules.KeyModule.class,
          AdDeliveryPricesViewModelImpl_HiltModules.KeyModule.class,
          AdPhoneViewModelImpl_HiltModules.KeyModule.class,
          AdReportDataCollectionViewModel_HiltModules.KeyModule.class,
          AdReportRepositoryModule.class,
          AdReportViewModel_HiltModules.KeyModule.class,
          AbuseViewModel_HiltModules.KeyModule.class,
          ApplicationsListViewModel_HiltModules.KeyModule.class,
          ApplyFormViewModel_HiltModules.KeyModule.class,
          ApplyQuestionsViewModel_HiltModules.KeyModule.class,
          AttachmentsGalleryViewModel_HiltModules.KeyModule.class,
          BadgePendingAchievementViewModel_HiltModules.KeyModule.class,
          BalanceViewModel_HiltModules.KeyModule.class,
          BannerViewModel_HiltModules.KeyModule.class,
          com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.BannerViewModel_HiltModules.KeyModule.class,
          BaxterViewModel_HiltModules.KeyModule.class,
          BlockUserViewModel_HiltModules.KeyModule.class,
          BottomNavigationViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationAddressViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationConfirmationViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationContactDetailsViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationCountryViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationFormViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationResultViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationReviewViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationStepsViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationTaxViewModel_HiltModules.KeyModule.class,
          BusinessDeclarationViewModel_HiltModules.KeyModule.class,
          BusinessSuccessBannerViewModel_HiltModules.KeyModule.class,
          BuyerCancellationBottomSheetViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.KycRetryViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.overview.details.DeliveryDetailsViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderSummaryViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderViewModel_HiltModules.KeyModule.class,
          BuyerInitialRejectionStepViewModel_HiltModules.KeyModule.class,
          BuyerLastRejectionStepViewModel_HiltModules.KeyModule.class,
          BuyerReasonRejectionStepViewModel_HiltModules.KeyModule.class,
          CardDropdownViewModel_HiltModules.KeyModule.class,
          CardManagementViewModel_HiltModules.KeyModule.class,
          CategoryChooserViewModel_HiltModules.KeyModule.class,
          CategorySectionViewModel_HiltModules.KeyModule.class,
          CategorySuggesterViewModel_HiltModules.KeyModule.class,
          CdbViewModel_HiltModules.KeyModule.class,
          ApplySuccessPageViewModel_HiltModules.KeyModule.class,
          ChallengesViewModel_HiltModules.KeyModule.class,
          ChangeMailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChatBookingStatusViewModel_HiltModules.KeyModule.class,
          ChatConversationViewModel_HiltModules.KeyModule.class,
          ChatConversationsViewModel_HiltModules.KeyModule.class,
          ChatInputViewModel_HiltModules.KeyModule.class,
          CheckoutInputScreenViewModel_HiltModules.KeyModule.class,
          CheckoutInvoiceViewModel_HiltModules.KeyModule.class,
          CheckoutSummaryScreenViewModel_HiltModules.KeyModule.class,
          CheckoutTermsAndConditionsConsentViewModel_HiltModules.KeyModule.class,
          CityPickerViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker.CityPickerViewModel_HiltModules.KeyModule.class,
          ConfirmationViewModelImpl_HiltModules.KeyModule.class,
          ConfirmedViewModelImpl_HiltModules.KeyModule.class,
          ContactDialogViewModel_HiltModules.KeyModule.class,
          CountryListViewModel_HiltModules.KeyModule.class,
          Dac7ProfileSectionViewModel_HiltModules.KeyModule.class,
          DailyDealsViewModel_HiltModules.KeyModule.class,
          DateTimePickerViewModel_HiltModules.KeyModule.class,
          DeactivateAdViewModel_HiltModules.KeyModule.class,
          RemoveAdViewModel_HiltModules.KeyModule.class,
          ModerationReasonViewModel_HiltModules.KeyModule.class,
          MyAdsViewModel_HiltModules.KeyModule.class,
          BulkActionsHistoryViewModel_HiltModules.KeyModule.class,
          BulkAdActionErrorListViewModel_HiltModules.KeyModule.class,
          BulkAdActionStatusViewModel_HiltModules.KeyModule.class,
          BulkAdActionViewModel_HiltModules.KeyModule.class,
          RepostingViewModel_HiltModules.KeyModule.class,
          DeclarationResultViewModel_HiltModules.KeyModule.class,
          DeeplinkUserAdsViewModel_HiltModules.KeyModule.class,
          DeepLinkingViewModel_HiltModules.KeyModule.class,
          AdViewModel_HiltModules.KeyModule.class,
          pl.velvolin.app.recommended.viewmodel.RecommendedAdsViewModelImpl_HiltModules.KeyModule.class,
          pl.velvolin.features.safedeal.domain.viewmodel.DeliveryViewModel_HiltModules.KeyModule.class,
          SingleAdLoadableViewModel_HiltModules.KeyModule.class,
          pl.velvolin.app.ad.AdSectionSellerViewModel_HiltModules.KeyModule.class,
          com.norravia.sellerreputation.badges.ui.BadgesViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          pl.velvolin.fragments.advert.viewmodel.AdDownloadViewModel_HiltModules.KeyModule.class,
          DeliveryMethodSectionViewModel_HiltModules.KeyModule.class,
          DeliveryOptInViewModel_HiltModules.KeyModule.class,
          DeliveryProviderConfigViewModel_HiltModules.KeyModule.class,
          EarningsPreviewViewModel_HiltModules.KeyModule.class,
          DeliverySectionViewModelImpl_HiltModules.KeyModule.class,
          com.norravia.delivery.sellerconfirmation.inputpage.section.delivery.DeliverySectionViewModelImpl_HiltModules.KeyModule.class,
          DonationSectionViewModel_HiltModules.KeyModule.class,
          DonationSummaryViewModel_HiltModules.KeyModule.class,
          DropOffPointSectionViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          EditUserBasicDataViewModel_HiltModules.KeyModule.class,
          EditUserBusinessContactDataViewModel_HiltModules.KeyModule.class,
          EditUserBusinessDataViewModel_HiltModules.KeyModule.class,
          EmployerJobOffersViewModel_HiltModules.KeyModule.class,
          EmployerProfileViewModel_HiltModules.KeyModule.class,
          EnterPhoneViewModel_HiltModules.KeyModule.class,
          FixlyInfoViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeFeedViewModel_HiltModules.KeyModule.class,
          HowReturnsWorkViewModel_HiltModules.KeyModule.class,
          I2AccountsViewModel_HiltModules.KeyModule.class,
          ConfirmAccountDeleteViewModel_HiltModules.KeyModule.class,
          LocationChooserViewModel_HiltModules.KeyModule.class,
          UserAdsViewModel_HiltModules.KeyModule.class,
          ShopAdListViewModel_HiltModules.KeyModule.class,
          ShopBadgesViewModel_HiltModules.KeyModule.class,
          ShopContactViewModel_HiltModules.KeyModule.class,
          ShopRatingViewModel_HiltModules.KeyModule.class,
          com.norravia.listing.shops.LegacyShopViewModel_HiltModules.KeyModule.class,
          ShopScoreViewModel_HiltModules.KeyModule.class,
          ShopTabsViewModel_HiltModules.KeyModule.class,
          ShopViewModel_HiltModules.KeyModule.class,
          SearchResultViewModel_HiltModules.KeyModule.class,
          SearchSuggestionViewModel_HiltModules.KeyModule.class,
          AdsFilteringViewModel_HiltModules.KeyModule.class,
          RegionChooserViewModel_HiltModules.KeyModule.class,
          CityChooserViewModel_HiltModules.KeyModule.class,
          pl.norravia.mapchooser.LocationSearchViewModel_HiltModules.KeyModule.class,
          pl.norravia.location.viewmodel.PostingLocationViewModel_HiltModules.KeyModule.class,
          DistrictChooserViewModel_HiltModules.KeyModule.class,
          InputPickupPointSectionViewModel_HiltModules.KeyModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          InvoiceSummaryViewModel_HiltModules.KeyModule.class,
          InvoiceViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.invoice.ro.presentation.viewmodel.InvoiceViewModel_HiltModules.KeyModule.class,
          JobAdViewModel_HiltModules.KeyModule.class,
          JobApplicationsViewModel_HiltModules.KeyModule.class,
          JobCandidateDetailsViewModel_HiltModules.KeyModule.class,
          JobOffersViewModel_HiltModules.KeyModule.class,
          JobsHomepageViewModel_HiltModules.KeyModule.class,
          KycModule.class,
          KycProfileViewModel_HiltModules.KeyModule.class,
          LastSearchSectionViewModel_HiltModules.KeyModule.class,
          ListViewModelImpl_HiltModules.KeyModule.class,
          LoyaltyHubViewModel_HiltModules.KeyModule.class,
          MapViewModelImpl_HiltModules.KeyModule.class,
          MoneyTransferSectionViewModel_HiltModules.KeyModule.class,
          MultipleOrderViewModel_HiltModules.KeyModule.class,
          MyConversationsViewModel_HiltModules.KeyModule.class,
          MyOlxViewModel_HiltModules.KeyModule.class,
          NotificationHubIconViewModel_HiltModules.KeyModule.class,
          NotificationHubScreenViewModel_HiltModules.KeyModule.class,
          NotificationsCenterViewModel_HiltModules.KeyModule.class,
          ObservedAdsViewModel_HiltModules.KeyModule.class,
          com.norravia.listing.favorites.search.ObservedAdsViewModel_HiltModules.KeyModule.class,
          ObservedSearchViewModel_HiltModules.KeyModule.class,
          OptInDecisionViewModel_HiltModules.KeyModule.class,
          OptInKycModule.class,
          OptInKycPublicModule.class,
          OptInViewModel_HiltModules.KeyModule.class,
          OptOutViewModel_HiltModules.KeyModule.class,
          OwnerActionsViewModel_HiltModules.KeyModule.class,
          PayInInstallmentsViewModel_HiltModules.KeyModule.class,
          PaymentSectionViewModel_HiltModules.KeyModule.class,
          PayoutDetailsInputViewModel_HiltModules.KeyModule.class,
          PayoutSectionViewModel_HiltModules.KeyModule.class,
          PersonalDataViewModel_HiltModules.KeyModule.class,
          PersonalDetailsSummaryViewModel_HiltModules.KeyModule.class,
          PersonalDetailsViewModel_HiltModules.KeyModule.class,
          PickupDetailsInputViewModel_HiltModules.KeyModule.class,
          PickupDetailsSummaryViewModel_HiltModules.KeyModule.class,
          PointPickerTextSearchViewModel_HiltModules.KeyModule.class,
          PointPickerViewModelImpl_HiltModules.KeyModule.class,
          PostingCalendarSwitchViewModel_HiltModules.KeyModule.class,
          PostingMethodSummaryViewModel_HiltModules.KeyModule.class,
          PostingMethodViewModel_HiltModules.KeyModule.class,
          PostingSpecializationsViewModel_HiltModules.KeyModule.class,
          PrefillDecisionViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.sellerconfirmation.summary.prefillDecision.PrefillDecisionViewModel_HiltModules.KeyModule.class,
          RatingDashboardViewModel_HiltModules.KeyModule.class,
          PendingRatingsViewModel_HiltModules.KeyModule.class,
          PaymentsHistoryViewModel_HiltModules.KeyModule.class,
          PayViewModel_HiltModules.KeyModule.class,
          TopUpViewModel_HiltModules.KeyModule.class,
          TransactionStatusViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          InvoicesViewModel_HiltModules.KeyModule.class,
          VasesViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.activate.ActivateViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.packages.PackagesViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.categories.viewmodel.CategoriesViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.categories.viewmodel.SubCategoriesViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.extend.ExtendViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.sellertakerate.ProductsViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.variants.SellerTakeRateViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.variants.SingleVariantViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.variants.VariantsViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.zones.ZonesViewModel_HiltModules.KeyModule.class,
          com.syletia.olx.monetization.presentation.zones.SubZonesViewModel_HiltModules.KeyModule.class,
          RatingDetailsBottomSheetViewModel_HiltModules.KeyModule.class,
          DetailedScoreViewModel_HiltModules.KeyModule.class,
          CollectFeedbackViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          FiltersViewModel_HiltModules.KeyModule.class,
          ManageDeliveryViewModel_HiltModules.KeyModule.class,
          ScoreViewModel_HiltModules.KeyModule.class,
          MyReceivedRatingsViewModel_HiltModules.KeyModule.class,
          ReceivedRatingsViewModel_HiltModules.KeyModule.class,
          PlacedRatingsListViewModel_HiltModules.KeyModule.class,
          CustomSingleClosedQuestionViewModel_HiltModules.KeyModule.class,
          CvParsingPreviewViewModel_HiltModules.KeyModule.class,
          CPPreviewViewModel_HiltModules.KeyModule.class,
          RateSellerFormViewModel_HiltModules.KeyModule.class,
          RateSellerResultViewModel_HiltModules.KeyModule.class,
          RatingViewModel_HiltModules.KeyModule.class,
          RecentAdsViewModel_HiltModules.KeyModule.class,
          RecommendationsViewModel_HiltModules.KeyModule.class,
          CandidateProfileViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          AutoSuggestViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          RedeemItemViewModel_HiltModules.KeyModule.class,
          RedeemableItemsSectionViewModel_HiltModules.KeyModule.class,
          RejectTransactionViewModel_HiltModules.KeyModule.class,
          ReportFormViewModel_HiltModules.KeyModule.class,
          ReportModuleActivity.class,
          ReportSuccessViewModel_HiltModules.KeyModule.class,
          ReportUserViewModel_HiltModules.KeyModule.class,
          ContactCsViewModel_HiltModules.KeyModule.class,
          ReportDetailsViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          CancelReportSuccessViewModel_HiltModules.KeyModule.class,
          GiveUpPaymentSuccessViewModel_HiltModules.KeyModule.class,
          ReplySuccessViewModel_HiltModules.KeyModule.class,
          ReturnAcceptedViewModel_HiltModules.KeyModule.class,
          ReturnDetailsViewModel_HiltModules.KeyModule.class,
          ReturnsOverviewViewModel_HiltModules.KeyModule.class,
          RewardsContextViewModel_HiltModules.KeyModule.class,
          SafetyPackageModalBottomSheetViewModel_HiltModules.KeyModule.class,
          SellerConfirmationInputScreenViewModel_HiltModules.KeyModule.class,
          SellerConfirmationPriceViewModelImpl_HiltModules.KeyModule.class,
          SellerConfirmationSummaryScreenViewModel_HiltModules.KeyModule.class,
          SellerConfirmationTermsAndConditionsConsentViewModel_HiltModules.KeyModule.class,
          SellerDetailsViewModel_HiltModules.KeyModule.class,
          SellerInitialRejectionStepViewModel_HiltModules.KeyModule.class,
          SellerLastRejectionStepViewModel_HiltModules.KeyModule.class,
          SellerReasonRejectionStepViewModel_HiltModules.KeyModule.class,
          SellerRejectionBottomSheetViewModel_HiltModules.KeyModule.class,
          SellerInvoiceViewModel_HiltModules.KeyModule.class,
          ServicePointDetailViewModel_HiltModules.KeyModule.class,
          ServicePointDetailsViewModelImpl_HiltModules.KeyModule.class,
          ServicePointPickerViewModel_HiltModules.KeyModule.class,
          ServicePointSummaryViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          pl.velvolin.settings.SettingsViewModel_HiltModules.KeyModule.class,
          PhoneChangeViewModel_HiltModules.KeyModule.class,
          StartupViewModel_HiltModules.KeyModule.class,
          AdGalleryViewModel_HiltModules.KeyModule.class,
          MultiPhotoChooserViewModel_HiltModules.KeyModule.class,
          PostAdCommunicationViewModel_HiltModules.KeyModule.class,
          pl.velvolin.activities.PostAdTrackingViewModel_HiltModules.KeyModule.class,
          pl.velvolin.fragments.postad.viewmodel.PostAdPhotoSendViewModel_HiltModules.KeyModule.class,
          PostAdMapViewModel_HiltModules.KeyModule.class,
          PostJobAdWithGdprViewModel_HiltModules.KeyModule.class,
          StatisticsViewModel_HiltModules.KeyModule.class,
          AccountStatisticsViewModel_HiltModules.KeyModule.class,
          BuyOptionsScreenViewModelImpl_HiltModules.KeyModule.class,
          SuccessViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.sellerconfirmation.success.SuccessViewModel_HiltModules.KeyModule.class,
          SummaryPriceViewModelImpl_HiltModules.KeyModule.class,
          SummaryViewModelImpl_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TermsAndConditionsViewModel_HiltModules.KeyModule.class,
          TraderTypeViewModel_HiltModules.KeyModule.class,
          TransactionAcceptViewModel_HiltModules.KeyModule.class,
          TransactionChangeSellerCardViewModel_HiltModules.KeyModule.class,
          pl.velvolin.features.safedeal.ui.transaction.transfer.TransactionChangeTransferViewModel_HiltModules.KeyModule.class,
          pl.velvolin.features.safedeal.ui.buyer.payment.UserCardsViewModel_HiltModules.KeyModule.class,
          TransactionCompletedViewModel_HiltModules.KeyModule.class,
          TransactionDetailsViewModel_HiltModules.KeyModule.class,
          TransactionHistoryViewModel_HiltModules.KeyModule.class,
          TransactionListViewModel_HiltModules.KeyModule.class,
          AcceptanceRateViewModel_HiltModules.KeyModule.class,
          pl.velvolin.app.feedthedog.FeedTheDogViewModel_HiltModules.KeyModule.class,
          pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsViewModel_HiltModules.KeyModule.class,
          pl.velvolin.features.safedeal.ui.buyer.contactdetails.CityPickerViewModel_HiltModules.KeyModule.class,
          pl.velvolin.features.safedeal.ui.buyer.contactdetails.PostOfficePickerViewModel_HiltModules.KeyModule.class,
          CardPaymentViewModel_HiltModules.KeyModule.class,
          CodViewModel_HiltModules.KeyModule.class,
          PaymentDetailsViewModel_HiltModules.KeyModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          UserProfileBasicDataViewModel_HiltModules.KeyModule.class,
          UserProfileBusinessDetailsViewModel_HiltModules.KeyModule.class,
          UserProfileHeaderViewModel_HiltModules.KeyModule.class,
          VerifyViewModel_HiltModules.KeyModule.class,
          AdPageViewModelImpl_HiltModules.KeyModule.class,
          AskForDeliveryAdViewModel_HiltModules.KeyModule.class,
          DeliveryAdViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutViewModel_HiltModules.KeyModule.class,
          com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel_HiltModules.KeyModule.class,
          SafetyPackageViewModel_HiltModules.KeyModule.class,
          CheckoutViewModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          KycDataViewModel_HiltModules.KeyModule.class,
          OverviewViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC also installs ActivityCBuilderModule and ViewModelCBuilderModule, so it is
    // the parent of both ActivityC and ViewModelC. It holds the _HiltModules.KeyModule of every
    // ViewModel, together with HiltWrapper_ActivitySavedStateHandleModule and the lifecycle module. These
    // are read by the factory before any ViewModelC exists.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component installed in {@link dagger.hilt.android.components.ServiceComponent}s.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      pl.velvolin.services.ObserveAdIntentService_GeneratedInjector,
      pl.velvolin.services.ObserveSearchService_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Publishes ViewC.Builder as Hilt's ViewComponentBuilder. ActivityC implements
     * ViewComponentManager.ViewComponentBuilderEntryPoint, which requests that generic type, and
     * this alias satisfies it. Hilt's view manager can then create a ViewC for a view attached
     * directly to an activity. Without this binding, that entry point method would have no source
     * and the ActivityC graph would fail to compile.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to Hilt's ActivityComponentBuilder. ActivityRetainedC implements
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, whose method returns this
     * generic type, so Hilt's activity manager builds an ActivityC through it whenever an activity
     * is injected. One ActivityRetainedC can hand out several builders over time, one for each new
     * activity instance, and each of those produces its own ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as Hilt's ServiceComponentBuilder. SingletonC implements
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint, which asks for this generic type,
     * so the service component manager can build a ServiceC for a service from the application
     * component alone. The binding returns the same builder object, only under the wider type, and
     * each build yields a separate ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }
}
