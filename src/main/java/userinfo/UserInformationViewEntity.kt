/*
 * View-level pair of user first and last name; either may be null.
 */
package userinfo

data class UserInformationViewEntity(
    val firstname:String?,
    val lastname:String?
)
