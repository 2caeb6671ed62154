package app.profile2

import address.regions.AsyncTask

/** Starts [task], which takes no parameters, and drops its result, as AsyncTask.start does. */
fun <Type : Any> enqueue(task: AsyncTask<Type, AsyncTask.Companion>, params: AsyncTask.None) =
    AsyncTask.start(task, AsyncTask.Companion)
