/* Stand-in for the internal-access hook of the JSON library the app bundled under renamed packages. */
package com.google.b.b;

import com.google.b.d.JsonReader;

/**
 * Lacks Gson's static INSTANCE field and the method's IOException clause.
 */
public abstract class JsonReaderInternalAccess {

	/** Turns the pending property name into a string value. */
	public abstract void promoteNameToValue(JsonReader reader);
}
