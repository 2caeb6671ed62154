package http

import io.ktor.utils.io.WriterScope
import net.content.c_2

private class ReadLoopCollector(private val owner: c_2) : suspend (WriterScope) -> Unit {
    /**
     * Throws ClassCastException unless owner is also a c_2.d_2.
     */
    override suspend fun invoke(item: WriterScope) {
        (owner as c_2.d_2).writeTo(item.channel)
    }
}
