package com.brivira.menpaier.data

/**
 * The IM (NetEase) account that member/login returns: AppInfo logs into IM with accId and accToken.
 */
data class NeteaseAccount(var accId: String, var accToken: String)
