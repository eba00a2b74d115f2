package pl.mivolix.messageexpertcore.domain.util

import kotlinx.serialization.json.Json

/**
 * The one JSON configuration for requests, replies, stored preferences and cached messages. The
 * panel adds fields over time, so unknown keys are skipped instead of failing the whole decode.
 */
internal val parser: Json = Json { ignoreUnknownKeys = true }
