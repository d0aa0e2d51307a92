/*
 * Holds the Gson instance it was given, as a final field.
 */
package base.app.core.push.work;

import com.google.gson.Gson;

public class PushWorkHelper {

    public final Gson jsonParser;

    public PushWorkHelper(Gson jsonParser) {
        this.jsonParser = jsonParser;
    }
}
