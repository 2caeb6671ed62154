/*
 * Holds a region's name, code and numeric id, and two instances are equal only when all three
 * match.
 */
package app.checkout.models

class CustomerAddressRegionInput(
  val region: String,
  val region_code: String,
  val region_id: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerAddressRegionInput) return false
    if (region != other.region) return false
    if (region_code != other.region_code) return false
    if (region_id != other.region_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = region.hashCode()
    result = 31 * result + region_code.hashCode()
    // The Int id is added as its own hash. For region "a", code "b" and id 5, the result is
    // 31*(31*97+98)+5 = 96260.
    result = 31 * result + region_id
    return result
  }

  override fun toString(): String {
    return "CustomerAddressRegionInput(region=$region, region_code=$region_code, region_id=$region_id)"
  }
}
