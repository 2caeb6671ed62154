// Stands for ObjectBox's io.objectbox.model.PropertyFlags (objectbox-java): property flag bits.
package io.objectbox.model;

/**
 * Defines only some of ObjectBox's flag bits.
 */
public final class PropertyFlags {
    private PropertyFlags() {
    }

    public static final int ID = 1;
    public static final int NON_PRIMITIVE_TYPE = 2;
    public static final int NOT_NULL = 4;
    public static final int INDEXED = 8;
    public static final int UNIQUE = 32;
    public static final int INDEX_HASH = 2048;
}
