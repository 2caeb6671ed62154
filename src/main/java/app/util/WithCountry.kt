package app.util

/** The sku with the store country's prefix ("us501001" from "501001"); one that has it stays as it is. */
fun String.withCountry(country: String): String = if (startsWith(country)) this else country + this
