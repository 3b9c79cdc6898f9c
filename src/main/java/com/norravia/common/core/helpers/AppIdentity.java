package com.norravia.common.core.helpers;

import androidx.annotation.Nullable;

/**
 * The identities this installation is known by to the tracking backend.
 */
public interface AppIdentity {

    /** The long-lived tracking session id; null until the tracker has registered one. */
    @Nullable
    String getSessionLong();
}
