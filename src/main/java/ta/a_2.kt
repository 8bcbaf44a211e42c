package ta

import l.T0_2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** Shrunk name of KoinComponent: a() gives the container. */
interface a_2 : KoinComponent {
    fun a(): T0_2

    override fun getKoin(): Koin = a().koin
}
