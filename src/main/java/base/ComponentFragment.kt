package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The app's base fragment: its view is the binding made by viewBindingFactory, handed to initView
 * once the view exists.
 */
abstract class ComponentFragment<VB : ViewBinding> : Fragment() {

    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun initView(vb: VB)

    private var binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBindingFactory(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView. The !! throws if a subclass overrides onCreateView without setting
        // it.
        initView(binding!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the old view hierarchy between onDestroyView and
        // the next onCreateView.
        binding = null
    }
}
