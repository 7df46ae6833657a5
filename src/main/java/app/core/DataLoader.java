/*
 * Runs one database query off the caller's thread and hands its result to a DataListener on the
 * main thread. Set the query type, int argument and text with the setters before run(); the type
 * selects which DatabaseHelper query runs and defaults to 1. A context that implements
 * DataListener becomes the listener, and setListener() can replace it. Errors are printed and an
 * empty list is still delivered.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.learn.language.dto.BaseData;

import i4.DatabaseHelper;

import java.util.ArrayList;

public class DataLoader implements Runnable {

    /**
     * Null when the context is not a DataListener and setListener() is never called, in which case
     * results are dropped.
     */
    private DataListener listener;
    private final Handler handler;
    private final Context context;
    private int queryType = 1;
    private int queryArg;
    private String queryText;

    public DataLoader(Context context) {
        this.context = context;
        if (this.context instanceof DataListener) {
            this.listener = (DataListener) context;
        }
        // Bound to the main looper so delivery happens on the UI thread whatever thread calls
        // run().
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void deliverResult(ArrayList list) {
        if (listener != null) {
            listener.onDataLoaded(list);
        }
    }

    private void loadData() {
        // Stays empty on an exception or an unmatched type such as 5, so the listener always gets
        // a non-null list.
        ArrayList data = new ArrayList();
        DatabaseHelper db = new DatabaseHelper(context);
        try {
            db.createDatabase();
            db.openDatabase();
            switch (queryType) {
                case 1:
                    data = db.getList();
                    break;
                case 2:
                    data = db.getListById(queryArg);
                    break;
                case 3:
                // Types 3 and 6 run the same query.
                case 6:
                    data = db.getItemsById(queryArg);
                    break;
                case 4:
                    data = db.getAllItems();
                    break;
                case 7:
                    data = db.getListByText(queryText);
                    break;
                case 8:
                    data = db.getItemsByText(queryText);
                    break;
                case 9:
                    data = db.getItemsByIdAndText(queryArg, queryText);
                    break;
                case 10:
                    data = db.getSavedItems();
                    break;
                case 11:
                    data = db.searchItems(queryText);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A failing close() is also swallowed, so the result is posted anyway.
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        postResult(data);
    }

    private void postResult(ArrayList<? extends BaseData> result) {
        handler.post(() -> {
            deliverResult(result);
        });
    }

    @Override
    public void run() {
        loadData();
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void setQueryArg(int queryArg) {
        this.queryArg = queryArg;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
