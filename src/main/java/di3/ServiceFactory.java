package di3;

import inject.ReloadTarget;
import inject.ServiceLocator;

import api.ApiClient;
import api.HttpModule;

public final class ServiceFactory implements ReloadTarget {

    @Override
    public Object create(final ServiceLocator sl) {
        HttpModule core = sl.get(HttpModule.class);
        return new ApiClient(core);
    }
}
