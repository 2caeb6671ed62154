/*
 * Firebase component factory: create fetches the HttpModule from the container and builds an
 * ApiClient around it.
 */
package di3;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import api.ApiClient;
import api.HttpModule;

public final class ServiceFactory implements ComponentFactory {

    @Override
    public Object create(final ComponentContainer sl) {
        HttpModule core = sl.get(HttpModule.class);
        return new ApiClient(core);
    }
}
