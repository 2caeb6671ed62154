package receipt

import address.regions.ReceiptRepository

/**
 * Keeps the ReceiptRepository (the countries and states of the receipt forms) for the whole app;
 * built when the conversations module starts, after that repository.
 */
class ReceiptCache(val repository: ReceiptRepository)
