/*
 * Starts a coroutine running function2 on receiver. It reports to completion, resumes on the
 * dispatcher taken from completion's context, and sends any startup failure to completion as well.
 */
package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter {
    public static void startCoroutine(Function2 function2, Continuation receiver, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion));
            Result.Companion companion = Result.Companion;
            // Unit.INSTANCE is passed directly as the result because a successful kotlin.Result is
            // represented by its bare value.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // The failure is reported to the completion and then rethrown.
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
