package app.feed.position

/** A card's place in its list: the click binding that the card bindings read. */
typealias ItemPosition = app.feed.mapping.ClickBinding
