package com.galdatec.hatch.network

/**
 * MideLio API error.
 * @param httpError wrapped HTTP error.
 * @param cause wrapped throwable.
 */
class MideLioException(
    val httpError: MideLioHttpError,
    cause: java.lang.Exception
) : java.lang.Exception(httpError.toString(), cause)
