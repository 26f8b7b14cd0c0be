/*
 * Maps a Gson reply with event and session ids plus a list of DetectObjectModel entries.
 */
package ixvelio.app.valvotec.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(
    @field:SerializedName("event_id") val eventId: String = "",
    @field:SerializedName("session_id") val sessionId: String = "",
    @field:SerializedName("detected_objects") val objects: List<DetectObjectModel> = emptyList()
)
