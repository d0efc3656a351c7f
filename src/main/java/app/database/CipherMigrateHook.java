package app.database;

import android.content.Context;
import android.database.Cursor;

import com.minovo.android.util.MinovoPrefs;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public class CipherMigrateHook implements SQLiteDatabaseHook {

    public Context context;

    public CipherMigrateHook(Context context){
        this.context = context;
    }

    @Override
    public void preKey(SQLiteDatabase database) {
    }

    @Override
    public void postKey(SQLiteDatabase database) {
        boolean isMigrated = MinovoPrefs.getInstance(context).getBooleanOr("db_cipher_migrate",false);
        if(!isMigrated){
            Cursor results = database.rawQuery("PRAGMA cipher_migrate", null);
            if (results != null) {
                if (results.moveToFirst() && "0".equals(results.getString(0))) {
                    MinovoPrefs.getInstance(context).putBoolean("db_cipher_migrate",true);
                }
                results.close();
            }
        }
    }

    /**
     * DatabaseHelper.fetchKeys implements this. onKeyUpdate receives the key the file may still
     * use plus its replacement, and onKeySet receives just the key to use.
     */
    public interface KeyUpdateListener{
        public void onKeyUpdate(String oldKey, String newKey);
        public void onKeySet(String dbKey);
    }
}
