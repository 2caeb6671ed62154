/*
 * Fetches every content template by posting paged commands through the scheduler and joining the
 * pages in order. It then stores the list in an expirable delegate built from coroutineScope and
 * cacheTtl.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.util.expirableValue
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.Delegates
import kotlin.time.Duration

public class ContentClient(
    private val coroutineScope: CoroutineScope,
    private val commandsScheduler: CommandsScheduler,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val cacheTtl: Duration
) {
    private var cachedTemplates: List<ContentTemplate>? by Delegates.expirableValue(coroutineScope, cacheTtl)

    private val commandsConfig = commandsScheduler.config

    public suspend fun getContentTemplates(): List<ContentTemplate> {
        // A non-null cached list is returned at once, and null leads to a fresh fetch.
        cachedTemplates?.let { return it }

        val firstPage = commandsScheduler.post(
            GetContentTemplatesCommand(coroutineScope, commandsConfig, contentTemplatesUrl, pageSize)
        )
        val result = firstPage.templates.toMutableList()

        var meta = firstPage.meta
        // Follows nextToken until a page has none. For example, three pages mean three posts, with
        // the results appended in page order.
        while (meta.nextToken != null) {
            val nextPage = commandsScheduler.post(
                GetContentTemplatesCommand(coroutineScope, commandsConfig, contentTemplatesUrl, pageSize, meta.nextToken)
            )
            meta = nextPage.meta
            result.addAll(nextPage.templates)
        }

        // The list is stored only after every page arrives, so if a post throws, the cache keeps
        // its previous value. Two calls running at once can both miss the cache and both fetch.
        cachedTemplates = result
        return result
    }
}
