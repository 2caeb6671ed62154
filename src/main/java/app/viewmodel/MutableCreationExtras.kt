/*
 * CreationExtras whose entries can be added after construction, optionally seeded from another
 * instance.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras : CreationExtras {
    constructor() : super()
    constructor(initialExtras: CreationExtras) : super() {
        // Entries are copied once, so later changes to either map do not reach the other.
        map.putAll(initialExtras.map)
    }
}
