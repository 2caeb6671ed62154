/*
 * Holds only a stash id and a version, with no payload. The platform is a fixed "ANDROID" that
 * hashCode and toString include but equals does not need to check.
 */
package app.checkout.models

class HeartbeatInput(
  val stashId: String,
  val version: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeartbeatInput) return false
    if (stashId != other.stashId) return false
    if (version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    // For stashId "a" and version "b", the hash is 31*(31*97+h("ANDROID"))+98.
    var result = stashId.hashCode()
    // The platform is always "ANDROID".
    result = 31 * result + "ANDROID".hashCode()
    result = 31 * result + version.hashCode()
    return result
  }

  override fun toString(): String {
    return "HeartbeatInput(stashId=$stashId, platform=ANDROID, version=$version)"
  }
}
