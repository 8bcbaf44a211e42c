/*
 * Runs one of many unrelated actions, chosen by an integer kind, on a payload that is cast to the
 * type that action needs. invoke holds the dispatch, and the longer branches sit in private
 * helpers: building an SQLite open helper, enqueueing and rescheduling WorkManager work, decoding
 * bitmaps and GIFs for Coil, assembling a normalized cache chain, naming a Logger, and emitting
 * selection events from two view models. Both the payload and the kind are fixed at construction,
 * so each instance always repeats the same action. Branches that only cause side effects return
 * Unit, and the others return the object they build or read. Kind 16 invokes another SwitchedTask
 * held as its payload, so tasks can nest.
 */
package app.dispatch2

import android.app.job.JobScheduler
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.G_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.q_2
import app.actions.ActionWithFlags
import app.actions.AdjustInventoryItem
import app.actions.EditProductItem
import app.drawable.MovieFrameDrawable
import app.exif.ExifReader
import coil.request.ImageRequest
import app.jobs.JobSchedulers
import app.jobs.SystemJobs
import app.launcher.LauncherEffects
import app.normalized.OptimisticLayer
import app.records.RecordStore
import coil.size.Size
import app.sqlcache.SqlCacheFactory
import app.sqlcache.SqlRecordCache
import app.sqldb.RecordDatabase
import app.sqlite.OpenHelperSpec
import app.storage.StoreFactory
import app.workmodel.DatabaseProvider
import app.workmodel.ReferenceHolder
import coil.decode.ExifOrientationPolicy
import coil.size.Scale
import coil.transform.PixelOpacity
import com.mitenex.lightbox.ui.ProductViewModel
import com.mitenex.lightbox.ui.standard.RowCollector
import com.mitenex.saleshistory.ui.list.EmbeddableListViewModel
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.locations.LocationsCallbacks
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.SelectTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.TransferArgs
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.TransferSelected
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderArgs
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderSelection
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.logging.Logger
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.reflect.full.companionObject
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okio.buffer

/**
 * Because it implements () -> Any?, an instance can be passed wherever a lambda with no arguments
 * is expected. The caller must cast the result to whatever type the chosen kind produces.
 */
