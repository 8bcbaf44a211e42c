package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R

/**
 * The bin-location input (route location_input, androidx.datastore.preferences.a_2.f as
 * app.navigation.routes.ComposeScreenLambda kind 1 calls it): the chosen outlet's location rows, one field per level
 * (aisle, bay, shelf, bin). Typing into a level selects it ([onSearch]); the outlet's known values of that level that
 * contain the text are offered below it, a tap assigns one ([onAssign]), and a text no value matches can be added as
 * a new value ([onValueAdded]). A row can be removed ([onLocationDeleted]). Save ([onSave]) checks the rows and
 * returns to the form, back ([onBack]) goes to the outlet choice, close ([onDiscard]) drops the rows.
 * [onAddAnother] and [onSelect] are the destination's other callbacks (return to the form, select a level).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun LocationInputScreen(
    onBack: Function0<*>,
    onValueAdded: Function2<*, *, *>,
    onLocationDeleted: Function1<*, *>,
    onAssign: Function2<*, *, *>,
    locationInput: Any?,
    bottomInput: Any?,
    onSave: Function0<*>,
    bottomError: Any?,
    onAddAnother: Function0<*>,
    onDiscard: Function0<*>,
    onSelect: Function1<*, *>,
    onSearch: Function2<*, *, *>,
) {
    val assign = onAssign as (Any?, Any?) -> Any?
    val search = onSearch as (Any?, Any?) -> Any?
    val addValue = onValueAdded as (Any?, Any?) -> Any?
    // The level being typed into, as the view model's bottom input holds it.
    val selected = (bottomInput as? OutletSelect)?.selected ?: (bottomError as? OutletSelect)?.selected
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text("<") }
            Text(stringResource(R.string.locations_choose), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { onDiscard() }) { Text("X") }
            TextButton(onClick = { onSave() }, enabled = locationInput is LocationInputState) {
                Text(stringResource(R.string.product_details_save))
            }
        }
        if (locationInput !is LocationInputState) {
            CircularProgressIndicator(Modifier.padding(16.dp))
            return@Column
        }
        val outlet = locationInput.outletLocation?.outlet
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            outlet?.let { Text(it.name, style = MaterialTheme.typography.titleMedium) }
            locationInput.rows.forEachIndexed { index, row ->
                row.subLevels.sortedBy { it.level }.forEach { subLevel ->
                    val kind = when (subLevel.level) {
                        1 -> LocationKind.Aisle
                        2 -> LocationKind.Bay
                        3 -> LocationKind.Shelf
                        else -> LocationKind.Bin
                    }
                    val spec: LocationSpec = subLevel.id?.let { Assigned(index, kind, null, subLevel.value, it) }
                        ?: Unassigned(index, kind, subLevel.value, null)
                    OutlinedTextField(
                        value = subLevel.value,
                        onValueChange = { text -> search(spec, text) },
                        label = { Text(stringResource(kind.nameRes)) },
                        isError = row.errors[subLevel.level] != null,
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    val typing = selected as? Unassigned
                    if (typing != null && typing.locationNumber == index && typing.level.level == subLevel.level &&
                        subLevel.id == null && subLevel.value.isNotEmpty()
                    ) {
                        val values = locationInput.subLevelsByLocation[subLevel.level].orEmpty()
                            .filter { it.value.contains(subLevel.value, ignoreCase = true) }
                            .sortedBy { it.value }
                        values.forEach { value ->
                            Text(
                                value.value,
                                Modifier.fillMaxWidth().clickable { assign(index, value) }.padding(8.dp),
                            )
                        }
                        if (outlet != null && values.none { it.value.equals(subLevel.value, ignoreCase = true) }) {
                            Text(
                                "+ " + subLevel.value,
                                Modifier.fillMaxWidth().clickable {
                                    addValue(index, BinLocationValueParams(outlet, subLevel.value, subLevel.level))
                                }.padding(8.dp),
                                color = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
                }
                if (locationInput.rows.size > 1) {
                    TextButton(onClick = { (onLocationDeleted as (Any?) -> Any?)(index) }) { Text("-") }
                }
            }
        }
    }
}
