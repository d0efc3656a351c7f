package app.metadata.dvb;

import media.Experimental;

/**
 * A marker with no members; it only carries the annotation.
 */
@Experimental
public interface DvbTableMarker {
}
