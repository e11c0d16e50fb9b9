/*
 * A shared ViewModel base that runs network calls in coroutines and reports them through LiveData:
 * a numeric status in mIsShowStatus, a success message, and a LiveData passed in by the caller.
 * Each launcher first checks connectivity. It then builds a one-shot flow whose request runs on
 * Dispatchers.IO, sets the loading status when the flow starts, and handles upstream exceptions in
 * catch. onCompletion hides loading, and the result is published in collect. The two file
 * launchers first fetch OSS credentials through api.getOSS and then upload each file in turn on
 * IO, posting one URL per file with an empty string for a failed upload. Subclasses may override
 * api to use another ApiService.
 */
package com.sollera.android.base

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollera.android.base.bean.BaseBean
import com.sollera.android.base.bean.UpdataFile
import com.sollera.android.base.http.ApiService
import com.sollera.android.base.http.HttpManager
import com.sollera.android.base.http.error.ExceptionHandle
import com.sollera.android.util.OSSUtils
import com.sollera.android.util.StringUtils
import com.sollera.android.util.Upload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody

/**
 *  描述：VM基类
 */
open class BaseViewModel : ViewModel() {

    /**
     * 加载状态
     * 0：正在加载
     * 1：加载完成
     * 2：加载失败
     * 3：隐藏加载
     * 4：请先登录
     */
    var mIsShowStatus = MutableLiveData<Int>()

    /**
     * Holds error_msg from the last response whose error_code was 0. It is set before onSuccess
     * runs and before the caller's LiveData is updated.
     */
    var success = MutableLiveData<String>()

    /*****************ApiService*****************/
    open val api: ApiService by lazy { HttpManager.api }

    var file = MutableLiveData<ResponseBody>()

    /*****************VM*****************/
    @PublishedApi internal fun showLoading() {
        // These helpers write status codes 0 to 4 as listed on mIsShowStatus. They use
        // LiveData.setValue, so they must run on the main thread, which the dispatcher choices in
        // the launchers provide.
        mIsShowStatus.value = 0
    }

    @PublishedApi internal fun showContent() {
        mIsShowStatus.value = 1
    }

    @PublishedApi internal fun showError() {
        mIsShowStatus.value = 2
    }

    @PublishedApi internal fun hideLoading() {
        mIsShowStatus.value = 3
    }

    @PublishedApi internal fun goToLogin() {
        mIsShowStatus.value = 4
    }

    /**
     * @param liveData          ViewModel数据
     * @param isShowLoading     是否显示加载动画
     * @param isShowError       是否显示错误动画
     * @param isShowToast       是否显示错误Toast
     * @param onError           错误回调
     * @param onSuccess         成功回调
     * @param block             子线程任务
     * */
    fun <T> launch(
        liveData: MutableLiveData<T>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        isShowToast: Boolean = true,
        onError: (String, String) -> Unit = { _, _ -> },
        onSuccess: ((BaseBean<T>) -> Unit) = {},
        block: suspend CoroutineScope.() -> BaseBean<T>
    ) {
        // The offline shortcut applies only when isShowError is true. With the default false, the
        // request still starts while offline, and its failure goes through catch, so onError and
        // the toast are used instead of status 2.
        if (!NetworkUtils.isConnected() && isShowError) {
            showError()
            return
        }
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so callbacks never
        // run after that.
        viewModelScope.launch {
            // The first flowOn moves only block() to IO. The later flowOn(Dispatchers.Main) makes
            // onStart, catch and onCompletion run on Main, where they may set LiveData values.
            // onCompletion runs after both success and failure, so loading is always hidden at the
            // end.
            flow {
                //网络请求
                val response = block()
                emit(response)
            }.flowOn(Dispatchers.IO)
                .onStart {
                    //执行网络请求前，进行相关操作，如：显示加载动画
                    if (isShowLoading) {
                        showLoading()
                    }
                }.catch {
                    //关闭动画
                    hideLoading()
                    //异常回调
                    if (isShowError) {
                        // catch sees only exceptions thrown upstream, by block() or the status
                        // steps. An exception thrown inside the collect lambda below is not
                        // handled here.
                        showError()
                    }
                    //默认错误回调
                    onError(
                        it.message.toString(),
                        ExceptionHandle.handleException(it)
                    )
                    //Toast错误回调
                    if (isShowToast) {
                        // The toast uses the same text that handleException gives as onError's
                        // second argument. It is shown centered, in dark mode, with short
                        // duration, like showToast.
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark").setDurationIsLong(false)
                            .show(ExceptionHandle.handleException(it))
                    }
                }.onCompletion {
                    //执行完网络请求后，进行相关操作，如：关闭加载动画
                    hideLoading()
                }.flowOn(Dispatchers.Main)
                .collect {
                    //网络请求结果 Token失效返回码(看后台定)
                    if (it.error_code == 10002) {
                        // Code 10002 sets status 4 and stops there. onSuccess, onError and
                        // liveData are not touched, and onCompletion still runs afterwards.
                        goToLogin()
                        return@collect
                    }
                    //正常返回码
                    if (it.error_code == 0) {
                        // On code 0, the order is: success message, then onSuccess with the whole
                        // BaseBean, then liveData set to result.
                        success.value = it.error_msg
                        //默认回调
                        onSuccess(it)
                        liveData.value = it.result
                        //关闭加载动画
                        hideLoading()
                    } else {//错误操作
                        // Any other code, for example 500, calls onError with error_msg and "500"
                        // and may toast the message. liveData is left unchanged.
                        onError(it.error_msg, "${it.error_code}")
                        if (isShowToast) showToast(it.error_msg)
                    }
                }
        }
    }

