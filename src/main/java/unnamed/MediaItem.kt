package unnamed

import java.io.Serializable

/**
 * A picture or video attached to feedback: its file path (or remote name) and its type, 1 for a
 * picture and 2 for a video.
 */
class MediaItem : Serializable {
    var path: String = ""
    var type: Int = 0

    fun isPhoto() = type == 1

    fun isVideo() = type == 2
}
