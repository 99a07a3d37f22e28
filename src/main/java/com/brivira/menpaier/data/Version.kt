/*
 * Holds one mutable Long property, AC, which alone decides equality.
 */
package com.brivira.menpaier.data

data class Version(var AC:Long)
