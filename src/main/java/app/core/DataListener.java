/*
 * Callback that DataLoader uses to hand back the list it loaded, on the main thread.
 */
package app.core;

import com.learn.language.dto.BaseData;

import java.util.ArrayList;

public interface DataListener {
    void onDataLoaded(ArrayList<? extends BaseData> arrayList);
}
