/*
 * Ignores its argument, resumes the stored continuation with true and returns Unit.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeCallback implements Function1 {
  public final kotlinx.coroutines.CancellableContinuation continuation;

  public ResumeCallback(kotlinx.coroutines.CancellableContinuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public final Object invoke(Object p1) {
    continuation.resumeWith(true);
    return Unit.INSTANCE;
  }
}
