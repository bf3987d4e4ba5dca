package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ActivityComponentBase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's one base activity: onCreate inflates the screen's binding with viewBindingFactory,
 * sets its root as the content view, then runs initView on it. Its fields and view models come
 * from the app's component graph.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component manager is made on first use, from onCreate on.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewBindingFactory: (LayoutInflater) -> VB

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB
        private set

    abstract fun VB.initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityComponentBase).inject(this)
        super.onCreate(savedInstanceState)
        viewBinding = viewBindingFactory(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.initView()
    }
}
