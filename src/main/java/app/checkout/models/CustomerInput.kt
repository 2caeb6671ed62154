/*
 * Holds the data for a new customer: eight required strings, plus Input fields for city, street,
 * region and the att_ answers. equals checks all sixteen properties, hashCode folds them in the
 * same order with the factor 31, and toString prints them, so a new property must be added to all
 * three.
 */
package app.checkout.models

import com.apollographql.apollo3.api.Optional as Input

/**
 * No property has a default, so every argument must be given. region and att_has_app are typed
 * Input.Present, so they cannot be Absent, though the value they wrap may still be null.
 */
class CustomerInput(
  val firstname: String,
  val lastname: String,
  val email: String,
  val password: String,
  val mobile_number: String,
  val zipcode: String,
  val country: String,
  val city: Input<String?>,
  val street: Input<List<String?>?>,
  val region: Input.Present<CustomerAddressRegionInput?>,
  val date_of_birth: String,
  val att_ethnicity: Input<String?>,
  val att_ethnicity_other: Input<String?>,
  val att_gender: Input<String?>,
  val att_gender_other: Input<String?>,
  val att_has_app: Input.Present<Int?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerInput) return false
    if (firstname != other.firstname) return false
    if (lastname != other.lastname) return false
    if (email != other.email) return false
    if (password != other.password) return false
    if (mobile_number != other.mobile_number) return false
    if (zipcode != other.zipcode) return false
    if (country != other.country) return false
    // city and street may be Absent, so a customer with an absent city and one with a present null
    // city are unequal.
    if (city != other.city) return false
    if (street != other.street) return false
    if (region != other.region) return false
    if (date_of_birth != other.date_of_birth) return false
    if (att_ethnicity != other.att_ethnicity) return false
    if (att_ethnicity_other != other.att_ethnicity_other) return false
    if (att_gender != other.att_gender) return false
    if (att_gender_other != other.att_gender_other) return false
    if (att_has_app != other.att_has_app) return false
    return true
  }

  /**
   * Each step multiplies by 31 in Int arithmetic, which wraps on overflow. With sixteen terms,
   * large values wrap often, and the hash still only has to agree for equal objects.
   */
  override fun hashCode(): Int {
    var result = firstname.hashCode()
    result = 31 * result + lastname.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + password.hashCode()
    result = 31 * result + mobile_number.hashCode()
    result = 31 * result + zipcode.hashCode()
    result = 31 * result + country.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + street.hashCode()
    result = 31 * result + region.hashCode()
    result = 31 * result + date_of_birth.hashCode()
    result = 31 * result + att_ethnicity.hashCode()
    result = 31 * result + att_ethnicity_other.hashCode()
    result = 31 * result + att_gender.hashCode()
    result = 31 * result + att_gender_other.hashCode()
    result = 31 * result + att_has_app.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomerInput(firstname=$firstname, lastname=$lastname, email=$email, password=$password, mobile_number=$mobile_number, zipcode=$zipcode, country=$country, city=$city, street=$street, region=$region, date_of_birth=$date_of_birth, att_ethnicity=$att_ethnicity, att_ethnicity_other=$att_ethnicity_other, att_gender=$att_gender, att_gender_other=$att_gender_other, att_has_app=$att_has_app)"
  }
}
