package app.feed.mapping

/** A card's place in its list, which the card's click hands on to the content tracker. */
class ClickBinding(@JvmField val position: Int)
