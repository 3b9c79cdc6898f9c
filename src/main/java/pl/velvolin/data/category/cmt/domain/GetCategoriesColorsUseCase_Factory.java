/*
 * Builds a GetCategoriesColorsUseCase around the CMTService that serviceProvider returns on each
 * get() call. newInstance does the construction, and no instance is kept between calls.
 */
package pl.velvolin.data.category.cmt.domain;

import g.a.a;

import pl.velvolin.data.category.cmt.repository.CMTService;

public final class GetCategoriesColorsUseCase_Factory implements a {
  private final a<CMTService> serviceProvider;

  public GetCategoriesColorsUseCase_Factory(a<CMTService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GetCategoriesColorsUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static GetCategoriesColorsUseCase_Factory create(a<CMTService> serviceProvider) {
    return new GetCategoriesColorsUseCase_Factory(serviceProvider);
  }

  public static GetCategoriesColorsUseCase newInstance(CMTService service) {
    return new GetCategoriesColorsUseCase(service);
  }
}
