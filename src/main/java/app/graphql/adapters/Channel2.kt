/*
 * Pairs a channel name with its type; toString labels it Channel.
 */
package app.graphql.adapters

data class Channel2(
  val name: String,
  val channelType: String
) {
  override fun toString(): String = "Channel(name=$name, channelType=$channelType)"
}
