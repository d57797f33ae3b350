package base

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Screen base for the binding pages. Each page overrides one of the three binding hooks, one of the
 * intent hooks and one of the view hooks; onCreate runs them in that order, the intent before the views.
 */
abstract class BindingActivity<T : ViewBinding> : AppCompatActivity() {

    open val logTag: String
        get() = javaClass.simpleName

    lateinit var binding: T
        private set

    @JvmField
    var destroyed: Boolean = false

    open fun createBinding(): T? = null

    open fun inflateBinding(): T? = null

    open fun createViewBinding(): T? = null

    open fun onInitialize() {}

    open fun handleIntent() {}

    open fun initIntentData() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun setupMenuListener() {}

    open fun getScreenName(): String = logTag

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitialize()
        binding = createBinding() ?: inflateBinding() ?: createViewBinding()
            ?: throw IllegalStateException("$logTag makes no binding")
        setContentView(binding.root)
        handleIntent()
        initIntentData()
        initViews()
        setupViews()
        setupMenuListener()
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }
}
