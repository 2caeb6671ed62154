package app.network.apollo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import p3.A_2
import p3.B_2
import p3.g_2
import p3.p_2
import p3.q_2

/**
 * The merge state lives in mergerRef, not in the collector, so every collection of this flow
 * through the same ref continues from the same merged state.
 */
internal class DeferredFlow(private val upstream: Flow<Be.i_2>, private val operation: A_2, private val adapters: p_2, private val mergerRef: Ref.ObjectRef<v3.c_2?>) : Flow<g_2<*>> {
    override suspend fun collect(collector: FlowCollector<g_2<*>>) {
        upstream.collect(DeferredFlowCollector(collector, operation, adapters, mergerRef))
    }

    private class DeferredFlowCollector(private val collector: FlowCollector<g_2<*>>, private val operation: A_2, private val adapters: p_2, private val mergerRef: Ref.ObjectRef<v3.c_2?>) : FlowCollector<Be.i_2> {
        override suspend fun emit(data: Be.i_2) {
            // State is created lazily on the first payload and reused for every later one.
            if (mergerRef.element == null) {
                mergerRef.element = v3.c_2()
            }
            val merger = mergerRef.element!!
            val payloadMap = s3.a_2.a(s3.d_2(data)) as Map<String, Any?>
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
                            merger.c.add(q_2(item["label"] as String?, path))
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
                val reader = s3.h_2(emptyList<Any>(), merged)
                val adaptersBuilder = p_2.a_2()
                adaptersBuilder.a.putAll(adapters.b)
                val contextBuilder = adapters.a.a()
                contextBuilder.b = deferredFragmentIds
                adaptersBuilder.b = contextBuilder.a()
                val responseBuilder = B_2.a(operation, reader, adaptersBuilder.a()).a()
                responseBuilder.g = isLast
                responseBuilder.a()
            }
            if (response != null) {
                collector.emit(response)
            }
        }
    }
}
