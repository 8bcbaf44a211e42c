/*
 * Turns the integer variant into a coroutine dispatcher by fetching an Executor from the container
 * under one of four a4 qualifier keys. The companion keeps one shared instance for each of
 * variants 0 through 3.
 */
package app.executor

import a4.a_2
import a4.b_2
import a4.c_2
import b4.d_2
import b4.o_2
import b4.q_2
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorFactory(
    val variant: Int,
) : d_2 {

    /**
     * Variants 0, 1 and 2 pick fixed keys, and every other value, negatives included, falls to the
     * last branch.
     */
    override fun h(container: q_2): Any = when (variant) {
        0 -> {
            val executor = container.b(o_2(a_2::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
        1 -> {
            val executor = container.b(o_2(c_2::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
        2 -> {
            val executor = container.b(o_2(b_2::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
        else -> {
            // This is fully qualified because the plain name d_2 here means the imported b4.d_2
            // supertype.
            val executor = container.b(o_2(a4.d_2::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
    }

    companion object {
        val blockingExecutor = ExecutorFactory(0)
        val lightweightExecutor = ExecutorFactory(1)
        val backgroundExecutor = ExecutorFactory(2)
        val uiExecutor = ExecutorFactory(3)
    }
}
