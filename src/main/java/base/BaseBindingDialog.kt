package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * The app's one base dialog: its view is the binding made by viewBindingFactory, handed to
 * onBindingCreated before it is shown.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun onBindingCreated(binding: VB)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBindingFactory(inflater, container, false).also { onBindingCreated(it) }.root

    /**
     * The tag is what findFragmentByTag finds this dialog under.
     */
    fun showDialog(manager: FragmentManager, tag: String) = show(manager, tag)
}
