/*
 * Pairs a message id and text with an optional HouseOld that may be null.
 */
package com.brivira.menpaier.data

data class Message(var messageId: Long, var message: String, var houseInfo: HouseOld?)
