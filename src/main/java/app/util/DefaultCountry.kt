package app.util

import address.regions.Country
import address.regions.ReceiptRepository
import java.util.Locale

/** The receipt forms' first country: the device's own when the repository has it, else the first. */
fun defaultCountry(repository: ReceiptRepository): Country =
    repository.countries.firstOrNull { it.code == Locale.getDefault().country } ?: repository.countries.first()
