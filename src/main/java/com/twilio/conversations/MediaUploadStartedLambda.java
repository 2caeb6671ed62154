package com.twilio.conversations;

import kotlin.jvm.functions.Function0;

/**
 * Adapts MediaUploadListenerBuilder.onStartedDefault() to a no-argument Kotlin Function0 and returns its result
 * unchanged.
 */
public final class MediaUploadStartedLambda implements Function0 {
    @Override
    public final Object invoke() {
        return MediaUploadListenerBuilder.onStartedDefault();
    }
}
