/*
 * Adapts a no-argument completion callback to a String callback, discarding the string.
 */
package com.bratevex.master.ui.home

internal class ShowAdIsShowCallback(private val onComplete: () -> Unit) : (String) -> Unit
{
	override fun invoke(p1:String)
	{
		onComplete()
	}
}
