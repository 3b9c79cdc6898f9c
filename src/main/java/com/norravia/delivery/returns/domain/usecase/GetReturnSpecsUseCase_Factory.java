/*
 * Creates GetReturnSpecsUseCase from a ReturnsApi and a GetInvoiceSpecUseCase. Both providers are
 * held and resolved only in get(), which then builds a new use case through newInstance. The
 * static create and newInstance offer the same two steps to callers that already hold either
 * providers or finished objects.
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
public final class GetReturnSpecsUseCase_Factory implements Factory<GetReturnSpecsUseCase> {
  private final Provider<ReturnsApi> returnsApiProvider;

  private final Provider<GetInvoiceSpecUseCase> getInvoiceSpecProvider;

  public GetReturnSpecsUseCase_Factory(Provider<ReturnsApi> returnsApiProvider,
      Provider<GetInvoiceSpecUseCase> getInvoiceSpecProvider) {
    this.returnsApiProvider = returnsApiProvider;
    this.getInvoiceSpecProvider = getInvoiceSpecProvider;
  }

  @Override
  public GetReturnSpecsUseCase get() {
    // Both providers are resolved afresh on each call, so each use case receives whatever
    // instances they hand out at that moment.
    return newInstance(returnsApiProvider.get(), getInvoiceSpecProvider.get());
  }

  public static GetReturnSpecsUseCase_Factory create(Provider<ReturnsApi> returnsApiProvider,
      Provider<GetInvoiceSpecUseCase> getInvoiceSpecProvider) {
    return new GetReturnSpecsUseCase_Factory(returnsApiProvider, getInvoiceSpecProvider);
  }

  public static GetReturnSpecsUseCase newInstance(ReturnsApi returnsApi,
      GetInvoiceSpecUseCase getInvoiceSpec) {
    return new GetReturnSpecsUseCase(returnsApi, getInvoiceSpec);
  }
}
