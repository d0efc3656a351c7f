/*
 * Frees whatever the implementer holds when release is called.
 */
package com.naver.gfpsdk.internal.mediation.nda;

public interface Releasable {

    void release();
}
