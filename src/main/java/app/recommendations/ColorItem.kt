package app.recommendations

/** The content of a category feed, as its loader gives it. */
class ColorItem
