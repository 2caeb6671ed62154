package fallback

/** What app.di6.CardNumberOrCodecFactory builds for every variant but 0: a codec with nothing in it. */
class EmptyCodec