class SwitchedTask(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each branch casts payload with as. A payload of the wrong type for its kind fails with an
     * exception rather than yielding null. Kinds 0 to 28 have their own branches, and every other
     * value, including negative ones, goes to the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The observer is built around the host itself, so it can reach the host once it
                // is registered on the host's lifecycle.
                val host = payload as LifecycleHost
                host.lifecycle.addObserver(LifecycleHostObserver(host))
                Unit
            }
            1 -> {
                (payload as EditProductItem).action.invoke()
                Unit
            }
            2 -> {
                (payload as AdjustInventoryItem).action.invoke()
                Unit
            }
            // Returns the SQLiteOpenHelper itself, not Unit, so the caller receives the configured
            // helper.
            3 -> createOpenHelper(payload as OpenHelperSpec)
            4 -> {
                (payload as androidx.lifecycle.h_2).m = null
                Unit
            }
            5 -> b0_2.c(payload as ViewModelStoreOwner)
            // ":memory:" is SQLite's reserved name for a database that lives only in memory and is
            // never written to a file.
            6 -> (payload as DatabaseProvider).open(":memory:")
            // The safe call makes this a no-op when h is null.
            7 -> {
                (payload as androidx.room.paging.a_2).h?.cancel()
                Unit
            }
            8 -> {
                enqueueContinuation(payload as androidx.work.impl.l_2)
                Unit
            }
            9 -> {
                rescheduleWork(payload as q_2)
                Unit
            }
            // Returns null when the painter holds no request yet.
            10 -> (payload as coil.compose.AsyncImagePainter).t.value as ImageRequest?
            11 -> decodeBitmap(payload as coil.decode.d_2)
            12 -> decodeGif(payload as coil.decode.s_2)
            13 -> createNormalizedCache(payload as SqlCacheFactory)
            // Returns the payload unchanged, typed as OkHttpClient.
            14 -> payload as OkHttpClient
            15 -> (payload as com.apollographql.apollo.network.http.l_2).a.invoke() as Call.Factory
            // Delegates to a nested task, so the inner task's kind must produce a
            // WebSocket.Factory or the cast fails.
            16 -> (payload as SwitchedTask).invoke() as WebSocket.Factory
            17 -> {
                (payload as ProductViewModel).cancel()
                Unit
            }
            // Returns the list size boxed as Any?, not Unit.
            18 -> (payload as ArrayList<*>).size
            19 -> {
                (payload as ActionWithFlags).action.invoke()
                Unit
            }
            20 -> {
                (payload as EmbeddableListViewModel).reloadPermissions()
                Unit
            }
            // The !! rejects a null payload before any class lookup is attempted.
            21 -> loggerFor(payload!!)
            22 -> {
                (payload as LocationsCallbacks).onAction.invoke()
                Unit
            }
            23 -> {
                LauncherEffects.launch(payload as ManagedActivityResultLauncher<Any?, Any?>)
                Unit
            }
            24 -> StoreFactory.open((payload as ErroredSalesRepository).context, "errored_sales")
            25 -> {
                selectTransfer(payload as SelectTransferViewModel)
                Unit
            }
            26 -> {
                (payload as CreatePurchaseOrderViewModel).onCreateRequested()
                Unit
            }
            27 -> {
                selectPurchaseOrder(payload as SelectPurchaseOrderViewModel)
                Unit
            }
            28 -> AbstractLongTimeSource.a(payload as AbstractLongTimeSource)
            else -> SerialDescriptorImpl.a(payload as SerialDescriptorImpl)
        }

    /**
     * The two branches build the same helper type and differ only in the path passed as the
     * database name.
     */
    private fun createOpenHelper(spec: OpenHelperSpec): SQLiteOpenHelper {
        val helper: SQLiteOpenHelper
        // With a null name this condition is false, so useNoBackupDirectory has no effect and the
        // null name is passed through unchanged.
        if (spec.name != null && spec.useNoBackupDirectory) {
            // Keep the database file out of backups.
            val noBackupFilesDir = spec.context.noBackupFilesDir
            val absolutePath = File(noBackupFilesDir, spec.name).absolutePath
            helper = androidx.sqlite.db.framework.a_2(
                spec.context, absolutePath, ReferenceHolder(6), spec.callback, spec.allowDataLossOnRecovery
            )
        } else {
            helper = androidx.sqlite.db.framework.a_2(
                spec.context, spec.name, ReferenceHolder(6), spec.callback, spec.allowDataLossOnRecovery
            )
        }
        // Write-ahead logging is applied after construction and in both branches, so the spec's
        // setting always takes effect.
        helper.setWriteAheadLoggingEnabled(spec.writeAheadLoggingEnabled)
        return helper
    }

    /**
     * The steps run in a fixed order: a cycle check, database writes inside one transaction, and
     * then scheduling, which happens only after the transaction has ended.
     */
    private fun enqueueContinuation(continuation: androidx.work.impl.l_2) {
        val ids = HashSet<String>()
        ids.addAll(continuation.l)
        val prerequisites = androidx.work.impl.l_2.I(continuation)
        var hasCycles = false
        // Any id from the continuation's own list that also appears in the prerequisite set marks
        // a cycle, and the loop stops at the first one found.
        for (id in ids) {
            if (prerequisites.contains(id)) {
                hasCycles = true
                break
            }
        }
        if (!hasCycles) {
            ids.removeAll(continuation.l)
        }
        if (hasCycles) {
            throw IllegalStateException("WorkContinuation has cycles ($continuation)")
        }
        val workManager = continuation.h
        val database = workManager.c
        val configuration = workManager.b
        // The writes commit together. If either call throws, endTransaction in the finally block
        // runs without setTransactionSuccessful having been called, so nothing is committed.
        database.beginTransaction()
        var needsScheduling = false
        try {
            androidx.work.impl.utils.c_2.c(database, configuration, continuation)
            needsScheduling = androidx.work.impl.utils.d_2.a(continuation)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Scheduling runs outside the transaction, and only when the call made inside it returned
        // true.
        if (needsScheduling) {
            androidx.work.impl.h_2.b(configuration, workManager.c, workManager.e)
        }
    }

    /**
     * Cancels scheduled system jobs, resets the stored scheduled state of work in one transaction,
     * and then hands the configuration and database on for scheduling.
     */
    private fun rescheduleWork(workManager: q_2) {
        val context = workManager.a
        // On API 34 and above, all jobs from JobSchedulers.get(context) are cancelled as well,
        // before the per-job cancellation below.
        if (Build.VERSION.SDK_INT >= 34) {
            JobSchedulers.get(context).cancelAll()
        }
        // The nullable cast accepts a missing service. The null scheduler is then passed on to
        // SystemJobs.
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
        val pendingJobs = SystemJobs.pendingJobs(context, jobScheduler)
        // A null or empty list of pending jobs skips cancellation.
        if (pendingJobs != null && !pendingJobs.isEmpty()) {
            for (info in pendingJobs) {
                SystemJobs.cancelJob(jobScheduler, info.id)
            }
        }
        val database = workManager.c
        val dao = database.workSpecDao()
        val roomDatabase = dao.database
        roomDatabase.assertNotSuspendingTransaction()
        val statement = dao.resetScheduledStateStatement
        // The compiled statement is released in the outer finally, so it is returned even when the
        // transaction throws.
        val compiled = statement.acquire()
        try {
            roomDatabase.beginTransaction()
            try {
                compiled.executeUpdateDelete()
                roomDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        } finally {
            statement.release(compiled)
        }
        androidx.work.impl.h_2.b(workManager.b, database, workManager.e)
    }

    /**
     * Decodes in two passes over the same buffered source: a bounds-only pass that peeks at the
     * header, then a full decode that uses the sampling, scaling and config worked out in between.
     * EXIF flip and rotation are applied afterwards by redrawing the bitmap.
     */
    private fun decodeBitmap(decoder: coil.decode.d_2): coil.decode.DecodeResult {
        val options = BitmapFactory.Options()
        val imageSource = decoder.a
        // Read errors are collected in safeSource.b and checked after each pass, so a failure is
        // rethrown instead of going unnoticed behind a partial or null result.
        val safeSource = coil.decode.b_2(imageSource.L())
        val bufferedSource = safeSource.buffer()

        // Read only the bounds first.
        options.inJustDecodeBounds = true
        // peek leaves the buffered bytes unconsumed, so the full decode later starts again from
        // the beginning.
        BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
        val boundsError = safeSource.b as Exception?
        if (boundsError != null) {
            throw boundsError
        }
        options.inJustDecodeBounds = false

        val bitmapFactoryMimeType = options.outMimeType
        val readExif = when (decoder.d) {
            ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                bitmapFactoryMimeType != null && coil.decode.n_2.a.contains(bitmapFactoryMimeType)
            ExifOrientationPolicy.IGNORE -> false
            ExifOrientationPolicy.RESPECT_ALL -> true
        }
        val exifData = if (readExif) {
            val exif = ExifReader(coil.decode.k_2(bufferedSource.peek().inputStream()))
            val orientation = exif.getAttributeInt(1, "Orientation")
            // These checks follow the EXIF orientation standard. For example, orientation 7 gives
            // isFlipped true and a rotation of 90, while orientation 3 gives no flip and a
            // rotation of 180.
            val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
            val rotationAngle = when (exif.getAttributeInt(1, "Orientation")) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            coil.decode.j(isFlipped, rotationAngle)
        } else {
            coil.decode.j.c
        }

        val exifError = safeSource.b as Exception?
        if (exifError != null) {
            throw exifError
        }
        options.inMutable = false
        val decodeOptions = decoder.b
        val colorSpace = decodeOptions.colorSpace
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = decodeOptions.premultiplied

        // Calculate the config.
        val exifRotation = exifData.b
        val isFlipped = exifData.a
        var config = decodeOptions.config
        // A flip or rotation later draws into a new bitmap created with the decoded config. For
        // that reason a null or HARDWARE config is replaced with ARGB_8888 here.
        if ((isFlipped || exifRotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // Only JPEG sources get RGB_565, and only when ARGB_8888 has been chosen and the options
        // allow it.
        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            // If the image doesn't have alpha, use RGB_565 to avoid storing the unnecessary alpha channel to save memory.
            config = Bitmap.Config.RGB_565
        }
        // outConfig comes from the bounds pass, so a source that reports RGBA_F16 keeps that
        // config unless the caller asked for HARDWARE.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
            // Keep HDR bitmaps in the F16 config.
            Bitmap.Config.RGBA_F16
        } else {
            config
        }

        // Calculate the image's sample size and scale independently from BitmapFactory.
        val dstWidth: Int
        val dstHeight: Int
        val metadata = imageSource.w()
        val context = decodeOptions.context
        val size = decodeOptions.size
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        // There are three cases: resources at their original size scale by screen density, an
        // unknown size decodes at full resolution, and every other source is sampled and scaled to
        // the target size.
        when {
            metadata is coil.decode.ResourceMetadata && size == Size.ORIGINAL -> {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.h
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            }
            outWidth <= 0 || outHeight <= 0 -> {
                options.inSampleSize = 1
                options.inScaled = false
            }
            else -> {
                // For 90 and 270 degree rotations the stored width and height are swapped. For
                // example, a 4000x3000 image stored with a rotation of 90 is treated as 3000 wide
                // and 4000 high.
                val imageWidth = if (exifRotation == 90 || exifRotation == 270) outHeight else outWidth
                val imageHeight = if (exifRotation == 90 || exifRotation == 270) outWidth else outHeight
                val scale = decodeOptions.scale
                dstWidth = if (size == Size.ORIGINAL) imageWidth else coil.util.h_2.d(size.width, scale)
                dstHeight = if (size == Size.ORIGINAL) imageHeight else coil.util.h_2.d(size.height, scale)
                // For example, a 4000x3000 image with a 1000x1000 target gives 4000/1000=4, so a
                // width sample of 4, and 3000/1000=3, which highestOneBit rounds down to 2. FILL
                // then takes 2 and FIT takes 4.
                val widthInSampleSize = Integer.highestOneBit(imageWidth / dstWidth)
                val heightInSampleSize = Integer.highestOneBit(imageHeight / dstHeight)
                val sampleSize = when (scale) {
                    Scale.FILL -> min(widthInSampleSize, heightInSampleSize)
                    Scale.FIT -> max(widthInSampleSize, heightInSampleSize)
                }.coerceAtLeast(1)
                options.inSampleSize = sampleSize

                // Continuing the example, FIT with a sample size of 4 gives 1000x750, with scales
                // 1.0 and 1.333. The minimum, 1.0, means no scaling. FILL with 2 gives 2000x1500,
                // with scales 0.5 and 0.667, and the maximum, 0.667, downscales.
                val sampledWidth = imageWidth / sampleSize.toDouble()
                val sampledHeight = imageHeight / sampleSize.toDouble()
                val widthScale = dstWidth / sampledWidth
                val heightScale = dstHeight / sampledHeight
                val scaleFactor = when (scale) {
                    Scale.FILL -> max(widthScale, heightScale)
                    Scale.FIT -> min(widthScale, heightScale)
                }
                // Allowing an inexact size caps the factor at 1.0, so the image is never upscaled
                // past its sampled size.
                val scaleAdjusted = if (decodeOptions.allowInexactSize) scaleFactor.coerceAtMost(1.0) else scaleFactor
                val isScaled = scaleAdjusted != 1.0
                options.inScaled = isScaled
                if (isScaled) {
                    // BitmapFactory scales by inTargetDensity divided by inDensity. Fixing one
                    // side at Int.MAX_VALUE keeps that ratio as close to scaleAdjusted as integers
                    // allow.
                    if (scaleAdjusted > 1.0) {
                        // Upscale.
                        options.inDensity = (Int.MAX_VALUE / scaleAdjusted).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        // Downscale.
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleAdjusted).roundToInt()
                    }
                }
            }
        }

        // use closes the buffered source once the full decode is done, so this must be the last
        // read from it.
        val decodedBitmap = bufferedSource.use { source ->
            BitmapFactory.decodeStream(source.inputStream(), null, options)
        }
        val decodeError = safeSource.b as Exception?
        if (decodeError != null) {
            throw decodeError
        }
        val outBitmap = checkNotNull(decodedBitmap) {
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        }
        // Setting the bitmap's density to the display density stops later drawing from rescaling
        // it again.
        outBitmap.density = context.resources.displayMetrics.densityDpi

        // Perform any transformations.
        val transformedBitmap = when {
            // The flip and the rotation both pivot on the bitmap's center, and a translation then
            // moves the result back to the origin. For example, 200x100 rotated 90 degrees maps to
            // left 50, top -50, so the bitmap is shifted by (-50, 50) into a 100x200 frame.
            isFlipped || exifRotation > 0 -> {
                val matrix = Matrix()
                val pivotX = outBitmap.width / 2f
                val pivotY = outBitmap.height / 2f
                if (isFlipped) matrix.postScale(-1f, 1f, pivotX, pivotY)
                if (exifRotation > 0) matrix.postRotate(exifRotation.toFloat(), pivotX, pivotY)
                val mappedRect = RectF(0f, 0f, outBitmap.width.toFloat(), outBitmap.height.toFloat())
                matrix.mapRect(mappedRect)
                if (mappedRect.left != 0f || mappedRect.top != 0f) matrix.postTranslate(-mappedRect.left, -mappedRect.top)
                // A 90 or 270 degree rotation swaps the width and height of the new bitmap.
                val newBitmap = if (exifRotation == 90 || exifRotation == 270) {
                    Bitmap.createBitmap(outBitmap.height, outBitmap.width, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(outBitmap.width, outBitmap.height, outBitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(newBitmap).drawBitmap(outBitmap, matrix, coil.decode.l_2.a)
                // Only the redrawn bitmap is returned, so the original is recycled to free its
                // pixels.
                outBitmap.recycle()
                newBitmap
            }
            else -> outBitmap
        }

        val resizedBitmap = BitmapDrawable(context.resources, transformedBitmap)
        // The flag is true when the bitmap was subsampled or density-scaled, in other words when
        // it is not at the source's own pixel size.
        return coil.decode.DecodeResult(
            resizedBitmap,
            options.inSampleSize > 1 || options.inScaled
        )
    }

    /**
     * Decodes the whole stream into a Movie, picks a bitmap config, and wraps the result in a
     * MovieFrameDrawable that loops forever.
     */
    private fun decodeGif(decoder: coil.decode.s_2): coil.decode.DecodeResult {
        val bufferedSource = coil.decode.p_2(decoder.a.L()).buffer()
        val movie: Movie? = bufferedSource.use { source ->
            Movie.decodeStream(source.inputStream())
        }
        // A null result or a zero-sized movie is treated as a decode failure.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            throw IllegalStateException("Failed to decode GIF.")
        }
        val decodeOptions = decoder.b
        var config: Bitmap.Config?
        if (movie.isOpaque && decodeOptions.allowRgb565) {
            config = Bitmap.Config.RGB_565
        } else {
            config = decodeOptions.config
            if (config == Bitmap.Config.HARDWARE) {
                config = Bitmap.Config.ARGB_8888
            }
        }
        val drawable = MovieFrameDrawable(movie, config, decodeOptions.scale)
        val parameters = decodeOptions.parameters
        // If any of these four parameter keys is present, the method throws ClassCastException.
        // When none is present, the drawable is set to repeat indefinitely with no animated
        // transformation.
        if (parameters.map["coil#repeat_count"] != null) {
            throw ClassCastException()
        }
        drawable.repeatCount = -1
        val map = parameters.map
        if (map["coil#animation_start_callback"] != null) {
            throw ClassCastException()
        }
        if (map["coil#animation_end_callback"] != null) {
            throw ClassCastException()
        }
        if (map["coil#animated_transformation"] != null) {
            throw ClassCastException()
        }
        drawable.transformationPicture = null
        drawable.pixelOpacity = PixelOpacity.UNCHANGED
        drawable.isPictureValid = false
        drawable.invalidateSelf()
        // Passes false because the movie is never sampled or scaled during decoding.
        return coil.decode.DecodeResult(drawable, false)
    }

    /**
     * Lists the SQLite tables, rejects a database whose tables do not include "records", and
     * appends a SQL-backed record cache to the end of the chain that starts at a new
     * OptimisticLayer. The head of that chain is returned.
     */
    private fun createNormalizedCache(factory: SqlCacheFactory): G_2 {
        val cache: G_2 = OptimisticLayer()
        val driver = factory.driver
        val tableNames = ArrayList<String>()
        try {
            driver.w(
                null,
                "SELECT name FROM sqlite_master WHERE type='table' ORDER BY name;",
                RowCollector(tableNames, 1),
                0,
                null
            )
        } catch (e: Exception) {
            // A failed lookup is only printed, so the table list stays empty and the check below
            // lets it through.
            val error = Exception("An exception occurred while looking up the table names", e)
            println("Apollo: unhandled exception")
            error.printStackTrace()
        }
        // An empty list, from a new database or from a failed lookup, is accepted. A non-empty
        // list without "records" throws.
        if (!tableNames.isEmpty() && !tableNames.contains("records")) {
            throw IllegalStateException("Apollo: Cannot find the 'records' table? (found '$tableNames' instead)")
        }
        val recordCache = SqlRecordCache(RecordStore(RecordDatabase(driver)))
        // Append the record cache at the end of the chain.
        var last: G_2 = cache
        // Follows field a from link to link until it is null. Each link is cast to SqlRecordCache,
        // so the new cache ends up after the last existing one.
        while (true) {
            val next = last.a as SqlRecordCache? ?: break
            last = next
        }
        last.a = recordCache
        return cache
    }

    /**
     * Names the logger after the object's class. For the companion object of pkg.Foo, the name
     * becomes "pkg.Foo", while any other nested class keeps its own binary name, such as
     * "pkg.Foo$Bar".
     */
    private fun loggerFor(instance: Any): Logger {
        var ofClass: Class<*> = instance.javaClass
        var owner: Class<*>? = null
        val enclosingClass = ofClass.enclosingClass
        if (enclosingClass != null) {
            // A companion object logs under the name of the class that encloses it.
            val companionObject = ofClass.enclosingClass.kotlin.companionObject
            // An enclosing class alone is not enough to change the name: only the class that is
            // the companion object of its enclosing class is renamed.
            if (companionObject?.java == ofClass) {
                owner = enclosingClass
            }
            if (owner != null) {
                ofClass = owner
            }
        }
        return Logger.getLogger(ofClass.name)
    }

    /**
     * Reads the selected id and name from the current state and passes the event to events.i,
     * wrapped in OneShotValue. A null name is sent as an empty string.
     */
    private fun selectTransfer(viewModel: SelectTransferViewModel) {
        val state = viewModel.state
        val name = state.value.name
        val id = state.value.id
        val events = viewModel.events
        events.i(OneShotValue(TransferSelected(TransferArgs(id, name ?: ""))))
    }

    /**
     * Follows the same pattern as selectTransfer, but builds purchase order arguments. A null name
     * becomes an empty string here too.
     */
    private fun selectPurchaseOrder(viewModel: SelectPurchaseOrderViewModel) {
        val state = viewModel.state
        val name = state.value.name
        val id = state.value.id
        val events = viewModel.events
        events.i(OneShotValue(PurchaseOrderSelection(PurchaseOrderArgs(id, name ?: ""))))
    }

}
