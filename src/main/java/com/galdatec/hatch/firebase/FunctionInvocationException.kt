/*
 * Wraps a backend FunctionError in an exception whose message joins the error's code and message.
 */
package com.galdatec.hatch.firebase

import app.backend.FunctionError

data class FunctionInvocationException(val error: FunctionError) : Exception("${error.code} : ${error.message}")
