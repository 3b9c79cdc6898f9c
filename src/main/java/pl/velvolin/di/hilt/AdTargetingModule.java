package pl.velvolin.di.hilt;

import android.content.Context;

import com.norravia.listing.AdTargeting;
import com.norravia.listing.AdTargetingImpl;
import com.norravia.listing.ViewTypeManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Stand-in, in the build only, for the AdTargeting binding of AdsModule, which stays out while
 * TileViewCallbackImpl and TileView do not compile. Same provider as its. Delete it when AdsModule
 * comes in: AdTargeting would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AdTargetingModule {

  @Provides
  @Singleton
  static AdTargeting provideAdTargeting(@ApplicationContext Context context,
      ViewTypeManager viewTypeManager) {
    return new AdTargetingImpl(context, viewTypeManager);
  }
}
