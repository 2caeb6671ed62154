/*
 * Closed set of channel kinds, each with its raw string value. Other wraps any unlisted name, and
 * Unset carries null.
 */
package com.twilio.conversations.extensions

sealed class ChannelType(internal val value: String?) {
    object Sms : ChannelType("sms")
    object Whatsapp : ChannelType("whatsapp")
    object Chat : ChannelType("chat")
    data class Other(val channel: String) : ChannelType(channel)
    object Unset : ChannelType(null)
}
