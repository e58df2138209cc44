/*
 * Serialization error that records which required fields were absent for a type. The first
 * constructor builds its message with singular wording for one field and list wording otherwise;
 * the second takes a ready message and chains a cause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;

public final class MissingFieldException extends SerializationException {
    public final List missingFields;

    public MissingFieldException(ArrayList missingFields, String serialName) {
        // Example: fields [id] and name "User" give "Field 'id' is required for type with serial
        // name 'User', but it was missing".
        super(missingFields.size() == 1 ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing" : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
        this.missingFields = missingFields;
    }

    public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }
}
