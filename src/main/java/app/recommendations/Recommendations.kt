package app.recommendations

/** What the favourite loaders emit: every favourite id, and the items that those ids resolved to. */
class Recommendations(val ids: List<String>, val items: ItemGroup)
