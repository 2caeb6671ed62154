package app.commerce

/** What a feed footer's links are handed to (ModelHolder holds one). */
interface UrlClickHandler
