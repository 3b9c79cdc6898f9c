package pl.velvolin.di.hilt;

import android.content.Context;

import com.norravia.listing.AdTargeting;
import com.norravia.listing.AdTargetingImpl;
import com.norravia.listing.ViewTypeManager;
import com.norravia.listing.ViewTypeManagerImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Stand-in, in the build only, for two bindings of modules that stay out: AdTargeting (AdsModule,
 * out while TileViewCallbackImpl and TileView do not compile) and ViewTypeManager (ListingModule,
 * out while its navigation delegates do not). Same providers as theirs. Delete it when either
 * comes in: its bindings would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AdTargetingModule {

  @Binds
  @Singleton
  abstract ViewTypeManager bindViewTypeManager(ViewTypeManagerImpl impl);

  @Provides
  @Singleton
  static AdTargeting provideAdTargeting(@ApplicationContext Context context,
      ViewTypeManager viewTypeManager) {
    return new AdTargetingImpl(context, viewTypeManager);
  }
}
