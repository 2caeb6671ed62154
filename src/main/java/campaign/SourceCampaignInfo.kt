/*
 * Value type for a source campaign's name, id and category, with its own hash and string forms.
 */
package campaign

data class SourceCampaignInfo(
    val name: String,
    val id: Int,
    val category: String
) {
    /**
     * The hash is (id*31 + name hash)*31 + category hash and wraps on Int overflow; it stays
     * consistent with the generated equals over the same three fields.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + category.hashCode()

    override fun toString(): String = "SourceCampaignInfo(id=$id, name=$name, category=$category)"
}
