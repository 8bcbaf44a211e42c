package inventory.report

/** An action of the product details menu (edit product, adjust inventory): its title resource and what it runs. */
typealias ProductAction = app.actions.ActionWithFlags
