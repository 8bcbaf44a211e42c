/*
 * Carries the values for creating or updating one customer, with every field wrapped in Apollo's
 * Optional. Because it is a data class, instances compare by value and can be changed through
 * copy.
 */
package api.schema

import l2.N_2
import com.apollographql.apollo.api.Optional

/**
 * Callers must pass firstName, lastName, email, mobile and doNotEmail, and every other field falls
 * back to N_2.f. doNotEmail is typed Optional.Present, so it cannot be given as Optional.Absent.
 * The star projection on the other fields lets any value type through with no compile-time check.
 */
data class CustomerCreateOrUpdateInput(
  val id: Optional<*> = N_2.f,
  val customerCode: Optional<*> = N_2.f,
  val firstName: Optional<*>,
  val lastName: Optional<*>,
  val companyName: Optional<*> = N_2.f,
  val dateOfBirth: Optional<*> = N_2.f,
  val gender: Optional<*> = N_2.f,
  val customerGroupID: Optional<*> = N_2.f,
  val customField1: Optional<*> = N_2.f,
  val customField2: Optional<*> = N_2.f,
  val customField3: Optional<*> = N_2.f,
  val customField4: Optional<*> = N_2.f,
  val note: Optional<*> = N_2.f,
  val doNotEmail: Optional.Present<*>,
  val enableLoyalty: Optional<*> = N_2.f,
  val onAccountLimit: Optional<*> = N_2.f,
  val twitter: Optional<*> = N_2.f,
  val website: Optional<*> = N_2.f,
  val email: Optional<*>,
  val fax: Optional<*> = N_2.f,
  val mobile: Optional<*>,
  val phone: Optional<*> = N_2.f,
  val physicalAddress1: Optional<*> = N_2.f,
  val physicalAddress2: Optional<*> = N_2.f,
  val physicalCity: Optional<*> = N_2.f,
  val physicalCountryID: Optional<*> = N_2.f,
  val physicalPostcode: Optional<*> = N_2.f,
  val physicalState: Optional<*> = N_2.f,
  val physicalSuburb: Optional<*> = N_2.f,
  val postalAddress1: Optional<*> = N_2.f,
  val postalAddress2: Optional<*> = N_2.f,
  val postalCity: Optional<*> = N_2.f,
  val postalCountryID: Optional<*> = N_2.f,
  val postalPostcode: Optional<*> = N_2.f,
  val postalState: Optional<*> = N_2.f,
  val postalSuburb: Optional<*> = N_2.f,
  val customFields: Optional<*> = N_2.f,
  val outletTaxes: Optional<*> = N_2.f,
  val taxes: Optional<*> = N_2.f,
)
