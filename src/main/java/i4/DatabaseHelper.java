/*
 * Owns the app's SQLite database file and turns its rows into DetailDTO lists. createDatabase must
 * run before openDatabase, which opens the existing file read-write and keeps the handle in
 * database; every query and saveScore uses that handle until close. Category and detail rows both
 * pass through query, which reads columns by position, so each SELECT keeps the same seven-column
 * order. Words and examples share the detail table and are told apart by wordId, which the queries
 * filter on but never return.
 */
package i4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.learn.language.dto.DetailDTO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's SQLite database: built from the bundled script on first use, then queried for the
 * lists that DataLoader delivers. Words have wordId 0; an example carries the id of its word.
 */
public class DatabaseHelper {

    static final String DB_NAME = "learnthai.db";
    private static final String SCRIPT = "learnthai.sql";
    /**
     * The column order is the one query reads by index: id, subId, english, thai, pinyin, audio,
     * isRead.
     */
    private static final String DETAIL_ROWS = "SELECT id, subId, english, thai, pinyin, audio, isRead FROM detail";
    // Categories come back as DetailDTO rows too; their parent id stands in subId.
    private static final String CATEGORY_ROWS = "SELECT id, parentId, english, thai, NULL, NULL, 0 FROM category";
    /**
     * Appended after a WHERE clause; it takes three bound values, the same LIKE pattern for each
     * column.
     */
    private static final String TEXT_MATCH = " AND (english LIKE ? OR thai LIKE ? OR pinyin LIKE ?)";

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Runs the bundled script into a new database file the first time; an existing file is kept.
     * Locked, since a loader thread and the main thread may both get here first.
     */
    public void createDatabase() throws IOException {
        // The lock is taken on the class, not the instance, so separate helpers over the same file
        // also wait for each other.
        synchronized (DatabaseHelper.class) {
            File file = context.getDatabasePath(DB_NAME);
            // The file's existence alone counts as built; the script is not run again.
            if (file.exists()) {
                return;
            }
            // On a fresh install the databases folder may not exist yet.
            file.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            try {
                // The whole script runs in one transaction, so a failing statement commits none of
                // the earlier ones.
                db.beginTransaction();
                for (String statement : readScript()) {
                    // Blank pieces, such as the text left by a line holding only a semicolon, are
                    // skipped.
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    private String[] readScript() throws IOException {
        StringBuilder script = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SCRIPT), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines that begin with "--" are dropped; a comment after code on the same
                // line is kept.
                if (!line.startsWith("--")) {
                    script.append(line).append('\n');
                }
            }
        }
        // Splits only where a semicolon ends a line: "A;\nB;\n" gives "A" and "B", the trailing
        // empty piece being dropped by String.split.
        return script.toString().split(";\n");
    }

    public SQLiteDatabase openDatabase() {
        // Opens without the create flag, so it fails if createDatabase has not yet made the file.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        return database;
    }

    /**
     * Safe to call more than once.
     */
    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private ArrayList<DetailDTO> query(String sql, String... args) {
        ArrayList<DetailDTO> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws.
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                DetailDTO row = new DetailDTO();
                // Values are read by position; the NULL pinyin and audio of category rows come
                // back as null strings.
                row.id = cursor.getInt(0);
                row.subId = cursor.getInt(1);
                row.english = cursor.getString(2);
                row.thai = cursor.getString(3);
                row.pinyin = cursor.getString(4);
                row.audio = cursor.getString(5);
                row.isRead = cursor.getInt(6);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * "3,4,5" becomes an IN list of one parameter an id.
     */
    private ArrayList<DetailDTO> queryIdList(String column, String ids) {
        // " 3, 4,5" becomes the arguments 3, 4 and 5 with marks "?,?,?"; the ids are bound as
        // values, not pasted into the SQL.
        String[] args = ids.split(",");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i].trim();
            marks.append(i == 0 ? "?" : ",?");
        }
        // Only the column name is pasted into the SQL; the callers pass the fixed names "id" and
        // "wordId".
        return query(DETAIL_ROWS + " WHERE " + column + " IN (" + marks + ") ORDER BY id", args);
    }

    public ArrayList<DetailDTO> getList() {
        // Top-level categories are those whose parentId is 0.
        return query(CATEGORY_ROWS + " WHERE parentId = 0 ORDER BY id");
    }

    public ArrayList<DetailDTO> getListById(int parentId) {
        return query(CATEGORY_ROWS + " WHERE parentId = ? ORDER BY id", String.valueOf(parentId));
    }

    public ArrayList<DetailDTO> getItemsById(int subId) {
        // wordId = 0 keeps the words and leaves out the examples that share the sub-category.
        return query(DETAIL_ROWS + " WHERE subId = ? AND wordId = 0 ORDER BY id", String.valueOf(subId));
    }

    public ArrayList<DetailDTO> getAllItems() {
        return query(DETAIL_ROWS + " WHERE wordId = 0 ORDER BY id");
    }

    public ArrayList<DetailDTO> getListByText(String ids) {
        return queryIdList("id", ids);
    }

    /**
     * The examples of the given comma-separated word ids.
     */
    public ArrayList<DetailDTO> getItemsByText(String wordIds) {
        return queryIdList("wordId", wordIds);
    }

    public ArrayList<DetailDTO> getItemsByIdAndText(int subId, String text) {
        // The trimmed text is wrapped in % so it matches anywhere in a column; a % or _ typed by
        // the user still acts as a LIKE wildcard.
        String like = "%" + text.trim() + "%";
        return query(DETAIL_ROWS + " WHERE subId = ? AND wordId = 0" + TEXT_MATCH + " ORDER BY id", String.valueOf(subId), like, like, like);
    }

    public ArrayList<DetailDTO> getSavedItems() {
        // Unlike the other detail queries, this one does not filter on wordId, so saved examples
        // come back along with saved words.
        return query(DETAIL_ROWS + " WHERE isSaved = 1 ORDER BY id");
    }

    public ArrayList<DetailDTO> searchItems(String text) {
        String like = "%" + text.trim() + "%";
        return query(DETAIL_ROWS + " WHERE wordId = 0" + TEXT_MATCH + " ORDER BY id", like, like, like);
    }

    public void saveScore(String mode, int level, int step, int star) {
        ContentValues values = new ContentValues();
        values.put("mode", mode);
        values.put("level", level);
        values.put("step", step);
        values.put("star", star);
        // SQLiteDatabase.insert reports failure by returning -1 rather than by throwing.
        database.insert("score", null, values);
    }
}
