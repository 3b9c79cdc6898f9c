/*
 * Supplies GetCategoriesUseCase by asking the HiltCMTModule singleton to build it. get() reads a
 * CMTService and a Context from its two stored providers on each call, and the module's result
 * passes through e_2.d before it is returned.
 */
package pl.velvolin.data.category.cmt.di;

import android.content.Context;

import e.c.e_2;

import g.a.a;

import pl.velvolin.data.category.cmt.domain.GetCategoriesUseCase;
import pl.velvolin.data.category.cmt.repository.CMTService;

public final class HiltCMTModule_ProvideGetCategoriesUseCaseFactory implements a {
  private final a<CMTService> cmtServiceProvider;

  private final a<Context> contextProvider;

  public HiltCMTModule_ProvideGetCategoriesUseCaseFactory(a<CMTService> cmtServiceProvider,
      a<Context> contextProvider) {
    this.cmtServiceProvider = cmtServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    return provideGetCategoriesUseCase(cmtServiceProvider.get(), contextProvider.get());
  }

  public static HiltCMTModule_ProvideGetCategoriesUseCaseFactory create(
      a<CMTService> cmtServiceProvider, a<Context> contextProvider) {
    return new HiltCMTModule_ProvideGetCategoriesUseCaseFactory(cmtServiceProvider, contextProvider);
  }

  /**
   * Both arguments go straight to the module, and nothing is checked or cached here.
   */
  public static GetCategoriesUseCase provideGetCategoriesUseCase(CMTService cmtService,
      Context context) {
    return e_2.d(HiltCMTModule.INSTANCE.provideGetCategoriesUseCase(cmtService, context));
  }
}
