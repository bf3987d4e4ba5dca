package clicks

import android.content.Intent
import android.view.View
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.privacy.PrivacyActivity

/** Privacy's Agree button: stores the consent and goes on to Home. */
class AgreeClickListener(private val activity: PrivacyActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Stored before leaving the screen.
        activity.preferences.isAgreePrivacy = true
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // Finishing takes Privacy off the back stack, so Back from Home does not return to it.
        activity.finish()
    }
}
