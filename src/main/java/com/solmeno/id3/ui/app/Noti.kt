package com.solmeno.id3.ui.app

/**
 * Lets a screen that started a request hear its outcome: ok on success, fail with the error
 * message otherwise.
 */
interface Noti {
    var ok: (() -> Unit)?
    var fail: ((String?) -> Unit)?
}
