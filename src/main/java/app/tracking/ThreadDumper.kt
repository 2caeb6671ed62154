package app.tracking

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Может сделать снимок всех имеющихся в процессе потоков.
 */
object ThreadDumper{
    /**
     * Спарсить снимки потоков.
     *
     * @param curThreadName Имя потока, в котором находится
     *  вызывающий код. С верхушки его стека берётся
     *  [ParsedThreadsJson.topOfStack].
     * @param cutoffMonitoringThreads `true`, чтобы записать
     *  лишь снимок самого потока `[curThreadName]`, если он
     *  найден, либо `false`, чтобы записать снимки всех потоков
     */
    fun dumpThreads(
        curThreadName: String?, cutoffMonitoringThreads: Boolean
    ): ParsedThreadsJson{
        // With a cutoff this array is replaced, so threads collected before the target are
        // dropped.
        var threads = JSONArray()

        // Stays empty if no thread matches or the matching thread's stack is empty.
        var topOfStack = ""

        // Map iteration order is unspecified, so the target may come first or last.
        for ((thread: Thread, stack: Array<StackTraceElement>) in Thread.getAllStackTraces()) {
            try {
                // A null name matches no thread.
                val targetThread = thread.name == curThreadName

                val dumpedThread = JSONObject().apply {
                    put("title", thread.name)
                    put("state", thread.state)
                    put("backtrace", JSONArray().also {
                        stack.forEach { el ->
                            if (targetThread && topOfStack.isEmpty()){
                                topOfStack = el.toString()
                            }
                            it.put(el.toString())
                        }
                    })
                }

                if (targetThread && cutoffMonitoringThreads){
                    // Игнорировать все остальные потоки, кроме самого
                    // потока, в котором находится вызов,
                    // ..и после закончить
                    threads = JSONArray().apply {
                        this.put(dumpedThread)
                    }
                    break

                }else{
                    threads.put(dumpedThread)
                }

            }catch (jex: JSONException){
                // A thread that fails to serialize is skipped, and the scan continues.
                jex.printStackTrace()
            }
        }

        return ParsedThreadsJson(threads, topOfStack)
    }
}
