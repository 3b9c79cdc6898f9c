/*
 * Builds GetCategoriesUseCase from a CMTService, two strings and a default CategoryColors. Each
 * get() call reads all four stored providers and hands the values to newInstance, which calls the
 * constructor directly.
 */
package pl.velvolin.data.category.cmt.domain;

import com.norravia.common.provider.CategoryColors;

import g.a.a;

import pl.velvolin.data.category.cmt.repository.CMTService;

public final class GetCategoriesUseCase_Factory implements a {
  private final a<CMTService> serviceProvider;

  private final a<String> allInTemplateProvider;

  private final a<String> allAdsLabelProvider;

  private final a<CategoryColors> defaultCategoryColorsProvider;

  public GetCategoriesUseCase_Factory(a<CMTService> serviceProvider,
      a<String> allInTemplateProvider, a<String> allAdsLabelProvider,
      a<CategoryColors> defaultCategoryColorsProvider) {
    this.serviceProvider = serviceProvider;
    this.allInTemplateProvider = allInTemplateProvider;
    this.allAdsLabelProvider = allAdsLabelProvider;
    this.defaultCategoryColorsProvider = defaultCategoryColorsProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // Both String providers share a type, so only their order ties them to the right parameters:
    // allInTemplate comes before allAdsLabel. A swap would still compile.
    return newInstance(serviceProvider.get(), allInTemplateProvider.get(), allAdsLabelProvider.get(), defaultCategoryColorsProvider.get());
  }

  public static GetCategoriesUseCase_Factory create(a<CMTService> serviceProvider,
      a<String> allInTemplateProvider, a<String> allAdsLabelProvider,
      a<CategoryColors> defaultCategoryColorsProvider) {
    return new GetCategoriesUseCase_Factory(serviceProvider, allInTemplateProvider, allAdsLabelProvider, defaultCategoryColorsProvider);
  }

  public static GetCategoriesUseCase newInstance(CMTService service, String allInTemplate,
      String allAdsLabel, CategoryColors defaultCategoryColors) {
    return new GetCategoriesUseCase(service, allInTemplate, allAdsLabel, defaultCategoryColors);
  }
}
