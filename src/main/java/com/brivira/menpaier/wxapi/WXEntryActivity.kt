/*
 * Declares a wxapi-package activity that inherits share.WXEntryActivity without adding anything.
 */
package com.brivira.menpaier.wxapi

class WXEntryActivity : share.WXEntryActivity()
