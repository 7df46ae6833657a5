package i4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

/**
 * Records what the user has read, in one transaction from beginTransaction to close.
 */
public class ReadTracker {

    private final DatabaseHelper helper;
    private SQLiteDatabase database;

    public ReadTracker(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    public void open() throws IOException {
        helper.createDatabase();
        database = helper.openDatabase();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    /**
     * Words and examples share one table, so the mode ("korean" or "example") needs no table of
     * its own here.
     */
    public void markRead(int isRead, int id, String mode) {
        database.execSQL("UPDATE detail SET isRead = ? WHERE id = ?", new Object[]{isRead, id});
    }

    /**
     * Adds a session's count of newly read rows to the sub-category's progress in that mode.
     */
    public void updateReadByKey(String mode, int count, int subId) {
        database.execSQL("INSERT OR IGNORE INTO progress (subId, mode, readCount) VALUES (?, ?, 0)", new Object[]{subId, mode});
        database.execSQL("UPDATE progress SET readCount = readCount + ? WHERE subId = ? AND mode = ?", new Object[]{count, subId, mode});
    }

    /**
     * Commits what was recorded since beginTransaction.
     */
    public void close() {
        if (database.inTransaction()) {
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        helper.close();
    }
}
