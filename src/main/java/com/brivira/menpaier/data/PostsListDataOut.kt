/*
 * Holds one page of items of type T with its paging counts.
 */
package com.brivira.menpaier.data

data class PostsListDataOut<T>(
    val pageNumber: Long,
    val pageSize: Long,
    val totalPage: Long,
    val totalRows: Long,
    val list: List<T>,
    val otherInfo: OtherInfo
)
