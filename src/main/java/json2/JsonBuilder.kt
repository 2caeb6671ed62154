/*
 * Builds a JsonImpl in three steps. Its settings start as copies of Json.Default's configuration
 * and serializers module, are then changed by the caller's lambda, and are finally checked and
 * packed into a JsonConfiguration.
 */
package json2

/**
 * Factory function to build an instance of [Json]
 * from the settings of [Json.Default], adjusted by [builderAction].
 */
fun buildJson(builderAction: JsonBuilder.() -> Unit): JsonImpl {
    val from = Json.Default
    val builder = JsonBuilder()
    val defaults = from.configuration
    builder.encodeDefaults = defaults.encodeDefaults
    builder.prettyPrint = defaults.prettyPrint
    builder.ignoreUnknownKeys = defaults.ignoreUnknownKeys
    builder.isLenient = defaults.isLenient
    builder.allowStructuredMapKeys = defaults.allowStructuredMapKeys
    builder.prettyPrintIndent = defaults.prettyPrintIndent
    builder.coerceInputValues = defaults.coerceInputValues
    builder.classDiscriminator = defaults.classDiscriminator
    builder.classDiscriminatorMode = defaults.classDiscriminatorMode
    builder.useArrayPolymorphism = defaults.useArrayPolymorphism
    builder.useAlternativeNames = defaults.useAlternativeNames
    builder.serializersModule = from.serializersModule
    // Runs after the defaults are copied, so the lambda overrides only what it sets, and before
    // the check, which therefore sees the lambda's values.
    builder.builderAction()
    // Without pretty printing, the indent has to stay the default one
    if (!builder.prettyPrint && builder.prettyPrintIndent != "    ") {
        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
    }
    // The arguments are positional, so their order must follow JsonConfiguration's parameters;
    // prettyPrint comes fifth here, not second as in the copying above.
    val default = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.classDiscriminator,
        builder.useArrayPolymorphism,
        builder.useAlternativeNames,
        builder.classDiscriminatorMode
    )
    return JsonImpl(default, builder.serializersModule)
}
