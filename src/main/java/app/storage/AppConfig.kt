package app.storage

import com.bratevex.network.model.AdCfg
import com.bratevex.network.model.ConfigModel
import com.bratevex.network.model.ConnectMode

/** The remote config in force; defaults until ConfigManager applies a fetched or saved one. */
object AppConfig {
    @JvmField var adCfgs: List<AdCfg> = emptyList()
    @JvmField var connectModes: List<ConnectMode> = emptyList()
    @JvmField var groupIds: String? = null
    @JvmField var timeoutSeconds: Int? = null
    @JvmField var connectionLimitMinutes: Int? = null
    /** Daily clicks allowed on large ads; 0 means no limit. */
    @JvmField var maxNavAdClick: Int = 0

    /**
     * apply never touches maxNavAdClick, so it keeps its current value across configs.
     */
    fun apply(config: ConfigModel) {
        adCfgs = config.adCfgs
        connectModes = config.connectModes
        // The names differ here: bestCountry feeds groupIds, splashTime feeds timeoutSeconds,
        // maxConnectionTime feeds connectionLimitMinutes.
        groupIds = config.bestCountry
        timeoutSeconds = config.splashTime
        connectionLimitMinutes = config.maxConnectionTime
    }
}
