// Stands for ObjectBox's io.objectbox.model.PropertyType (objectbox-java): property type codes.
package io.objectbox.model;

/**
 * Only ObjectBox's first ten type codes appear here.
 */
public final class PropertyType {
    private PropertyType() {
    }

    public static final int Bool = 1;
    public static final int Byte = 2;
    public static final int Short = 3;
    public static final int Char = 4;
    public static final int Int = 5;
    public static final int Long = 6;
    public static final int Float = 7;
    public static final int Double = 8;
    public static final int String = 9;
    public static final int Date = 10;
}
