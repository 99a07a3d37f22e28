/*
 * Groups a district's communities with a separate count that is not derived from the list size.
 */
package com.brivira.menpaier.data

import java.util.ArrayList

data class CreateHouseSearch(var district: String,
                             var communityCount: Int,
                             var communityList: ArrayList<Community>)