    /**
     * @param liveData          ViewModel数据
     * @param isShowLoading     是否显示加载动画
     * @param isShowError       是否显示错误动画
     * */
    fun downLaunch(
        url: String,
        liveData: MutableLiveData<ResponseBody>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false
    ) {
        // Same connectivity rule as launch: the call returns early only when offline and
        // isShowError is true.
        if (!NetworkUtils.isConnected() && isShowError) {
            showError()
            return
        }
        viewModelScope.launch {
            flow {
                //网络请求
                val response = api.downFile(url)
                emit(response)
            }.flowOn(Dispatchers.IO)
                .onStart {
                    //执行网络请求前，进行相关操作，如：显示加载动画
                    if (isShowLoading) {
                        showLoading()
                    }
                }.catch {
                    //关闭动画
                    hideLoading()
                    //异常回调
                    if (isShowError) {
                        // A failure shows up only as status changes here. No error callback or
                        // toast is part of this path.
                        showError()
                    }
                    //默认错误回调
                    ExceptionHandle.handleException(it)
                }.onCompletion {
                    //执行完网络请求后，进行相关操作，如：关闭加载动画
                    hideLoading()
                }.flowOn(Dispatchers.Main)
                .collect {
                    // Posts the body to the LiveData passed in by the caller. The class's own file
                    // field is written only if the caller passes it.
                    liveData.value=it
                }
        }
    }


    /**
     * 单个/多个文件上传
     * @param files           上传文件
     * @param liveData        ViewModel数据
     * @param isShowError     是否显示错误动画
     * */
    fun launchMapFile(
        files: Map<String, UpdataFile>,
        liveData: MutableLiveData<List<Map<String, String>>>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ) {
        if (!NetworkUtils.isConnected() && isShowError) {
            showError()
            return
        }
        // No flowOn(Main) follows catch and onCompletion here. They and collect run on
        // viewModelScope's own dispatcher, which is the main thread.
        viewModelScope.launch {
            flow {
                //网络请求
                val response = api.getOSS()
                emit(response)
            }.flowOn(Dispatchers.IO)
                .onStart {
                    //执行网络请求前，进行相关操作，如：显示加载动画
                    if (isShowLoading) {
                        showLoading()
                    }
                }.catch {
                    //关闭动画
                    hideLoading()
                    //异常回调
                    if (isShowError) {
                        showError()
                    }
                    ExceptionHandle.handleException(it)
                }.onCompletion {
                    //执行完网络请求后，进行相关操作，如：关闭加载动画
                    hideLoading()
                }.collect {
                    //拿到OSS上传凭证后上传文件
                    val upload = it.result
                    // The response's error_code is not checked; only a null result counts as
                    // failure. In that case the status becomes 2 only when isShowError is true,
                    // and otherwise liveData stays unchanged.
                    if (upload != null) {
                        // The collector suspends while all uploads run on IO. It then sets the
                        // combined list on the main thread.
                        liveData.value = asyncMapUpdateFile(files, upload, progressCallback)
                    } else if (isShowError) {
                        showError()
                    }
                }
        }
    }

    /**
     * Works like launchMapFile but takes a plain list of files. It posts URLs in the same order as
     * the input list.
     */
    fun launchListFile(
        files: List<UpdataFile>,
        liveData: MutableLiveData<List<String>>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ) {
        if (!NetworkUtils.isConnected() && isShowError) {
            showError()
            return
        }
        viewModelScope.launch {
            flow {
                //网络请求
                val response = api.getOSS()
                emit(response)
            }.flowOn(Dispatchers.IO)
                .onStart {
                    //执行网络请求前，进行相关操作，如：显示加载动画
                    if (isShowLoading) {
                        showLoading()
                    }
                }.catch {
                    //关闭动画
                    hideLoading()
                    //异常回调
                    if (isShowError) {
                        showError()
                    }
                    ExceptionHandle.handleException(it)
                }.onCompletion {
                    //执行完网络请求后，进行相关操作，如：关闭加载动画
                    hideLoading()
                }.collect {
                    //拿到OSS上传凭证后上传文件
                    val upload = it.result
                    if (upload != null) {
                        liveData.value = asyncListUpdateFile(files, upload, progressCallback)
                    } else if (isShowError) {
                        showError()
                    }
                }
        }
    }


