package com.melretro.data.api

import com.melretro.data.dto.ErrorResponseDto
import java.io.IOException

/** An answer outside 2xx: its status, its body, and the body as [ErrorResponseDto] when it has that shape. */
class ApiException(
    val code: Int,
    val body: String,
    val error: ErrorResponseDto?
) : IOException("HTTP $code: ${error?.errors?.firstOrNull()?.detail ?: body}")
