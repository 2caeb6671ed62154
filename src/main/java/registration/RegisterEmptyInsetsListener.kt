package registration

/**
 * The sign-up form's listener for its top container: it consumes the insets there, as the review
 * form's InsetsConsumer does (RegisterFragment names it so).
 */
typealias RegisterEmptyInsetsListener = app.listeners2.InsetsConsumer
