/*
 * Describes the SellingCreateOrUpdateCustomer mutation, which sends one customer input and reads
 * back the stored customer's details. The fixed identifier, name and document text describe the
 * operation, and the adapter reads the result into CustomerCreateOrUpdate. The root field is
 * compiled from the mutation type and CustomerSelections. When a request is built, l serializes
 * the customer input through the input adapter. As a data class, its equality and hash follow the
 * customer value.
 */
package app.selling

import com.apollographql.apollo.api.Adapter
import api.schema.CustomerCreateOrUpdateInput
import api.schema.MutationInputs
import app.graphql.adapter3.GraphQlInputAdapter
import app.graphql6.CustomerCreateOrUpdateAdapter
import app.graphql7.CustomerSelections
import app.helpers.ValueHelpers
import l2.I_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

data class SellingCreateOrUpdateCustomerMutation(val customer: CustomerCreateOrUpdateInput) : I_2<CustomerCreateOrUpdate> {

    override fun id(): String = "9bc5abaf806f049093594340dbf1dc89383039b438e6608144fecb83f1f1a26c"

    override fun name(): String = "SellingCreateOrUpdateCustomer"

    /**
     * The result is wrapped in a data field, and the customer fragment requests contact, balance
     * and account limit amounts along with deletedAt.
     */
    override fun e(): String =
        "mutation SellingCreateOrUpdateCustomer(\$customer: CustomerCreateOrUpdateInput!) { customerCreateOrUpdate(customer: \$customer) { data { __typename ...MobileSellingCustomerFragment } } }  fragment MobileSellingCustomerFragment on Customer { id code firstName lastName customerGroup { id groupId name } companyName contact { email mobile phone fullPhysicalAddress fullPostalAddress } onAccountLimit { amount } balance { amount } deletedAt }"

    override fun adapter(): Adapter<CustomerCreateOrUpdate> = c_2.c(CustomerCreateOrUpdateAdapter, false)

    /**
     * Built on the mutation type rather than the query type, because this operation is a mutation.
     */
    override fun i(): CompiledField = m_2(
        "data",
        MutationInputs.mutationType,
        ValueHelpers.emptyListForK("data", "name", "type", MutationInputs.mutationType),
        emptyList(),
        CustomerSelections.mutationSelections
    )
    /**
     * The key written here must match the $customer variable declared in the document. The value
     * is written through the CUSTOMER_CREATE_OR_UPDATE_INPUT adapter, so that adapter must cover
     * every field of CustomerCreateOrUpdateInput.
     */
    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, otherValue: Boolean) {
        writer.y("customer")
        c_2.c(
            GraphQlInputAdapter.CUSTOMER_CREATE_OR_UPDATE_INPUT,
            false
        ).u(writer, customScalarAdapters, this.customer)
    }
}
