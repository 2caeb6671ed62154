// Stands for ObjectBox's io.objectbox.query.PropertyQueryCondition (objectbox-java): a condition
// on one property, made by Property.equal.
package io.objectbox.query;

import io.objectbox.Property;
import java.util.Map;

public class PropertyQueryCondition<T> implements QueryCondition<T> {
    private final Property<T> property;
    private final Object value;

    public PropertyQueryCondition(Property<T> property, Object value) {
        this.property = property;
        this.value = value;
    }

    /**
     * Tests the row in Java here, whereas ObjectBox evaluates query conditions in its native core.
     */
    @Override
    public boolean matches(long id, Map<Integer, Object> row) {
        Object stored = property.isId ? (Object) id : row.get(property.id);
        if (stored == null || value == null) {
            return false;
        }
        if (value instanceof Long && stored instanceof Number) {
            return ((Number) stored).longValue() == (Long) value;
        }
        return value.equals(stored);
    }
}
