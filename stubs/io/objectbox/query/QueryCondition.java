// Stands for ObjectBox's io.objectbox.query.QueryCondition (objectbox-java): a condition on the
// stored values of an entity.
package io.objectbox.query;

import java.util.Map;

public interface QueryCondition<T> {
    /** Whether a stored row (property id to value) meets the condition. */
    boolean matches(long id, Map<Integer, Object> row);
}
