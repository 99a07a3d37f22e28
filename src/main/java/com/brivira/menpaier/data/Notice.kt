package com.brivira.menpaier.data

/**
 * 消息提醒（推送）
 * shock: true-振动
 * ring: true-响铃
 * notice: true-消息提示
 */

data class Notice(var shock: Boolean, var ring: Boolean, var notice: Boolean)
