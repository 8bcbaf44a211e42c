/*
 * Routes a single form value into the create-consignment view model, choosing the update by kind,
 * so each form control can hold its own updater instance. Each branch casts value to the type it
 * expects. Some branches call view model methods, and others copy formStateFlow directly. Date
 * selection also builds a default count name from the selected outlet, and a count-type change
 * also logs an analytics event.
 */
package com.garbenia.scanner.features.count.ui.create

import analytics.AnalyticsEvent
import analytics.AnalyticsSource as AnalyticsEventType
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.core.shared.util.formatDateTime
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.update

// Applies one of several form updates, selected by [kind].
class CreateConsignmentUpdater(
    val viewModel: CreateConsignmentViewModel,
    val kind: Int,
) : (Any) -> Unit {
    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.updateSearchTerm(value as String)
            1 -> viewModel.removeFilter(value as String)
            2 -> {
                val selectedTabIndex = value as Int
                // Tab index 0 means count now, and any other index turns it off.
                viewModel.formStateFlow.update { it.copy(countNow = selectedTabIndex == 0) }
            }

            3 -> {
                val date = value as LocalDateTime
                // The picked local date-time is read in the device's default zone and turned into
                // a Date for dueAt.
                val selectedNow = Date.from(date.atZone(ZoneId.systemDefault()).toInstant())
                val state = viewModel.formStateFlow.value

                // If no outlet option matches the selected item, the name becomes "" and is
                // flagged as FieldError.Empty. Otherwise it reads like "Main - " plus the
                // formatted due date.
                val originalName =
                    state.outletsInput.options
                        .firstOrNull { it.value == state.outletsInput.selectedItem }
                        ?.let { outlet ->
                            "${outlet.title} - ${formatDateTime(selectedNow)}"
                        }
                        .orEmpty()

                // The generated name replaces anything the user typed, so picking a date
                // overwrites a manual name.
                viewModel.formStateFlow.update { s ->
                    s.copy(
                        name =
                            StringInput(
                                inputValue = originalName,
                                error = if (originalName.isEmpty()) FieldError.Empty else null,
                            ),
                        dueAt = selectedNow,
                    )
                }
            }

            4 -> viewModel.selectOutlet(value as String)
            5 -> {
                val newValue = value as String
                // An empty name is kept but marked FieldError.Empty, and any other text clears the
                // error.
                viewModel.formStateFlow.update { s ->
                    s.copy(
                        name =
                            StringInput(
                                inputValue = newValue,
                                error = if (newValue.isEmpty()) FieldError.Empty else null,
                            ),
                    )
                }
            }

            6 -> {
                val selection = value as Int
                // Selection 0 means a partial count and 1 means a full count. The state is updated
                // before the event is logged.
                viewModel.formStateFlow.update { it.copy(isPartialCount = selection == 0) }
                val type = if (selection == 0) "partial" else "full"
                val event = AnalyticsEvent(
                    "count_type_changed",
                    "NewCount",
                    mapOf("type" to type),
                    AnalyticsEventType.Interaction,
                )
                viewModel.analytics.logEvent(event)
            }

            // Kinds above 7 fall through to removeFilter, just like kind 1.
            7 -> {
                viewModel.formStateFlow.update { it.copy(showInactive = value as Boolean) }
            }

            else -> viewModel.removeFilter(value as String)
        }
    }
}
