// Stands for ObjectBox's io.objectbox.Property (objectbox-java): one property of an entity, as the
// generated EntityInfo declares it, and the query conditions made from it.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.PropertyQueryCondition;

/**
 * Keeps an entity property's metadata exactly as the generated code passes it. The only query
 * conditions it makes are equality on long, int or String values, unlike ObjectBox's Property,
 * which also offers comparisons, ranges and null checks.
 */
public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;
    @SuppressWarnings("rawtypes")
    public final Class<? extends PropertyConverter> converterClass;
    public final Class<?> customType;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null);
    }

    @SuppressWarnings("rawtypes")
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
        this.converterClass = converterClass;
        this.customType = customType;
    }

    public PropertyQueryCondition<ENTITY> equal(long value) {
        return new PropertyQueryCondition<>(this, value);
    }

    public PropertyQueryCondition<ENTITY> equal(int value) {
        return new PropertyQueryCondition<>(this, (long) value);
    }

    public PropertyQueryCondition<ENTITY> equal(String value) {
        return new PropertyQueryCondition<>(this, value);
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (ID: " + id + ")";
    }
}
