/*
 * One page of a typed list, with paging totals and nullable extra info.
 */
package com.brivira.menpaier.data

data class BaseListData<T> (
        val pageNumber: Long,
        val pageSize: Long,
        val totalPage: Long,
        val totalRows: Long,
        val list: List<T>,
        val otherInfo: OtherInfo?
)
