/*
 * Groups a process's name, pid, importance and default-process flag.
 */
package com.google.firebase.sessions

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
