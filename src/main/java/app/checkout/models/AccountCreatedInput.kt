/*
 * Holds a version string and an EmailPayload, and two instances are equal when both match. The
 * platform is not a property but a fixed "ANDROID" that only hashCode and toString add, so equals
 * never needs to compare it.
 */
package app.checkout.models

class AccountCreatedInput(
  val version: String,
  val payload: EmailPayload
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountCreatedInput) return false
    if (version != other.version) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    // The platform is always "ANDROID" and is hashed first.
    var result = "ANDROID".hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + payload.hashCode()
    return result
  }

  override fun toString(): String {
    return "AccountCreatedInput(platform=ANDROID, version=$version, payload=$payload)"
  }
}
