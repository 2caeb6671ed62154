/*
 * Holds the state SuspendRunner.execute keeps between resumptions: label marks where to resume,
 * and the pending fields keep values alive across suspension.
 */
package app.suspend

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationState(val owner: SuspendRunner, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
  var result: Any? = null
  var label = 0
  var savedInput: Any? = null
  var pendingSource: Any? = null
  var pendingMap: Map<*, *>? = null
  var pendingEntry: Any? = null
  var iterator: Iterator<*>? = null
  var collectedMap: Map<*, *>? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit is set before re-entering execute, while the lower bits still hold the resume
    // point.
    label = label or Integer.MIN_VALUE
    return owner.execute(this)
  }
}
