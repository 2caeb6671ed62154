/*
 * Exception with no message or cause, so catchers can tell it apart only by its type.
 */
package com.galdatec.hatch.network

class MagentoDataIntegrityException : Exception()
