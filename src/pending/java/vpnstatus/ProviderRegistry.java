/*
 * Static registry holding a default adapter, a fallback adapter and a map of adapters keyed by
 * provider type. The LinkedHashMap keeps adapters in the order they were put in when iterated.
 */
package vpnstatus;

import adapter.DefaultAdapter;
import adapter.FallbackAdapter;
import adapter.ProviderAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import provider.ProviderType;

public final class ProviderRegistry {
    public static final ProviderRegistry INSTANCE = null;
    public static DefaultAdapter defaultAdapter;
    public static FallbackAdapter fallbackAdapter;
    public static final Map<ProviderType, ProviderAdapter<?>> providersByType = new LinkedHashMap<>();
}
