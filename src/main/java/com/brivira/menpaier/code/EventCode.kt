/*
 * Defines the string keys for app events about posts, houses and members, friends, the black list,
 * phone invites and login. Each value equals its constant's name, so keys are unique as long as
 * the names are.
 */
package com.brivira.menpaier.code

object EventCode {
    const val Posts = "Posts"
    const val Red = "Red"
    const val Delete_Posts = "Delete_Posts"
    const val Remove_Member = "Remove_Member"
    const val Exit_House = "Exit_House"
    const val Disband_House = "Disband_House"
    const val Inviting = "Inviting"
    const val Add_House = "Add_House"
    const val Update_House_List = "Update_House_List"
    const val Update_Preset_List = "Update_Preset_List"
    const val Add_Black_List = "Add_Black_List"
    const val Friends = "Friends"
    const val Process_Friends_Request = "Process_Friends_Request"
    const val Set_Friend_Remark = "Set_Friend_Remark"
    const val Remove_Friends = "Remove_Friends"
    const val Login = "Login"

    /**
     * Inviting_Phone and Remove_Inviting_Phone are the add and remove pair for phone invites.
     */
    const val Inviting_Phone = "Inviting_Phone";
    const val Remove_Inviting_Phone = "Remove_Inviting_Phone";
}
