package app.text

/**
 * Date-text helpers for the birthday fields (DateInputFormatter).
 */
object HashUtils {

    /**
     * Rewrites a typed date as MM/dd/yyyy from its digits: a "/" goes after the month and after
     * the day, only when more digits follow, so "1205" becomes "12/05" and "12" stays "12" (a
     * deleted separator is not put back).
     */
    fun insertDateSeparator(text: String): String {
        val digits = text.filter { it.isDigit() }
        val out = StringBuilder()
        digits.forEachIndexed { index, c ->
            if (index == 2 || index == 4) out.append('/')
            out.append(c)
        }
        return out.toString()
    }
}
