/*
 * Callback that receives either a list of string results or an error message.
 */
package app.core;

import java.util.ArrayList;

public interface ResultCallback {
    void onResults(ArrayList<String> results);

    void onError(String errorMessage);
}
