/*
 * Turns a Retrofit response body into a CertModel. The body text is decoded, stripped of
 * surrounding double quotes, and unescaped for literal \n and \r. It is then scanned for
 * <name>value</name> blocks, which become a key/value map. When the ca, cert, key and static_key
 * entries are all present, they are spliced into a fixed OpenVPN client template, and the other
 * model fields come straight from the map.
 */
package com.bratevex.network.converter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import com.bratevex.network.model.CertModel;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.Util;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.text.Regex;

import okio.BufferedSource;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CertConverter implements Converter<ResponseBody, CertModel> {
    /**
     * Registered with Retrofit as a converter factory; it claims only the exact CertModel type.
     */
    public static final class Factory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, CertModel> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (Intrinsics.areEqual(type, CertModel.class)) {
                return new CertConverter();
            }
            // Returning null tells Retrofit this factory does not handle the type, so the next
            // registered factory is asked.
            return null;
        }
    }

    @Override
    public CertModel convert(ResponseBody value) throws IOException {
        String config = null;
        Intrinsics.checkNotNullParameter(value, "value");
        BufferedSource source = value.source();
        String content;
        // The whole body is read into one string, and the source is closed on both the failure
        // path and the success path below.
        try {
            MediaType contentType = value.contentType();
            Charset charset = null;
            if (contentType != null) {
                charset = contentType.charset(Charsets.UTF_8);
            }
            // Without a content type, or when it names no charset, the text is decoded with
            // Charsets.UTF_8.
            content = source.readString(Util.readBomAsCharset(source, charset == null ? Charsets.UTF_8 : charset));
        } catch (Throwable th) {
            // Closes the source with the pending error attached, then rethrows so the caller still
            // sees the original failure.
            CloseableKt.closeFinally(source, th);
            throw th;
        }
        CloseableKt.closeFinally(source, (Throwable) null);
        Intrinsics.checkNotNullParameter(content, "data");
        // Trim surrounding double quotes
        int end = content.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Walks inward from the front until it finds a non-quote, then from the back. For example,
        // ""abc" gives start 2 and end 4, leaving abc. A body made only of quotes, or an empty
        // body, leaves start past end and yields an empty string.
        while (start <= end) {
            boolean isQuote = content.charAt(!startFound ? start : end) == '"';
            if (!startFound) {
                if (!isQuote) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isQuote) {
                    break;
                }
                end--;
            }
        }
        // Line breaks in the body arrive as the two characters backslash and n (or backslash and
        // r), and are turned into real control characters so each certificate block keeps its line
        // structure.
        String data = StringsKt.replace(StringsKt.replace(content.subSequence(start, end + 1).toString(), "\\n", "\n", false), "\\r", "\r", false);
        // The lazy [\s\S]*? spans line breaks but stops at the first closing tag, so
        // "<ca>A</ca><cert>B</cert>" yields two matches rather than one. Each match is then
        // filtered by MatchingTagsFilter and turned into a Pair by TagValueMapper.
        Sequence pairs = SequencesKt.map(SequencesKt.filter(new Regex("<(\\w+)>([\\s\\S]*?)</(\\w+)>").findAll(data, 0), MatchingTagsFilter.INSTANCE), TagValueMapper.INSTANCE);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = pairs.iterator();
        // A repeated tag name overwrites the earlier value but keeps its first position in the
        // LinkedHashMap.
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        Map<String, String> certMap = MapsKt.toMap(linkedHashMap);
        String ca = certMap.get("ca");
        String cert = certMap.get("cert");
        String key = certMap.get("key");
        String staticKey = certMap.get("static_key");
        // The config is built only when all four blocks exist. If any is absent, config stays null
        // while the remaining CertModel fields are still filled from the map.
        if (ca != null && cert != null && key != null && staticKey != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("client        \nconnect-retry 1\nconnect-retry-max 1\nresolv-retry 60\ndev tun\nnobind\npersist-tun\nremote-cert-tls server\nauth SHA256\ncipher AES-128-CBC\ntls-client\ntls-version-min 1.2\ntls-cipher TLS-DHE-RSA-WITH-AES-128-GCM-SHA256\nsetenv opt block-outside-dns\nverb 4\nkey-direction 1");
            sb.append('\n');
            appendTaggedValue(sb, "ca", ca).append('\n');
            appendTaggedValue(sb, "cert", cert).append('\n');
            appendTaggedValue(sb, "key", key).append('\n');
            // The static_key value is written inside a tls-auth block after a fixed comment
            // header, not under its own tag name.
            sb.append("<tls-auth>");
            sb.append('\n');
            sb.append("#\n# 2048 bit OpenVPN static key\n#");
            sb.append('\n');
            sb.append(staticKey);
            sb.append('\n');
            sb.append("</tls-auth>");
            config = sb.toString();
        }
        String ikevKey = certMap.get("ikev_key");
        return new CertModel(config, ikevKey, certMap.get("remote_id"), certMap.get("username"), certMap.get("password"));
    }

    /**
     * Returns the same builder so calls can chain. For example, tag "ca" with value "X" appends
     * "<ca>\nX\n</ca>", with no trailing newline.
     */
    public static final StringBuilder appendTaggedValue(StringBuilder builder, String tag, String value) {
        builder.append("<" + tag + ">");
        builder.append("\n");
        builder.append(value);
        builder.append("\n");
        builder.append("</" + tag + ">");
        return builder;
    }
}
