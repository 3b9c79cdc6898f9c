/*
 * Supplies MyOlxAdapter objects to Dagger: create returns one shared factory, and every get builds
 * a new adapter with the no-argument constructor.
 */
package pl.norravia.myolx.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyOlxAdapter_Factory implements Factory<MyOlxAdapter> {
    @Override
    public MyOlxAdapter get() {
        return newInstance();
    }

    public static MyOlxAdapter_Factory create() {
        return MyOlxAdapter_Factory.InstanceHolder.INSTANCE;
    }

    public static MyOlxAdapter newInstance() {
        return new MyOlxAdapter();
    }

    // The holder class is initialized only when INSTANCE is first read, so the shared factory is
    // built lazily and only once.
    public static final class InstanceHolder {
        private static final MyOlxAdapter_Factory INSTANCE = new MyOlxAdapter_Factory();

        private InstanceHolder() {}
    }
}
