/*
 * Marker interface with no members, flagged as unstable Media3 API.
 */
package app.metadata.dvb;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public interface DvbTableMarker {
}
