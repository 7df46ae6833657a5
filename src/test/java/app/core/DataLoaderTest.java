/*
 * Checks DataLoader, a Runnable that runs a query chosen by type, argument and text and hands the
 * rows to a listener on the main thread. It also checks DatabaseHelper and ReadTracker, which
 * write scores, read marks and read counts. The load helper runs each query on its own thread,
 * joins that thread and then idles the main looper, so it can assert that the rows were delivered
 * exactly once. The write tests open the database file read-only through number to see what was
 * actually stored.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import i4.DatabaseHelper;
import i4.ReadTracker;

/** The data loader and the data layer under it: query types, scores and read marks. */
@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs one query as AppUtils does and returns the ids it delivered on the main thread. */
    private List<Integer> load(int type, int arg, String text) throws InterruptedException {
        List<Integer> ids = new ArrayList<>();
        List<Boolean> delivered = new ArrayList<>();
        DataLoader loader = new DataLoader(app);
        loader.setListener(rows -> {
            // The listener asserts that it runs on the main looper, so rows handed over on the
            // worker thread would fail the test.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            for (BaseData row : rows) ids.add(((DetailDTO) row).id);
            delivered.add(true);
        });
        loader.setQueryType(type);
        loader.setQueryArg(arg);
        loader.setQueryText(text);
        Thread thread = new Thread(loader);
        thread.start();
        // Joining first makes sure the loader has finished and posted its result before the main
        // looper is idled. Idling too early could leave delivered empty.
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), delivered);
        return ids;
    }

    @Test
    public void eachQueryTypeDeliversItsRows() throws Exception {
        // These ids come from the app's own database rows. Type 7's text "3, 4,5" yields 3, 4 and
        // 5, so spaces around the ids are accepted. Type 8 given words 1 and 2 yields the other
        // rows 6 and 7. For type 9 the same text "thank" finds row 2 with argument 2 but nothing
        // with argument 1, so the argument narrows the search.
        assertEquals(List.of(1), load(1, 0, null));
        assertEquals(List.of(2), load(2, 1, null));
        assertEquals(List.of(1, 2, 3, 4, 5), load(3, 2, null));
        assertEquals(List.of(1, 2, 3, 4, 5), load(6, 2, null));
        assertEquals(List.of(1, 2, 3, 4, 5), load(4, 0, null));
        assertEquals(List.of(3, 4, 5), load(7, 0, "3, 4,5"));
        assertEquals(List.of(6, 7), load(8, 0, "1,2"));
        assertEquals(List.of(2), load(9, 2, "thank"));
        assertEquals(List.of(), load(9, 1, "thank"));
        assertEquals(List.of(3), load(10, 0, null));
        assertEquals(List.of(5), load(11, 0, "ลา"));
    }

    @Test
    public void unknownTypesAndMissingTextsDeliverEmptyLists() throws Exception {
        // Types 5 and 12 match no query, and types 8 and 11 need a text. Every case still calls
        // the listener once, with an empty list.
        assertEquals(List.of(), load(5, 2, "1"));
        assertEquals(List.of(), load(12, 2, "1"));
        assertEquals(List.of(), load(8, 0, null));
        assertEquals(List.of(), load(11, 0, null));
    }

    @Test
    public void runTaskWithListenerDeliversTheRows() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // runTaskWithListener starts the work itself and gives no thread to join, so the test
        // polls instead: up to 200 rounds of a 10 ms sleep and an idle, about two seconds,
        // stopping once ids arrive. Type 3 with argument 2 gives the same five rows as in the
        // query-type test.
        AppUtils.runTaskWithListener(app, rows -> rows.forEach(row -> ids.add(((DetailDTO) row).id)), 3, 2);
        for (int i = 0; i < 200 && ids.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(1, 2, 3, 4, 5), ids);
    }

    private long number(String sql) {
        // The database is opened read-only and closed by try-with-resources, so each check holds
        // no connection afterwards. longForQuery reads the first column of the first row.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("learnthai.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.longForQuery(db, sql, null);
        }
    }

    @Test
    public void scoresAreStored() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.createDatabase();
        helper.openDatabase();
        // As the query reads it back, the arguments are mode, level, step and star. Closing twice
        // must not throw.
        helper.saveScore("writing", 2, 3, 1);
        helper.close();
        helper.close();
        assertEquals(1, number("SELECT star FROM score WHERE mode = 'writing' AND level = 2 AND step = 3"));
    }

    @Test
    public void readMarksAndSessionCountsAreCommittedOnClose() throws Exception {
        // Each of the two sessions marks a different row read (4, then 5) and adds 3 to the korean
        // read count of sub id 2, giving 3 + 3 = 6. Nothing is committed explicitly, so close must
        // commit the open transaction.
        for (int session = 0; session < 2; session++) {
            ReadTracker tracker = new ReadTracker(app);
            tracker.open();
            tracker.beginTransaction();
            tracker.markRead(1, 4 + session, "korean");
            tracker.updateReadByKey("korean", 3, 2);
            tracker.close();
        }
        // The database is built once: a later open keeps what was recorded.
        new DatabaseHelper(app).createDatabase();
        assertEquals(2, number("SELECT COUNT(*) FROM detail WHERE isRead = 1"));
        assertEquals(6, number("SELECT readCount FROM progress WHERE subId = 2 AND mode = 'korean'"));
        // Updating the korean key leaves the example mode without any progress row.
        assertEquals(0, number("SELECT COUNT(*) FROM progress WHERE mode = 'example'"));
    }
}
