package L

/** CameraX's StreamSharing use case under its shrunk name. */
typealias d_2 = androidx.camera.core.streamsharing.StreamSharing
