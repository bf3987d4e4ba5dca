package com.bratevex.network.model;

import android.support.v4.media.c_2;

import androidx.appcompat.widget.o_2;
import androidx.recyclerview.widget.l_2;

import df.Intrinsics;

import hd.f_2;
import hd.h_2;

/**
 * JSON keys differ from the field names: ad_place maps to id, adFormat to type, and adScale to
 * weight.
 */
@h_2(generateAdapter = true)
public final class AdSource {
    public final String id;
    public final String type;
    public final int weight;

    /**
     * id and type must be non-null. weight has no range check, so zero and negatives are accepted.
     */
    public AdSource(@f_2(name = "ad_place") String id, @f_2(name = "adFormat") String type, @f_2(name = "adScale") int weight) {
        Intrinsics.f(id, "id");
        Intrinsics.f(type, "type");
        this.id = id;
        this.type = type;
        this.weight = weight;
    }

    public final AdSource copy(@f_2(name = "ad_place") String id, @f_2(name = "adFormat") String type, @f_2(name = "adScale") int weight) {
        Intrinsics.f(id, "id");
        Intrinsics.f(type, "type");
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
        if (!Intrinsics.a(this.id, adSource.id)) {
            return false;
        }
        if (!Intrinsics.a(this.type, adSource.type)) {
            return false;
        }
        return this.weight == adSource.weight;
    }

    @Override
    public int hashCode() {
        // Hash combines id, then type, then weight, the same fields equals compares. Keep the two
        // in step.
        return l_2.b(this.type, this.id.hashCode() * 31, 31) + this.weight;
    }

    @Override
    public String toString() {
        StringBuilder b = c_2.b("AdSource(id=");
        b.append(this.id);
        b.append(", type=");
        b.append(this.type);
        b.append(", weight=");
        return o_2.c(b, this.weight, ')');
    }
}
