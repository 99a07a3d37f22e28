/*
 * Opens the app.db SQLite database and keeps six local tables: two caches, queued posts, messages
 * and two chat tables. A fresh install and a version change both go through the same create step,
 * so the schema is written in one place. Upgrades do not migrate data: each listed table is
 * dropped and created again, empty.
 */
package com.brivira.menpaier.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLiteHelper(context: Context) : SQLiteOpenHelper(context,"app.db",null,201905204) {
    override fun onCreate(sqLiteDatabase: SQLiteDatabase?) {
        create(sqLiteDatabase)
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion != newVersion) {
            arrayOf(
                "listCache",
                "dataCache",
                "waitSendPosts",
                "message",
                "chat",
                "chatOut"
            ).forEach { table ->
                try {
                    // If a drop fails, for example because the table does not exist, the error is
                    // logged and the loop moves on. One missing table does not stop the other
                    // drops.
                    sqLiteDatabase?.execSQL("drop table $table")
                } catch (err:Exception) {
                    err.printStackTrace()
                }
            }

            // Creating the tables again after the drops leaves every table empty, so cached,
            // queued and chat rows from the old version are lost.
            create(sqLiteDatabase)
        }
    }

    /**
     * 創建表
     */
    private fun create(sqLiteDatabase: SQLiteDatabase?) {
        // "if not exists" means create can run again without error. Each table keys its rows by a
        // text id and stores a writeTime integer.
        sqLiteDatabase?.execSQL("create table if not exists listCache (id text primary key, userId text, cacheId text, type text, data text, code text, writeTime integer)")
        sqLiteDatabase?.execSQL("create table if not exists dataCache (id text primary key, userId text, cacheId text, type text, data text, code text, writeTime integer)")
        sqLiteDatabase?.execSQL("create table if not exists waitSendPosts (id text primary key, content text, img text, video text, at text, writeTime integer)")
        sqLiteDatabase?.execSQL("create table if not exists message (id text primary key, userId text, houseId text, data text, count integer, type text, writeTime integer)")
        sqLiteDatabase?.execSQL("create table if not exists chat (id text primary key, userId integer, houseId integer, toHouseId integer, toUserId integer, toAvatar text, dataId integer, count integer, data text, writeTime integer)")
        sqLiteDatabase?.execSQL("create table if not exists chatOut (id text primary key, userId integer, houseId integer, toHouseId integer, dataId integer, count integer, house text, posts text, type text, writeTime integer)")
    }
}
