package pl.velvolin.services.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Hands the worker's assisted factory to HiltWorkerFactory's map, keyed by the worker's class name, which
 * WorkManager passes to the factory.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = UserDetailsSyncWorker.class
)
public interface UserDetailsSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("pl.velvolin.services.workers.UserDetailsSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UserDetailsSyncWorker_AssistedFactory factory);
}
