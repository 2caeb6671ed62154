/*
 * Adapts MediaUploadListenerBuilder.onCompletedDefault to a one-argument Kotlin Function1, casting
 * the argument to String and returning the result unchanged.
 */
package com.twilio.conversations;

import kotlin.jvm.functions.Function1;

public final class MediaUploadCompletedLambda implements Function1 {

   @Override
   public final Object invoke(Object value) {
      return MediaUploadListenerBuilder.onCompletedDefault((String)value);
   }
}