    /**
     * OSS上传文件
     * */
    internal suspend fun asyncMapUpdateFile(
        //上传文件List
        files: Map<String, UpdataFile>,
        oss: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): List<Map<String, String>> {
        //返回文件地址
        val fileUrl: MutableList<Map<String, String>> = mutableListOf()
        // Files are uploaded one after another in the map's iteration order. Each becomes a
        // single-entry map, so {"avatar": a.jpg} gives [{"avatar": url}].
        withContext(Dispatchers.IO) {
            //上传多个文件到OSS
            for ((key, value) in files) {
                //上传，返回文件存放路径
                fileUrl.add(sendAsyncMapFile(key, value, oss, progressCallback))
            }
        }

        return fileUrl
    }

    /**
     * OSS上传文件
     * */
    internal suspend fun asyncListUpdateFile(
        //上传文件List
        files: List<UpdataFile>,
        oss: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): List<String> {
        //返回文件地址
        val fileUrl: MutableList<String> = mutableListOf()
        // Each result keeps the index of its input file. With files [a, b] where b fails, the
        // result is [urlA, ""].
        withContext(Dispatchers.IO) {
            //上传多个文件到OSS
            for (value in files) {
                //上传，返回文件存放路径
                fileUrl.add(sendAsyncListFile(value, oss, progressCallback))
            }
        }


        return fileUrl
    }

    /**
     * 上传文件发送到OSS，并返回路径
     * @param updateFile 要上传的文件
     * @return 文件存放路径
     */
    private fun sendAsyncMapFile(
        key: String,
        updateFile: UpdataFile,
        oss: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): Map<String, String> {
        //文件后缀
        val suffix: String =
            updateFile.filePath.substring(
                updateFile.filePath.lastIndexOf(".").takeIf { it >= 0 } ?: updateFile.filePath.length,
                updateFile.filePath.length
            )
        // The suffix is everything from the last dot onwards, so "/x/photo.jpg" gives ".jpg" and a
        // path with no dot gives "". The object name is getRandomString(16) followed by that
        // suffix.
        val ossName = "${StringUtils.getRandomString(16)}$suffix"
        val map: MutableMap<String, String> = mutableMapOf()

        // The upload is a blocking call. The caller's withContext(Dispatchers.IO) keeps it off the
        // main thread, and progressCallback is passed straight through.
        val result = OSSUtils.INSTANCE.uploadFile(
            oss,
            updateFile.filePath,
            ossName,
            progressCallback
        ) //上传到oss功能

        // The key is always put in the map, holding either the URL or "" on failure. Callers
        // therefore get one entry per input file.
        if (result.isSuccess) {
            //返回带有网络文件存放路径的数据
            map[key] = result.url
            return map
        } else {
            //上传失败返回空路径
            map[key] = ""
            return map
        }
    }

    /**
     * 上传文件发送到OSS，并返回路径
     * @param updateFile 要上传的文件
     * @return 文件存放路径
     */
    private fun sendAsyncListFile(
        updateFile: UpdataFile,
        oss: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): String {
        //文件后缀
        val suffix: String =
            updateFile.filePath.substring(
                updateFile.filePath.lastIndexOf(".").takeIf { it >= 0 } ?: updateFile.filePath.length,
                updateFile.filePath.length
            )
        // Names the object the same way as sendAsyncMapFile: 16 random characters followed by the
        // file's own extension.
        val ossName = "${StringUtils.getRandomString(16)}$suffix"
        val result = OSSUtils.INSTANCE.uploadFile(
            oss,
            updateFile.filePath,
            ossName,
            progressCallback
        ) //上传到oss功能

        // Failure is shown only as an empty string. Callers must check for "" to find files that
        // did not upload.
        if (result.isSuccess) {
            //返回网络文件存放路径

            return result.url

        } else {
            //上传失败返回空路径
            return ""
        }
    }

    /**
     * Used by launch for business-error messages. It has the same look as the toast shown for
     * exceptions.
     */
    @PublishedApi internal fun showToast(message: String) {
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark").setDurationIsLong(false)
            .show(message)
    }
}
