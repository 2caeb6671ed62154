package fallback

/** What app.di6.TransactionOrEmptyFactory builds for every variant but 0: no transactions. */
class EmptyTransactions
