package api.schema

import l2.N_2
import l2.O_2
import y.c_2

/**
 * Only firstName, lastName, email, mobile and doNotEmail lack defaults; callers must always supply
 * these five.
 */
data class CustomerCreateOrUpdateInput(
  val id: c_2<*> = N_2.f,
  val customerCode: c_2<*> = N_2.f,
  val firstName: c_2<*>,
  val lastName: c_2<*>,
  val companyName: c_2<*> = N_2.f,
  val dateOfBirth: c_2<*> = N_2.f,
  val gender: c_2<*> = N_2.f,
  val customerGroupID: c_2<*> = N_2.f,
  val customField1: c_2<*> = N_2.f,
  val customField2: c_2<*> = N_2.f,
  val customField3: c_2<*> = N_2.f,
  val customField4: c_2<*> = N_2.f,
  val note: c_2<*> = N_2.f,
  val doNotEmail: O_2<*>,
  val enableLoyalty: c_2<*> = N_2.f,
  val onAccountLimit: c_2<*> = N_2.f,
  val twitter: c_2<*> = N_2.f,
  val website: c_2<*> = N_2.f,
  val email: c_2<*>,
  val fax: c_2<*> = N_2.f,
  val mobile: c_2<*>,
  val phone: c_2<*> = N_2.f,
  val physicalAddress1: c_2<*> = N_2.f,
  val physicalAddress2: c_2<*> = N_2.f,
  val physicalCity: c_2<*> = N_2.f,
  val physicalCountryID: c_2<*> = N_2.f,
  val physicalPostcode: c_2<*> = N_2.f,
  val physicalState: c_2<*> = N_2.f,
  val physicalSuburb: c_2<*> = N_2.f,
  val postalAddress1: c_2<*> = N_2.f,
  val postalAddress2: c_2<*> = N_2.f,
  val postalCity: c_2<*> = N_2.f,
  val postalCountryID: c_2<*> = N_2.f,
  val postalPostcode: c_2<*> = N_2.f,
  val postalState: c_2<*> = N_2.f,
  val postalSuburb: c_2<*> = N_2.f,
  val customFields: c_2<*> = N_2.f,
  val outletTaxes: c_2<*> = N_2.f,
  val taxes: c_2<*> = N_2.f,
)
