/*
 * Adapts MediaUploadListenerBuilder.onProgressDefault to a one-argument Kotlin Function1. The
 * argument is cast to Long, so any other type throws ClassCastException.
 */
package com.twilio.conversations;

import kotlin.jvm.functions.Function1;

public final class MediaUploadProgressLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return MediaUploadListenerBuilder.onProgressDefault((Long) value);
    }
}
