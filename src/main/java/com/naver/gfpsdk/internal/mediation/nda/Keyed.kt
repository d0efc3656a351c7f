/*
 * Declares one read-only string key for implementing types to expose.
 */
package com.naver.gfpsdk.internal.mediation.nda

interface Keyed {
    val key: String
}
