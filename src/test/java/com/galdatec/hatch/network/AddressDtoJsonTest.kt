/*
 * Reads an AddressDto from JSON with a Moshi adapter that has no added factories, checks the
 * fields and that writing and reading it again gives an equal object; a missing addressId reads as
 * null.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressDtoJsonTest {

    private val adapter = Moshi.Builder().build().adapter(AddressDto::class.java)

    @Test
    fun addressReadWithItsOwnAdapterAndWrittenBack() {
        // The unknown "extra" key is skipped rather than failing the read.
        val address = adapter.fromJson(
            """{"street":"1 Main St","city":"Seattle","country_id":"US","addressId":7,"extra":true}"""
        )!!
        assertEquals("1 Main St", address.street)
        assertEquals("US", address.country_id)
        assertEquals(7, address.addressId)
        assertEquals(address, adapter.fromJson(adapter.toJson(address)))
    }

    @Test
    fun missingAddressIdTakesTheDefault() {
        val address = adapter.fromJson("""{"city":"Portland"}""")!!
        assertEquals("Portland", address.city)
        assertNull(address.addressId)
    }
}
