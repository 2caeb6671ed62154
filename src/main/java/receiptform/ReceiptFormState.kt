package receiptform

/**
 * The receipt form's scoped state that ScopedDefinitions builds for its kinds other than 0; no
 * caller reads a member of it.
 */
class ReceiptFormState
