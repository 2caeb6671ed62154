// Stands for ObjectBox's io.objectbox.query.Query (objectbox-java): finds the stored objects that
// meet all of the query's conditions, in id order.
package io.objectbox.query;

import io.objectbox.Box;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final List<QueryCondition<T>> conditions;

    Query(Box<T> box, List<QueryCondition<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    /**
     * Scans every row in Java and checks each condition, where ObjectBox runs queries natively.
     */
    private List<Map.Entry<Long, Map<Integer, Object>>> matching() {
        List<Map.Entry<Long, Map<Integer, Object>>> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : box.rows()) {
            boolean all = true;
            for (QueryCondition<T> condition : conditions) {
                if (!condition.matches(row.getKey(), row.getValue())) {
                    all = false;
                    break;
                }
            }
            if (all) {
                result.add(row);
            }
        }
        return result;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : matching()) {
            result.add(box.read(row.getKey(), row.getValue()));
        }
        return result;
    }

    public T findFirst() {
        List<Map.Entry<Long, Map<Integer, Object>>> rows = matching();
        return rows.isEmpty() ? null : box.read(rows.get(0).getKey(), rows.get(0).getValue());
    }

    public long count() {
        return matching().size();
    }

    public long remove() {
        List<Map.Entry<Long, Map<Integer, Object>>> rows = matching();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows) {
            box.remove(row.getKey());
        }
        return rows.size();
    }

    /**
     * Does nothing here, whereas ObjectBox's close frees the query's native resources.
     */
    @Override
    public void close() {
    }
}
