/*
 * Downloads a file over REST, saves it to storage and reports only Success or Failure.
 * downloadFileToDownloads fetches the body and passes it to saveFileToDownloads. That method uses
 * the MediaStore path on Android Q and later, and a direct write to the public Downloads folder
 * before that. Both paths copy the body in 4096-byte chunks. When the request allows public view,
 * both also make the file visible in the shared Downloads list.
 */
package com.cyvenix.app.repositories

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.cyvenix.app.functional.rest.Rest
import com.obridex.mod.v2.core.IMEx
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

object FileDownloadRepository {

  const val PDF_MIME_TYPE = "application/pdf"
  const val REGULATION = "regulamin.pdf"

  fun downloadFileToDownloads(request: FileDownloadRequest): Single<FileDownloadState> {
    // The chain runs on the io scheduler, so the blocking save inside map stays off the caller's
    // thread. onErrorReturn turns any error into Failure, so the Single never signals an error;
    // this covers network errors and exceptions other than IOException thrown while saving.
    return Rest.appsoupApi.getPdf(request.url)
        .subscribeOn(Schedulers.io())
        .map { responseBody ->
          if (saveFileToDownloads(responseBody, request)) {
            FileDownloadState.Success
          } else FileDownloadState.Failure
        }.onErrorReturn {
          FileDownloadState.Failure
        }
  }

  private fun saveFileToDownloads(body: ResponseBody, request: FileDownloadRequest): Boolean {
    // MediaStore.Downloads exists from Q onward, so earlier versions write straight to the public
    // Downloads directory.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      saveFileQ(body, request)
    } else {
      saveFileLegacy(body, request)
    }
  }


  private fun saveFileQ(body: ResponseBody, request: FileDownloadRequest): Boolean {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
      // The body goes to a cache file first, which outputStream() below recreates after the
      // delete. With public view off, this cache copy is the only output and the method still
      // returns true.
      val file = File.createTempFile(request.fileName, null, IMEx.context().cacheDir)
      if (file.exists()) {
        file.delete()
      }
      outputStream = file.outputStream()
      inputStream = body.byteStream()

      val fileReader = ByteArray(4096)
      while (true) {
        val read = inputStream!!.read(fileReader)
        if (read == -1) {
          break
        }
        outputStream.write(fileReader, 0, read)
      }
      outputStream.flush()

      if (request.allowFileForPublicView) {
        val values = ContentValues().apply {
          put(MediaStore.MediaColumns.TITLE, request.fileName)
          put(MediaStore.MediaColumns.DISPLAY_NAME, request.fileName)
          put(MediaStore.MediaColumns.MIME_TYPE, request.mimeType)
          // IS_PENDING 1 hides the new Downloads entry from other apps until the bytes are copied
          // and the flag is reset to 0.
          put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri: Uri? = IMEx.context().contentResolver
            .insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
        // If the insert returns null, only the cache copy exists and true is still returned.
        if (uri != null) {
          copyFileData(uri, file.readBytes())
          values.clear()
          values.put(MediaStore.MediaColumns.IS_PENDING, 0)
          IMEx.context().contentResolver.update(uri, values, null, null)

        }
      }
      return true
    } catch (e: IOException) {
      return false
    } finally {
      inputStream?.close()
      outputStream?.close()
    }
  }

  private fun copyFileData(fileDestinationUri: Uri, fileSourceData: ByteArray) {
    // The whole file is written in one call, and use closes the descriptor afterwards.
    IMEx.context().contentResolver.openFileDescriptor(fileDestinationUri, "w").use { descriptor ->
      ParcelFileDescriptor.AutoCloseOutputStream(descriptor).write(fileSourceData)
    }
  }

  private fun saveFileLegacy(body: ResponseBody, request: FileDownloadRequest): Boolean {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    val file = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath,
        request.fileName
    )
    // A file with the same name already in Downloads is replaced.
    if (file.exists()) {
      file.delete()
    }
    try {


      val fileReader = ByteArray(4096)
      inputStream = body.byteStream()
      outputStream = file.outputStream()

      while (true) {
        val read = inputStream!!.read(fileReader)
        if (read == -1) {
          break
        }
        outputStream.write(fileReader, 0, read)
      }
      outputStream.flush()

      if (request.allowFileForPublicView) {
        IMEx.context()
            .getSystemService(Context.DOWNLOAD_SERVICE)
            .let {
              when (it) {
                is DownloadManager -> {
                  // Registers the finished file in the system Downloads list and marks it for the
                  // media scanner. A notification appears only if the request asks for one.
                  it.addCompletedDownload(
                      request.fileName,
                      request.fileName,
                      true,
                      request.mimeType,
                      file.absolutePath,
                      file.length(),
                      request.showNotification
                  )
                }
                else -> {
                }
              }
            }
      }
      // Also reached when the download service is not a DownloadManager, and then nothing is
      // registered.
      return true
    } catch (e: IOException) {
      return false
    } finally {
      inputStream?.close()
      outputStream?.close()
    }
  }

  /**
   * Gives no detail on why a download failed.
   */
  sealed class FileDownloadState {
    object Success : FileDownloadState()
    object Failure : FileDownloadState()
  }

}
