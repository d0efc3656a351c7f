// Stand-in for SQLCipher (net.zetetic android-database-sqlcipher), whose native library the JVM host cannot load.
package net.sqlcipher.database;

/** Called around applying the key when a database is opened. */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
