package ixvelio.app.valvotec.network.model

import json.JsonKey

/**
 * Defaults let a response without ids or detections parse to empty strings and an empty list.
 */
data class ScanObjectResponse(
    @field:JsonKey("event_id") val eventId: String = "",
    @field:JsonKey("session_id") val sessionId: String = "",
    @field:JsonKey("detected_objects") val objects: List<DetectObjectModel> = emptyList()
)
