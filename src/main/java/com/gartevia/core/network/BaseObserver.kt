/*
 * Base Rx observer that reduces a request's outcome to two callbacks: onSuccess for a
 * NetworkResult whose isSuccess is true, and onFailure with a code and message otherwise.
 * Server-side failures pass along the result's own code, while thrown exceptions are mapped to the
 * local codes below. onStart receives the Disposable on subscription. onFinish runs before either
 * callback, but not on onComplete.
 */
package com.gartevia.core.network

import com.gartevia.core.network.converter.ConvertException
import com.google.gson.JsonParseException

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

import org.json.JSONException

import retrofit2.HttpException

/**
 * These local codes go to onFailure only for exceptions arriving through onError; server codes
 * arrive unmapped through onNext.
 */
private const val PARSE_ERROR = 1001 //解析数据失败
private const val BAD_NETWORK = 1002 //网络问题
private const val CONNECT_ERROR = 1003 //连接错误
private const val CONNECT_TIMEOUT = 1004 //网络超时
private const val UNKNOWN_ERROR = 2203 //未知错误

/**
 * @description 观察者基类
 */
abstract class BaseObserver<T : Any?> : Observer<NetworkResult<T>> {

    override fun onSubscribe(d: Disposable) {
        onStart(d)
    }

    protected open fun onStart(disposable: Disposable) {

    }

    protected open fun onFinish() {

    }

    override fun onNext(result: NetworkResult<T>) {
        onFinish()
        if (result.isSuccess) {
            onSuccess(result.data)
        } else {
            onFailure(result.code, result.msg)
        }
    }

    abstract fun onSuccess(result: T)

    override fun onError(e: Throwable) {
        onFinish()
        val msg = e.message ?: ""
        // The checks run in order and the first match wins, with InterruptedIOException also
        // covering socket timeouts. A null exception message becomes an empty string.
        if (e is HttpException) {
            onFailure(BAD_NETWORK, msg!!)
        } else if (e is ConnectException || e is UnknownHostException) {
            onFailure(CONNECT_ERROR, msg!!)
        } else if (e is InterruptedIOException) {
            onFailure(CONNECT_TIMEOUT, msg!!)
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException) {
            onFailure(PARSE_ERROR, msg!!)
        } else if (e is ConvertException) {
            // ConvertException carries its own code and message, which are forwarded unchanged
            // instead of being mapped.
            onFailure(e.code, e.msg)
        } else {
            onFailure(UNKNOWN_ERROR, msg)
        }
    }

    protected open fun onFailure(code: Int, msg: String) {

    }

    override fun onComplete() {

    }

}
