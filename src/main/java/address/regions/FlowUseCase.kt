/*
 * Base for use cases that run process on a background coroutine and push results via emit into a
 * shared flow. start returns that flow immediately. The flow replays only the latest value, and
 * that replay is cleared on every start.
 */
package address.regions

import app.stash.Logger2
import app.stash.simpleName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class FlowUseCase<Input, Output> {

    private val tag: String = this.simpleName() + ":FlowUseCase"

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends, and a slow collector can miss
     * intermediate values.
     */
    private val events = MutableSharedFlow<Either<AppError, Output>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @Volatile
    var processing = false

    @Synchronized
    fun start(input: Input): SharedFlow<Either<AppError, Output>> {
        Logger2.logInfo(tag, "starting `invoke` - isProcessing $processing")
        events.resetReplayCache()
        // A start during a running process launches nothing new and returns the same flow. That
        // caller then sees only the ongoing run's later emissions.
        if (!processing) {
            processing = true
            GlobalScope.launch(Dispatchers.Default) {
                Logger2.logInfo(tag, "starting `run`")
                process(input)
                processing = false
            }
        }
        return events.asSharedFlow()
    }

    suspend fun emit(value: Either<AppError, Output>) {
        Logger2.logInfo(tag, "emitting value")
        events.emit(value)
    }

    abstract suspend fun process(input: Input)
}
