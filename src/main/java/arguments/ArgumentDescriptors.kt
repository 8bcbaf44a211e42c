package arguments

import app.codewords.ArgumentDefinition
import com.apollographql.apollo.api.CompiledArgumentDefinition

/** Field argument definitions by name; the first names are the field's, the last the argument's. */
object ArgumentDescriptors {
    @JvmStatic
    fun newDescriptor(name: String, nameLabel: String, argumentName: String): CompiledArgumentDefinition =
        ArgumentDefinition(argumentName, 2)

    @JvmStatic
    fun newDescriptorWithName(name: String, nameLabel: String, argumentName: String, argumentNameLabel: String, description: String): CompiledArgumentDefinition =
        ArgumentDefinition(description, 2)
}
