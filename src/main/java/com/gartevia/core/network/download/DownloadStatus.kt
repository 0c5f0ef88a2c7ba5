/*
 * Names the states a download can be in, from waiting to restart.
 */
package com.gartevia.core.network.download

enum class DownloadStatus {

    WAITING,
    DOWNLOADING,
    PAUSED,
    CANCEL,
    COMPLETED,
    FAILED,

    /** 重新开始*/
    RESTART,
}
