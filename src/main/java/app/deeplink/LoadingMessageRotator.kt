/*
 * Shows a random loading text, if there is one, and reposts itself on the main handler every 4000
 * ms.
 */
package app.deeplink

class LoadingMessageRotator(private val vm: LoadingViewModel) : Runnable {

    override fun run() {
        vm.loadingTexts.randomOrNull()?.let { message ->
            vm.loadingMessage.setValue(message)
        }

        vm.mainHandler.postDelayed(this, 4000)
    }
}
