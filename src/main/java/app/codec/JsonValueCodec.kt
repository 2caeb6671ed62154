package app.codec

/** The JSON value helpers' type (app.stash.JsonValueUtils); it declares no members of its own. */
interface JsonValueCodec
