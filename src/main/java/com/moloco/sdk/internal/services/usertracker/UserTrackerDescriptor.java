/*
 * Stateless ContextModule whose describe returns the result of s_2.a called with a fixed string
 * literal.
 */
package com.moloco.sdk.internal.services.usertracker;

import androidx.navigation.s_2;

import c0.X_2;

import org.jetbrains.annotations.NotNull;

@X_2(parameters = 1)
public final class UserTrackerDescriptor implements ContextModule {
    public static final int $stable = 0;

    public UserTrackerDescriptor() {

    }

    @Override
    public @NotNull String describe() {
        String id = s_2.a("toString(...)");
        return id;
    }

    public UserTrackerDescriptor(int i) {
    }
}
