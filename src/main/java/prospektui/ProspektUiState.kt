package prospektui

data class ProspektUiState(val path: String)
