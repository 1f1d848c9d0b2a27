/*
 * Read-only view of one JSON value of any kind, with typed accessors, its type, and validity and
 * null checks.
 */
package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public interface JsonValue {

    @NonNull
    ValueList asArray();

    @NonNull
    String asString();

    @NonNull
    JsonObject asObject();

    @NonNull
    Object getValue();

    @NonNull
    JsonType getType();

    @Override
    @NonNull
    String toString();

    boolean isValid();

    boolean isNull();
}
