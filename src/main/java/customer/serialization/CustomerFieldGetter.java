/*
 * A zero-argument function bound to one Customer and a fixed index; each invoke recomputes its
 * value through the matching Customer static method instead of caching it.
 */
package customer.serialization;

import com.garbenia.scanner.features.customer.data.model.Customer;

import kotlin.jvm.functions.Function0;

public final class CustomerFieldGetter implements Function0 {
    public final int index;
    public final Customer customer;

    public CustomerFieldGetter(Customer customer, int i) {
        this.index = i;
        this.customer = customer;
    }

    @Override
    public final Object invoke() {
        Customer customer = this.customer;
        // Index 0 uses computeFullName, 1 computeDisplayName, 2 computeInitials, 3
        // computeEmailLabel and 4 computePhoneLabel; any other index, including negatives, uses
        // computeAddressLabel.
        switch (this.index) {
            case 0:
                return Customer.computeFullName(customer);
            case 1:
                return Customer.computeDisplayName(customer);
            case 2:
                return Customer.computeInitials(customer);
            case 3:
                return Customer.computeEmailLabel(customer);
            case 4:
                return Customer.computePhoneLabel(customer);
            default:
                return Customer.computeAddressLabel(customer);
        }
    }
}
