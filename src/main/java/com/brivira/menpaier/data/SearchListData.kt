/*
 * Carries two paged lists together: SearchHouse entries and Community entries.
 */
package com.brivira.menpaier.data

data class SearchListData(
        val housePage:BaseListData<SearchHouse>,
        val communityPage:BaseListData<Community>
)
