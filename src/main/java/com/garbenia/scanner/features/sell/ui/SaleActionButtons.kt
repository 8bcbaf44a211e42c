package com.garbenia.scanner.features.sell.ui

import androidx.compose.runtime.Composable

/** The expanded top bar's customer button: [noCustomer] is true while the sale has none, and the button is then off. */
@Composable
fun SaleActionButton(noCustomer: Boolean, onClick: () -> Unit) = SaleActionButton(onClick = onClick, enabled = !noCustomer)
