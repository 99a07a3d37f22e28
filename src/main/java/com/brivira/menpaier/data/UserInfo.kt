/*
 * Pairs a Member with a NeteaseAccount; either reference can be reassigned.
 */
package com.brivira.menpaier.data

data class UserInfo(var member:Member, var netease:NeteaseAccount)
