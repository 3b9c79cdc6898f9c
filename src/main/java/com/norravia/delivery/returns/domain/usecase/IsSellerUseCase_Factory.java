/*
 * Produces IsSellerUseCase instances bound to a UserSession. The session is fetched from its
 * provider each time get() runs. A use case built later therefore gets whatever session the
 * provider returns then, not one captured when the factory was created.
 */
package com.norravia.delivery.returns.domain.usecase;

import com.norravia.common.core.helpers.UserSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsSellerUseCase_Factory implements Factory<IsSellerUseCase> {
  private final Provider<UserSession> userSessionProvider;

  public IsSellerUseCase_Factory(Provider<UserSession> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public IsSellerUseCase get() {
    return newInstance(userSessionProvider.get());
  }

  public static IsSellerUseCase_Factory create(Provider<UserSession> userSessionProvider) {
    return new IsSellerUseCase_Factory(userSessionProvider);
  }

  /**
   * Plain construction path for callers already holding a session.
   */
  public static IsSellerUseCase newInstance(UserSession userSession) {
    return new IsSellerUseCase(userSession);
  }
}
