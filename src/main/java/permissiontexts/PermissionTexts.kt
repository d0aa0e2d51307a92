package permissiontexts

data class PermissionHeader(val title: String, val message: String, val confirm: String, val later: String)

data class SettingsHeader(val title: String, val message: String)
