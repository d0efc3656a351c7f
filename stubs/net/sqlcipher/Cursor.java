// Stand-in for SQLCipher (net.zetetic android-database-sqlcipher), whose native library the JVM host cannot load.
package net.sqlcipher;

/** The cursor type SQLCipher queries return; here a plain Android cursor. */
public interface Cursor extends android.database.Cursor {
}
