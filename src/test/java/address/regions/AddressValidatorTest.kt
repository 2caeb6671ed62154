/*
 * Checks AddressValidator.isComplete against one address with every required field set and against
 * copies with one field emptied or removed, then checks the shape of the states list held by
 * RegionsHolder.
 */
package address.regions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressValidatorTest {

    private val complete = Address(
        firstName = "Ana",
        lastName = "Ruiz",
        street = "12 Main St",
        city = "Seattle",
        state = "WA",
        zip = "98101",
        country = "US",
        company = null,
        telephone = "2065550100",
        addressId = 7
    )

    @Test
    fun allRequiredFieldsMakeTheAddressComplete() {
        assertTrue(AddressValidator.isComplete(complete))
    }

    @Test
    fun companyIsNotRequired() {
        // Company and addressId are both null here, so neither is needed for completeness.
        assertTrue(AddressValidator.isComplete(complete.copy(company = null, addressId = null)))
    }

    @Test
    fun aMissingOrEmptyFieldMakesItIncomplete() {
        assertFalse(AddressValidator.isComplete(null))
        // An empty zip fails just as a null telephone does.
        assertFalse(AddressValidator.isComplete(complete.copy(zip = "")))
        assertFalse(AddressValidator.isComplete(complete.copy(telephone = null)))
    }

    @Test
    fun statesListHoldsUnitedStatesThenCanada() {
        // The cast itself fails the test if STATES holds anything other than a ReceiptRepository.
        val repository = RegionsHolder.STATES.value as ReceiptRepository
        assertTrue(repository.countries.size == 2)
        assertTrue(repository.countries[0].states.size == 54)
        assertTrue(repository.countries[1].states.any { it.code == "QC" })
    }
}
