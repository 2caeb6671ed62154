package http

import io.ktor.utils.io.WriterScope
import io.ktor.http.content.OutgoingContent

private class ReadLoopCollector(private val owner: OutgoingContent) : suspend (WriterScope) -> Unit {
    /**
     * Throws ClassCastException unless owner is also a OutgoingContent.WriteChannelContent.
     */
    override suspend fun invoke(item: WriterScope) {
        (owner as OutgoingContent.WriteChannelContent).writeTo(item.channel)
    }
}
