package preview

/** CameraX's PreviewView, as the camera binding names the view the preview is drawn into. */
typealias AdjustInventoryViewModel = androidx.camera.view.PreviewView
