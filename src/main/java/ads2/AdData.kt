/*
 * Value type pairing an ad's render Uri with a metadata string; equality, hashing and the text
 * form all use both fields, so two instances match only when both agree.
 */
package ads2

import android.net.Uri

public class AdData(
        public val renderUri: Uri,

        public val metadata: String,
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdData) return false

        return renderUri == other.renderUri &&
               metadata == other.metadata
    }

    public override fun hashCode(): Int {
        // Mixes the two field hashes so objects that are equal by equals always hash alike.
        return renderUri.hashCode() * 31 + metadata.hashCode()
    }

    public override fun toString(): String {
        return "AdData: renderUri=$renderUri, metadata='$metadata'"
    }
}
