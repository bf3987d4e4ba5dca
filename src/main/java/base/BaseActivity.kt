package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * The app's one base activity: onCreate inflates the screen's binding with viewBindingFactory,
 * sets its root as the content view, then runs initView on it.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract val viewBindingFactory: (LayoutInflater) -> VB

    lateinit var viewBinding: VB
        private set

    abstract fun VB.initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = viewBindingFactory(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.initView()
    }
}
