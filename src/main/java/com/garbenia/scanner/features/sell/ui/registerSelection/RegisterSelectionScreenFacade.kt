package com.garbenia.scanner.features.sell.ui.registerSelection

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry
import com.garbenia.scanner.features.sell.domain.Register

/** The register options in the state the compiled screen bodies call loaded: any state holding registers. */
typealias RegisterSelectionLoaded = RegisterSelectionState

/** The register chosen in a loaded state, as the compiled bar content reads it (FilterSectionContent kind 6). */
val RegisterSelectionState.register: Selection? get() = selection

/** The register options could not be loaded, as the compiled screen bodies name it. */
typealias RegisterSelectionError = RegisterSelectionUnavailable

/**
 * The register selection screen's composables under the facade name compiled callers use (Kotlin bodies in
 * compiled shape and Java), each with its composer and changed flags; RegisterSelectionScreenKt.kt's own
 * facade is RegisterSelectionScreenContent.
 */
object RegisterSelectionScreenKt {
    @JvmStatic
    fun RegisterSelectionScreen(
        viewModel: RegisterSelectionViewModel?,
        onDonePressed: Function0<*>,
        onBackPressed: Function0<*>,
        entryPoint: RegisterSelectionEntry,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreen(
            viewModel, { onDonePressed.invoke() }, { onBackPressed.invoke() }, entryPoint,
        )
    }

    @JvmStatic
    fun RegisterSelectionScaffold(
        handler: RegisterSelectionBase,
        onDoneClicked: Function0<*>,
        onLogout: Function0<*>,
        onRegisterToggle: Function1<*, *>,
        entryPoint: RegisterSelectionEntry,
        onClick: Function0<*>,
        onConfirm: Function0<*>,
        onExit: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScaffold(
            handler, { onDoneClicked.invoke() }, { onLogout.invoke() }, onRegisterToggle as (Register) -> Unit, entryPoint,
            { onClick.invoke() }, { onConfirm.invoke() }, { onExit.invoke() },
        )
    }

    @JvmStatic
    fun RegisterList(state: RegisterSelectionState, onRegisterToggle: Function1<*, *>, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            com.garbenia.scanner.features.sell.ui.registerSelection.RegisterList(state, onRegisterToggle as (Register) -> Unit)
        }

    /** One register's row (SwitchingComposable's default kind restarts it). */
    @JvmStatic
    fun SelectableRegister(register: Register, onClick: Function1<*, *>, isOpen: Boolean, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            com.garbenia.scanner.features.sell.ui.registerSelection.SelectableRegister(register, onClick as (Register) -> Unit, isOpen)
        }

    /** The selection's top bar, by entry point (AddProductInputLambda kind 5 restarts it). */
    @JvmStatic
    fun RegisterSelectionEntryContent(
        entryPoint: RegisterSelectionEntry,
        onDonePressed: Function0<*>,
        isDoneEnabled: Boolean,
        onBackPressed: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionEntryContent(
            entryPoint, { onDonePressed.invoke() }, isDoneEnabled, { onBackPressed.invoke() },
        )
    }

    @JvmStatic
    fun Heading(text: String, composer: Composer?, changed: Int) =
        invokeComposable(composer) { com.garbenia.scanner.features.sell.ui.registerSelection.Heading(text) }
}
