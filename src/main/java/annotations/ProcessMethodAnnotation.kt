package annotations

import com.bratevex.network.common.ProcessMethod

/** Marks an AppApi call with the framing DataInterceptor applies to it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessMethodAnnotation(val method: ProcessMethod)
