package com.minovo.android.manager;

/**
 * Empty final class with no members or annotations.
 */
public final class ManagerModule {

}
