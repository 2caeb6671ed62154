// Stands for ObjectBox's io.objectbox.query.QueryBuilder (objectbox-java): gathers the conditions
// of a query; all of them must match.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<QueryCondition<T>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box, EntityInfo<T> entityInfo) {
        this.box = box;
    }

    public QueryBuilder<T> apply(QueryCondition<T> queryCondition) {
        conditions.add(queryCondition);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return apply(property.equal(value));
    }

    /** Case-sensitive, as the library's default string order. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        return apply(property.equal(value));
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
