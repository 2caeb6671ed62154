package app.tracking

import org.json.JSONArray

/**
 * Результат работы [ThreadDumper.dumpThreads].
 *
 * @param threads [JSONArray], содержащий снимки потоков как
 *  [JSONObject]:
 *   * **title** - имя потока,
 *   * **state** - состояние потока
 *     (см. [Thread.State]),
 *   * **backtrace** - снимок стека вызовов как
 *     [JSONArray] из отчётов ([StackTraceElement.toString]).
 * @param topOfStack Отчёт ([StackTraceElement]) с верхушки
 *  стека вызовов того потока, который требовалось
 *  искать
 */
data class ParsedThreadsJson(
    val threads: JSONArray,
    val topOfStack: String
)
