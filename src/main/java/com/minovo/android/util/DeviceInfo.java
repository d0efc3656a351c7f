/*
 * Builds a one-line string of the Android release and the device model, as
 * "androidVersion=<release>:model=<model>"; INSTANCE is a shared ready-made object.
 */
package com.minovo.android.util;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfo {

    @NotNull
    public static final DeviceInfo INSTANCE = new DeviceInfo(0);

    public DeviceInfo() {
    }

    @NotNull
    public final String getDeviceInfo() {
        return "androidVersion=" + Build.VERSION.RELEASE + ":model=" + Build.MODEL;
    }

    public DeviceInfo(int i) {
    }
}
