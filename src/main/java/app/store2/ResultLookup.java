package app.store2;

import di.BeanDefinition;

/**
 * Answers every get by calling create with the given key.
 */
public final class ResultLookup<T> extends BaseLookup<T> {
    public ResultLookup(BeanDefinition<T> beanDefinition) {
        super(beanDefinition);
    }

    @Override 
    public final T get(LookupKey lookupKey) {
        return this.create(lookupKey);
    }

    public ResultLookup(BeanDefinition beanDefinition, int i) {
        super(beanDefinition);
    }
}
