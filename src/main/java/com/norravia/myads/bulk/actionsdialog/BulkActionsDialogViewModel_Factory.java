/*
 * Builds BulkActionsDialogViewModel instances for the injector; the view model takes no
 * constructor arguments, so get() and the static newInstance() both just call its no-argument
 * constructor.
 */
package com.norravia.myads.bulk.actionsdialog;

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
public final class BulkActionsDialogViewModel_Factory implements Factory<BulkActionsDialogViewModel> {
    @Override
    public BulkActionsDialogViewModel get() {
        return newInstance();
    }

    // Returns one shared factory, held lazily by InstanceHolder, yet each get() on it still
    // creates a fresh view model.
    public static BulkActionsDialogViewModel_Factory create() {
        return BulkActionsDialogViewModel_Factory.InstanceHolder.INSTANCE;
    }

    public static BulkActionsDialogViewModel newInstance() {
        return new BulkActionsDialogViewModel();
    }

    public static final class InstanceHolder {
        private static final BulkActionsDialogViewModel_Factory INSTANCE = new BulkActionsDialogViewModel_Factory();

        private InstanceHolder() {}
    }
}
