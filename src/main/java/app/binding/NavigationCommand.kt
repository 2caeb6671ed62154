package app.binding

/** The free-text survey's name for the message shown at the top once an answer is sent. */
typealias NavigationCommand = ResourceIdHolder
