/*
 * Bare exception with no message or cause, so catch blocks can recognise it only by its type.
 */
package com.galdatec.hatch.network

class MagentoException : Exception()
