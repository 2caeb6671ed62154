/*
 * Turns a flow of raw JSON payloads from a deferred (@defer) GraphQL response into parsed Apollo
 * responses for one operation. Each payload is folded into a DeferredJsonMerger kept in a shared
 * Ref, so merged state carries across payloads and is visible to whoever holds the Ref. The first
 * payload seeds the merged document. Later payloads merge each "incremental" item's data at its
 * path, record the fragment id, and replace the errors and extensions. After each payload, the
 * merged map is parsed with the caller's adapters plus the merged fragment ids and emitted, with
 * isLast taken from hasNext.
 */
package app.network.apollo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DeferredFragmentIdentifier
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.internal.DeferredJsonMerger
import okio.BufferedSource
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonReader

/**
 * mergerRef is never reset here, so collecting again with the same Ref continues from the state
 * already merged.
 */
internal class DeferredFlow(private val upstream: Flow<BufferedSource>, private val operation: Operation<*>, private val adapters: CustomScalarAdapters, private val mergerRef: Ref.ObjectRef<DeferredJsonMerger?>) : Flow<ApolloResponse<*>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<*>>) {
        upstream.collect(DeferredFlowCollector(collector, operation, adapters, mergerRef))
    }

    private class DeferredFlowCollector(private val collector: FlowCollector<ApolloResponse<*>>, private val operation: Operation<*>, private val adapters: CustomScalarAdapters, private val mergerRef: Ref.ObjectRef<DeferredJsonMerger?>) : FlowCollector<BufferedSource> {
        override suspend fun emit(data: BufferedSource) {
            // The merger is created lazily on the first payload and then reused for every later
            // payload.
            if (mergerRef.element == null) {
                mergerRef.element = DeferredJsonMerger()
            }
            val merger = mergerRef.element!!
            // The payload must be a top-level JSON object, or the cast throws.
            val payloadMap = BufferedSourceJsonReader(data).readAny() as Map<String, Any?>
            val merged = merger.merged
            // While merger.merged is still empty, the payload is copied whole into merger._merged without
            // looking for an "incremental" list.
            if (merged.isEmpty()) {
                merger._merged.putAll(payloadMap)
            } else {
                // The safe cast treats an "incremental" value that is not a list the same as a
                // missing one.
                val incrementalList = payloadMap["incremental"] as? List<Map<String, Any?>>
                // A later payload without an "incremental" list sets merger.isEmptyPayload, so no response is
                // emitted for it.
                if (incrementalList == null) {
                    merger.isEmptyPayload = true
                } else {
                    merger.isEmptyPayload = false
                    val mergedErrors = mutableListOf<Any?>()
                    val mergedExtensions = mutableListOf<Map<*, *>>()
                    for (item in incrementalList) {
                        val incrementalData = item["data"] as Map<String, Any?>?
                        val path = item["path"] as List<Any>
                        // Each item's path is resolved from the "data" object of the merged
                        // document.
                        var node: Any? = merged["data"] as Map<String, Any?>
                        if (incrementalData != null) {
                            // Walk the path down to the node that receives the deferred data
                            for (key in path) {
                                // Numeric keys index into lists and other keys look up maps; for
                                // example, path ["hero", "friends", 1] reaches
                                // data["hero"]["friends"][1].
                                node = if (node is List<*>) {
                                    node[key as Int]
                                } else {
                                    (node as Map<*, *>)[key]
                                }
                            }
                            // The node at the path must be a mutable map to receive the item's
                            // data, and a fragment id is recorded only for items that carry data.
                            merger.deepMerge(node as MutableMap<String, Any?>, incrementalData)
                            merger._mergedFragmentIds.add(DeferredFragmentIdentifier(path, item["label"] as String?))
                        }
                        // Errors and extensions are gathered from every item, including items that
                        // have no data.
                        val errors = item["errors"] as? List<*>
                        if (errors != null) {
                            mergedErrors.addAll(errors)
                        }
                        val extensions = item["extensions"] as? Map<*, *>
                        if (extensions != null) {
                            mergedExtensions.add(extensions)
                        }
                    }
                    // Errors from this payload replace the earlier ones, and removing the key
                    // keeps a previous payload's errors from being reported again.
                    if (mergedErrors.isNotEmpty()) {
                        merger._merged["errors"] = mergedErrors
                    } else {
                        merger._merged.remove("errors")
                    }
                    if (mergedExtensions.isNotEmpty()) {
                        merger._merged["extensions"] = mapOf("incremental" to mergedExtensions)
                    } else {
                        merger._merged.remove("extensions")
                    }
                }
                // A missing hasNext counts as false, which marks this response as the last.
                merger.hasNext = payloadMap["hasNext"] as Boolean? ?: false
            }
            val deferredFragmentIds = merger.mergedFragmentIds
            val isLast = !merger.hasNext
            val response = if (merger.isEmptyPayload) {
                null
            } else {
                val reader = MapJsonReader(merged, emptyList<Any>())
                // The adapters are copied with a new context carrying the merged fragment ids, so
                // the parser knows which deferred fragments are present.
                val adaptersBuilder = CustomScalarAdapters.Builder()
                adaptersBuilder.addAll(adapters)
                val contextBuilder = adapters.adapterContext.newBuilder()
                contextBuilder.mergedDeferredFragmentIds(deferredFragmentIds)
                adaptersBuilder.adapterContext(contextBuilder.build())
                // The parsed response is rebuilt so that isLast can be set on it.
                val responseBuilder = operation.parseJsonResponse(reader, adaptersBuilder.build()).newBuilder()
                responseBuilder.isLast(isLast)
                responseBuilder.build()
            }
            if (response != null) {
                collector.emit(response)
            }
        }
    }
}
