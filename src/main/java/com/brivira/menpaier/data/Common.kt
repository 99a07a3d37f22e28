/*
 * Holds the register agreement URL and the share URL together, both immutable.
 */
package com.brivira.menpaier.data

data class Common(val registerAgreementUrl: String,
                  val shareUrl: String)
