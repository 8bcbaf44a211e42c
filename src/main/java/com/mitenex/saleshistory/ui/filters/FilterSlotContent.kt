/*
 * Supplies three reusable composable slot contents as enum constants: a filters icon, a row
 * holding a small loading spinner, and a dropdown arrow. Each constant implements the composable
 * function type, so it can be passed wherever a composable () -> Unit slot is expected.
 */
package com.mitenex.saleshistory.ui.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitenex.saleshistory.R
import app.ui.theme.AppDimens

enum class FilterSlotContent: @Composable () -> Unit {

    iconSlot {
        @Composable
        override fun invoke() {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_filters
                ),
                contentDescription = null,
            )
        }
    },
    layoutSlot {
        @Composable
        override fun invoke() {
            // The row fills the width with start arrangement, which puts the spinner at the
            // leading edge, centred vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 2.dp stroke keeps the indicator thin at the small size set by AppDimens.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(AppDimens.loadingIndicatorSize),
                    strokeWidth = 2.dp,
                )
            }
        }
    },
    dropdownSlot {
        @Composable
        override fun invoke() {
            // The arrow of a dropdown field; the field itself says what it is for.
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
            )
        }
    };

    /**
     * Each slot's content, declared on the enum itself: callers that hold the enum's type (ListComposables) call this
     * composable invoke, which the entries implement.
     */
    @Composable
    abstract override fun invoke()
}
