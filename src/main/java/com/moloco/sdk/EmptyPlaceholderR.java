/*
 * Declares an empty final class carrying no state or behaviour at all.
 */
package com.moloco.sdk;

public final class EmptyPlaceholderR {}
