/*
 * Immutable value for one ad entry, with the Moshi names ad_place, adFormat and adScale mapped to
 * id, type and weight. Equality, hashing and copy all cover the same three fields.
 */
package com.bratevex.network.model;




import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AdSource {
    public final String id;
    public final String type;
    public final int weight;

    /**
     * id and type must be non-null. weight is a primitive, so a missing adScale has to be caught
     * by the adapter before this point.
     */
    public AdSource(@Json(name = "ad_place") String id, @Json(name = "adFormat") String type, @Json(name = "adScale") int weight) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.weight = weight;
    }

    public final AdSource copy(@Json(name = "ad_place") String id, @Json(name = "adFormat") String type, @Json(name = "adScale") int weight) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        return new AdSource(id, type, weight);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSource)) {
            return false;
        }
        AdSource adSource = (AdSource) obj;
        if (!Intrinsics.areEqual(this.id, adSource.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, adSource.type)) {
            return false;
        }
        return this.weight == adSource.weight;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over id, type and weight. For example, id "a" (97), type
        // "b" (98) and weight 1 give (97*31+98)*31+1 = 96256.
        return ((this.id.hashCode() * 31) + this.type.hashCode()) * 31 + this.weight;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("AdSource(id=");
        b.append(this.id);
        b.append(", type=");
        b.append(this.type);
        b.append(", weight=");
        return b.append(this.weight).append(')').toString();
    }
}
