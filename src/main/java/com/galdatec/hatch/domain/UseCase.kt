package com.galdatec.hatch.domain

/**
 * A suspending use case: [run] takes the use case's parameter and gives its result. Use cases that
 * take no parameter use [UseCase.Companion] as their parameter type.
 */
abstract class UseCase<in Params, out Type> {

    abstract suspend fun run(param: Params): Type

    companion object
}
