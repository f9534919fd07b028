/*
 * Lets code outside the reader's package treat a pending name as a value: tree-backed readers use
 * their own method, and other readers have their cached peeked code swapped.
 */
package com.google.b.d;

import com.google.b.b.JsonReaderInternalAccess;
import com.google.b.b.a.JsonTreeReader;

final class b
extends JsonReaderInternalAccess {
    b() {
    }

    @Override
    public void promoteNameToValue(JsonReader jsonReader) {
        if (jsonReader instanceof JsonTreeReader) {
            ((JsonTreeReader)jsonReader).promoteNameToValue();
            return;
        }
        int token = jsonReader.peeked;
        // Zero makes doPeek compute the code before it is compared; each of the three accepted
        // codes maps to one other code, and anything else throws.
        if (token == 0) {
            token = jsonReader.doPeek();
        }
        if (token == 13) {
            jsonReader.peeked = 9;
            return;
        }
        if (token == 12) {
            jsonReader.peeked = 8;
            return;
        }
        if (token == 14) {
            jsonReader.peeked = 10;
            return;
        }
        throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + "  at line " + jsonReader.getLineNumber() + " column " + jsonReader.getColumnNumber());
    }
}
