/*
 * Keeps an immutable map snapshot in an atomic reference. Reads use the current snapshot directly.
 * Each write copies the snapshot, changes the copy and swaps it in with compareAndSet, retrying if
 * another thread swapped first. Collections from entries, keys and values belong to one snapshot
 * and do not see later writes.
 */
package com.twilio.util

import kotlinx.atomicfu.atomic

/**
 * Thread-safe map optimized for read operations
 */
class CopyOnWriteMap<K : Any, V : Any>(
    initWith: Map<K, V> = emptyMap()
) : Map<K, V> {

    @PublishedApi
    internal val map = atomic(initWith.toMap())

    override val entries: Set<Map.Entry<K, V>> get() = map.value.entries
    override val keys: Set<K> get() = map.value.keys
    override val values: Collection<V> get() = map.value.values

    override val size: Int get() = map.value.size

    override fun containsKey(key: K) = key?.let { map.value.containsKey(it) } ?: false

    override fun containsValue(value: V) = value?.let { map.value.containsValue(it) } ?: false

    override fun get(key: K): V? = key?.let { map.value[key] }

    override fun isEmpty() = map.value.isEmpty()

    inline fun putIfAbsent(key: K, getValue: () -> V): V?  {
        // computed at most once, even if the update has to be retried
        var newValue: V? = null
        while (true) {
            val prev = map.value
            if (prev.containsKey(key)) {
                // Returns null when the key already exists. In that case getValue is not called
                // unless an earlier pass ran it.
                return null
            }
            val value = newValue ?: getValue().also { newValue = it }
            val updatedMap = prev.toMutableMap()
            updatedMap.put(key, value)
            // Fails if another write replaced the snapshot since prev was read. The loop then
            // checks the key again against the new map and reuses newValue.
            if (map.compareAndSet(prev, updatedMap)) {
                return value
            }
        }
    }

    fun remove(key: K): V? {
        while (true) {
            val prev = map.value
            if (!prev.containsKey(key)) {
                return null
            }
            val updatedMap = prev.toMutableMap()
            val oldValue = updatedMap.remove(key)
            if (map.compareAndSet(prev, updatedMap)) {
                return oldValue
            }
        }
    }

    fun set(key: K, value: V): V? {
        return put(key, value)
    }

    fun put(key: K, value: V): V? {
        while (true) {
            val prev = map.value
            val updatedMap = prev.toMutableMap()
            val prevValue = updatedMap.put(key, value)
            if (map.compareAndSet(prev, updatedMap)) {
                return prevValue
            }
        }
    }

    /**
     * Swaps in an empty map in one step and returns the whole previous snapshot.
     */
    fun clear(): Map<K, V> = map.getAndSet(emptyMap())
}
