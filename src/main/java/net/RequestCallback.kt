package net

/** Result of an HTTP request: the response body on a 2xx status, else an error text. */
interface RequestCallback {
    fun onSuccess(result: String)

    fun onFailure(error: String)
}
