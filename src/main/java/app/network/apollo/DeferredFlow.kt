package app.network.apollo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DeferredFragmentIdentifier
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Operations
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonReader

/**
 * The merge state lives in mergerRef, not in the collector, so every collection of this flow
 * through the same ref continues from the same merged state.
 */
internal class DeferredFlow(private val upstream: Flow<Be.i_2>, private val operation: Operation, private val adapters: CustomScalarAdapters, private val mergerRef: Ref.ObjectRef<v3.c_2?>) : Flow<ApolloResponse<*>> {
    override suspend fun collect(collector: FlowCollector<ApolloResponse<*>>) {
        upstream.collect(DeferredFlowCollector(collector, operation, adapters, mergerRef))
    }

    private class DeferredFlowCollector(private val collector: FlowCollector<ApolloResponse<*>>, private val operation: Operation, private val adapters: CustomScalarAdapters, private val mergerRef: Ref.ObjectRef<v3.c_2?>) : FlowCollector<Be.i_2> {
        override suspend fun emit(data: Be.i_2) {
            // State is created lazily on the first payload and reused for every later one.
            if (mergerRef.element == null) {
                mergerRef.element = v3.c_2()
            }
            val merger = mergerRef.element!!
            val payloadMap = s3.a_2.a(BufferedSourceJsonReader(data)) as Map<String, Any?>
            val merged = merger.b
            // While merger.b is still empty, the payload is copied whole into merger.a without
            // looking for an "incremental" list.
            if (merged.isEmpty()) {
                merger.a.putAll(payloadMap)
            } else {
                val incrementalList = payloadMap["incremental"] as? List<Map<String, Any?>>
                // A later payload without an "incremental" list sets merger.f, so no response is
                // emitted for it.
                if (incrementalList == null) {
                    merger.f = true
                } else {
                    merger.f = false
                    val mergedErrors = mutableListOf<Any?>()
                    val mergedExtensions = mutableListOf<Map<*, *>>()
                    for (item in incrementalList) {
                        val incrementalData = item["data"] as Map<String, Any?>?
                        val path = item["path"] as List<Any>
                        var node: Any? = merged["data"] as Map<String, Any?>
                        if (incrementalData != null) {
                            // Walk the path down to the node that receives the deferred data
                            for (key in path) {
                                node = if (node is List<*>) {
                                    node[key as Int]
                                } else {
                                    (node as Map<*, *>)[key]
                                }
                            }
                            // The node at the end of the path must be a MutableMap, or this cast
                            // throws.
                            v3.c_2.a(node as MutableMap<String, Any?>, incrementalData)
                            // The label and path are recorded only for items that carried data.
                            merger.c.add(DeferredFragmentIdentifier(item["label"] as String?, path))
                        }
                        val errors = item["errors"] as? List<*>
                        if (errors != null) {
                            mergedErrors.addAll(errors)
                        }
                        val extensions = item["extensions"] as? Map<*, *>
                        if (extensions != null) {
                            mergedExtensions.add(extensions)
                        }
                    }
                    // Errors and extensions hold only the items of the latest payload, and stale
                    // entries are removed when it has none.
                    if (mergedErrors.isNotEmpty()) {
                        merger.a["errors"] = mergedErrors
                    } else {
                        merger.a.remove("errors")
                    }
                    if (mergedExtensions.isNotEmpty()) {
                        // The extensions of all items are grouped as a list under the
                        // "incremental" key.
                        merger.a["extensions"] = mapOf("incremental" to mergedExtensions)
                    } else {
                        merger.a.remove("extensions")
                    }
                }
                // A missing hasNext counts as false, so the response built below is marked as the
                // last one.
                merger.e = payloadMap["hasNext"] as Boolean? ?: false
            }
            val deferredFragmentIds = merger.d
            val isLast = !merger.e
            val response = if (merger.f) {
                null
            } else {
                val reader = MapJsonReader(emptyList<Any>(), merged)
                val adaptersBuilder = CustomScalarAdapters.a_2()
                adaptersBuilder.a.putAll(adapters.b)
                val contextBuilder = adapters.a.a()
                contextBuilder.b = deferredFragmentIds
                adaptersBuilder.b = contextBuilder.a()
                val responseBuilder = Operations.a(operation, reader, adaptersBuilder.a()).a()
                responseBuilder.g = isLast
                responseBuilder.a()
            }
            if (response != null) {
                collector.emit(response)
            }
        }
    }
}
