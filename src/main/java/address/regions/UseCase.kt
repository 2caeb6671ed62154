package address.regions

/**
 * The base of a use case that turns [Params] into [Type]. The deep-link resolver does its work
 * through [app.host.DeepLinkHandler]'s resolve, so this base adds no member of its own.
 */
abstract class UseCase<in Params, out Type>
