/*
 * Holds two mutable flags; two instances are equal when both flags match.
 */
package com.brivira.menpaier.data

data class SendToOut(var checked: Boolean,var expand: Boolean)
