/*
 * Creates a child scope whose job is built by jobFactory from the receiver's job, a SupervisorJob
 * by default, and merged with the given context.
 */
package com.twilio.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.newChildCoroutineScope(
    context: CoroutineContext = EmptyCoroutineContext,
    jobFactory: (Job) -> Job = ::SupervisorJob
): CoroutineScope {
    val job = jobFactory(coroutineContext.job)
    return CoroutineScope(newCoroutineContext(context + job))
}
