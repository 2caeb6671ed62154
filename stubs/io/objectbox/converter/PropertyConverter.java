// Stands for ObjectBox's io.objectbox.converter.PropertyConverter (objectbox-java-api).
package io.objectbox.converter;

public interface PropertyConverter<P, D> {
    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
