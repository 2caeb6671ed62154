package app.profile2

import address.regions.AsyncTask

/** Starts [task] with [params] and drops its result, as AsyncTask.start does. */
fun <Type : Any, Params> enqueue(task: AsyncTask<Type, Params>, params: Params) =
    AsyncTask.start(task, params)
