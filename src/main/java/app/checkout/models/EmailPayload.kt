/*
 * Wraps one email string, and takes equality, hash and text from that string alone.
 */
package app.checkout.models

class EmailPayload(
  val email: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmailPayload) return false
    if (email != other.email) return false
    return true
  }

  override fun hashCode(): Int {
    // Equal emails give equal hashes. For "a" this returns 97.
    return email.hashCode()
  }

  override fun toString(): String {
    return "EmailPayload(email=$email)"
  }
}
