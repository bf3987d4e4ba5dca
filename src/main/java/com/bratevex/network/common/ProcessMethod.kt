package com.bratevex.network.common

/** How DataInterceptor frames a call: ENCRYPT gzips the encrypted body both ways, PLAIN leaves it. */
enum class ProcessMethod { ENCRYPT, PLAIN }
