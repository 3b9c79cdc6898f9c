package app.common.data.loaders

import android.os.Bundle
import app.base.data.loaders.BaseLoader

/** Makes the loader of a [ResultLoaderCallbacks] from the arguments that it was started with. */
abstract class LoaderFactory<T> {
    abstract fun createLoader(args: Bundle?): BaseLoader<T>
}
