package com.bratevex.network

/** Server addresses; each can be pointed elsewhere with the system property of the same name. */
object BuildConfig {
    /**
     * Each property is read once, when the object first loads; changing it later has no effect.
     */
    @JvmField
    val BASE_URL: String = System.getProperty("bratevex.baseUrl", "https://api.example")

    @JvmField
    val IP_URL: String = System.getProperty("bratevex.ipUrl", "https://ipinfo.io/json")

    @JvmField
    val IP_URL2: String = System.getProperty("bratevex.ipUrl2", "https://ipapi.co/json/")
}
