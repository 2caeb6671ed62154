package callbacks

/**
 * Handed a task's result by ForwardingSuccessListener (its kinds other than 0).
 */
interface TaskSuccessCallback : (Any?) -> Unit
