/*
 * Builds MyOlxCountersUseCase objects for Dagger from five providers: the API service, the
 * UserNameProvider, the ads counters repository, the OrderCountersProvider and the
 * FixlyServicesProvider. The factory holds only the providers. Each get call resolves all five and
 * passes them to newInstance, which calls the use case constructor in that same order. No instance
 * is cached here, so each get returns a new use case.
 */
package pl.norravia.myolx.usecase;

import com.norravia.fixly.FixlyServicesProvider;
import com.norravia.myads.counters.AdsCountersRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.myolx.data.OrderCountersProvider;
import pl.norravia.myolx.repository.MyOlxApiService;
import pl.velvolin.helpers.managers.UserNameProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyOlxCountersUseCase_Factory implements Factory<MyOlxCountersUseCase> {
    // Providers stay unresolved until get, so building the factory pulls in no dependency.
    private final Provider<MyOlxApiService> myOlxApiProvider;

    private final Provider<UserNameProvider> userNameProvider;

    private final Provider<AdsCountersRepository> adsCountersRepositoryProvider;

    private final Provider<OrderCountersProvider> orderCountersProvider;

    private final Provider<FixlyServicesProvider> fixlyServicesProvider;

    public MyOlxCountersUseCase_Factory(Provider<MyOlxApiService> myOlxApiProvider,
            Provider<UserNameProvider> userNameProvider,
            Provider<AdsCountersRepository> adsCountersRepositoryProvider,
            Provider<OrderCountersProvider> orderCountersProvider,
            Provider<FixlyServicesProvider> fixlyServicesProvider) {
        this.myOlxApiProvider = myOlxApiProvider;
        this.userNameProvider = userNameProvider;
        this.adsCountersRepositoryProvider = adsCountersRepositoryProvider;
        this.orderCountersProvider = orderCountersProvider;
        this.fixlyServicesProvider = fixlyServicesProvider;
    }

    // Two get calls give two distinct use cases, each built from whatever objects the five
    // providers return at that moment, fetched left to right.
    @Override
    public MyOlxCountersUseCase get() {
        return newInstance(myOlxApiProvider.get(), userNameProvider.get(), adsCountersRepositoryProvider.get(), orderCountersProvider.get(), fixlyServicesProvider.get());
    }

    // Static counterpart of the constructor, forwarding the five providers unchanged.
    public static MyOlxCountersUseCase_Factory create(
            Provider<MyOlxApiService> myOlxApiProvider,
            Provider<UserNameProvider> userNameProvider,
            Provider<AdsCountersRepository> adsCountersRepositoryProvider,
            Provider<OrderCountersProvider> orderCountersProvider,
            Provider<FixlyServicesProvider> fixlyServicesProvider) {
        return new MyOlxCountersUseCase_Factory(myOlxApiProvider, userNameProvider, adsCountersRepositoryProvider, orderCountersProvider, fixlyServicesProvider);
    }

    // Builds a use case from values already at hand, without providers. get goes through here, so
    // the argument order here and in get must match the use case constructor.
    public static MyOlxCountersUseCase newInstance(MyOlxApiService myOlxApi,
            UserNameProvider userNameProvider, AdsCountersRepository adsCountersRepository,
            OrderCountersProvider orderCountersProvider,
            FixlyServicesProvider fixlyServicesProvider) {
        return new MyOlxCountersUseCase(myOlxApi, userNameProvider, adsCountersRepository, orderCountersProvider, fixlyServicesProvider);
    }
}
