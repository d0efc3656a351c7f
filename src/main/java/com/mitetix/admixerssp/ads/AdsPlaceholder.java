/*
 * Empty final class with no fields, methods or behavior.
 */
package com.mitetix.admixerssp.ads;

public final class AdsPlaceholder {
}
