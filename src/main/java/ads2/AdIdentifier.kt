/*
 * Wraps one identifier string so that instances compare, hash and print by that string alone, with
 * toString returning it unchanged.
 */
package ads2

public class AdIdentifier(
    public val identifier: String
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdentifier) return false

        return identifier == other.identifier
    }

    public override fun hashCode(): Int {
        return identifier.hashCode()
    }

    public override fun toString(): String = identifier

}
