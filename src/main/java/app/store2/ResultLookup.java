/*
 * Koin instance factory that builds a new instance on every get by calling create, keeping none
 * between calls.
 */
package app.store2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

public final class ResultLookup<T> extends InstanceFactory<T> {
    public ResultLookup(BeanDefinition<T> beanDefinition) {
        super(beanDefinition);
    }

    @Override 
    public final T get(InstanceContext lookupKey) {
        return this.create(lookupKey);
    }

    /**
     * The int argument is ignored, so this behaves as the one-argument constructor.
     */
    public ResultLookup(BeanDefinition beanDefinition, int i) {
        super(beanDefinition);
    }

    // Nothing is kept between gets, so there is never an instance to report or drop.
    @Override
    public final boolean isCreated(InstanceContext lookupKey) {
        return false;
    }

    @Override
    public final void drop(Scope scope) {
    }

    @Override
    public final void dropAll() {
    }
}
