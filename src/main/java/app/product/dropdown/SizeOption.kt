package app.product.dropdown

import java.util.Locale

data class SizeOption(val sortOrder: Int, val label: String) {
	/**
	 * Example: "10 1/2 w" becomes "10.5 W"; uppercasing follows the device default locale.
	 */
	val displayLabel: String = label.replace(" 1/2", ".5").uppercase(Locale.getDefault())

	// Shown as the dropdown row text
	override fun toString(): String = displayLabel
}
