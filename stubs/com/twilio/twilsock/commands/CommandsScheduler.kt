// Stands for com.twilio.twilsock.commands.CommandsScheduler of the Twilio Conversations SDK (not
// served here): runs commands over the twilsock connection, each within the command time limit.
package com.twilio.twilsock.commands

import com.twilio.twilsock.client.Twilsock
import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class CommandsScheduler(
    private val coroutineScope: CoroutineScope,
    private val twilsock: Twilsock,
    val config: CommandsConfig = CommandsConfig(),
) {
    suspend fun <T> post(command: BaseCommand<T>): T = try {
        withTimeout(config.commandTimeout) { command.makeRequest(twilsock) }
    } catch (e: TimeoutCancellationException) {
        throw TwilioException(ErrorInfo(reason = ErrorReason.Timeout, message = "Command timeout"))
    }
}
