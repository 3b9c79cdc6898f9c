/*
 * Fills three fields of an existing HomeFeedFragment. injectMembers takes one value from each
 * provider and writes it through a static helper, in this order: nav delegate, categories
 * provider, country. The helpers are static so each field can also be set alone. They assign the
 * fields directly, so those fields must be visible from this package. Each call to injectMembers
 * fetches the values again and overwrites any earlier ones.
 */
package com.norravia.homefeed;

import com.norravia.common.category.CategoriesProvider;
import com.norravia.common.core.Country;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  private final Provider<HomeFeedNavDelegate> homeFeedNavDelegateProvider;

  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<Country> countryProvider;

  public HomeFeedFragment_MembersInjector(Provider<HomeFeedNavDelegate> homeFeedNavDelegateProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<Country> countryProvider) {
    this.homeFeedNavDelegateProvider = homeFeedNavDelegateProvider;
    this.categoriesProvider = categoriesProvider;
    this.countryProvider = countryProvider;
  }

  public static MembersInjector<HomeFeedFragment> create(
      Provider<HomeFeedNavDelegate> homeFeedNavDelegateProvider,
      Provider<CategoriesProvider> categoriesProvider, Provider<Country> countryProvider) {
    return new HomeFeedFragment_MembersInjector(homeFeedNavDelegateProvider, categoriesProvider, countryProvider);
  }

  @Override
  public void injectMembers(HomeFeedFragment instance) {
    // The fragment must already be constructed; this sets fields only and creates no instance.
    injectHomeFeedNavDelegate(instance, homeFeedNavDelegateProvider.get());
    injectCategoriesProvider(instance, categoriesProvider.get());
    injectCountry(instance, countryProvider.get());
  }

  @InjectedFieldSignature("com.norravia.homefeed.HomeFeedFragment.homeFeedNavDelegate")
  public static void injectHomeFeedNavDelegate(HomeFeedFragment instance,
      HomeFeedNavDelegate homeFeedNavDelegate) {
    // A plain field write with no check, so a null from the provider is stored as null.
    instance.homeFeedNavDelegate = homeFeedNavDelegate;
  }

  @InjectedFieldSignature("com.norravia.homefeed.HomeFeedFragment.categoriesProvider")
  public static void injectCategoriesProvider(HomeFeedFragment instance,
      CategoriesProvider categoriesProvider) {
    instance.categoriesProvider = categoriesProvider;
  }

  @InjectedFieldSignature("com.norravia.homefeed.HomeFeedFragment.country")
  public static void injectCountry(HomeFeedFragment instance, Country country) {
    instance.country = country;
  }
}
