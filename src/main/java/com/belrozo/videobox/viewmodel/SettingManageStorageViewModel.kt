/*
 * Measures and clears two kinds of storage for a settings screen: the app cache directory, which
 * is walked directly on the file system, and downloaded chat files, which are sized and listed by
 * the file content manager and reported back through messenger callbacks. Both walks skip any path
 * ending in ".db" and keep directories. Chat clearing takes two steps: clearChatFiles posts
 * CLEARING_CHAT_FILES and asks for the downloaded file list, then the callback deletes each path,
 * calls cleanupDownloadedFiles and posts DONE_CHAT_FILES. The messenger listener is added in init
 * and removed in onCleared.
 */
package com.belrozo.videobox.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.PTAppProtos
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.proguard.FileUtils
import us.zoom.proguard.ObservableData
import us.zoom.zimmsg.module.ZoomServiceHolder
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import java.io.File

class SettingManageStorageViewModel : ViewModel() {

    /**
     * Posted on clearingStateLiveData: a CLEARING value while work is under way, then the matching
     * DONE value when it ends.
     */
    enum class ClearingType {
        CLEARING_CACHE, CLEARING_CHAT_FILES, DONE_CACHE, DONE_CHAT_FILES
    }

    private val cacheSizeLiveData = ObservableData<Long>()
    private val hasCacheLiveData = ObservableData<Boolean>()
    private val chatFilesSizeLiveData = ObservableData<Long>()
    private val hasChatFilesLiveData = ObservableData<Boolean>()
    private val clearingStateLiveData = ObservableData<ClearingType>()

    /**
     * An inner class instance, so its callbacks can reach this ViewModel's private handlers.
     */
    private val messengerListener = StorageMessengerListener()

    init {
        ZoomServiceHolder.getInstance().messengerUIListenerMgr.addListener(messengerListener)
    }

    fun getCacheSizeLiveData() = cacheSizeLiveData
    fun getHasCacheLiveData() = hasCacheLiveData
    fun getChatFilesSizeLiveData() = chatFilesSizeLiveData
    fun getHasChatFilesLiveData() = hasChatFilesLiveData
    fun getClearingStateLiveData() = clearingStateLiveData

    /**
     * A null context returns without posting, so observers keep their earlier values. A missing
     * cache path counts as 0 bytes, which posts hasCache false.
     */
    fun loadCache(context: Context?) = viewModelScope.launch {
        if (context == null) return@launch

        val path = FileUtils.getCacheDirPath(context, true, false)
        val cacheSize = path?.let { File(it) }?.let { cacheFolder ->
            calculateSize(cacheFolder)
        } ?: 0L
        cacheSizeLiveData.postValue(cacheSize)
        hasCacheLiveData.postValue(cacheSize > 0L)
    }

    fun clearCache(context: Context?) = viewModelScope.launch {
        if (context == null) return@launch

        // With no cache path, the method returns before CLEARING_CACHE is posted, so the clearing
        // state does not change.
        val path = FileUtils.getCacheDirPath(context, true, false) ?: return@launch
        val cacheFolder = File(path)
        clearingStateLiveData.postValue(ClearingType.CLEARING_CACHE)

        deleteFolder(cacheFolder)

        // Holds CLEARING_CACHE for five seconds after the deletion before DONE_CACHE is posted.
        // The cache size is not reloaded here.
        delay(5000)
        clearingStateLiveData.postValue(ClearingType.DONE_CACHE)
    }

    /**
     * Only starts the request. The file list arrives later through
     * FT_OnCleanDownloadedFilesResult.
     */
    fun clearChatFiles() = viewModelScope.launch {
        clearingStateLiveData.postValue(ClearingType.CLEARING_CHAT_FILES)
        ZoomServiceHolder.getInstance().getFileContentMgr()?.queryDownloadedFilesInfo()
    }

    fun loadChatFiles() = viewModelScope.launch {
        ZoomServiceHolder.getInstance().getFileContentMgr()?.queryDownloadedFilesTotalSize()
    }

    /**
     * A total of 0 posts hasChatFiles false.
     */
    private fun onQueryDownloadedFileTotalSize(totalSize: Long) = viewModelScope.launch {
        chatFilesSizeLiveData.postValue(totalSize)
        hasChatFilesLiveData.postValue(totalSize > 0)
    }

    private fun onCleanDownloadedFilesResult(downloadedLocalFileInfoList: PTAppProtos.DownloadedLocalFileInfoList) =
        viewModelScope.launch {
            // Each reported path goes through deleteFolder. A directory entry loses its files but
            // keeps its subfolders, and ".db" paths are left alone.
            downloadedLocalFileInfoList.fileInfoList.forEach {
                val path = File(it.path)
                deleteFolder(path)
            }

            ZoomServiceHolder.getInstance().getFileContentMgr()?.cleanupDownloadedFiles()
            clearingStateLiveData.postValue(ClearingType.DONE_CHAT_FILES)
        }

    // Deletes files below the folder, keeping directories and ".db" files
    private fun deleteFolder(folder: File) {
        // Example: in cache/img/x.png and cache/a.db, x.png is deleted, while a.db and the img
        // folder remain.
        if (!folder.exists() || folder.path.endsWith(".db")) return
        if (folder.isFile) {
            folder.delete()
            return
        }
        folder.listFiles()?.forEach {
            deleteFolder(it)
        }
    }

    // Sums file sizes below the folder, skipping ".db" files
    private fun calculateSize(folder: File): Long {
        // Example: a folder holding x.png (100 bytes) and y.db (50 bytes) returns 100. A missing
        // path returns 0.
        if (!folder.exists() || folder.path.endsWith(".db")) return 0

        if (folder.isFile) return folder.length()

        var size: Long = 0
        folder.listFiles()?.forEach { child ->
            size += calculateSize(child)
        }

        return size
    }

    override fun onCleared() {
        ZoomServiceHolder.getInstance().messengerUIListenerMgr.removeListener(messengerListener)
        super.onCleared()
    }

    private inner class StorageMessengerListener : SimpleZoomMessengerUIListener() {
        override fun FT_OnCleanDownloadedFilesResult(downloadedLocalFileInfoList: PTAppProtos.DownloadedLocalFileInfoList) {
            onCleanDownloadedFilesResult(downloadedLocalFileInfoList)
        }

        override fun FT_OnQueryDownloadedFileTotalSize(totalSize: Long) {
            onQueryDownloadedFileTotalSize(totalSize)
        }

    }

}
