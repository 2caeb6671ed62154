package product

/**
 * Made by app.di6.CardNumberOrCodecFactory(0) from the config string "4111" (the web base
 * address, the same one ProductRecommendationMapper gets).
 */
class CardNumberCodec(val baseUrl: String)
