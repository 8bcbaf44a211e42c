package com.garbenia.scanner.core.shared.util

/** The permission state shown in previews (a fixed status): FakePermissionState under the name the camera preview uses. */
typealias PreviewPermissionState = FakePermissionState
