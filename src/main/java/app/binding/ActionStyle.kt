package app.binding

/** The banner's action style under the name BannerBindings uses. */
typealias ActionStyle = ActionType
