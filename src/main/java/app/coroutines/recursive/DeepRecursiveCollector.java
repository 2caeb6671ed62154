/*
 * Acts as both the recursion scope and the continuation for a deep-recursive JSON tree read.
 * callRecursive records the pending continuation and its argument. resumeWith later drops that
 * continuation and keeps the delivered value in result, so the fields describe one outstanding
 * call at a time.
 */
package app.coroutines.recursive;

import kotlin.DeepRecursiveScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.json.internal.JsonTreeReader$readDeepRecursive$1;
import kotlinx.serialization.json.internal.JsonTreeReader$readObject$2;

public final class DeepRecursiveCollector<T, R> extends DeepRecursiveScope<T, R> implements Continuation<R> {
    public JsonTreeReader$readDeepRecursive$1 block;
    public Unit unit;
    public Continuation<Object> continuation;
    public Object result;

    @Override
    public final void callRecursive(Unit unit, JsonTreeReader$readObject$2 continuation) {
        // Overwrites any continuation stored earlier, so only the most recent pending call is
        // held.
        this.continuation = continuation;
        this.unit = unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final CoroutineContext getContext() {
        // An empty context attaches no dispatcher or job to this continuation.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Clearing the continuation marks that no call is pending; obj is kept as received,
        // without unwrapping.
        this.continuation = null;
        this.result = obj;
    }

    public DeepRecursiveCollector(int depth) {
        super(depth);
    }
}
