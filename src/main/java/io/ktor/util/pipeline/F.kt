package io.ktor.util.pipeline

import app.catalog.adapter.MobileSellingRegisterFragment
import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.domain.OutletAttributes
import com.garbenia.scanner.features.sell.domain.ReceiptTemplate
import com.garbenia.scanner.features.sell.domain.Register

/** A register as the selling GraphQL fragment gives it, turned into the sell screens' register (shrunk name F). */
fun MobileSellingRegisterFragment.F(): Register {
    val outletFragment = outlet.mobileSellingOutletFragment
    val template = receiptTemplate.mobileSellingReceiptTemplateFragment
    return Register(
        id = id,
        name = name,
        outlet = Outlet(
            id = outletFragment.id,
            name = outletFragment.name,
            currency = outletFragment.currency,
            currencySymbol = outletFragment.currencySymbol,
            attributes = outletFragment.attributes?.let { OutletAttributes(it.addCustomerPrompt, it.lowStockWarning) },
        ),
        openSequenceId = openSequenceID,
        defaultReceiptTemplate = ReceiptTemplate(template.id, template.name, template.isA4),
        cashManagedPaymentTypeId = cashManagedPaymentTypeID,
        isOpen = isOpen,
    )
}
