/*
 * Turns one of five shared registrar instances into a coroutine dispatcher: create looks up the
 * Executor registered under the qualifier chosen by the instance's index and wraps it with
 * asCoroutineDispatcher. The constructor is private, so only the companion's instances exist and
 * index is always 0 to 4.
 */
package app.executors

import a4.BackgroundExecutor
import a4.BlockingExecutor
import a4.LightweightExecutor
import a4.UiExecutor
import b4.ComponentContainer
import b4.ComponentRegistrar
import b4.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponentFactory private constructor(private val index: Int) : ComponentRegistrar<CoroutineDispatcher> {
    override fun create(container: ComponentContainer): CoroutineDispatcher = when (index) {
        1 -> container.get(Qualified(BlockingExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
        2 -> container.get(Qualified(LightweightExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
        3 -> container.get(Qualified(BackgroundExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
        // indices 0 and 4
        else -> container.get(Qualified(UiExecutor::class.java, Executor::class.java)).asCoroutineDispatcher()
    }

    companion object {
        /**
         * Index 0 falls through to the else branch, so defaultExecutor resolves the same
         * UiExecutor-qualified Executor as uiExecutor.
         */
        val defaultExecutor = ExecutorComponentFactory(0)
        val blockingExecutor = ExecutorComponentFactory(1)
        val lightweightExecutor = ExecutorComponentFactory(2)
        val backgroundExecutor = ExecutorComponentFactory(3)
        val uiExecutor = ExecutorComponentFactory(4)
    }
}
