package permissionitems

data class PermissionItem(
    val key: String,
    val title: String,
    val description: String,
    val footnote: String,
    val label: String,
    val isMandatory: Boolean,
    val enabled: Boolean,
    val onText: String,
    val offText: String
)

data class SettingsPermissionItem(
    val key: String,
    val title: String,
    val description: String,
    val footnote: String,
    val label: String,
    val onText: String,
    val offText: String
)
