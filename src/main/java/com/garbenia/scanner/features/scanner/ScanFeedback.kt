/*
 * Gives sound and vibration feedback for scan events. The constructor builds a SoundPool, starts
 * loading a success sound and an error sound, and picks the platform vibrator. handleEvent then
 * branches on the event type, and the one-argument overload goes through handleEventDefault with
 * no reason handler and an empty accepted-scan callback.
 */
package com.garbenia.scanner.features.scanner

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.garbenia.scanner.core.shared.util.VibrationType
import com.garbenia.scanner.core.shared.util.vibrateFor
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import com.garbenia.scanner.features.count.ui.scanner.ScanEventHandler
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanRejectReason
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.scanner.ScannerEvent as CustomProduct

internal class ScanFeedback(
    context: Context,
    private vararg val extendedErrorReasons: com.garbenia.scanner.features.count.ui.scanner.ScannerActionBase,
) {
    private val soundPool: SoundPool

    /**
     * Sound ids returned by SoundPool.load, which play needs later.
     */
    private val successSoundId: Int

    private val errorSoundId: Int

    private val vibrator: Vibrator

    init {
        // Sonification attributes mark these as short interface sounds, not media.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(MAX_SOUND_STREAMS)
            .setAudioAttributes(audioAttributes)
            .build()

        successSoundId = soundPool.load(context, R.raw.scan_success, /* priority = */ 1)
        errorSoundId = soundPool.load(context, R.raw.error, 1)

        // VibratorManager exists from API 31 (S) on, so older devices read the vibrator service
        // directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /** A scan's feedback with no reason handler and no accepted-scan callback. */
    fun handleEvent(event: ScanFilter) = handleEventDefault(this, event)

    fun handleEvent(
        event: ScanFilter,
        handleReason: ScanEventHandler?,
        customCreatedHandler: (CustomProduct?) -> Unit,
    ) {
        when (event) {
            is ScanFilterOption -> when (event) {
                // all gives a success vibration plus the success sound, while none vibrates
                // without sound.
                ScanFilterOption.all -> {
                    vibrator.vibrateFor(VibrationType.SUCCESS)
                    soundPool.play(successSoundId, 1f, 1f, 0, 0, 1f)
                }

                ScanFilterOption.none -> {
                    vibrator.vibrateFor(VibrationType.SUCCESS)
                }
            }

            is ScanRejected -> {
                // Only reasons listed in extendedErrorReasons reach handleReason, and the break
                // makes it run at most once. The error vibration and sound follow in every case,
                // even with a null handler.
                for (reason in extendedErrorReasons) {
                    if (reason == event.reason) {
                        handleReason?.invoke(event.reason)
                        break
                    }
                }

                vibrator.vibrateFor(VibrationType.ERROR)
                // Arguments: full left and right volume, priority 0, no loop and normal playback
                // rate.
                soundPool.play(errorSoundId, 1f, 1f, 0, 0, 1f)
            }

            is ScanAccepted -> {
                // Accepted scans give no sound or vibration here; only the callback runs, with the
                // event's type.
                customCreatedHandler(event.type)
            }
        }
    }

    companion object {
        // at most 6 sounds can play at the same time
        private const val MAX_SOUND_STREAMS = 6

        /**
         * Passes a null reason handler, so rejections still vibrate and play a sound, but no
         * reason is forwarded.
         */
        fun handleEventDefault(feedback: ScanFeedback, event: ScanFilter) {
            feedback.handleEvent(event, null) { }
        }
    }
}
