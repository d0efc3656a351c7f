/*
 * Gives FileOps a no-argument constructor by always passing 0 to it.
 */
package support;

public final class DefaultStore extends FileOps {

    public DefaultStore() {
        super(0);
    }

}
