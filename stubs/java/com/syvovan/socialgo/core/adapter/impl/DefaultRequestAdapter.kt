// Stand-in for the socialgo pay library (not served by any registry): the uploader the app may
// replace. This default sends nothing (null); the app's OkHttpRequestAdapter does the upload.
package com.syvovan.socialgo.core.adapter.impl

open class DefaultRequestAdapter {
    open fun postData(url: String, params: Map<String, String>, fileKey: String, filePath: String): String? = null
}
