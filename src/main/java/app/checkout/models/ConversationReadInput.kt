/*
 * Holds a stash id, a version and a ConversationReadPayload, and two instances are equal when all
 * three are equal. The platform is a fixed "ANDROID" that appears only in hashCode and toString.
 */
package app.checkout.models

class ConversationReadInput(
  val stashId: String,
  val version: String,
  val payload: ConversationReadPayload
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationReadInput) return false
    if (stashId != other.stashId) return false
    if (version != other.version) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    // The Int arithmetic wraps on overflow. The constant platform term shifts all hashes alike, so
    // only stashId, version and payload can make two hashes differ.
    var result = stashId.hashCode()
    // The platform is always "ANDROID".
    result = 31 * result + "ANDROID".hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + payload.hashCode()
    return result
  }

  override fun toString(): String {
    return "ConversationReadInput(stashId=$stashId, platform=ANDROID, version=$version, payload=$payload)"
  }
}
