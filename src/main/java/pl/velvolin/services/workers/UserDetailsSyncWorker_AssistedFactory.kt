package pl.velvolin.services.workers

import androidx.hilt.work.WorkerAssistedFactory
import dagger.assisted.AssistedFactory

/**
 * The assisted factory that androidx.hilt writes for the @HiltWorker [UserDetailsSyncWorker]; its implementation is
 * the given [UserDetailsSyncWorker_AssistedFactory_Impl]. Kotlin, so that Dagger's processor (javac) does not write
 * that implementation again.
 */
@AssistedFactory
interface UserDetailsSyncWorker_AssistedFactory : WorkerAssistedFactory<UserDetailsSyncWorker>
