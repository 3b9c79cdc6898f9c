/*
 * Fills the injected fields of a MyOlxFragment from ten Dagger providers held since construction.
 * injectMembers asks nine of them for a value at that moment and writes each value into the
 * fragment through a static setter, in declaration order. The CIAM flag is instead handed over as
 * the provider itself. The static setters assign fields directly, so they can also be called one
 * at a time, and the fragment fields they touch must stay visible within the package.
 */
package pl.norravia.myolx.ui;

import com.norravia.common.enums.DeliveryType;
import com.norravia.common.util.Tracker;
import com.norravia.sellerreputation.ratings.ui.data.RatingController;
import com.syletia.chat.ChatViewProvider;
import com.syletia.jobs.candidateprofile.CandidateProfileHelper;
import com.syletia.jobs.employerpanel.EmployerPanelHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import pl.velvolin.application.KVCache;
import pl.velvolin.helpers.DevUtils;

@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyOlxFragment_MembersInjector implements MembersInjector<MyOlxFragment> {
    // Providers for the fragment fields; all but the CIAM one are queried only inside
    // injectMembers, so a provider that returns new objects gives every injected fragment its own
    // instance.
    private final Provider<MyOlxAdapter> adapterProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<KVCache> localCacheProvider;

    private final Provider<DeliveryType> deliveryTypeProvider;

    private final Provider<RatingController> ratingControllerProvider;

    private final Provider<ChatViewProvider> chatViewProvider;

    private final Provider<CandidateProfileHelper> candidateProfileHelperProvider;

    private final Provider<EmployerPanelHelper> employerPanelHelperProvider;

    private final Provider<DevUtils> devUtilsProvider;

    // Unlike the others, this provider is never called here; it is stored in the fragment as it
    // is, so the fragment reads the flag whenever it calls get, not once at injection.
    private final Provider<Boolean> ciamEnabledProvider;

    // Stores the providers without calling any of them, so building the injector resolves no
    // dependency yet.
    public MyOlxFragment_MembersInjector(Provider<MyOlxAdapter> adapterProvider,
            Provider<Tracker> trackerProvider, Provider<KVCache> localCacheProvider,
            Provider<DeliveryType> deliveryTypeProvider,
            Provider<RatingController> ratingControllerProvider,
            Provider<ChatViewProvider> chatViewProvider,
            Provider<CandidateProfileHelper> candidateProfileHelperProvider,
            Provider<EmployerPanelHelper> employerPanelHelperProvider,
            Provider<DevUtils> devUtilsProvider, Provider<Boolean> ciamEnabledProvider) {
        this.adapterProvider = adapterProvider;
        this.trackerProvider = trackerProvider;
        this.localCacheProvider = localCacheProvider;
        this.deliveryTypeProvider = deliveryTypeProvider;
        this.ratingControllerProvider = ratingControllerProvider;
        this.chatViewProvider = chatViewProvider;
        this.candidateProfileHelperProvider = candidateProfileHelperProvider;
        this.employerPanelHelperProvider = employerPanelHelperProvider;
        this.devUtilsProvider = devUtilsProvider;
        this.ciamEnabledProvider = ciamEnabledProvider;
    }

    // Resolves and assigns one dependency at a time in the order shown. If a provider's get
    // throws, the fields set before it keep their values and the later ones stay unassigned.
    // Calling this again on the same fragment fetches fresh values and overwrites every field.
    @Override
    public void injectMembers(MyOlxFragment instance) {
        injectAdapter(instance, adapterProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectLocalCache(instance, localCacheProvider.get());
        injectDeliveryType(instance, deliveryTypeProvider.get());
        injectRatingController(instance, ratingControllerProvider.get());
        injectChatViewProvider(instance, chatViewProvider.get());
        injectCandidateProfileHelper(instance, candidateProfileHelperProvider.get());
        injectEmployerPanelHelper(instance, employerPanelHelperProvider.get());
        injectDevUtils(instance, devUtilsProvider.get());
        // Passes the provider, not ciamEnabledProvider.get(), matching the Provider<Boolean> type
        // of the fragment field.
        injectCiamEnabledProvider(instance, ciamEnabledProvider);
    }

    // Static counterpart of the constructor; it forwards the ten providers unchanged.
    public static MembersInjector<MyOlxFragment> create(Provider<MyOlxAdapter> adapterProvider,
            Provider<Tracker> trackerProvider, Provider<KVCache> localCacheProvider,
            Provider<DeliveryType> deliveryTypeProvider,
            Provider<RatingController> ratingControllerProvider,
            Provider<ChatViewProvider> chatViewProvider,
            Provider<CandidateProfileHelper> candidateProfileHelperProvider,
            Provider<EmployerPanelHelper> employerPanelHelperProvider,
            Provider<DevUtils> devUtilsProvider, Provider<Boolean> ciamEnabledProvider) {
        return new MyOlxFragment_MembersInjector(adapterProvider, trackerProvider, localCacheProvider, deliveryTypeProvider, ratingControllerProvider, chatViewProvider, candidateProfileHelperProvider, employerPanelHelperProvider, devUtilsProvider, ciamEnabledProvider);
    }

    // Writes the field directly, so MyOlxFragment.adapter must not be private; the
    // InjectedFieldSignature string names the field this setter targets.
    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.adapter")
    public static void injectAdapter(MyOlxFragment instance, MyOlxAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.tracker")
    public static void injectTracker(MyOlxFragment instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.localCache")
    public static void injectLocalCache(MyOlxFragment instance, KVCache localCache) {
        instance.localCache = localCache;
    }

    // The Named qualifier keys this field to the DeliveryType binding named delivery_type, so an
    // unqualified DeliveryType binding would not satisfy it.
    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.deliveryType")
    @Named("delivery_type")
    public static void injectDeliveryType(MyOlxFragment instance, DeliveryType deliveryType) {
        instance.deliveryType = deliveryType;
    }

    // Each setter, this one included, replaces any earlier value of its field; a null instance
    // fails with NullPointerException on the assignment.
    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.ratingController")
    public static void injectRatingController(MyOlxFragment instance,
            RatingController ratingController) {
        instance.ratingController = ratingController;
    }

    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.chatViewProvider")
    public static void injectChatViewProvider(MyOlxFragment instance,
            ChatViewProvider chatViewProvider) {
        instance.chatViewProvider = chatViewProvider;
    }

    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.candidateProfileHelper")
    public static void injectCandidateProfileHelper(MyOlxFragment instance,
            CandidateProfileHelper candidateProfileHelper) {
        instance.candidateProfileHelper = candidateProfileHelper;
    }

    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.employerPanelHelper")
    public static void injectEmployerPanelHelper(MyOlxFragment instance,
            EmployerPanelHelper employerPanelHelper) {
        instance.employerPanelHelper = employerPanelHelper;
    }

    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.devUtils")
    public static void injectDevUtils(MyOlxFragment instance, DevUtils devUtils) {
        instance.devUtils = devUtils;
    }

    // Stores the Named CIAM_LOGIN_ENABLED provider itself, so each later get in the fragment can
    // see a different flag value if the binding yields one.
    @InjectedFieldSignature("pl.norravia.myolx.ui.MyOlxFragment.ciamEnabledProvider")
    @Named("CIAM_LOGIN_ENABLED")
    public static void injectCiamEnabledProvider(MyOlxFragment instance,
            Provider<Boolean> ciamEnabledProvider) {
        instance.ciamEnabledProvider = ciamEnabledProvider;
    }
}
