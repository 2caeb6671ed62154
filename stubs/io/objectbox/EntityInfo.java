// Stands for ObjectBox's io.objectbox.EntityInfo (objectbox-java): what the generated code tells
// the store about an entity.
package io.objectbox;

import io.objectbox.internal.CursorFactory;

public interface EntityInfo<T> {
    String getEntityName();

    Class<T> getEntityClass();

    Property<T>[] getAllProperties();

    CursorFactory<T> getCursorFactory();
}
