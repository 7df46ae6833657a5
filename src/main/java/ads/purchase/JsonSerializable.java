/*
 * Contract for types that write themselves to an Android JsonWriter.
 */
package ads.purchase;

import android.util.JsonWriter;

import java.io.IOException;

interface JsonSerializable {

    void writeJson(JsonWriter writer) throws IOException;

}
