/*
 * Request whose only query parameter is alt=media, held in a single-entry map.
 */
package net.almenex;

import java.util.Collections;
import java.util.Map;

public final class MediaQueryParams extends BaseRequest {
    @Override
    public final Map<String, String> getQueryParams() {
        return Collections.singletonMap("alt", "media");
    }
}
