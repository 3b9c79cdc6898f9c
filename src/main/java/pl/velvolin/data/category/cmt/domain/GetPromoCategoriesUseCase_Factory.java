/*
 * Builds a GetPromoCategoriesUseCase around the CMTService that serviceProvider returns on each
 * get() call. create() only stores the provider, and newInstance() does the construction.
 */
package pl.velvolin.data.category.cmt.domain;

import g.a.a;

import pl.velvolin.data.category.cmt.repository.CMTService;

public final class GetPromoCategoriesUseCase_Factory implements a {
  private final a<CMTService> serviceProvider;

  public GetPromoCategoriesUseCase_Factory(a<CMTService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetPromoCategoriesUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static GetPromoCategoriesUseCase_Factory create(a<CMTService> serviceProvider) {
    return new GetPromoCategoriesUseCase_Factory(serviceProvider);
  }

  public static GetPromoCategoriesUseCase newInstance(CMTService service) {
    return new GetPromoCategoriesUseCase(service);
  }
}
