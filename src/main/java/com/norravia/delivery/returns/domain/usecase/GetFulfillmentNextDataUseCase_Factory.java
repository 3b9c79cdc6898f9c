/*
 * Supplies GetFulfillmentNextDataUseCase instances for Dagger, each wrapping a ReturnsApi taken
 * from the stored provider. The constructor and create only store the provider. The ReturnsApi
 * lookup waits until get() runs and is repeated on every request.
 */
package com.norravia.delivery.returns.domain.usecase;

import com.norravia.delivery.returns.data.remote.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFulfillmentNextDataUseCase_Factory implements Factory<GetFulfillmentNextDataUseCase> {
  private final Provider<ReturnsApi> returnsApiProvider;

  public GetFulfillmentNextDataUseCase_Factory(Provider<ReturnsApi> returnsApiProvider) {
    this.returnsApiProvider = returnsApiProvider;
  }

  @Override
  public GetFulfillmentNextDataUseCase get() {
    // Every call constructs a new use case around whatever ReturnsApi the provider returns at that
    // moment.
    return newInstance(returnsApiProvider.get());
  }

  public static GetFulfillmentNextDataUseCase_Factory create(
      Provider<ReturnsApi> returnsApiProvider) {
    return new GetFulfillmentNextDataUseCase_Factory(returnsApiProvider);
  }

  public static GetFulfillmentNextDataUseCase newInstance(ReturnsApi returnsApi) {
    return new GetFulfillmentNextDataUseCase(returnsApi);
  }
}
