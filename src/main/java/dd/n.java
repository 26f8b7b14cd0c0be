package dd;

import com.google.gson.JsonParseException;

/**
 * A JSON write that failed on its stream.
 */
public final class n extends JsonParseException {

    public n(Throwable cause) {
        super(cause);
    }
}
