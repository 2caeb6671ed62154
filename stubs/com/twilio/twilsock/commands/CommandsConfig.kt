// Stands for com.twilio.twilsock.commands.CommandsConfig of the Twilio Conversations SDK (not
// served here): time limits of the commands, in milliseconds.
package com.twilio.twilsock.commands

data class CommandsConfig(
    val httpTimeout: Long = 10_000,
    val commandTimeout: Long = 10_000,
)
