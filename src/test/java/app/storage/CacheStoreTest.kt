package app.storage

import com.bratevex.network.model.CoinModel
import com.bratevex.network.moshi.adapter.PortStringAdapter
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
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
    private val moshi = Moshi.Builder().add(PortStringAdapter()).build()

    private fun newStore(): CacheStore {
        val context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context)
        return CacheStore(MMKV.mmkvWithID(context.packageName, MMKV.SINGLE_PROCESS_MODE), moshi)
    }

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
        assertFalse(second.isFirstLaunch)
    }
}
