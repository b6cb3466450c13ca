package welvavik.sdkdevkit.android.persistenttransport

import android.util.Log
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Shared HTTP client instance, created lazily on first use.
 * If initialisation of a persistent HTTP client fails, then it will use a regular HTTP client.
 * */
fun BestAttemptPersistentHttpRequest(): BestAttemptPersistentHttpRequest = Instance

/**
 * Default lazy is synchronized, so concurrent callers get the same single instance.
 */
private val Instance: BestAttemptPersistentHttpRequestImpl by lazy {
    provideInstance()
}

/**
 * Builds a new instance on every call; only Instance caches one.
 */
fun provideInstance(): BestAttemptPersistentHttpRequestImpl {
    val httpRequest: HttpRequestClient = try {
        PersistentHttpRequest()
    } catch (exception: Exception) {
        Log.w(
            "BestAttemptHttpRequest",
            "Failed to create PersistentHttpRequest, invoking NonPersistendHttpRequest",
            exception
        )
        NonPersistentHttpRequest()
    }

    return BestAttemptPersistentHttpRequestImpl(httpRequest)
}
