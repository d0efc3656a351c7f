/*
 * Declares no members, so implementing it only tags a type.
 */
package com.naver.gfpsdk.internal.mediation.nda;

public interface AdMarker {
}
