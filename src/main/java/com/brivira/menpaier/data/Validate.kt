/*
 * Wraps a single read-only boolean; instances are equal when the values match.
 */
package com.brivira.menpaier.data

data class Validate(
    val validate: Boolean
)
