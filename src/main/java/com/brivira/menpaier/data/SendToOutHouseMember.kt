/*
 * Holds a member entry whose five fields are all mutable; generated equality compares each field,
 * the checked flag included.
 */
package com.brivira.menpaier.data

data class SendToOutHouseMember(var memebrId:Long,
                                var avatar:String,
                                var nickname:String,
                                var house:HouseOld,
                                var checked: Boolean)
