/*
 * Lets this package use the remote OutletsApi by its short name.
 */
package outlets

typealias OutletsApi = com.garbenia.scanner.features.outlets.data.remote.OutletsApi
