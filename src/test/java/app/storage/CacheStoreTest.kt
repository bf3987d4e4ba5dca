/*
 * Checks that a fresh store starts with first-launch true, default coins and lastConnectedTime -1,
 * and that values written through one instance read back from a new instance over the same name.
 */
package app.storage

import com.bratevex.network.model.CoinModel
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheStoreTest {
    private fun newStore() = Host.store(RuntimeEnvironment.getApplication().packageName)

    @Test
    fun valuesSurviveANewInstanceOverTheSameStore() {
        val first = newStore()
        assertTrue(first.isFirstLaunch)
        assertEquals(CoinModel(), first.coinModel)
        assertEquals(-1L, first.lastConnectedTime)
        first.isAgreePrivacy = true
        first.coinModel = CoinModel(coin = 700, isNewUser = false)
        first.navAdClickCount = 2

        val second = newStore()
        assertTrue(second.isAgreePrivacy)
        assertEquals(CoinModel(coin = 700, isNewUser = false), second.coinModel)
        assertEquals(2, second.navAdClickCount)
        // Once a store under this name has been opened and written, a later instance is expected
        // to report isFirstLaunch as false.
        assertFalse(second.isFirstLaunch)
    }
}
