// Stands for ObjectBox's io.objectbox.BoxStoreBuilder (objectbox-java): takes the model and the
// entities' EntityInfo and builds the in-memory BoxStore of this replacement.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxStoreBuilder {
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private final List<String> modelEntities;
    Object context;

    /** @param model the bytes made by {@link ModelBuilder#build()} */
    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        modelEntities = Arrays.asList(new String(model, StandardCharsets.UTF_8).split("\n"));
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
        return this;
    }

    /** On Android the store lives in the app's files directory; this one keeps no files. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
        return this;
    }

    public BoxStore build() {
        for (EntityInfo<?> info : entityInfoList) {
            if (!modelEntities.contains(info.getEntityName())) {
                throw new IllegalStateException("Entity " + info.getEntityName() + " is not in the model");
            }
        }
        return new BoxStore(this);
    }
}
