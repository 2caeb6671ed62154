/*
 * Holds a stash id, a version and a FavoriteStorePayload, and two instances are equal when all
 * three are equal. A fixed "ANDROID" platform appears only in hashCode and toString.
 */
package app.checkout.models

class FavoriteStoreChangeInput(
  val stashId: String,
  val version: String,
  val payload: FavoriteStorePayload
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavoriteStoreChangeInput) return false
    if (stashId != other.stashId) return false
    if (version != other.version) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is 31*(31*(31*h(stashId)+h("ANDROID"))+h(version))+h(payload), computed in Int
    // arithmetic that wraps on overflow.
    var result = stashId.hashCode()
    // The platform is always "ANDROID".
    result = 31 * result + "ANDROID".hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + payload.hashCode()
    return result
  }

  override fun toString(): String {
    return "FavoriteStoreChangeInput(stashId=$stashId, platform=ANDROID, version=$version, payload=$payload)"
  }
}
