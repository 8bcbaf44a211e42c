package assignment

/**
 * Who a picklist is assigned to, as the fulfilment list shows it: nobody, the signed-in user, or
 * another user (com.garbenia.scanner.features.fulfillments.ui.list.AnotherUser).
 */
abstract class Optional2
