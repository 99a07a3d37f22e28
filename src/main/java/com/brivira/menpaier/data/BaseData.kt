/*
 * Wraps a typed result with its status code, message and version.
 */
package com.brivira.menpaier.data

data class BaseData<T> (
        val code: String,
        val msg: String,
        val result: T,
        val version: Version
)
