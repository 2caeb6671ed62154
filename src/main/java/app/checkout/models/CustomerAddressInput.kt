/*
 * Describes an address as eleven Input fields, each Absent by default, so a caller sets only the
 * fields it names and the rest stay absent rather than null. equals compares every field in turn,
 * hashCode folds the same eleven in the same order with the factor 31, and toString lists them
 * all. A new field must go into all three, or two equal objects could hash differently.
 */
package app.checkout.models

import com.apollographql.apollo3.api.Optional as Input

/**
 * With no arguments every field is Absent, so any two such instances are equal and share one hash.
 */
class CustomerAddressInput(
  val city: Input<String?> = Input.Absent,
  val country_code: Input<CountryCode?> = Input.Absent,
  val default_billing: Input<Boolean?> = Input.Absent,
  val default_shipping: Input<Boolean?> = Input.Absent,
  val default_home: Input<Boolean?> = Input.Absent,
  val firstname: Input<String?> = Input.Absent,
  val lastname: Input<String?> = Input.Absent,
  val postcode: Input<String?> = Input.Absent,
  val region: Input<CustomerAddressRegionInput?> = Input.Absent,
  val street: Input<List<String?>?> = Input.Absent,
  val telephone: Input<String?> = Input.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerAddressInput) return false
    if (city != other.city) return false
    if (country_code != other.country_code) return false
    if (default_billing != other.default_billing) return false
    if (default_shipping != other.default_shipping) return false
    if (default_home != other.default_home) return false
    if (firstname != other.firstname) return false
    if (lastname != other.lastname) return false
    if (postcode != other.postcode) return false
    // region compares through CustomerAddressRegionInput.equals, which checks the name, the code
    // and the id.
    if (region != other.region) return false
    if (street != other.street) return false
    if (telephone != other.telephone) return false
    return true
  }

  override fun hashCode(): Int {
    var result = city.hashCode()
    result = 31 * result + country_code.hashCode()
    result = 31 * result + default_billing.hashCode()
    result = 31 * result + default_shipping.hashCode()
    result = 31 * result + default_home.hashCode()
    result = 31 * result + firstname.hashCode()
    result = 31 * result + lastname.hashCode()
    result = 31 * result + postcode.hashCode()
    result = 31 * result + region.hashCode()
    // street is an Input around a list, and a present list compares element by element, so the
    // order of the street lines counts for both equality and hash.
    result = 31 * result + street.hashCode()
    result = 31 * result + telephone.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomerAddressInput(city=$city, country_code=$country_code, default_billing=$default_billing, default_shipping=$default_shipping, default_home=$default_home, firstname=$firstname, lastname=$lastname, postcode=$postcode, region=$region, street=$street, telephone=$telephone)"
  }
}
