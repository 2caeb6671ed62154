package app.coroutine;

import app.coroutines.intrinsics.CoroutineIntrinsics;
import continuation.CoroutineContinuation;
import dispatching.HttpModule;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter {
    /**
     * Builds the coroutine from function2, receiver and completion, intercepts it and resumes it
     * with Unit.
     */
    public static void startCoroutine(Function2 function2, CoroutineContinuation receiver, CoroutineContinuation completion) {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(receiver, completion, function2));
            int companion = Result.b;
            HttpModule.run(Unit.INSTANCE, intercepted);
        } catch (Throwable th) {
            int companion2 = Result.b;
            // The failure is reported to the completion and then rethrown.
            completion.resumeWith(ResultKt.createFailure(th));
            // The throw is repeated so the caller also sees the failure, not only the completion.
            throw th;
        }
    }
}
