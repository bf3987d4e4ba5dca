/*
 * Cancels the wrapped dialog when invoked as a function, ignoring its Throwable argument, which
 * may be null.
 */
package com.bratevex.master.ui.home

import androidx.appcompat.app.AlertDialog

internal class DisconnectDialogCanceller( private val dialog: AlertDialog) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        dialog.cancel()
    }
}
