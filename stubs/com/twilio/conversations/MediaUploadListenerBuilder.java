// Stands for com.twilio.conversations.MediaUploadListenerBuilder of the Twilio Conversations SDK
// (not served here): the callbacks of a media upload, each doing nothing unless set. Its default
// callbacks are the SDK's own lambda classes (MediaUploadStartedLambda, MediaUploadProgressLambda,
// MediaUploadCompletedLambda).
package com.twilio.conversations;

import com.twilio.util.ErrorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaUploadListenerBuilder {
    public Function0<?> onStarted = new MediaUploadStartedLambda();
    public Function1<? super Long, ?> onProgress = new MediaUploadProgressLambda();
    public Function1<? super String, ?> onCompleted = new MediaUploadCompletedLambda();
    public Function1<? super ErrorInfo, ?> onFailed = MediaUploadListenerBuilder::onFailedDefault;

    public static Unit onStartedDefault() {
        return Unit.INSTANCE;
    }

    public static Unit onProgressDefault(Long uploadedBytes) {
        return Unit.INSTANCE;
    }

    public static Unit onCompletedDefault(String mediaSid) {
        return Unit.INSTANCE;
    }

    public static Unit onFailedDefault(ErrorInfo errorInfo) {
        return Unit.INSTANCE;
    }
}
